/*
 * Shows the logged-in user's abnormal attendance records for the current month, with a header of
 * summary day counts above the list and pull-to-refresh to reload. initView must run before
 * initData and initEvent, because it sets the layout and then sets up the context, handler, list,
 * header, request sign and year-month that every request relies on. The first load and reloads
 * after the network comes back go through getSignInnormalData, which builds a new adapter. A pull
 * refresh goes through getSignInnormalDataPull, which keeps the existing adapter and signals
 * MyHandler to update it. Both loaders dismiss the shared loading dialog whenever a response or an
 * error arrives.
 */
package com.zallerio.superschool.activity.addance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.MyListAdapterSign;
import com.zallerio.superschool.api.GetAbnormalSignApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAbnormalSignEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.RxBus;
import com.zallerio.superschool.util.TimeSetUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/*
申请补签
 */
public class ApplyForOldAttandce extends Screen {

    /**
     * Set to this activity in setMd5Data, so it is null until initView has run.
     */
    private Context context;
    private MyHandler myHandler;

    @BindView(R.id.relative_layout_back_apply_for_old_attandce)
    RelativeLayout relativeLayoutBackApplyForOldAttandce;
    @BindView(R.id.list_view_apply_for_old_attandce)
    ListView listViewApplyForOldAttandce;
    @BindView(R.id.xrefresh_apply_for_old_attandce)
    XRefreshView xrefreshViewClientFollow;

    /**
     * Records shown in the list. Both loaders fill this same list, and setListData hands it to the
     * adapter.
     */
    private List<GetAbnormalSignEntity.ResultBean.AbnormalListBean> listBeen;
    private MyListAdapterSign myListAdapterSign;

    private String userName;
    private String sign;

    private String nowDate;//当前月份
    /**
     * Year and month are captured once, at setup, so the screen keeps requesting that month for as
     * long as it stays open.
     */
    private Time time;
    private int year;
    /**
     * Time.month counts from 0, so the value ranges from 0 to 11 and is passed to TimeSetUtil
     * unchanged.
     */
    private int momth;
    /**
     * Holds the most recent loading dialog. Each response or error callback dismisses whichever
     * dialog is stored here at that moment.
     */
    private Dialog dialog;
    private View headView;

    private TextView textViewTotal, textViewLate, textViewback;


    @Override
    protected void initView() {
        super.initView();
        // setMd5Data adds a header to the bound list view, so the layout is set first.
        setContentView(R.layout.activity_apply_for_old_attandce_layout);
        setMd5Data();
        setNowDate();
    }

    @Override
    protected void initData() {
        super.initData();
        // Depends on context having been set by setMd5Data during initView.
        dialog = showLoadingDialog(context);
        getSignInnormalData();
       setDataRefersh();
    }

    @Override
    public void initEvent() {
        super.initEvent();

        // bindUntilEvent ends the subscription when the activity is destroyed, so this callback
        // never touches views after destroy.
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Events of other types on the shared bus are ignored.
                        if (o instanceof UpdataNetWorkStateEvent) {
                            boolean netOk = ((UpdataNetWorkStateEvent) o).isNetOk();
                            // When the network comes back, pulling is re-enabled and a full reload
                            // runs without opening a new loading dialog.
                            if (netOk) {
                                xrefreshViewClientFollow.setPullLoadEnable(true);
                                xrefreshViewClientFollow.setPullRefreshEnable(true);
                                getSignInnormalData();
                            } else {
                                xrefreshViewClientFollow.setPullLoadEnable(false);
                                xrefreshViewClientFollow.setPullRefreshEnable(false);
                            }
                        }
                    }
                });

    }

    public void setNowDate(){
        time = new Time();
        time.setToNow();
        year=time.year;
        momth=time.month;
        nowDate= TimeSetUtil.getNowDateYearMonth(year,momth);

    }
    public void setDataRefersh() {
        setDataRefershNoPageMore(xrefreshViewClientFollow);
    }



    @Override
    public void setPullData() {
        super.setPullData();
        dialog = showLoadingDialog(context);
        getSignInnormalDataPull();
    }


    /**
     * Besides computing the request sign, this sets up the context, the handler, the empty record
     * list and the summary header. Every later method depends on these, so this must run once
     * before any load.
     */
    public void setMd5Data() {
        userName = App.getInstance().getUserName();
        // The MD5Util result over the login name and a fixed key is uppercased and sent unchanged
        // with every request.
        sign=MD5Util.encrypt("loginName="+userName+"&key="+ "SIGN_KEY_PLACEHOLDER").toUpperCase();
        context=this;
        myHandler=new MyHandler(this);
        listBeen=new ArrayList<>();

        // Inflated with no parent and added as a list header, so it scrolls with the records. It
        // is added before setListData ever sets an adapter, which older ListView versions require.
        headView = LayoutInflater.from(context).inflate(R.layout.head_view_apply_for_old_attdce_layout, null);
        textViewTotal = (TextView) headView.findViewById(R.id.text_view_total_addance);
        textViewLate = (TextView) headView.findViewById(R.id.text_view_innormal_addance);
        textViewback = (TextView) headView.findViewById(R.id.text_view_forget_addance);

        listViewApplyForOldAttandce.addHeaderView(headView);



    }


    public void getSignInnormalData() {
        // Clears the records before requesting, so a reload replaces the old rows instead of
        // appending to them.
        listBeen.clear();
        GetAbnormalSignApi api = new GetAbnormalSignApi(new HttpOnNextListener<GetAbnormalSignEntity>() {
            @Override
            public void onNext(GetAbnormalSignEntity getAbnormalSignEntity) {
                // The dialog is dismissed before the success check, so it closes on both failure
                // and success.
                dialog.dismiss();
                // Any success value other than 1 shows the server's message and leaves the header
                // and list as they were.
                if (getAbnormalSignEntity.getSuccess() != 1) {
                    App.showToast(getAbnormalSignEntity.getMsg());
                    return;
                }
                // Each label puts a line break before its count and a day suffix after it. For
                // example, a workingday of 20 shows the label on one line and 20 with the suffix
                // below it.
                textViewTotal.setText("累计签到\n"+getAbnormalSignEntity.getResult().getWorkingday()+"天");
                textViewLate.setText("迟到早退\n"+getAbnormalSignEntity.getResult().getLateleaveearly()+"天");
                textViewback.setText("缺卡\n"+getAbnormalSignEntity.getResult().getAbsenteeismday()+"天");

                // An empty result hides the whole list, header included, with INVISIBLE, which
                // keeps its space in the layout.
                if (getAbnormalSignEntity.getResult().getAbnormalList().size() == 0) {
                    App.showToast("没有异常考勤记录");
                    listViewApplyForOldAttandce.setVisibility(View.INVISIBLE);
                    return;
                }

                for (int i = 0; i < getAbnormalSignEntity.getResult().getAbnormalList().size(); i++) {
                    GetAbnormalSignEntity.ResultBean.AbnormalListBean abnormalListBean = getAbnormalSignEntity.getResult().getAbnormalList().get(i);
                    listBeen.add(abnormalListBean);
                }
                if (listBeen == null || listBeen.size() == 0) {

                } else {
                    // The list is shown again in case an earlier empty response hid it. On this
                    // path setListData builds a fresh adapter every time.
                    listViewApplyForOldAttandce.setVisibility(View.VISIBLE);
                     setListData();

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);

        api.setName(userName);
        api.setSign(sign);
        api.setYear_month(nowDate);
        HttpManager.getInstance().doHttpDeal(api);
    }



    /**
     * Differs from getSignInnormalData in three ways: it clears the records only after a
     * successful response, it notifies the existing adapter at once, and it posts message 123
     * instead of building an adapter directly.
     */
    public void getSignInnormalDataPull() {
        GetAbnormalSignApi api = new GetAbnormalSignApi(new HttpOnNextListener<GetAbnormalSignEntity>() {
            @Override
            public void onNext(GetAbnormalSignEntity getAbnormalSignEntity) {
                dialog.dismiss();
                if (getAbnormalSignEntity.getSuccess() != 1) {
                    App.showToast(getAbnormalSignEntity.getMsg());
                    return;
                }
                textViewTotal.setText("累计签到\n"+getAbnormalSignEntity.getResult().getWorkingday()+"天");
                textViewLate.setText("迟到早退\n"+getAbnormalSignEntity.getResult().getLateleaveearly()+"天");
                textViewback.setText("缺卡\n"+getAbnormalSignEntity.getResult().getAbsenteeismday()+"天");
                // Clearing only after success means a failed pull keeps the previous records on
                // screen. The immediate notify keeps the adapter in step with the emptied list.
                listBeen.clear();
                if (myListAdapterSign != null) {
                    myListAdapterSign.notifyDataSetChanged();
                }
                if (getAbnormalSignEntity.getResult().getAbnormalList().size() == 0) {
                    App.showToast("没有异常考勤记录");
                    listViewApplyForOldAttandce.setVisibility(View.INVISIBLE);
                    return;
                }
                for (int i = 0; i < getAbnormalSignEntity.getResult().getAbnormalList().size(); i++) {
                    GetAbnormalSignEntity.ResultBean.AbnormalListBean abnormalListBean = getAbnormalSignEntity.getResult().getAbnormalList().get(i);
                    listBeen.add(abnormalListBean);
                }
                if (listBeen == null || listBeen.size() == 0) {

                } else {
                    listViewApplyForOldAttandce.setVisibility(View.VISIBLE);
                    // refresh the list on the handler's thread
                    Message message=new Message();
                    // 123 is the only what value MyHandler acts on, so the two must match.
                    message.what=123;
                    myHandler.sendMessage(message);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);

        api.setName(userName);
        api.setSign(sign);
        api.setYear_month(nowDate);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Replaces any previous adapter with a new one over listBeen. It is called by the first-load
     * path and by MyHandler when no adapter exists yet.
     */
    public void setListData() {
        myListAdapterSign=new MyListAdapterSign(context,listBeen);
        listViewApplyForOldAttandce.setAdapter(myListAdapterSign);
        myListAdapterSign.notifyDataSetChanged();

    }

    @OnClick(R.id.relative_layout_back_apply_for_old_attandce)
    public void onClick() {
        finish();
    }

    /**
     * Created in setMd5Data, so it delivers on the looper of the thread that ran initView. As an
     * inner class it reaches myListAdapterSign and setListData through the enclosing activity.
     */
    private class MyHandler extends Handler {

        /**
         * A message is ignored once the referenced activity has been garbage-collected.
         */
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference= new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                if(msg.what==123){
                    // the adapter is only created once a first load has delivered records
                    if (myListAdapterSign == null) {
                        setListData();
                    } else {
                        myListAdapterSign.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
