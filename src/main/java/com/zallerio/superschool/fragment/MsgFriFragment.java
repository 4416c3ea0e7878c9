/*
 * Lists one-to-one chat conversations from the "c2c" history that MLOC keeps, and fills in each
 * conversation's name and photo from a friend list fetched from the server. Each time the fragment
 * resumes with a non-empty user token, it shows a loading dialog and requests the friend list. On
 * a successful response it rebuilds mHistoryList, and IMListAdapter redraws from that list.
 * Pull-to-refresh and load-more send the same request again. Tapping a row records the
 * conversation through MLOC.addHistory and opens C2CActivity for it.
 */
package com.zallerio.superschool.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.api.FriendInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.FriendInfomationResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.NetUtil;
import com.starrtc.demo.database.HistoryBean;
import com.starrtc.demo.demo.MLOC;
import com.starrtc.demo.demo.im.c2c.C2CActivity;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.util.ArrayList;
import java.util.List;

public class MsgFriFragment extends StateC2CFragment{
    private Screen screen;
    private Context context;
    private Dialog dialog;
    /**
     * Friend records from the last successful response. It starts empty so setListViewData can run
     * its matching loop before any response arrives, and each success replaces it whole rather
     * than appending.
     */
    private List<FriendInfomationResponse.ResultBean> data = new ArrayList();
    /**
     * Reset to 1 on pull-down and incremented on load-more.
     */
    private int pageindex = 1 ;
    @BindView(R.id.refresh_view_client_fragment)
    XRefreshView refreshViewClient;
    @BindView(R.id.list_view_recommend)
    ListView listView;

    /**
     * Backing list for IMListAdapter and for row clicks, which index into it by position. It is
     * cleared and refilled on every setListViewData call.
     */
    private List<HistoryBean> mHistoryList;
    private IMListAdapter listAdapter;
    public static MsgFriFragment newInstance(Screen screen) {
        MsgFriFragment fragment = new MsgFriFragment();
        fragment.setFragmentActivity(screen);
        return fragment;
    }


    public void setFragmentActivity(Screen screen) {
        this.screen = screen;

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // This must be assigned before IMListAdapter is built on the next lines, because the
        // adapter's mInflater field initializer reads context.
        context = getActivity();
        mHistoryList = new ArrayList<HistoryBean>();
        listAdapter = new IMListAdapter();
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                // The bean is read again by position for each extra, so mHistoryList must not
                // change between the tap and these reads.
                MLOC.addHistory(mHistoryList.get(position), true);
                Intent intent = new Intent(context, C2CActivity.class);
                intent.putExtra("targetId", mHistoryList.get(position).getConversationId());
                intent.putExtra("name", mHistoryList.get(position).getConversationName());
                intent.putExtra("photo", mHistoryList.get(position).getConversationPhoto());
                startActivity(intent);
            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only warns when offline; the actual loading happens in onResume.
        if(!NetUtil.isConnected(getActivity())){
            App.showToast("网络开小差了，请检查网络状态！");
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With an empty token nothing is loaded and the refresh view is not hooked up.
        if(App.getInstance().getUserToken().equals("")){
            App.showToast("请先登陆");
            return;
        }
        // Runs on every resume, so returning from a chat reloads the list and its unread counts.
        getInfomationListFirst();
        setListRefresh();
    }
    private void getInfomationListFirst(){
        dialog = this.showLoadingDialog(getActivity());
        FriendInformationApi informationApi = new FriendInformationApi(new HttpOnNextListener<FriendInfomationResponse>() {
            @Override
            public void onNext(FriendInfomationResponse response) {
                dialog.dismiss();
                // Only status 1 counts as success. A null data list keeps the previous friends,
                // but the rows are still rebuilt from the current history.
                if(response.getStatu()==1){
                    if(response.getData()!=null){
                       data = response.getData();
                    }
                    setListViewData();
                }

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        },this);
        informationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(informationApi);
    }
    private void getInfomationListMore(){
        dialog = this.showLoadingDialog(getActivity());
        FriendInformationApi informationApi = new FriendInformationApi(new HttpOnNextListener<FriendInfomationResponse>() {
            @Override
            public void onNext(FriendInfomationResponse response) {
                dialog.dismiss();
                if(response.getStatu()==1){
                    if(response.getData()!=null){
                        data = response.getData();
                    }
                    setListViewData();
                }
                // Runs after any response, including a status other than 1, and also in onError,
                // so the load-more footer always stops.
                refreshViewClient.stopLoadMore();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                refreshViewClient.stopLoadMore();
            }
        },this);
        informationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(informationApi);
    }
    private void setListViewData(){
       // Cleared first so rows never repeat across reloads.
       mHistoryList.clear();
        // Example: history ids "a" and "b", friends with MemberID "b" only. Then "b" gets that
        // friend's name and photo, "a" keeps its stored values, and the break skips the remaining
        // friends once a match is found.
        List<HistoryBean> tempList = MLOC.getHistoryList("c2c");
        if(tempList!=null&&tempList.size()>0){
            // fill in names and photos of the conversations from the friend list
            for(HistoryBean historyBean:tempList){
                for(FriendInfomationResponse.ResultBean resultBean:data){
                    if(resultBean.getMemberID()!=null){
                        if(historyBean.getConversationId()!=null){
                            if(resultBean.getMemberID().equals(historyBean.getConversationId())){
                                historyBean.setConversationName(resultBean.getMemberName());
                                historyBean.setConversationPhoto(resultBean.getMemberPhoto());
                                break;
                            }
                        }

                    }
                }
            }
            // Every history entry is kept, whether or not a friend matched it.
            mHistoryList.addAll(tempList);
        }
        listAdapter.notifyDataSetChanged();
    }

    public void setListRefresh() {
        this.setDataRefershPageMore(refreshViewClient);
    }
    @Override
    public void setPullData() {
        super.setPullData();
        // Pull-down restarts at page 1 and repeats the first-load request.
        pageindex = 1;
        getInfomationListFirst();
    }
    @Override
    public void setPullDataMore(XRefreshView view) {
        super.setPullDataMore(view);
        // Load-more also replaces data instead of appending, so the list shows only what this
        // request returns.
        pageindex++;
        LogUtils.d("此时 上拉加载page值为",pageindex+"");
        getInfomationListMore();
    }

    @Override
    protected int getContentView() {
        // This layout must contain the two view ids that MsgFriFragment_ViewBinding looks up.
        return R.layout.fragment_home_layout;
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

    @Override
    public void dispatchEvent(String type,boolean isKilled,Object extra) {
        super.dispatchEvent(type,isKilled,extra);
        // Any dispatched event reloads through onResume, including the empty-token check and its
        // toast.
        onResume();
    }


    /**
     * Views of one row, cached on the row view with setTag so that findViewById runs only when a
     * row is first inflated.
     */
    private class ViewHolder {
        public TextView vUserId;
        public TextView vTime;
        public TextView vMessage;
        public TextView vCount;
        public CircleTextImageView item_msghelp_avatar;
    }


    private class IMListAdapter extends BaseAdapter {
        /**
         * Evaluated when the adapter is constructed, so context has to be set by then.
         */
        private LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public IMListAdapter() {

        }


        /**
         * A null list is treated as empty, so getCount returns 0.
         */
        public int getCount() {
            if (mHistoryList != null)
                return mHistoryList.size();
            else
                return 0;
        }

        public Object getItem(int position) {
            if (mHistoryList == null)
                return null;
            else
                return mHistoryList.get(position);
        }

        /**
         * The row position doubles as its id.
         */
        public long getItemId(int position) {
            if (mHistoryList == null)
                return 0;
            else
                return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = convertView;
            // A recycled convertView already carries its ViewHolder in its tag, so a new row is
            // inflated only when convertView is null.
            if (convertView == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.item_c2c_history, null);
                holder.vUserId = (TextView) view.findViewById(R.id.item_id);
                holder.vTime = (TextView) view.findViewById(R.id.item_time);
                holder.vMessage = (TextView) view.findViewById(R.id.item_msg);
                holder.vCount = (TextView) view.findViewById(R.id.item_count);
                holder.item_msghelp_avatar = (CircleTextImageView) view.findViewById(R.id.item_msghelp_avatar);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            HistoryBean bean = mHistoryList.get(position);
            holder.vUserId.setText(bean.getConversationName());
            // The photo loads asynchronously; if it fails, the unknown_client image is shown
            // instead.
            Glide.with(context).load(bean.getConversationPhoto()).skipMemoryCache(false).error(R.mipmap.unknown_client).into(holder.item_msghelp_avatar);
            holder.vTime.setText(bean.getLastTime());
            holder.vMessage.setText(bean.getLastMsg());
            // Both branches set visibility because rows are recycled. Example: a count of 0 hides
            // the badge while keeping its space, and a count of 3 shows "3".
            if (bean.getNewMsgCount() == 0) {
                holder.vCount.setVisibility(View.INVISIBLE);
            } else {
                holder.vCount.setText(bean.getNewMsgCount() + "");
                holder.vCount.setVisibility(View.VISIBLE);
            }

            return view;
        }
    }
}
