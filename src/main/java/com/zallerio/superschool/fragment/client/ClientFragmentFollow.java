/*
 * Shows a paged list of follow-up records for the client whose id App holds, with pull-to-refresh
 * and load-more through XRefreshView. initView reads the login name and client id and builds the
 * MD5 request signature once. initData then shows a loading dialog and fetches page 1, whose rows
 * are copied into resultBeanList and shown through a freshly built adapter. Load-more appends to
 * that same list and hands it to MyHandler, which pushes it into the existing adapter. Tapping a
 * row stores the record id in App and opens the detail screen; the add and back controls open the
 * add screen or finish the activity.
 */
package com.zallerio.superschool.fragment.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.client.ClientAddFollowActivity;
import com.zallerio.superschool.activity.client.ClientFollowDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetTrackidRecordApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.TrackidRecordEntity;
import com.zallerio.superschool.fragment.StateFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ClientFragmentFollow extends StateFragment {

    @BindView(R.id.list_view_client_follow)
    ListView listViewClientFollow;
    @BindView(R.id.text_view_common_client_add)
    TextView textViewCommonClientAdd;
    @BindView(R.id.xrefresh_view_client_follow)
    XRefreshView xrefreshViewClientFollow;
    @BindView(R.id.text_view_common_client_title)
    TextView textViewCommonClientTitle;
    @BindView(R.id.relative_layout_common_back)
    RelativeLayout relativeLayoutBack;
    private Screen screen;

    /**
     * Index of the last page requested, starting at 1; load-more increments it before the request
     * and rolls it back on failure, and pull-to-refresh resets it to 1.
     */
    private int page=1;
    private int pagesize=20;

    /**
     * resultBeanList is the one backing list for every page: each first-page fetch builds
     * commonAdapter over it and load-more appends to it, so it must exist before any response
     * arrives.
     */
    private CommonAdapter<TrackidRecordEntity.ResultBean> commonAdapter;
    private List<TrackidRecordEntity.ResultBean> resultBeanList;

    private MyHandler myHandler ;
    private int customerId;
    private String stringUserName;
    private String stringSign;
    private String md5Sign;
    private Dialog dialog;

    /**
     * Stores the Screen on the new instance before it is attached; the no-argument constructor
     * alone leaves screen null.
     */
    public static ClientFragmentFollow newInstance(Screen screen) {
        ClientFragmentFollow fragmentFollow = new ClientFragmentFollow();
        fragmentFollow.setFragmentActivity(screen);
        return fragmentFollow;
    }
    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_client_follow;
    }
    @Override
    protected void initView(View view) {
        super.initView(view);
        textViewCommonClientTitle.setText("跟踪记录");

        /**
         * 创建handler
         */
        myHandler = new MyHandler(getActivity());

        stringUserName = App.getInstance().getUserName();
        // The list follows whatever client id App holds when the view is created.
        customerId = App.getApp().getClientID();//传递的是这个id
        resultBeanList=new ArrayList<>();

        // The signature covers only login name and customer id, not page index or size, so it is
        // computed once here and reused for every page; if App's client id changes later, this
        // fragment keeps the old id and signature until its view is rebuilt.
        stringSign="loginName="+stringUserName+"&customerId="+customerId+"&key=sl";
        md5Sign= MD5Util.encrypt(stringSign).toUpperCase();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getData's callbacks dismiss this dialog on success and on error; the request relies on
        // md5Sign and resultBeanList already having been set in initView.
        dialog = showLoadingDialog(getActivity());
        getData(page,pagesize);
        setDataRefersh();
    }
    public void setDataRefersh() {
        this.setDataRefershPageMore(xrefreshViewClientFollow);
    }

    @Override
    public void setPullData() {
        super.setPullData();
        // Emptying the list and notifying first clears stale rows at once; the refresh response
        // then builds a new adapter over the same list.
        resultBeanList.clear();
        if (commonAdapter!=null){
            commonAdapter.notifyDataSetChanged();
        }
        getData(1,pagesize);
        // getData receives 1 directly and does not read the field, so this reset only affects the
        // next load-more, which will ask for page 2.
        page=1;

    }
    @Override
    public void setPullDataMore(XRefreshView xRefreshView) {
        super.setPullDataMore(xRefreshView);
        // Incremented before the request so the callback needn't be told the page; e.g. after page
        // 2 has loaded this asks for 3, and a failure drops page back to 2 so the next pull asks
        // for 3 again.
        page++;
        getDataLoadMore(page,pagesize);
    }


    /**
     * Loads one page and, when it has rows, appends them and rebuilds the adapter; used for the
     * first load and for pull-to-refresh.
     */
    public void getData(int page1,int pagesize1){
        GetTrackidRecordApi getTrackidRecordApi=new GetTrackidRecordApi(new HttpOnNextListener<TrackidRecordEntity>() {
            @Override
            public void onNext(TrackidRecordEntity trackidRecordEntity) {
                dialog.dismiss();
                // A response whose success flag is not 1 is dropped silently after the dialog
                // closes, leaving the list as it was.
                if (trackidRecordEntity.getSuccess()!=1){
                    return;
                }
                // An empty page leaves any existing adapter untouched and only shows a toast.
                if (trackidRecordEntity.getResult().size()==0){
                    App.showToast("暂无数据");
                }else {
                    for (int i = 0; i < trackidRecordEntity.getResult().size(); i++) {

                        // Each row is copied field by field into a new ResultBean (id, dates,
                        // trace object and content, next trace time, disease status, track people)
                        // instead of adding the response object itself.
                        TrackidRecordEntity.ResultBean resultBean = new TrackidRecordEntity.ResultBean();
                        resultBean.setId(trackidRecordEntity.getResult().get(i).getId());
                        resultBean.setEntry_date(trackidRecordEntity.getResult().get(i).getEntry_date());
                        resultBean.setTrace_object(trackidRecordEntity.getResult().get(i).getTrace_object());
                        resultBean.setTrace_content(trackidRecordEntity.getResult().get(i).getTrace_content());
                        resultBean.setNext_trace_time(trackidRecordEntity.getResult().get(i).getNext_trace_time());
                        resultBean.setDisease_status(trackidRecordEntity.getResult().get(i).getDisease_status());
                        resultBean.setTrack_date(trackidRecordEntity.getResult().get(i).getTrack_date());
                        resultBean.setTrack_people(trackidRecordEntity.getResult().get(i).getTrack_people());
                        resultBeanList.add(resultBean);
                    }
                    // A new adapter is built on each successful load rather than updated, which
                    // also installs the row click handler again.
                    setlistViewData();

                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the dialog closes and the exception message is shown as a toast; the
                // list and page are left as they were.
                dialog.dismiss();
                App.showToast(e.getMessage());
            }
        },this);
        getTrackidRecordApi.setUsername(stringUserName);
        getTrackidRecordApi.setCustomerId(customerId);
        getTrackidRecordApi.setPageIndex(page1);
        getTrackidRecordApi.setPageSize(pagesize1);
        getTrackidRecordApi.setStringSign(md5Sign);

        HttpManager.getInstance().doHttpDealFragment(getTrackidRecordApi);
    }


    /**
     * Same request as getData, but the results go through MyHandler into the existing adapter, the
     * loading footer is stopped on every outcome, and a failed request rolls back the page
     * counter.
     */
    public void getDataLoadMore(int page1,int pagesize1){
        GetTrackidRecordApi getTrackidRecordApi=new GetTrackidRecordApi(new HttpOnNextListener<TrackidRecordEntity>() {
            @Override
            public void onNext(TrackidRecordEntity trackidRecordEntity) {
                if (trackidRecordEntity.getSuccess()!=1){
                    xrefreshViewClientFollow.stopLoadMore();
                    // Undoes the increment from setPullDataMore so a later load-more asks for the
                    // same page again.
                    page--;
                    return;
                }
                // An empty page keeps the incremented page number, so once the end is reached each
                // further pull asks for the next index.
                if (trackidRecordEntity.getResult().size()==0){
                    xrefreshViewClientFollow.stopLoadMore();
                    App.showToast("已无更多数据");
                }else {
                    for (int i = 0; i < trackidRecordEntity.getResult().size(); i++) {

                        TrackidRecordEntity.ResultBean resultBean = new TrackidRecordEntity.ResultBean();
                        resultBean.setId(trackidRecordEntity.getResult().get(i).getId());
                        resultBean.setEntry_date(trackidRecordEntity.getResult().get(i).getEntry_date());
                        resultBean.setTrace_object(trackidRecordEntity.getResult().get(i).getTrace_object());
                        resultBean.setTrace_content(trackidRecordEntity.getResult().get(i).getTrace_content());
                        resultBean.setNext_trace_time(trackidRecordEntity.getResult().get(i).getNext_trace_time());
                        resultBean.setTrack_date(trackidRecordEntity.getResult().get(i).getTrack_date());
                        resultBean.setTrack_people(trackidRecordEntity.getResult().get(i).getTrack_people());
                        resultBean.setDisease_status(trackidRecordEntity.getResult().get(i).getDisease_status());
                        resultBeanList.add(resultBean);

                    }
                    // The message carries the whole accumulated list, not only the new page; 124
                    // is the code MyHandler checks for.
                    Message message =new Message();
                    message.what=124;
                    message.obj=resultBeanList;
                    myHandler.sendMessage(message);
                    xrefreshViewClientFollow.stopLoadMore();

                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                xrefreshViewClientFollow.stopLoadMore();
                page--;
                App.showToast(e.getMessage());
            }
        },this);
        getTrackidRecordApi.setUsername(stringUserName);
        getTrackidRecordApi.setCustomerId(customerId);
        getTrackidRecordApi.setPageIndex(page1);
        getTrackidRecordApi.setPageSize(pagesize1);
        getTrackidRecordApi.setStringSign(md5Sign);

        HttpManager.getInstance().doHttpDealFragment(getTrackidRecordApi);
    }

    /**
     * Builds the adapter over resultBeanList with the follow-up row layout and installs it
     * together with the row click handler.
     */
    public void setlistViewData(){
        commonAdapter = new CommonAdapter<TrackidRecordEntity.ResultBean>(getActivity(),resultBeanList,R.layout.item_list_view_client_follow) {
            @Override
            public void setViewData(ViewHolder holder, TrackidRecordEntity.ResultBean clientBean, int position) {

                TextView textViewName = (TextView) holder.getView(R.id.text_view_item_client_follow);
                // Prefixing with an empty string turns a null field into the text "null" rather
                // than passing null to setTextViewShowText.
                setTextViewShowText(textViewName,""+clientBean.getEntry_date());

                TextView textViewFollow = (TextView) holder.getView(R.id.text_view_follow_client);
                setTextViewShowText(textViewFollow,""+clientBean.getTrace_object());

                TextView textViewContent = (TextView) holder.getView(R.id.text_view_follow_content);
                setTextViewShowText(textViewContent,""+clientBean.getTrace_content());

                TextView textViewDate = (TextView) holder.getView(R.id.text_view_follow_date);
                setTextViewShowText(textViewDate,""+clientBean.getTrack_date());
                //泰坦定制
                if (StringUtil.isTaiTan()==true){
                    // When StringUtil.isTaiTan() is true, the last row is relabelled and shows
                    // disease status; otherwise it shows the next trace time under its usual
                    // label.
                    holder.setText("公司名称",R.id.text_view_follow_next_time_left);
                    // The same concatenation applies here, so a null status reaches
                    // StringUtil.isNull as the text "null".
                    if (StringUtil.isNull(""+clientBean.getDisease_status())){
                        holder.setText("",R.id.text_view_follow_next_time);
                    }else {
                        holder.setText(""+clientBean.getDisease_status(),R.id.text_view_follow_next_time);
                    }
                }
                else {
                    holder.setText("下次跟踪时间",R.id.text_view_follow_next_time_left);
                    if (StringUtil.isNull(""+clientBean.getNext_trace_time())){
                        holder.setText("",R.id.text_view_follow_next_time);
                    }else {
                        holder.setText(""+clientBean.getNext_trace_time(),R.id.text_view_follow_next_time);
                    }
                }
            }
        };
        listViewClientFollow.setAdapter(commonAdapter);

        listViewClientFollow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The record id reaches the detail screen through App.saveFollowID, not an intent
                // extra; position indexes resultBeanList directly.
                Intent intent = new Intent(getActivity(), ClientFollowDetailActivity.class);
                //保存跟踪记录ID到app
                App.getInstance().saveFollowID(resultBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.text_view_common_client_add)
    public void onViewClicked() {
        // No result is awaited and this method does not reload the list.
        startActivity(new Intent(getActivity(), ClientAddFollowActivity.class));
    }

    @OnClick(R.id.relative_layout_common_back)
    public void onClick() {
        // Back finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    /**
     * 下面是Handler相关
     */
    private class MyHandler extends Handler {

        /**
         * Holds the activity weakly so a queued message does not keep it alive; as an inner class,
         * the handler still refers to this fragment instance.
         */
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            // Updates are dropped once the activity has been collected; 124 is the only code
            // handled, and its obj must be a ResultBean list.
            if (activity != null) {
                if (msg.what == 124) {
                    if (commonAdapter!=null){
                        commonAdapter.update((List<TrackidRecordEntity.ResultBean>) msg.obj);
                    }
                }
            }
        }
    }
}
