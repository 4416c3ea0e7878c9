/*
 * Shows the logged-in user's friend list in a pull-to-refresh list, opens a one-to-one chat when a
 * friend is tapped, and links to the add-friend and friend-confirmation screens. Each onResume
 * with a non-empty token sends a request through HttpManager. Its callback stores the returned
 * list in data and rebuilds the adapter through setListViewData. The pull-down and pull-up hooks
 * reset or advance pageindex and send the request again, and any dispatched event simply reruns
 * onResume. The dialog field always points at the loading dialog shown most recently.
 */
package com.zallerio.superschool.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.SearchActivity;
import com.zallerio.superschool.activity.SearchDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.FriendInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.FriendInfomationResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.login.LoginActivity;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.StringUtil;
import com.starrtc.demo.demo.im.c2c.C2CActivity;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.util.ArrayList;
import java.util.List;

public class FragmentWorkFragment extends StateC2CFragment {
    @BindView(R.id.ll_add_friend)
    LinearLayout ll_add_friend;
    @BindView(R.id.ll_confirm_friend)
    LinearLayout ll_confirm_friend;
    @BindView(R.id.refresh_view_zone_fragment)
    XRefreshView refreshViewClient;
    @BindView(R.id.list_view_zone)
    ListView listView;
    private Context context;
    private Screen screen;
    private Dialog dialog;

    /**
     * The Screen is only stored here, and nothing else in this class reads it afterwards.
     */
    public static FragmentWorkFragment newInstance(Screen screen) {
        FragmentWorkFragment fragmentOne = new FragmentWorkFragment();
        fragmentOne.setFragmentActivity(screen);
        return fragmentOne;
    }
    public void setFragmentActivity(Screen activity){
        screen = activity;
    }

    /**
     * Holds the current friend rows. Each successful response replaces the list wholesale, and the
     * adapter and the item click handler read it by position.
     */
    private List<FriendInfomationResponse.ResultBean> data = new ArrayList<>();
    /**
     * Page counter that starts at 1. Pull-down resets it, pull-up increments it, and in this class
     * it is only logged.
     */
    private int pageindex = 1;

    @Override
    protected int getContentView() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The listeners, the adapter and backgroundAlpha all use context, so they depend on
        // initView having run while the fragment was attached to an activity.
        context = getActivity();
        ll_add_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a token the user is sent to the login screen and the hosting activity is
                // finished. Otherwise the search screen opens.
                if (App.getInstance().getUserToken().equals("")) {
                    App.showToast("请先登陆");
                    startActivity(new Intent(context, LoginActivity.class));
                    getActivity().finish();
                } else {
                    context.startActivity(new Intent(context, SearchActivity.class));
                }

            }
        });

        ll_confirm_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.getInstance().getUserToken().equals("")) {
                    App.showToast("请先登陆");
                    startActivity(new Intent(context, LoginActivity.class));
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(context, SearchDetailActivity.class);
                    intent.putExtra("isRequestAdd",false);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Going offline only produces a toast. No data is loaded here in either case, because
        // loading happens in onResume.
        if (!NetUtil.isConnected(getActivity())) {
            App.showToast("网络开小差了，请检查网络状况！");

            return;
        }
    }



    @Override
    public void onResume() {
        super.onResume();

        // Every resume with a token reloads the first page and reattaches the refresh hooks, so
        // coming back from search or chat refreshes the list.
        if (App.getInstance().getUserToken().equals("")) {
            App.showToast("请先登陆");
        } else {
            getInfomationListFirst();
            setListRefresh();

        }
    }

    /**
     * 获取好友列表----第一次请求
     */
    private void getInfomationListFirst() {
        // The dialog is kept in a field so that both callbacks can dismiss it.
        dialog = showLoadingDialog(getActivity());
        FriendInformationApi friendInformationApi = new FriendInformationApi(new HttpOnNextListener<FriendInfomationResponse>() {
            @Override
            public void onNext(FriendInfomationResponse friendInfomationResponse) {
                dialog.dismiss();
                // A status other than 1, or null data, leaves the previous list in place, and the
                // adapter is still rebuilt from it.
                if (friendInfomationResponse.getStatu() == 1) {
                    if (friendInfomationResponse.getData() != null) {
                        data = friendInfomationResponse.getData();
                    }

                }
                setListViewData();
            }
            @Override
            public void onError(Throwable throwable) {
                // On error, data is left untouched and the list is not rebuilt.
                super.onError(throwable);
                dialog.dismiss();
            }
        }, this);
        // The token is read when the request is sent, so a login change between resumes is picked
        // up.
        friendInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(friendInformationApi);
    }


    /**
     * 获取好友列表----加载更多
     */
    private void getInfomationListMore() {
        // Sends the same request as the first-page load. The difference is that both callbacks
        // also end the refresh view's load-more state.
        dialog = showLoadingDialog(getActivity());
        FriendInformationApi friendInformationApi = new FriendInformationApi(new HttpOnNextListener<FriendInfomationResponse>() {
            @Override
            public void onNext(FriendInfomationResponse friendInfomationResponse) {
                dialog.dismiss();
                if (friendInfomationResponse.getStatu() == 1) {
                    if (friendInfomationResponse.getData() != null) {
                        // The response replaces data instead of being appended, so after a pull-up
                        // the list shows only what this response returned.
                        data = friendInfomationResponse.getData();
                    }

                }
                setListViewData();
                // stopLoadMore runs on both the success path and the error path, so the footer
                // does not stay in its loading state.
                refreshViewClient.stopLoadMore();
            }
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dialog.dismiss();
                refreshViewClient.stopLoadMore();
            }
        }, this);
        friendInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(friendInformationApi);
    }


    private void setListViewData() {
        // Every call builds a new adapter over the current data list instead of updating the
        // existing one.
        CommonAdapter<FriendInfomationResponse.ResultBean> commonAdapter = new CommonAdapter<FriendInfomationResponse.ResultBean>(context, data, R.layout.item_work) {
            @Override
            public void setViewData(ViewHolder viewHolder, final FriendInfomationResponse.ResultBean contactListBean, int position) {
                CircleTextImageView circleTextImageView = (CircleTextImageView) viewHolder.getView(R.id.civ_itemzone_avatar);
                TextView tv_itemnzone_groupuser = (TextView) viewHolder.getView(R.id.tv_itemnzone_groupuser);
                // Glide loads the avatar URL and falls back to the unknown_client image when the
                // load fails.
                Glide.with(context).load(contactListBean.getMemberPhoto())
                        .skipMemoryCache(false)
                        .error(R.mipmap.unknown_client).into(circleTextImageView);

                // Appending an empty string turns a null name into the text "null" instead of
                // passing null.
                setTextViewShowText(tv_itemnzone_groupuser, contactListBean.getMemberName() + "");
            }
        };
        listView.setAdapter(commonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes data directly, so this assumes the list has no header rows.
                // An empty member id only shows a toast. Otherwise the id, name and photo go to
                // C2CActivity as targetId, name and photo.
                if (StringUtil.isEmpty(data.get(i).getMemberID()))
                {
                    App.showToast("好友id为空");
                }else{
                    Intent intent=new Intent(context, C2CActivity.class);
                    intent.putExtra("targetId", data.get(i).getMemberID());
                    intent.putExtra("name",data.get(i).getMemberName());
                    intent.putExtra("photo",data.get(i).getMemberPhoto());
                    startActivity(intent);
                }

            }
        });
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 设置列表刷新
     */
    public void setListRefresh() {
        // Registers the refresh view with the base class's refresh handling, which the setPullData
        // and setPullDataMore overrides below are paired with.
        setDataRefershPageMore(refreshViewClient);
    }

    /**
     * 刷新列表，从第一页重新请求
     */
    @Override
    public void setPullData() {
        super.setPullData();
        // Pull-down goes back to page 1 and reloads the first page, replacing data.
        pageindex = 1;
        getInfomationListFirst();
    }

    /**
     * 设置加载更多
     */
    @Override
    public void setPullDataMore(XRefreshView refreshViewFragment) {
        super.setPullDataMore(refreshViewFragment);
        // For example, after one pull-down and two pull-ups, pageindex goes 1, 2, 3. The new value
        // is logged before the request is sent.
        pageindex = pageindex + 1;
        LogUtils.d("此时 上拉加载page值为", pageindex + "");
        getInfomationListMore();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Casts context to Activity, so the fragment has to be attached. The alpha applies to the
        // whole window, from 0.0 (fully transparent) to 1.0 (opaque).
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void dispatchEvent(String tag, boolean isSticky, Object obj) {
        super.dispatchEvent(tag, isSticky, obj);
        // Any dispatched event, whatever its tag, reruns onResume, which reloads the first page
        // whenever a token is present.
        onResume();
    }

}
