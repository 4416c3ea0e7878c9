/*
 * Shows the current user's help tasks in a pull-to-refresh list and lets the user grab or confirm
 * them. onResume checks for a login token, resets paging and requests page 1 with 30 items.
 * Pull-down repeats that reload, while pull-up increments pageindex and appends the next page to
 * the shared data list. Each successful response rebuilds the adapter over data, and each row
 * picks its action button from the item's status and end time. Grab and confirm requests send the
 * item ID with the token and, on success, reload page 1, so the rows show the server's new status.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.HelpShowActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.HelpInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.HelpInfomationResponse;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.NetUtil;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 帮我发布界面
 */
public class HelpMyPublishFragment extends StateFragment {

    /**
     * Read by the load-more callbacks, which end its footer loading state, and handed to the base
     * class's refresh setup in setListRefresh.
     */
    @BindView(R.id.refresh_view_zone_fragment)
    XRefreshView refreshViewClient;
    @BindView(R.id.list_view_zone)
    ListView listView;

    private Screen screen;
    private Context context;

    /**
     * Set in initView from the host activity's intent, defaulting to 0 when the extra is absent,
     * and sent with every list request as the raise-funds type; it also stays 0 if no activity was
     * attached at initView.
     */
    private int fromtype;//来自Intent的"type"
    /**
     * Rows behind both the adapter and the item-click lookup. A page-1 response replaces this list
     * object and later pages append to it, so a click position always indexes the list the current
     * adapter was built over.
     */
    private List<HelpInfomationResponse.ResultBean> data = new ArrayList<>();
    /**
     * One-based number of the last page requested. It is reset to 1 on every full reload and
     * incremented before each load-more, so two pull-ups after a fresh load request pages 2 and 3.
     */
    private int pageindex = 1;
    /**
     * Holds the most recently shown loading dialog. Each request overwrites it, and each callback
     * dismisses whatever this field holds when that callback runs.
     */
    private Dialog dialog;

    /**
     * Builds the fragment and hands the screen over through setFragmentActivity instead of through
     * fragment arguments.
     */
    public static HelpMyPublishFragment newInstance(Screen screen) {
        HelpMyPublishFragment f = new HelpMyPublishFragment();
        f.setFragmentActivity(screen);
        return f;
    }

    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Kept so that adapter rows, Glide and backgroundAlpha can use the activity later;
        // backgroundAlpha casts it to Activity.
        context = getActivity();

        // Guarded because getActivity returns null while the fragment is not attached.
        if (getActivity() != null) {
            fromtype = getActivity().getIntent().getIntExtra("type", 0);
        }


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // When offline this only shows a toast and returns; the list itself is loaded in onResume.
        if (!NetUtil.isConnected(getActivity())) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty token is treated as not logged in. The method returns before any request is
        // made and before the refresh handlers are attached.
        if (App.getInstance().getUserToken().equals("")) {
            App.showToast("请先登陆");
            return;
        }

        // Every resume reloads from page 1 with type 0 and 30 items, so rows appended by earlier
        // load-more calls are replaced.
        pageindex = 1;
        getInfomationListFirst(0, 1, 30);

        // Runs on each resume after the token check and passes refreshViewClient to the base
        // class's setup.
        setListRefresh();

    }


    /**
     * 获取Task列表--第一次请求
     */
    private void getInfomationListFirst(int type, int pageIndex, int pageSize) {

        // Shown before the request and dismissed in both onNext and onError.
        dialog = showLoadingDialog(getActivity());

        HelpInformationApi iamgeInfomationApi = new HelpInformationApi(new HttpOnNextListener<HelpInfomationResponse>() {
            @Override
            public void onNext(HelpInfomationResponse mHttpResponse) {

                dialog.dismiss();

                // Only status 1 updates the rows. Any other status leaves the previous rows on
                // screen.
                if (mHttpResponse.getStatu() == 1) {

                    // Replaces the list rather than appending to it, so a reload drops pages
                    // gathered earlier.
                    data = mHttpResponse.getData();

                    setListViewData();

                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                dialog.dismiss();
            }
        }, this);

        // Besides the paging values, the request carries fromtype and the user's school and token,
        // all read at call time.
        iamgeInfomationApi.setType(type);
        iamgeInfomationApi.setPageIndex(pageIndex);
        iamgeInfomationApi.setPageSize(pageSize);
        iamgeInfomationApi.setRaiseFundsType(fromtype);
        iamgeInfomationApi.setSchoolName(App.getInstance().getUserSchool());
        iamgeInfomationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(iamgeInfomationApi);
    }


    /**
     * 获取Task列表--更多上拉加载
     */
    private void getInfomationListMore(int type, int pageIndex, int pageSize) {

        dialog = showLoadingDialog(getActivity());

        HelpInformationApi iamgeInfomationApi = new HelpInformationApi(new HttpOnNextListener<HelpInfomationResponse>() {
            @Override
            public void onNext(HelpInfomationResponse mHttpResponse) {

                dialog.dismiss();

                if (mHttpResponse.getStatu() == 1) {

                    // Appends the new page. An empty page leaves data unchanged, but the adapter
                    // is still rebuilt.
                    data.addAll(mHttpResponse.getData());

                    setListViewData();

                }

                // Stopping the footer in both callbacks lets another pull-up start after either
                // success or failure.
                refreshViewClient.stopLoadMore();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                dialog.dismiss();

                refreshViewClient.stopLoadMore();
            }
        }, this);

        iamgeInfomationApi.setType(type);
        iamgeInfomationApi.setPageIndex(pageIndex);
        iamgeInfomationApi.setPageSize(pageSize);
        iamgeInfomationApi.setRaiseFundsType(fromtype);
        iamgeInfomationApi.setSchoolName(App.getInstance().getUserSchool());
        iamgeInfomationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(iamgeInfomationApi);
    }


    private void setListViewData() {

        // A new adapter is built over data on every call. Its rows fill in the texts and avatar
        // and choose the action button.
        CommonAdapter<HelpInfomationResponse.ResultBean> adapter = new CommonAdapter<HelpInfomationResponse.ResultBean>(context, data, R.layout.item_help_all) {
            @Override
            public void setViewData(ViewHolder holder, HelpInfomationResponse.ResultBean item, int position) {

                CircleTextImageView man_avater = (CircleTextImageView) holder.getView(R.id.item_msghelp_avatar);
                TextView tv_name = (TextView) holder.getView(R.id.item_msghelp_name);
                TextView tv_time = (TextView) holder.getView(R.id.item_msghelp_time);
                TextView tv_from = (TextView) holder.getView(R.id.item_msghelp_school);
                TextView tv_content = (TextView) holder.getView(R.id.item_msghelp_content);
                TextView tv_distance = (TextView) holder.getView(R.id.tv_comment_distance);
                TextView tv_commission = (TextView) holder.getView(R.id.item_msghelp_commission);
                TextView tv_connected = (TextView) holder.getView(R.id.tv_comment_comment);
                TextView tv_collection = (TextView) holder.getView(R.id.tv_comment_like);
                ImageView tv_share = (ImageView) holder.getView(R.id.tv_comment_share);
                TextView tv_grab = (TextView) holder.getView(R.id.item_help_grab);


                // Falls back to the unknown-client image when the photo cannot be loaded.
                Glide.with(context).load(item.getMemberPhoto()).skipMemoryCache(false).error(R.mipmap.unknown_client).into(man_avater);
                // Concatenating with an empty string turns a null field into the text "null"
                // instead of throwing.
                setTextViewShowText(tv_name, item.getMemberName() + "");
                setTextViewShowText(tv_time, item.getCreateTime() + "");
                // School and professional are joined with " > ".
                setTextViewShowText(tv_from, item.getSchoolName() + " > " + item.getProfessional());
                setTextViewShowText(tv_content, item.getContent() + "");
                setTextViewShowText(tv_distance, item.getAddress() + "");
                setTextViewShowText(tv_commission, item.getCommission() + "");
                setTextViewShowText(tv_connected, item.getCommentCount() + "");
                setTextViewShowText(tv_collection, item.getLikeCount() + "");

                // The icon follows the paid flag: the answer icon when paid, the ask icon
                // otherwise.
                if (item.isPay()) {
                    tv_share.setImageResource(R.mipmap.icon_answer_gray);
                } else {
                    tv_share.setImageResource(R.mipmap.icon_ask_gray);
                }

                try {
                    // The end time must match yyyy-MM-dd HH:mm:ss and is read in the device's
                    // default time zone. A value that does not match goes to the catch block and
                    // hides the button.
                    long endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getEndTime()).getTime();
                    // With status 0, a task ending at 18:00 when it is now 17:00 gets a blue grab
                    // button. One ending at or before now gets a gray expired label with no click
                    // handler.
                    if (item.getStatus() == 0) {
                        if (endTime >  System.currentTimeMillis()) {//结束时间 > 现在
                            tv_grab.setVisibility(View.VISIBLE);
                            tv_grab.setText("抢单");
                            tv_grab.setBackgroundResource(R.drawable.btncircle_bg_blue);
                            // Only paid tasks can be grabbed; tapping the button on an unpaid task
                            // shows a toast instead.
                            if (item.isPay()) {
                                tv_grab.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // A task limited to one sex can be grabbed only when the
                                        // user's stored sex equals that value. Any other value,
                                        // null included, falls through to the unrestricted branch.
                                        if ("男".equals(item.getSex())) {
                                            if (App.getInstance().getUserSex().equals(item.getSex())) {//接受限制--男
                                                doHelpGrab(item.getID());
                                            } else {
                                                App.showToast("该任务限制为男");
                                            }
                                        } else if ("女".equals(item.getSex())) {
                                            if (App.getInstance().getUserSex().equals(item.getSex())) {//接受限制--女
                                                doHelpGrab(item.getID());
                                            } else {
                                                App.showToast("该任务限制为女");
                                            }
                                        } else {//不限制
                                            doHelpGrab(item.getID());
                                        }

                                    }
                                });
                            } else {//未支付
                                tv_grab.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        App.showToast("未支付");
                                    }
                                });
                            }

                        } else {//结束时间 <= 现在--置灰--已失效
                            tv_grab.setVisibility(View.VISIBLE);
                            tv_grab.setText("已失效");
                            tv_grab.setBackgroundResource(R.drawable.btncircle_bg_gray);
                            // Each branch either sets or clears the listener, so a row view that
                            // is bound again never keeps a handler from an earlier item.
                            tv_grab.setOnClickListener(null);
                        }

                    } else if (item.getStatus() == 1 || item.getStatus() == 2) {//去确认
                        tv_grab.setVisibility(View.VISIBLE);
                        tv_grab.setText("确认完成");
                        tv_grab.setBackgroundResource(R.drawable.btncircle_bg_blue);
                        tv_grab.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doHelpFinish(item.getID());
                            }
                        });

                    } else if (item.getStatus() == 3) {//已完成
                        // Status 3 shows a gray finished label that does nothing when tapped.
                        tv_grab.setVisibility(View.VISIBLE);
                        tv_grab.setText("已完成");
                        tv_grab.setBackgroundResource(R.drawable.btncircle_bg_gray);
                        tv_grab.setOnClickListener(null);
                    } else {//其他--隐藏
                        // Any status other than 0 to 3 hides the button.
                        tv_grab.setVisibility(View.GONE);
                        tv_grab.setOnClickListener(null);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();

                    // An end time that cannot be parsed hides the button, whatever the status.
                    tv_grab.setVisibility(View.GONE);
                    tv_grab.setOnClickListener(null);
                }

            }
        };

        // Called on every reload. The item listener reads data at click time, so it follows the
        // list stored by the latest response.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(context, HelpShowActivity.class);
                // Opens the detail screen with the tapped row's ID under the key "id".
                it.putExtra("id", data.get(position).getID());
                context.startActivity(it);
            }
        });

        adapter.notifyDataSetChanged();

    }


    /**
     * 发起帮助/抢单
     */
    private void doHelpGrab(String ID) {

        dialog = showLoadingDialog(getActivity());

        HelpInformationApi iamgeInfomationApi = new HelpInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse mHttpResponse) {

                dialog.dismiss();

                // The server's message is shown whether or not the grab succeeded.
                App.showToast(mHttpResponse.getMsg());

                if (mHttpResponse.getStatu() == 1) {

                    // On success page 1 is reloaded so the row shows the task's new status.
                    pageindex = 1;
                    getInfomationListFirst(0, 1, 30);//刷新布局

                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // The error's message is shown as a toast before the dialog is dismissed.
                App.showToast(e.getMessage());

                dialog.dismiss();
            }
        }, this);

        iamgeInfomationApi.setID(ID);
        // Only the ID, the request type and the token are set here; no paging, school or type
        // values are sent.
        iamgeInfomationApi.setRequestType("grab");
        iamgeInfomationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(iamgeInfomationApi);
    }


    /**
     * 确认完成
     */
    private void doHelpFinish(String ID) {

        dialog = showLoadingDialog(getActivity());

        HelpInformationApi iamgeInfomationApi = new HelpInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse mHttpResponse) {

                dialog.dismiss();

                // As with a grab, the server's message is shown for every response, and only
                // status 1 triggers a reload.
                App.showToast(mHttpResponse.getMsg());

                if (mHttpResponse.getStatu() == 1) {

                    pageindex = 1;
                    getInfomationListFirst(0, 1, 30);//刷新布局

                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                App.showToast(e.getMessage());

                dialog.dismiss();
            }
        }, this);

        iamgeInfomationApi.setID(ID);
        // Follows the same flow as doHelpGrab but with the request type "confirm".
        iamgeInfomationApi.setRequestType("confirm");
        iamgeInfomationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(iamgeInfomationApi);
    }


    public void setListRefresh() {
        setDataRefershPageMore(refreshViewClient);
    }


    //刷新
    @Override
    public void setPullData() {
        super.setPullData();

        // Pull-down starts over at page 1 and replaces all rows.
        pageindex = 1;

        getInfomationListFirst(0, 1, 30);

    }

    //上拉加载
    @Override
    public void setPullDataMore(XRefreshView refreshView) {
        super.setPullDataMore(refreshView);

        // Incremented before the request, so the first pull-up after a fresh load asks for page 2.
        pageindex++;

        LogUtils.d("此时 上拉加载page值为", pageindex + "");

        getInfomationListMore(0, pageindex, 30);


    }


    @Override
    public void initEvent() {
        super.initEvent();


    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Dims or restores the host window by setting its alpha: 1.0 is fully opaque and lower
        // values are more transparent. This relies on context holding the activity stored in
        // initView.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }


    @Override
    protected int getContentView() {
        // The layout must contain both bound IDs, refresh_view_zone_fragment and list_view_zone.
        return R.layout.im_fragment_cheat_layout;
    }

}
