/*
 * Lists help messages fetched with MsgSysApi using type 3. Each row shows a title, poster name,
 * school, commission and avatar. Each time the fragment resumes with a non-empty user token, it
 * requests the list under a loading dialog, and pull-to-refresh and load-more repeat the same
 * request. Every successful response replaces data, builds a new CommonAdapter over it and sets a
 * new click listener. Tapping a row opens MsgHelpResultActivity with that message's content, title
 * and FkID.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MsgHelpResultActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.MsgSysApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.MsgSysResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.NetUtil;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.util.ArrayList;
import java.util.List;

public class MsgHelpFragment extends StateFragment{
    private Screen screen;
    private Context context;
    private Dialog dialog;
    /**
     * Replaced whole by each successful response. The click listener reads this field when a row
     * is tapped, so positions map onto the latest list.
     */
    private List<MsgSysResponse.ResultBean> data = new ArrayList();
    private int pageindex = 1 ;
    @BindView(R.id.refresh_view_zone_fragment)
    XRefreshView refreshViewClient;
    @BindView(R.id.list_view_zone)
    ListView listView;
    public static MsgHelpFragment newInstance(Screen screen) {
        MsgHelpFragment fragment = new MsgHelpFragment();
        fragment.setFragmentActivity(screen);
        return fragment;
    }


    public void setFragmentActivity(Screen screen) {
        this.screen = screen;

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        context = getActivity();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if(!NetUtil.isConnected(getActivity())){
            App.showToast("网络开小差了，请检查网络状态！");
            return;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // With an empty token nothing is requested and the refresh view is not hooked up.
        if(App.getInstance().getUserToken().equals("")){
            App.showToast("请先登陆");
            return;
        }
        getInfomationListFirst(3);
        setListRefresh();
    }
    private void getInfomationListFirst(int type){
        dialog = this.showLoadingDialog(getActivity());
        MsgSysApi informationApi = new MsgSysApi(new HttpOnNextListener<MsgSysResponse>() {
            @Override
            public void onNext(MsgSysResponse response) {
                dialog.dismiss();
                // Only status 1 is handled; the response's list becomes data and the list view is
                // rebuilt from it.
                if(response.getStatu()==1){
                    data = response.getData();
                    setListViewData();
                }

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        },this);
        // Every call in this class passes type 3, which is set on the request before it is sent.
        informationApi.setType(type);
        informationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(informationApi);
    }
    private void getInfomationListMore(int type){
        dialog = this.showLoadingDialog(getActivity());
        MsgSysApi informationApi = new MsgSysApi(new HttpOnNextListener<MsgSysResponse>() {
            @Override
            public void onNext(MsgSysResponse response) {
                dialog.dismiss();
                if(response.getStatu()==1){
                    data = response.getData();
                    setListViewData();
                }
                // Stops the load-more footer after any response, whatever its status; onError
                // stops it too.
                refreshViewClient.stopLoadMore();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                refreshViewClient.stopLoadMore();
            }
        },this);
        informationApi.setType(type);
        informationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(informationApi);
    }
    private void setListViewData(){
        // A new adapter is built for each response instead of updating an existing one.
        CommonAdapter adapter = new CommonAdapter<MsgSysResponse.ResultBean>(context,data,R.layout.item_msghelp) {
            @Override
            public void setViewData(ViewHolder holder, MsgSysResponse.ResultBean data,int i) {
                TextView item_msghelp_tittle = (TextView) holder.getView(R.id.item_msghelp_tittle);
                CircleTextImageView item_msghelp_avatar = (CircleTextImageView) holder.getView(R.id.item_msghelp_avatar);
                TextView item_msghelp_name = (TextView) holder.getView(R.id.item_msghelp_name);
                TextView item_msghelp_school= (TextView)holder.getView(R.id.item_msghelp_school);
                TextView item_msghelp_commission = (TextView)holder.getView(R.id.item_msghelp_commission);

                Glide.with(context).load(data.getPhoto()).skipMemoryCache(false).error(R.mipmap.unknown_client).into(item_msghelp_avatar);
                // Concatenating with "" turns any value into text; a null value shows as the text
                // "null".
                setTextViewShowText(item_msghelp_tittle,""+data.getTitle());
                setTextViewShowText(item_msghelp_name,""+data.getMemberName());
                setTextViewShowText(item_msghelp_school,""+data.getSchool());
                setTextViewShowText(item_msghelp_commission,""+data.getCommission());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, MsgHelpResultActivity.class);
                // Here data is the field, so the extras come from the current list at the tapped
                // position.
                intent.putExtra("content",data.get(position).getContent());
                intent.putExtra("title",data.get(position).getTitle());
                intent.putExtra("id",data.get(position).getFkID());
                context.startActivity(intent);
            }
        });
        adapter.notifyDataSetChanged();
    }

    public void setListRefresh() {
        this.setDataRefershPageMore(refreshViewClient);
    }
    @Override
    public void setPullData() {
        super.setPullData();
        pageindex = 1;
        // Pull-down resets the page to 1 and repeats the first-load request.
        getInfomationListFirst(3);
    }
    @Override
    public void setPullDataMore(XRefreshView view) {
        super.setPullDataMore(view);
        pageindex++;
        LogUtils.d("此时 上拉加载page值为",pageindex+"");
        // The load-more response also replaces the list rather than appending to it.
        getInfomationListMore(3);
    }

    @Override
    protected int getContentView() {
        // This layout must contain the two view ids that MsgHelpFragment_ViewBinding looks up.
        return R.layout.im_fragment_cheat_layout;
    }


    @Override
    public void initEvent() {
        super.initEvent();
    }



    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Casts context to Activity, so initView must have run first. The window's alpha is
        // changed to dim or restore the screen.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
