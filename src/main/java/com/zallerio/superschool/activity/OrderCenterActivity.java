/*
 * Shows the signed-in user's orders in two tabs, pending and completed, backed by a paged list
 * request. initData sends the first request for page 1 with 30 rows, and its response is split by
 * status into the two tab lists. Pulling to refresh repeats that first request, and pulling up
 * asks for the next page and appends it. Each time data arrives or the tab changes,
 * setListViewData builds a new adapter over the list for the checked tab. Tapping a row opens
 * HelpShowActivity with that row's ID. If the token is empty, the screen only shows a log-in
 * toast.
 */
package com.zallerio.superschool.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.HelpInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.HelpInfomationResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderCenterActivity extends Screen {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.radio_button_message_home)
    RadioButton radioButtonMessageHome;
    @BindView(R.id.radio_button_message_message)
    RadioButton radioButtonMessageMessage;
    @BindView(R.id.radio_group_message_title)
    RadioGroup radioGroupMessageTitle;
    @BindView(R.id.refresh_view_zone_fragment)
    XRefreshView refreshViewClient;
    @BindView(R.id.list_view_zone)
    ListView listView;

    private Screen screen;
    /**
     * Holds the loading dialog of the most recent request; each callback dismisses whatever dialog
     * the field holds when it runs.
     */
    private Dialog dialog;
    private Context context;
    private Drawable drawableCheck;
    private Drawable drawablenoCheck;

    /**
     * Every row received since the last first-page load, including statuses that belong to neither
     * tab.
     */
    private List<HelpInfomationResponse.ResultBean> dataall = new ArrayList<HelpInfomationResponse.ResultBean>();
    /**
     * Rows with status 1, shown under the pending tab.
     */
    private List<HelpInfomationResponse.ResultBean> datanocomplete = new ArrayList<HelpInfomationResponse.ResultBean>();
    /**
     * Rows with status 2 or 3, shown under the completed tab.
     */
    private List<HelpInfomationResponse.ResultBean> datacomplete = new ArrayList<HelpInfomationResponse.ResultBean>();

    /**
     * Page number of the last load-more request; pull-to-refresh sets it back to 1, and each
     * load-more adds 1 before sending.
     */
    private int pageindex = 1;

    @Override
    protected void initView() {
        super.initView();
        // Sets the layout here, and the fields bound to its views are used right after, so the
        // views must exist by this point.
        setContentView(R.layout.activity_order_center);
        tvCommonTitle.setText("订单中心");
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        context = this;
        radioButtonMessageHome.setText("待完成");
        radioButtonMessageMessage.setText("已完成");
        drawableCheck = getResources().getDrawable(R.mipmap.icon_titel_check);
        // setCompoundDrawables draws a drawable at its current bounds, so without these bounds the
        // underline icons would not appear.
        drawableCheck.setBounds(0, 0, drawableCheck.getMinimumWidth(), drawableCheck.getMinimumHeight());
        drawablenoCheck = getResources().getDrawable(R.mipmap.icon_titel_nocheck);
        drawablenoCheck.setBounds(0, 0, drawablenoCheck.getMinimumWidth(), drawablenoCheck.getMinimumHeight());

        // The listener is set before the default tab is checked below, so the first check also
        // fills the list and draws the underline icons.
        radioGroupMessageTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.radio_button_message_home:
                        // The pending tab is tab false and the completed tab is tab true; the same
                        // flag picks the list and the row style in setListViewData.
                        setListViewData(false);
                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        break;
                    case R.id.radio_button_message_message:
                        setListViewData(true);
                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawableCheck);
                        break;

                }
            }

        });
        // Checking the pending tab fires the group listener if this changes its state, binding the
        // pending list, which is still empty until the first response arrives.
        radioButtonMessageHome.setChecked(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // With no token, no request is sent and setListRefresh is skipped, so the pull gestures
        // are never set up.
        if (App.getInstance().getUserToken().equals("")) {
            App.showToast("请先登陆");
            return;
        }
        // Starts with page 1 of 30 rows; pageindex is already 1, so the first load-more asks for
        // page 2.
        getInfomationListFirst(0, 1, 30);
        // Sets up pull-to-refresh and load-more, which call back into setPullData and
        // setPullDataMore.
        setListRefresh();
    }

    /**
     * Starts a list from scratch. dataall is replaced with an empty list before the request, and
     * the two tab lists are replaced when a successful response arrives, so rows from earlier
     * pages are dropped.
     */
    private void getInfomationListFirst(int type, int pageIndex, int pageSize) {
        dialog = showLoadingDialog(context);
        this.dataall = new ArrayList<HelpInfomationResponse.ResultBean>();
        HelpInformationApi helpInformationApi = new HelpInformationApi(new HttpOnNextListener<HelpInfomationResponse>() {


            @Override
            public void onNext(HelpInfomationResponse helpInfomationResponse) {
                dialog.dismiss();
                // A response whose statu is not 1, or that has null data, leaves all three lists
                // and the list view unchanged.
                if (helpInfomationResponse.getStatu() == 1 && helpInfomationResponse.getData() != null) {
                    dataall = helpInfomationResponse.getData();
                    datanocomplete = new ArrayList<HelpInfomationResponse.ResultBean>();
                    datacomplete = new ArrayList<HelpInfomationResponse.ResultBean>();
                    // Sorts each row by status: 1 goes to pending, 2 or 3 to completed, and any
                    // other status is kept only in dataall.
                    for (int i = 0; i < helpInfomationResponse.getData().size(); i++) {
                        if (helpInfomationResponse.getData().get(i).getStatus() == 1) {
                            datanocomplete.add(helpInfomationResponse.getData().get(i));
                        } else if (helpInfomationResponse.getData().get(i).getStatus() == 2
                                || helpInfomationResponse.getData().get(i).getStatus() == 3) {
                            datacomplete.add(helpInfomationResponse.getData().get(i));
                        }
                    }
                    // Rebinds whichever tab is checked now, so the visible list reflects the new
                    // data without the user switching tabs.
                    setListViewData(radioButtonMessageMessage.isChecked());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        helpInformationApi.setType(type);
        helpInformationApi.setPageIndex(pageIndex);
        helpInformationApi.setPageSize(pageSize);
        helpInformationApi.setRaiseFundsType(5);
        helpInformationApi.setSchoolName(App.getInstance().getUserSchool());
        helpInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(helpInformationApi);
    }

    /**
     * Requests the given page and appends its rows to the lists already held, keeping earlier
     * pages, then rebinds the checked tab and ends the load-more animation.
     */
    private void getInfomationListMore(int type, int pageIndex, int pageSize) {
        dialog = showLoadingDialog(context);

        HelpInformationApi helpInformationApi = new HelpInformationApi(new HttpOnNextListener<HelpInfomationResponse>() {


            @Override
            public void onNext(HelpInfomationResponse helpInfomationResponse) {
                dialog.dismiss();
                if (helpInfomationResponse.getStatu() == 1 && helpInfomationResponse.getData() != null) {
                    // The same status rule as the first load sorts the new page into the existing
                    // tab lists.
                    dataall.addAll(helpInfomationResponse.getData());
                    for (int i = 0; i < helpInfomationResponse.getData().size(); i++) {
                        if (helpInfomationResponse.getData().get(i).getStatus() == 1) {
                            datanocomplete.add(helpInfomationResponse.getData().get(i));
                        } else if (helpInfomationResponse.getData().get(i).getStatus() == 2
                                || helpInfomationResponse.getData().get(i).getStatus() == 3) {
                            datacomplete.add(helpInfomationResponse.getData().get(i));
                        }
                    }
                    setListViewData(radioButtonMessageMessage.isChecked());
                }
                // Ends the load-more state on a response of any status, so the footer does not
                // stay in its loading state.
                refreshViewClient.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                // Also ends load-more on failure; pageindex stays increased, so the next pull asks
                // for the page after the failed one.
                refreshViewClient.stopLoadMore();
            }
        }, this);
        helpInformationApi.setType(type);
        helpInformationApi.setPageIndex(pageIndex);
        helpInformationApi.setPageSize(pageSize);
        helpInformationApi.setRaiseFundsType(5);
        helpInformationApi.setSchoolName(App.getInstance().getUserSchool());
        helpInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(helpInformationApi);
    }

    /**
     * 绑定ListView数据
     */
    private void setListViewData(final boolean iscomplete) {
        CommonAdapter<HelpInfomationResponse.ResultBean> commonAdapter;
        // The adapter holds a reference to the chosen list, and the row style below depends on the
        // tab flag captured here.
        commonAdapter = new CommonAdapter<HelpInfomationResponse.ResultBean>(context,
                iscomplete?datacomplete:datanocomplete, R.layout.item_help_all) {
            @Override
            public void setViewData(ViewHolder viewHolder, HelpInfomationResponse.ResultBean infoData, int position) {
                CircleTextImageView circleTextImageView = (CircleTextImageView) viewHolder.getView(R.id.item_msghelp_avatar);
                TextView tvname = (TextView) viewHolder.getView(R.id.item_msghelp_name);
                TextView tvtime = (TextView) viewHolder.getView(R.id.item_msghelp_time);
                TextView tvschool = (TextView) viewHolder.getView(R.id.item_msghelp_school);
                TextView tvaddress = (TextView) viewHolder.getView(R.id.item_msghelp_content);
                TextView tvdistance = (TextView) viewHolder.getView(R.id.tv_comment_distance);
                TextView tvcommission = (TextView) viewHolder.getView(R.id.item_msghelp_commission);
                TextView tvcomment = (TextView) viewHolder.getView(R.id.tv_comment_comment);
                TextView tvlike = (TextView) viewHolder.getView(R.id.tv_comment_like);
                ImageView tvshare = (ImageView) viewHolder.getView(R.id.tv_comment_share);
                TextView grabTimeTitle = (TextView) viewHolder.getView(R.id.item_help_timetitle);
                TextView tvgrab = (TextView) viewHolder.getView(R.id.item_help_grab);


                // Loads the poster's photo into the round avatar and falls back to the
                // unknown-client image when loading fails.
                Glide.with(context).load(infoData.getMemberPhoto()).skipMemoryCache(false).
                        error(R.mipmap.unknown_client).into(circleTextImageView);
                // Joining with "" turns numbers into text and turns a null value into the text
                // "null".
                setTextViewShowText(tvname, "" + infoData.getMemberName());
                setTextViewShowText(tvtime, "" + infoData.getCreateTime());
                // Shows the school and the major as "school > major".
                setTextViewShowText(tvschool, infoData.getSchoolName() + " > " + infoData.getProfessional());
                setTextViewShowText(tvaddress, "" + infoData.getContent());
                setTextViewShowText(tvdistance, "" + infoData.getAddress());

                setTextViewShowText(tvcommission, "" + infoData.getCommission());
                setTextViewShowText(tvcomment, "" + infoData.getCommentCount());
                setTextViewShowText(tvlike, "" + infoData.getLikeCount());
                // Paid rows show the answer icon and unpaid rows show the ask icon.
                if (infoData.isPay()) {
                    tvshare.setImageResource(R.mipmap.icon_answer_gray);
                } else {
                    tvshare.setImageResource(R.mipmap.icon_ask_gray);
                }
                // End times must come as text in "yyyy-MM-dd HH:mm:ss" form; other forms throw
                // ParseException.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // Completed rows hide the time title and show a grey "completed" badge with no
                    // click action.
                    if (iscomplete) {
                        grabTimeTitle.setVisibility(View.GONE);
                        tvgrab.setText("已完成");
                        tvgrab.setBackgroundResource(R.drawable.btncircle_bg_gray);
                        tvgrab.setOnClickListener(null);
                    } else {
                        grabTimeTitle.setVisibility(View.VISIBLE);
                        // 剩余时间 = 截止时间 - 当前时间
                        Date endDate = simpleDateFormat.parse(infoData.getEndTime());
                        Date startDate = new Date(System.currentTimeMillis());
                        long times = endDate.getTime() - startDate.getTime();
                        // With time left, the badge loses its background and shows the remaining
                        // time in blue text through getDifferDate.
                        if (times > 0) {
                            tvgrab.setBackground(null);
                            tvgrab.setTextColor(getResources().getColor(R.color.common_color_button_blue_text));
                            tvgrab.setText(getDifferDate(times));
                        } else {
                            tvgrab.setText("已失效");
                            tvgrab.setBackgroundResource(R.drawable.btncircle_bg_gray);
                            tvgrab.setOnClickListener(null);

                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        // A new adapter replaces the old one on each call, so the list always reflects the current
        // contents of the chosen tab list.
        listView.setAdapter(commonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, HelpShowActivity.class);
                // The row position indexes the same tab list the adapter was built on, so the ID
                // matches the tapped row.
                if(iscomplete){
                    intent.putExtra("id", datacomplete.get(position).getID());
                }else{
                    intent.putExtra("id", datanocomplete.get(position).getID());
                }
                context.startActivity(intent);

            }
        });
        commonAdapter.notifyDataSetChanged();

    }

    /**
     * 将时间差格式化为天、时、分、秒
     *
     * @param differ 时间差（毫秒）
     * @return 格式化后的文字
     */
    private String getDifferDate(long differ) {
        // Splits the milliseconds into whole units; for example 90061000 gives 1 day, 1 hour, 1
        // minute and 1 second, so "1天1时1分1秒".
        long day = differ / (24 * 60 * 60 * 1000);
        long hour = (differ % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        long minute = (differ % (60 * 60 * 1000) / (60 * 1000));
        long second = (differ % (60 * 1000) / (1000));

        StringBuilder differString = new StringBuilder();

        // Zero units are left out, so 3600000 gives only "1时", and a difference under one second
        // gives an empty string.
        if (day > 0) {
            differString.append(day).append("天");
        }
        if (hour > 0) {
            differString.append(hour).append("时");
        }
        if (minute > 0) {
            differString.append(minute).append("分");
        }
        if (second > 0) {
            differString.append(second).append("秒");
        }

        return String.valueOf(differString);

    }


    /**
     * Registers this screen's list for pull-to-refresh and pull-up paging through the base
     * screen's helper.
     */
    public void setListRefresh() {
        setDataRefershPageMore(refreshViewClient);
    }

    @Override
    public void setPullData() {
        super.setPullData();
        // Resets paging so that a later load-more continues from page 2 after the refreshed first
        // page.
        pageindex = 1;
        getInfomationListFirst(0, 1, 30);
    }

    @Override
    public void setPullDataMore(XRefreshView refreshView) {
        super.setPullDataMore(refreshView);
        // Increments before the request, so the first pull-up after a fresh load asks for page 2.
        pageindex++;
        LogUtils.d("此时 上拉加载page值为", "" + pageindex);
        getInfomationListMore(0, pageindex, 30);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of this screen's window, from 0 for fully transparent to 1 for opaque.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
