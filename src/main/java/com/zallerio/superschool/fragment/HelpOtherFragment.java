/*
 * Shows a paged list of help requests for the user's school and lets the user grab an open one.
 * onResume loads page one (type 3, 30 rows) and sets up pull-to-refresh. Pull-down reloads page
 * one, and pull-up appends the next page into data. Every successful load reads the parent
 * fragment's SearchText and passes it to doTextChange. That method either shows data as it is or
 * filters it by content into searchResult, then rebuilds the adapter through setListViewData. A
 * successful grab reloads page one, so each row's button follows the server's state.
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
import java.util.Date;
import java.util.List;

/**
 * Extends StateFragment and overrides its content-view, init and pull-to-refresh hooks.
 */
public class HelpOtherFragment extends StateFragment {
    private Context context;
    private Screen screen;
    @BindView(R.id.refresh_view_zone_fragment)
    XRefreshView refreshViewClient;
    @BindView(R.id.list_view_zone)
    ListView listView;
    private Dialog dialog;
    /**
     * Rows loaded so far across pages: a page-one load replaces this list and each later page
     * extends it. Item clicks index into it when no search is active.
     */
    private List<HelpInfomationResponse.ResultBean> data = new ArrayList<>();
    /**
     * Rows of data whose content contains the search text; each non-empty search builds a new list
     * here rather than clearing the old one.
     */
    private List<HelpInfomationResponse.ResultBean> searchResult = new ArrayList<>();
    /**
     * Last page requested by pull-up; page-one loads set it back to 1, so the next pull-up asks
     * for page 2.
     */
    private int pageindex = 1;

    /**
     * 获得fragement的实例
     */
    public static HelpOtherFragment newInstance(Screen screen) {
        HelpOtherFragment cheatFragment = new HelpOtherFragment();
        cheatFragment.setFragmentActivity(screen);
        return cheatFragment;
    }

    public void setFragmentActivity(Screen fragmentActivity) {
        this.screen = fragmentActivity;
    }

    @Override
    protected int getContentView() {
        return R.layout.im_fragment_cheat_layout;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The host activity, used by the adapter, by Glide, by item clicks and by backgroundAlpha,
        // which casts it to Activity.
        context = getActivity();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only warns when offline; no data is fetched here, because loading starts in onResume.
        if (!NetUtil.isConnected(getActivity())) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a token, nothing is fetched and the refresh callbacks are not set; this check
        // runs on every resume.
        if (App.getInstance().getUserToken().equals("")) {
            App.showToast("请先登陆");
            return;
        }
        // Every resume reloads page one, which also resets pageindex.
        getInfomationListFirst(3, 1, 30);
        setListRefresh();
    }

    private void getInfomationListFirst(int type, int pageIndex, int pageSize) {
        // The dialog field is replaced by every request, so a callback dismisses whichever dialog
        // the field holds when that callback runs.
        dialog = showLoadingDialog(getActivity());
        HttpOnNextListener listener = new HttpOnNextListener<HelpInfomationResponse>() {
            @Override
            public void onNext(HelpInfomationResponse response) {
                dialog.dismiss();
                // Only status 1 counts as success; any other status leaves the list and page
                // untouched and shows nothing.
                if (response.getStatu() == 1) {
                    // Replaces the list rather than appending, so earlier pages are dropped and
                    // paging starts again from page one.
                    data = response.getData();
                    pageindex = 1;
                    // The cast expects any parent to be a FragmentMineFragment; when there is no
                    // parent, null is passed as the search text.
                    FragmentMineFragment parentFragment = (FragmentMineFragment) getParentFragment();
                    String searchText = parentFragment == null ? null : parentFragment.SearchText;
                    doTextChange(searchText);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        };
        HelpInformationApi helpInformationApi = new HelpInformationApi(listener, this);
        helpInformationApi.setType(type);
        helpInformationApi.setPageIndex(pageIndex);
        helpInformationApi.setPageSize(pageSize);
        helpInformationApi.setRaiseFundsType(0);
        helpInformationApi.setSchoolName(App.getInstance().getUserSchool());
        helpInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(helpInformationApi);
    }

    private void getInfomationListMore(int type, int pageIndex, int pageSize) {
        dialog = showLoadingDialog(getActivity());
        HttpOnNextListener listener = new HttpOnNextListener<HelpInfomationResponse>() {
            @Override
            public void onNext(HelpInfomationResponse response) {
                dialog.dismiss();
                if (response.getStatu() == 1) {
                    // Appends the new page, then applies the current search again to the whole
                    // accumulated list.
                    data.addAll(response.getData());
                    FragmentMineFragment parentFragment = (FragmentMineFragment) getParentFragment();
                    String searchText = parentFragment == null ? null : parentFragment.SearchText;
                    doTextChange(searchText);
                }
                // Runs after every response, whatever its status, so the load-more footer is
                // always stopped; onError does the same.
                refreshViewClient.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                refreshViewClient.stopLoadMore();
            }
        };

        HelpInformationApi helpInformationApi = new HelpInformationApi(listener, this);
        helpInformationApi.setType(type);
        helpInformationApi.setPageIndex(pageIndex);
        helpInformationApi.setPageSize(pageSize);
        helpInformationApi.setRaiseFundsType(0);
        helpInformationApi.setSchoolName(App.getInstance().getUserSchool());
        helpInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(helpInformationApi);
    }

    private void setListViewData(boolean isSearch) {
        // A fresh adapter is built on every load or search, over whichever list isSearch selects
        // at that moment.
        CommonAdapter adapter = new CommonAdapter<HelpInfomationResponse.ResultBean>(context, isSearch ? searchResult : data, R.layout.item_help_all) {
            @Override
            public void setViewData(ViewHolder holder, HelpInfomationResponse.ResultBean item, final int position) {
                CircleTextImageView msgPortrait = (CircleTextImageView) holder.getView(R.id.item_msghelp_avatar);
                TextView msghelpName = (TextView) holder.getView(R.id.item_msghelp_name);
                TextView msghelpTime = (TextView) holder.getView(R.id.item_msghelp_time);
                TextView msghelpSchool = (TextView) holder.getView(R.id.item_msghelp_school);
                TextView msghelpContent = (TextView) holder.getView(R.id.item_msghelp_content);
                TextView commentDistance = (TextView) holder.getView(R.id.tv_comment_distance);
                TextView msghelpCommission = (TextView) holder.getView(R.id.item_msghelp_commission);
                TextView commentComment = (TextView) holder.getView(R.id.tv_comment_comment);
                TextView commentLike = (TextView) holder.getView(R.id.tv_comment_like);
                ImageView commentShare = (ImageView) holder.getView(R.id.tv_comment_share);
                TextView qiangdan = (TextView) holder.getView(R.id.item_help_grab);
                // Falls back to the unknown_client image when the photo cannot be loaded.
                Glide.with(context).load(item.getMemberPhoto()).skipMemoryCache(false).
                        error(R.mipmap.unknown_client).into(msgPortrait);
                // Appending "" makes a null value display as the text "null" instead of failing.
                setTextViewShowText(msghelpName, item.getMemberName() + "");
                setTextViewShowText(msghelpTime, item.getCreateTime() + "");
                setTextViewShowText(msghelpSchool, item.getSchoolName() + " > " + item.getProfessional());
                setTextViewShowText(msghelpContent, item.getContent() + "");
                setTextViewShowText(commentDistance, item.getAddress() + "");
                setTextViewShowText(msghelpCommission, item.getCommission() + "");
                setTextViewShowText(commentComment, item.getCommentCount() + "");
                setTextViewShowText(commentLike, item.getLikeCount() + "");
                // The share icon follows isPay: the answer icon when paid, the ask icon otherwise.
                if (item.isPay()) {
                    commentShare.setImageResource(R.mipmap.icon_answer_gray);
                } else {
                    commentShare.setImageResource(R.mipmap.icon_ask_gray);
                }
                // The grab button is chosen from status and end time. Every branch sets both
                // visibility and click listener, so the button depends only on this item.
                try {
                    // The end time must match yyyy-MM-dd HH:mm:ss; any other format throws
                    // ParseException and hides the button.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d = sdf.parse(item.getEndTime());
                    long endTime = d.getTime();//判断是否过期
                    // With status 0, an end time still ahead shows the blue 抢单 button. An end time
                    // already passed shows the grey 已失效 label with no action.
                    if (item.getStatus() == 0) {
                        if (endTime > System.currentTimeMillis()) {//未抢单
                            qiangdan.setVisibility(View.VISIBLE);
                            qiangdan.setText("抢单");
                            qiangdan.setBackgroundResource(R.drawable.btncircle_bg_blue);
                            // Only paid requests can be grabbed; tapping an unpaid one just shows
                            // a toast.
                            if (item.isPay()) {
                                qiangdan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // A request marked 男 or 女 can be grabbed only by a user
                                        // whose sex equals that value. Any other value, including
                                        // null, has no restriction.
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
                                qiangdan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        App.showToast("未支付");
                                    }
                                });
                            }
                        } else {//过期
                            qiangdan.setVisibility(View.VISIBLE);
                            qiangdan.setText("已失效");
                            qiangdan.setBackgroundResource(R.drawable.btncircle_bg_gray);
                            qiangdan.setOnClickListener(null);
                        }
                    } else if (item.getStatus() == 1 || item.getStatus() == 2) {
                        qiangdan.setVisibility(View.VISIBLE);
                        qiangdan.setText("已抢单");
                        qiangdan.setBackgroundResource(R.drawable.btncircle_bg_gray);
                        qiangdan.setOnClickListener(null);
                    } else if (item.getStatus() == 3) {
                        qiangdan.setVisibility(View.VISIBLE);
                        qiangdan.setText("已完成");
                        qiangdan.setBackgroundResource(R.drawable.btncircle_bg_gray);
                        qiangdan.setOnClickListener(null);
                    } else {
                        qiangdan.setVisibility(View.GONE);
                        qiangdan.setOnClickListener(null);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    qiangdan.setVisibility(View.GONE);
                    qiangdan.setOnClickListener(null);
                }
            }
        };
        listView.setAdapter(adapter);
        // The listener is rebuilt together with the adapter, so a clicked position maps into the
        // same list that isSearch chose for display.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Opens HelpShowActivity, passing the row's ID under the "id" extra.
                Intent intent = new Intent(context, HelpShowActivity.class);
                if (isSearch) {
                    intent.putExtra("id", searchResult.get(position).getID());
                } else {
                    intent.putExtra("id", data.get(position).getID());
                }
                context.startActivity(intent);
            }
        });
        adapter.notifyDataSetChanged();
    }

    private void doHelpGrab(String id) {
        // Sends a grab for one ID with request type "grab". The server's message is always shown,
        // and on status 1 page one is reloaded so the row shows its new state.
        dialog = showLoadingDialog(getActivity());
        HttpOnNextListener listener = new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                if (response.getStatu() == 1) {
                    getInfomationListFirst(3, 1, 30);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The exception's message is shown to the user as it is.
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        };
        HelpInformationApi helpInformationApi = new HelpInformationApi(listener, this);
        helpInformationApi.setID(id);
        helpInformationApi.setRequestType("grab");
        helpInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(helpInformationApi);
    }

    public void setListRefresh() {
        // Hands the refresh view to the base-class helper; setPullData and setPullDataMore below
        // handle pull-down and pull-up.
        setDataRefershPageMore(refreshViewClient);
    }

    @Override
    public void setPullData() {
        super.setPullData();
        // Pull-down starts again from page one.
        pageindex = 1;
        getInfomationListFirst(3, 1, 30);
    }

    @Override
    public void setPullDataMore(XRefreshView refreshView) {
        super.setPullDataMore(refreshView);
        // The page is advanced before the request is sent. For example, the first pull-up after a
        // page-one load moves pageindex from 1 to 2 and requests page 2.
        pageindex++;
        LogUtils.d("此时 上拉加载page值为", "" + pageindex);
        getInfomationListMore(3, pageindex, 30);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Requires context to be an Activity, as set in initView; the changed LayoutParams take
        // effect only once written back with setAttributes.
        WindowManager.LayoutParams lp = ((Activity) (context)).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) (context)).getWindow().setAttributes(lp);
    }

    /**
     * An empty search shows all of data. A non-empty one keeps rows whose content contains the
     * text, case-sensitively, and skips rows with null content: "math" keeps "math homework" but
     * not "Math test". If data is null or empty, the list is left as it was.
     */
    public void doTextChange(String text) {
        if (StringUtil.isEmpty(text)) {//不搜索的列表
            setListViewData(false);
        } else {
            if (data != null && data.size() > 0) {//搜索的列表
                searchResult = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getContent() != null) {
                        if (data.get(i).getContent().contains(text)) {
                            searchResult.add(data.get(i));
                        }
                    }
                }
                setListViewData(true);
            }
        }
    }
}
