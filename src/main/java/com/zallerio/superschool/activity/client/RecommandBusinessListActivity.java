/*
 * Lists recommended businesses for the client id held in App, twenty per page, and lets the user
 * open one or add a new one. initView computes the signature and creates the empty beanList.
 * initData shows a loading dialog and loads page 1 through getListData, which builds the adapter
 * and the item-click handler. Pull-down calls getListDataFresh to reload page 1, and pull-up
 * raises pageindex and calls getListDataMore to append the next page. Both post message 123 to
 * MyHandler, which passes beanList to the adapter's update. Every loader fills the one beanList,
 * and that same list is given to the adapter at creation and in each update.
 */
package com.zallerio.superschool.activity.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetRecommendListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetRecommendListEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RecommandBusinessListActivity extends Screen {

    @BindView(R.id.relative_layout_common_back)
    RelativeLayout relativeLayoutCommonBack;
    @BindView(R.id.text_view_common_client_title)
    TextView textViewCommonClientTitle;
    @BindView(R.id.text_view_common_client_add)
    TextView textViewCommonClientAdd;
    @BindView(R.id.list_view_recommend_list)
    ListView listViewRecommendList;
    @BindView(R.id.xrefresh_view_recommend_list)
    XRefreshView xrefreshViewRecommendList;

    //自定义适配器
    private CommonAdapter<GetRecommendListEntity.ResultBean> commonAdapter;

    private Context context;

    /**
     * Loading dialog created in initData and dismissed by getListData's success and error
     * callbacks.
     */
    private Dialog dialog;
    /**
     * The one list every loader writes into: getListData and getListDataFresh clear it,
     * getListDataMore only appends, and item clicks read ids from it by position.
     */
    private List<GetRecommendListEntity.ResultBean> beanList;
    private String userName;
    private String sign;
    /**
     * Rows requested per page; page numbers start at 1.
     */
    private int pageSize = 20;
    /**
     * Page last requested by a load-more; setPullData resets it to 1 and failed load-mores step it
     * back.
     */
    private int pageindex = 1;

    private MyHandler myHandler;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_recommand_list_layout);
        textViewCommonClientTitle.setText("推荐业务");
        context = this;
        myHandler = new MyHandler(this);
        //获取用户名用于生成签名
        userName = App.getInstance().getUserName();
        // The signed text is "loginName=" + user + "&customerId=" + client id + "&key=" + the
        // fixed key, then MD5 hashed and upper-cased; it contains no page data, so the same sign
        // is sent for every page.
        sign = MD5Util.encrypt("loginName=" + userName + "&customerId=" + App.getInstance().getClientID() + "&key=" + "SIGN_KEY_PLACEHOLDER").toUpperCase();
        beanList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a connection nothing is loaded and no dialog is created.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

        //展示网络加载框
        dialog = showLoadingDialog(context);

        //获取网络数据
        getListData(1);
        // Hands the refresh view to the base screen; the pull gestures come back through the
        // setPullData and setPullDataMore overrides below.
        setDataRefershPageMore(xrefreshViewRecommendList);
    }

    @OnClick({R.id.relative_layout_common_back, R.id.text_view_common_client_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back:
                finish();
                break;

            case R.id.text_view_common_client_add:
                //跳转到新增推荐业务的界面
                startActivity(new Intent(this, AddRecommandBusinessActivity.class));
                finish();
                break;
        }
    }

    /**
     * 获取列表数据从第1页开始
     */
    public void getListData(int pageindex) {
        // The pageindex parameter hides the field, so the page sent is the argument (1 from
        // initData). Clearing first makes the load replace the rows instead of appending.
        beanList.clear();
        GetRecommendListApi api = new GetRecommendListApi(new HttpOnNextListener<GetRecommendListEntity>() {
            @Override
            public void onNext(GetRecommendListEntity getRecommendListEntity) {
                //取消加载框
                dialog.dismiss();
                // Only success == 1 counts; otherwise the server message is shown and no adapter
                // is built.
                if (getRecommendListEntity.getSuccess() == 1) {
                    // Results are added in server order; an empty page leaves beanList empty.
                    if (getRecommendListEntity.getResult().size() > 0) {
                        for (int i = 0; i < getRecommendListEntity.getResult().size(); i++) {
                            GetRecommendListEntity.ResultBean resultBean = getRecommendListEntity.getResult().get(i);
                            beanList.add(resultBean);
                        }
                    }
                        // The adapter is created even when the first load returns no items, so
                        // MyHandler can apply later updates.
                        commonAdapter = new CommonAdapter<GetRecommendListEntity.ResultBean>(context, beanList, R.layout.item_recommend_list_layout) {

                            @Override
                            public void setViewData(ViewHolder holder, GetRecommendListEntity.ResultBean resultBean, int position) {
                                TextView time = (TextView) holder.getView(R.id.text_view_item_add_time_file_item);
                                TextView name = (TextView) holder.getView(R.id.text_view_name_file_item);
                                TextView person = (TextView) holder.getView(R.id.text_view_person_file_item);
                                TextView state = (TextView) holder.getView(R.id.text_view_state_file_item);
                                //对控件里面的内容进行填充,TextView一般都是需要进行非空设置，否则空引用，系统崩溃
                                setTextViewShowText(time, "" + resultBean.getAddtime());
                                setTextViewShowText(name, "" + resultBean.getBusinessname());
                                setTextViewShowText(person, "" + resultBean.getAdduser());
                                setTextViewShowText(state, "" + resultBean.getState());
                            }
                        };

                        // A new adapter is set on each successful load and replaces any earlier
                        // one on the list view.
                        listViewRecommendList.setAdapter(commonAdapter);
                        commonAdapter.notifyDataSetChanged();
                        listViewRecommendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The clicked row's id goes into App, where the detail screen
                                // reads it when building its request; the position i indexes
                                // beanList directly.
                                App.getInstance().setRecommendBusinessId(beanList.get(i).getId());
                                //进入查看推荐业务详情界面
                                Intent intentNext = new Intent(RecommandBusinessListActivity.this, RecommandBusinessDetailActivity.class);
                                startActivity(intentNext);

                            }
                        });
                } else {
                    App.showToast(getRecommendListEntity.getMsg());
                    return;
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request still closes the dialog, so it does not stay on screen.
                dialog.dismiss();
            }
        }, this);
        api.setName(userName);
        api.setSign(sign);
        api.setId(App.getInstance().getClientID());
        api.setPageindex(pageindex);
        api.setPagesize(pageSize);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 进行下拉刷新操作
     *
     * @param pageindex
     */
    public void getListDataFresh(int pageindex) {
        // Emptying the list and notifying before the request clears the rows at once.
        beanList.clear();
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
        GetRecommendListApi api = new GetRecommendListApi(new HttpOnNextListener<GetRecommendListEntity>() {
            @Override
            public void onNext(GetRecommendListEntity getRecommendListEntity) {
                if (getRecommendListEntity.getSuccess() == 1) {
                    if (getRecommendListEntity.getResult().size() > 0) {
                        for (int i = 0; i < getRecommendListEntity.getResult().size(); i++) {
                            GetRecommendListEntity.ResultBean resultBean = getRecommendListEntity.getResult().get(i);
                            beanList.add(resultBean);
                        }
                    }
                    //进行消息发送，从头开始
                    Message message = new Message();
                    // 123 is the only what value MyHandler acts on.
                    message.what = 123;
                    message.obj = beanList;
                    myHandler.sendMessage(message);

                } else {
                    App.showToast(getRecommendListEntity.getMsg());
                    return;
                }


            }
        }, this);
        api.setName(userName);
        api.setSign(sign);
        api.setId(App.getInstance().getClientID());
        api.setPageindex(pageindex);
        api.setPagesize(pageSize);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 上拉加载更多
     */
    public void getListDataMore(int pageindex) {
        // Does not clear beanList; each successful page is appended, so with 20 per page, loading
        // page 3 grows the list from 40 to at most 60 rows.
        GetRecommendListApi api = new GetRecommendListApi(new HttpOnNextListener<GetRecommendListEntity>() {
            @Override
            public void onNext(GetRecommendListEntity getRecommendListEntity) {
                if (getRecommendListEntity.getSuccess() == 1) {
                    // An empty page ends the loading state and shows "已无更多数据", leaving pageindex
                    // as it is.
                    if (getRecommendListEntity.getResult().size() > 0) {
                        for (int i = 0; i < getRecommendListEntity.getResult().size(); i++) {
                            GetRecommendListEntity.ResultBean resultBean = getRecommendListEntity.getResult().get(i);
                            beanList.add(resultBean);
                        }
                        //进行消息发送，从头开始
                        Message message = new Message();
                        message.what = 123;
                        message.obj = beanList;
                        myHandler.sendMessage(message);

                        //结束XRefreshView的加载状态
                        xrefreshViewRecommendList.stopLoadMore();

                    } else {
                        xrefreshViewRecommendList.stopLoadMore();
                        App.showToast("已无更多数据");
                    }


                } else {
                    App.showToast(getRecommendListEntity.getMsg());
                    // Stepping pageindex back makes the next pull-up ask for the same page again:
                    // at 2, a pull makes it 3, a failure returns it to 2, and the next pull
                    // requests 3 again.
                    RecommandBusinessListActivity.this.pageindex--;
                    xrefreshViewRecommendList.stopLoadMore();
                    return;
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                RecommandBusinessListActivity.this.pageindex--;
                xrefreshViewRecommendList.stopLoadMore();
            }
        }, this);
        api.setName(userName);
        api.setSign(sign);
        api.setId(App.getInstance().getClientID());
        api.setPageindex(pageindex);
        api.setPagesize(pageSize);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 重写父类中的接口方法进行下拉刷新
     */
    @Override
    public void setPullData() {
        super.setPullData();
        //进行下拉刷新
        getListDataFresh(1);
        // Reset after starting the request, which is passed 1 directly, so the next pull-up asks
        // for page 2.
        pageindex = 1;
    }

    /**
     * 上拉加载更多
     *
     * @param refreshview
     */
    @Override
    public void setPullDataMore(XRefreshView refreshview) {
        super.setPullDataMore(refreshview);
        //进行上啦加载更多
        pageindex++;
        // Incremented before the request so the page sent is one past the last loaded;
        // getListDataMore's failure paths undo it.
        getListDataMore(pageindex);
    }

    //自定义消息处理类，用于进行页面数据的刷新
    private class MyHandler extends Handler {
        /**
         * handleMessage drops the message when this weakly held activity has already been
         * collected.
         */
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity mActivityReference) {
            this.mActivityReference = new WeakReference<Activity>(mActivityReference);
        }

        //进行消息处理
        @Override
        public void handleMessage(Message msg) {
            final Activity mActivity = mActivityReference.get();
            if (mActivity != null) {
                switch (msg.what) {
                    case 123:
                        //进行数据更新
                        if (commonAdapter != null) {
                            // Passes the shared beanList to the adapter's update; skipped when no
                            // adapter exists because getListData never succeeded.
                            commonAdapter.update((List) msg.obj);
                        }
                        break;
                }
            }
        }
    }
}
