/*
 * Lists the current client's social relations with pull to refresh, lets the user dial a
 * relation's phone number, and opens the relation detail or add screen. initView fixes the login
 * name, client ID and request signature. initData shows a loading dialog and calls getNews, and a
 * pull refresh clears the rows before calling it again. getNews appends the returned beans and
 * builds an inline CommonAdapter that fills each row and its phone button. It also sets row clicks
 * that pass the relation ID to the detail screen through App.
 */
package com.zallerio.superschool.fragment.client;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.client.ClientAddRelationShipActivity;
import com.zallerio.superschool.activity.client.ClientRelationShipDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetSocialRelationsApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.SocialRelationsEntity;
import com.zallerio.superschool.fragment.StateFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientFragmentRelationShip extends StateFragment
{

    private static long lastRefreshTime;
    @BindView(R.id.list_view_client_relationship)
    ListView listViewClientRelationship;
    @BindView(R.id.text_view_common_client_add)
    TextView textViewAdd;
    @BindView(R.id.text_view_common_client_title)
    TextView textViewTitle;
    @BindView(R.id.xrefresh_view_client_relationship)
    XRefreshView xrefreshViewClientRelationship;
    @BindView(R.id.relative_layout_common_back)
    RelativeLayout relativeLayoutBack;
    private CommonAdapter<SocialRelationsEntity.ResultBean> commonAdapter;
    private int customerId;
    private Dialog dialog;
    /**
     * Rows backing the adapter. getNews only appends, so setPullData must clear this list first.
     */
    private List<SocialRelationsEntity.ResultBean> dataListViews;
    private String name;
    private String sign;
    private String md5Sign;
    private Screen screen;

    public static ClientFragmentRelationShip newInstance(Screen screen)
    {
        ClientFragmentRelationShip client = new ClientFragmentRelationShip();
        client.setFragmentActivity(screen);
        return client;

    }

    public void setFragmentActivity(Screen screen)
    {
        this.screen = screen;
    }


    @Override
    protected void initView(View view)
    {
        super.initView(view);
        textViewTitle.setText("社会关系");
        name = App.getInstance().getUserName();
        customerId = App.getApp().getClientID();
        dataListViews = new ArrayList<>();
        // request signature: upper-case MD5 of the parameter string
        sign = "loginName=" + name + "&customerId=" + customerId + "&key=sl";
        // Signed with customerId as the parameter name and computed only once, so it reflects the
        // user and client present when the view was created.
        md5Sign = MD5Util.encrypt(sign).toUpperCase();
    }

    @Override
    protected void initData(Bundle bundle)
    {
        super.initData(bundle);
        // Dismissed by the first response or error; pull refreshes do not show it again.
        dialog = showLoadingDialog(getActivity());
        getNews();
        setDataRefersh();

    }

    public void setDataRefersh()
    {
        setDataRefershNoPageMore(xrefreshViewClientRelationship);

    }

    @Override
    public void setPullData()
    {
        super.setPullData();
        // Clearing and redrawing before the request avoids duplicate rows, because the response
        // listener appends.
        dataListViews.clear();
        if (commonAdapter != null)
        {
            commonAdapter.notifyDataSetChanged();
        }
        getNews();
    }

    public void getNews()
    {
        GetSocialRelationsApi getNewsApi = new GetSocialRelationsApi(new HttpOnNextListener<SocialRelationsEntity>()
        {
            @Override
            public void onNext(final SocialRelationsEntity socialRelationsEntity)
            {
                dialog.dismiss();
                // A success code other than 1 keeps whatever rows and adapter are present; the
                // dialog has already been dismissed above.
                if (socialRelationsEntity.getSuccess() != 1)
                {
                    return;
                }
                else
                {
                    for (int i = 0; i < socialRelationsEntity.getResult().size(); i++)
                    {
                        SocialRelationsEntity.ResultBean bean = socialRelationsEntity.getResult().get(i);
                        dataListViews.add(bean);
                    }
                    // A new adapter is created on every successful response, and setViewData runs
                    // for each row as the list binds it.
                    commonAdapter = new CommonAdapter<SocialRelationsEntity.ResultBean>(getActivity(), dataListViews, R.layout.item_list_client_relationship)
                    {
                        @Override
                        public void setViewData(ViewHolder viewHolder, final SocialRelationsEntity.ResultBean resultBean, int position)
                        {
                            TextView textViewName = viewHolder.getView(R.id.text_view_relationship_name);
                            // String concatenation turns each value into text, so a null reference
                            // field would show as the word null.
                            setTextViewShowText(textViewName, resultBean.getName() + "");
                            TextView textViewType = viewHolder.getView(R.id.text_view_relationship_type);
                            setTextViewShowText(textViewType, resultBean.getType() + "");
                            TextView textViewPhoneNumber = viewHolder.getView(R.id.text_view_relationship_mobile_phone);
                            setTextViewShowText(textViewPhoneNumber, resultBean.getMobile_phone() + "");
                            TextView textViewEmail = viewHolder.getView(R.id.text_view_relationship_emile);
                            setTextViewShowText(textViewEmail, resultBean.getEmail() + "");
                            TextView textViewAdd = viewHolder.getView(R.id.text_view_item_add_time_relation);
                            setTextViewShowText(textViewAdd, resultBean.getAddtime() + "");
                            RelativeLayout relativeLayout = viewHolder.getView(R.id.relative_layout_phone);
                            // The listener is attached again each time a row is bound and captures
                            // that row's bean, so a recycled row dials the relation it currently
                            // shows.
                            relativeLayout.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    // ACTION_DIAL only opens the dialer with the number filled in
                                    // and places no call. A missing or empty number shows a toast
                                    // instead.
                                    if (StringUtil.isNotEmpty(resultBean.getMobile_phone()))
                                    {
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + resultBean.getMobile_phone());
                                        intent.setData(data);
                                        getActivity().startActivity(intent);
                                    }
                                    else
                                    {
                                        App.showToast("不可拨打电话");
                                    }
                                }
                            });
                        }
                    };
                    listViewClientRelationship.setAdapter(commonAdapter);
                    commonAdapter.notifyDataSetChanged();
                    // Row clicks index this response's result list. That list lines up with
                    // dataListViews because the rows are cleared before each request.
                    listViewClientRelationship.setOnItemClickListener(new AdapterView.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                            Intent intent = new Intent(getActivity(), ClientRelationShipDetailActivity.class);
                            // The detail screen reads the relation ID from App, so it is saved
                            // before the activity starts.
                            App.getInstance().saveSocialRelationID(socialRelationsEntity.getResult().get(position).getId());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                // Unlike on the order screen, errors here are also shown to the user as a toast
                // before the dialog closes.
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        getNewsApi.setLoginName(name);
        getNewsApi.setCustomerid(customerId);
        getNewsApi.setStrSign(md5Sign);

        HttpManager.getInstance().doHttpDealFragment(getNewsApi);

    }

    @OnClick(R.id.text_view_common_client_add)
    public void onViewClicked()
    {
        Intent intent = new Intent(getActivity(), ClientAddRelationShipActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.relative_layout_common_back)
    public void onClick()
    {
        // Back finishes the whole host activity.
        getActivity().finish();
    }

    @Override
    protected int getContentView()
    {
        return R.layout.fragment_client_relationship;
    }
}
