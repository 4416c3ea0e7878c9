/*
 * Shows the help requests for the user's school in a pull-to-refresh list, 30 per page, and lets
 * the user grab an open task. onResume, pull-down and a successful grab all reset pageindex to 1
 * and reload, replacing data; pull-up increments pageindex and appends to data. Every successful
 * load goes through doTextChange with the parent fragment's search text. That call either shows
 * data directly or builds searchResult, then rebuilds the adapter and click handler over the
 * chosen list. The dialog field always holds the loading dialog of the latest request, and each
 * callback dismisses whatever it holds when it runs.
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
import com.zallerio.superschool.util.StringUtil;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class HelpDoneFragment extends StateFragment {
    @BindView(R.id.refresh_view_zone_fragment)
    XRefreshView refreshViewClient;
    @BindView(R.id.list_view_zone)
    ListView listView;
    /**
     * Set in initView from getActivity(). Used by the adapter, by Glide, for starting the detail
     * activity and, cast to Activity, by backgroundAlpha.
     */
    private Context context;
    private Dialog dialog;
    private Screen screen;

    /**
     * First-page loads replace this list with the response's list, and later pages are appended to
     * it.
     */
    private List<HelpInfomationResponse.ResultBean> data = new ArrayList<>();//源数据
    /**
     * A new list is built for every non-empty filter, so an adapter built earlier keeps the list
     * it was given.
     */
    private List<HelpInfomationResponse.ResultBean> searchResult = new ArrayList<>();//过滤后的数据

    /**
     * Creates the fragment and stores the given Screen before it is attached.
     */
    public static HelpDoneFragment newInstance(Screen activity) {
        HelpDoneFragment newFragment = new HelpDoneFragment();
        newFragment.setFragmentActivity(activity);
        return newFragment;
    }

    public void setFragmentActivity(Screen context) {
        this.screen = context;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        // Cached here because the row binder, item clicks and backgroundAlpha all need it after
        // the view exists.
        context = getActivity();
    }

    @Override
    protected void initData(Bundle savedBundle) {
        super.initData(savedBundle);
        // This only warns when offline and returns. The list load itself is started from onResume,
        // not here.
        if (!NetUtil.isConnected(getActivity())) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The token must be non-null for equals. An empty token means no user, so nothing is
        // loaded and the old list stays.
        if (App.getInstance().getUserToken().equals("")) {
            App.showToast("请先登陆");
            return;
        } else {
            // Each resume restarts paging at page 1 and re-registers the pull handlers on the
            // refresh view.
            pageindex = 1;
            getInfomationListFirst(1, 1, 30);
            setListRefresh();
        }


    }

    /**
     * Loads one page with type 1 and raise-funds type 0, scoped to the user's school and token. On
     * status 1 it replaces data and refilters it. On any other status the list is left as it was.
     */
    private void getInfomationListFirst(int requestType, int pageIndex, int pageSize) {
        dialog = showLoadingDialog(getActivity());//显示弹框
        HelpInformationApi helpInformationApi = new HelpInformationApi(new HttpOnNextListener<HelpInfomationResponse>() {
            @Override
            public void onNext(HelpInfomationResponse response) {
                dialog.dismiss();
                if (response.getStatu() == 1) {
                    data = response.getData();
                    // A null parent leads to doTextChange(null), which shows the unfiltered data.
                    // A parent of another type makes this cast throw.
                    FragmentMineFragment parentFragment = (FragmentMineFragment) getParentFragment();
                    doTextChange(parentFragment == null ? null : parentFragment.SearchText);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        helpInformationApi.setType(requestType);
        helpInformationApi.setPageIndex(pageIndex);
        helpInformationApi.setPageSize(pageSize);
        helpInformationApi.setRaiseFundsType(0);
        helpInformationApi.setSchoolName(App.getInstance().getUserSchool());
        helpInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(helpInformationApi);
    }

    /**
     * Same request as getInfomationListFirst, but the new page is appended. Load-more is stopped
     * on success, on a non-1 status and on error, so the footer never stays spinning.
     */
    private void getInfomationListMore(int requestType, int pageIndex, int pageSize) {
        dialog = showLoadingDialog(getActivity());//显示弹框
        HelpInformationApi helpInformationApi = new HelpInformationApi(new HttpOnNextListener<HelpInfomationResponse>() {
            @Override
            public void onNext(HelpInfomationResponse response) {
                dialog.dismiss();
                if (response.getStatu() == 1) {
                    data.addAll(response.getData());
                    FragmentMineFragment parentFragment = (FragmentMineFragment) getParentFragment();
                    doTextChange(parentFragment == null ? null : parentFragment.SearchText);
                }
                refreshViewClient.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                refreshViewClient.stopLoadMore();
            }
        }, this);
        helpInformationApi.setType(requestType);
        helpInformationApi.setPageIndex(pageIndex);
        helpInformationApi.setPageSize(pageSize);
        helpInformationApi.setRaiseFundsType(0);
        helpInformationApi.setSchoolName(App.getInstance().getUserSchool());
        helpInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(helpInformationApi);
    }


    //设置列表数据，isSearch 为 true 时显示过滤后的数据
    private void setListViewData(boolean isSearch) {

        // A new adapter is built on each call, bound to searchResult or data as the flag picks.
        CommonAdapter<HelpInfomationResponse.ResultBean> mx = new CommonAdapter<HelpInfomationResponse.ResultBean>(context,
                isSearch ? searchResult : data, R.layout.item_help_all) {
            @Override
            public void setViewData(ViewHolder holder, HelpInfomationResponse.ResultBean item, int position) {
                CircleTextImageView avatar = (CircleTextImageView) holder.getView(R.id.item_msghelp_avatar);
                TextView name = (TextView) holder.getView(R.id.item_msghelp_name);
                TextView time = (TextView) holder.getView(R.id.item_msghelp_time);
                TextView school = (TextView) holder.getView(R.id.item_msghelp_school);
                TextView contentText = (TextView) holder.getView(R.id.item_msghelp_content);
                TextView distance = (TextView) holder.getView(R.id.tv_comment_distance);
                TextView commission = (TextView) holder.getView(R.id.item_msghelp_commission);
                TextView comment = (TextView) holder.getView(R.id.tv_comment_comment);
                TextView like = (TextView) holder.getView(R.id.tv_comment_like);
                ImageView shareIcon = (ImageView) holder.getView(R.id.tv_comment_share);
                TextView helpGrab = (TextView) holder.getView(R.id.item_help_grab);
                // Loads the avatar, falling back to the unknown-client image when loading fails.
                Glide.with(HelpDoneFragment.this.context)
                        .load(item.getMemberPhoto())
                        .skipMemoryCache(false)
                        .error(R.mipmap.unknown_client)
                        .into(avatar);

                // Concatenating with an empty string turns non-String values such as counts into
                // text before display.
                setTextViewShowText(name, item.getMemberName() + "");
                setTextViewShowText(time, item.getCreateTime() + "");
                setTextViewShowText(school, item.getSchoolName() + " > " + item.getProfessional());
                setTextViewShowText(contentText, item.getContent() + "");
                setTextViewShowText(distance, item.getAddress() + "");
                setTextViewShowText(commission, item.getCommission() + "");
                setTextViewShowText(comment, item.getCommentCount() + "");
                setTextViewShowText(like, item.getLikeCount() + "");
                // The icon shows whether the task is paid. Payment also decides below what the
                // grab button does.
                if (item.isPay()) {
                    shareIcon.setImageResource(R.mipmap.icon_answer_gray);
                } else {
                    shareIcon.setImageResource(R.mipmap.icon_ask_gray);
                }
                // The end time must match this pattern. A ParseException hides the button and
                // clears its listener, so unparsable rows show no action.
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long endDate = simpleDateFormat.parse(item.getEndTime()).getTime();
                    // Status 0 is open, 1 or 2 already grabbed, and 3 completed. Any other value
                    // hides the button. For example, status 0 with an end time earlier than now
                    // shows the gray expired label with no listener.
                    if (item.getStatus() == 0) {
                        //可抢单状态
                        if (endDate > System.currentTimeMillis()) {
                            //截止时间未到才可以抢单
                            helpGrab.setVisibility(View.VISIBLE);
                            helpGrab.setText("抢单");
                            helpGrab.setBackgroundResource(R.drawable.btncircle_bg_blue);
                            // Only paid open tasks get the real grab action. Unpaid ones get a
                            // listener that only shows a toast.
                            if (item.isPay()) {
                                helpGrab.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The task's sex field restricts who may grab. When it is
                                        // one of the two checked values, the user's sex must equal
                                        // it, otherwise a toast is shown. Any other value,
                                        // including null, lets anyone grab.
                                        if ("男".equals(item.getSex())) {
                                            if (App.getInstance().getUserSex().equals(item.getSex())) {
                                                doHelpGrab(item.getID());
                                            } else {
                                                App.showToast("该任务限制为男");
                                            }
                                        } else if ("女".equals(item.getSex())) {
                                            if (App.getInstance().getUserSex().equals(item.getSex())) {
                                                doHelpGrab(item.getID());
                                            } else {
                                                App.showToast("该任务限制为女");
                                            }
                                        } else {
                                            doHelpGrab(item.getID());
                                        }
                                    }
                                });
                            } else {
                                //待支付
                                helpGrab.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        App.showToast("未支付");
                                    }
                                });
                            }

                        } else {
                            // 该时间已失效，
                            helpGrab.setVisibility(View.VISIBLE);
                            helpGrab.setText("已失效");
                            helpGrab.setBackgroundResource(R.drawable.btncircle_bg_gray);
                            // ListView reuses row views, so each branch sets text, background,
                            // visibility and listener explicitly. This stops a grab listener left
                            // from another item from firing on this row.
                            helpGrab.setOnClickListener(null);
                        }
                    } else if (item.getStatus() == 1 || item.getStatus() == 2) {
                        //已抢单状态
                        helpGrab.setVisibility(View.VISIBLE);
                        helpGrab.setText("已抢单");
                        helpGrab.setBackgroundResource(R.drawable.btncircle_bg_gray);
                        helpGrab.setOnClickListener(null);
                    } else if (item.getStatus() == 3) {
                        //已完成
                        helpGrab.setVisibility(View.VISIBLE);
                        helpGrab.setText("已完成");
                        helpGrab.setBackgroundResource(R.drawable.btncircle_bg_gray);
                        helpGrab.setOnClickListener(null);
                    } else {
                        //默认状态
                        helpGrab.setVisibility(View.GONE);
                        helpGrab.setOnClickListener(null);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                    helpGrab.setVisibility(View.GONE);
                    helpGrab.setOnClickListener(null);
                }

            }
        };
        listView.setAdapter(mx);
        // isSearch is the same flag used to build the adapter, so the position indexes the list
        // actually shown.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(context, HelpShowActivity.class);
                if (isSearch) {
                    it.putExtra("id", searchResult.get(position).getID());
                } else {
                    it.putExtra("id", data.get(position).getID());
                }

                context.startActivity(it);
            }
        });
        // Asks the list to redraw from the adapter's current items.
        mx.notifyDataSetChanged();

    }

    //抢单
    private void doHelpGrab(String id) {
        // Sends a grab request for the given id and shows the server's message. On status 1 it
        // reloads page 1, so the grabbed row comes back with its new status.
        dialog = showLoadingDialog(getActivity());//显示弹框
        HelpInformationApi helpInformationApi = new HelpInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                if (response.getStatu() == 1) {

                    pageindex = 1;
                    getInfomationListFirst(1, 1, 30);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the exception message is shown as the toast.
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        helpInformationApi.setID(id);
        helpInformationApi.setRequestType("grab");
        helpInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(helpInformationApi);
    }


    /**
     * Hands the refresh view to the base class, which routes pull-down to setPullData and pull-up
     * to setPullDataMore.
     */
    public void setListRefresh() {
        setDataRefershPageMore(refreshViewClient);
    }

    @Override
    public void setPullData() {
        // Pull-down discards the loaded pages and starts over from page 1.
        super.setPullData();
        pageindex = 1;
        getInfomationListFirst(1, 1, 30);
    }

    /**
     * The page most recently requested. For example, after a resume it is 1, and two pull-ups
     * request pages 2 and 3, each appending up to 30 items.
     */
    private int pageindex = 1;

    @Override
    public void setPullDataMore(XRefreshView xRefreshView) {
        super.setPullDataMore(xRefreshView);
        pageindex++;
        LogUtils.d("此时 上拉加载page值为", pageindex + "");
        getInfomationListMore(1, pageindex, 30);
    }

    @Override
    public void initEvent() {
        super.initEvent();

    }

    @Override
    protected int getContentView() {
        return R.layout.im_fragment_cheat_layout;
    }

    //调整窗口透明度
    @Override
    public void backgroundAlpha(float f) {
        // Sets the whole window's alpha, for example 0.5f to dim behind a popup. The context must
        // be an Activity.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * An empty or null query shows data unfiltered. Otherwise items whose content contains the
     * query, matched case-sensitively, go into searchResult. With the query "book", "book swap"
     * matches and "Book swap" does not. When data is null or empty, nothing is rebuilt and the
     * previous adapter stays.
     */
    public void doTextChange(String charSequence) {
        if (StringUtil.isEmpty(charSequence)) {
            setListViewData(false);
        } else {
            if (data != null && data.size() > 0) {
                searchResult = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getContent() != null && data.get(i).getContent().contains(charSequence)) {
                        searchResult.add(data.get(i));
                    }
                }
                setListViewData(true);
            }

        }
    }
}
