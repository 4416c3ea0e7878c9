/*
 * Shows a paged, searchable list of help requests inside a parent fragment, and lets the user grab
 * a request from its row. Resuming, pulling down and a successful grab each reload the first page
 * of 30 through getInfomationListFirst, which replaces data. A pull-up raises pageindex, and
 * getInfomationListMore appends that page to data. After either load, doTextChange takes the
 * parent fragment's search text and chooses either the full data list or a filtered searchResult
 * list. setListViewData then builds a fresh adapter and item-click handler over the chosen list.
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

/**
 * Relies on StateFragment for showLoadingDialog, setDataRefershPageMore and the pull callbacks,
 * which setPullData and setPullDataMore override below.
 */
public class HelpSendFragment extends StateFragment {
    @BindView(R.id.refresh_view_zone_fragment)
    XRefreshView refreshViewClient;//刷新控件
    @BindView(R.id.list_view_zone)
    ListView listView;//列表控件

    /**
     * Host activity, taken in initView. The adapter, Glide, item clicks and backgroundAlpha all
     * use it, so they need initView to have run first.
     */
    private Context context;
    /**
     * Stored by newInstance through setFragmentActivity.
     */
    private Screen screen;
    /**
     * Every row loaded so far. A successful first-page load replaces it, and each load-more page
     * is appended to it. The list shows it directly when there is no search text.
     */
    private List<HelpInfomationResponse.ResultBean> data = new ArrayList<>();
    /**
     * Rows of data whose content contains the current search text. Item clicks read it while the
     * list is showing search results.
     */
    private List<HelpInfomationResponse.ResultBean> searchResult = new ArrayList<>();
    private int pageindex = 1;//初始页码 上拉加载更多使用
    /**
     * Loading dialog of the most recent request. The callbacks dismiss it through this field when
     * a response or error arrives.
     */
    private Dialog dialog;

    public static HelpSendFragment newInstance(Screen activity) {
        HelpSendFragment fragment = new HelpSendFragment();
        fragment.setFragmentActivity(activity);
        return fragment;
    }

    public void setFragmentActivity(Screen activity) {
        this.screen = activity;
    }

    @Override
    protected int getContentView() {
        return R.layout.im_fragment_cheat_layout;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        context = getActivity();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // When offline, only a toast is shown. Loading is still driven from onResume.
        if (!NetUtil.isConnected(getActivity())) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty stored token means no request is made; only a login toast appears.
        if (App.getInstance().getUserToken().equals("")) {
            App.showToast("请先登陆");
        } else {
            // Runs on every resume, so coming back to the fragment drops the loaded pages and
            // shows page 1 again.
            getInfomationListFirst(2, 1, 30);
            setListRefresh();
        }
    }

    //网络请求1 初始化列表
    private void getInfomationListFirst(int type, int pageIndex, int pageSize) {
        // Shown before the request is sent; both onNext and onError dismiss it, so a failure does
        // not leave it on screen.
        dialog = showLoadingDialog(getActivity());
        HelpInformationApi homeInformationApi = new HelpInformationApi(new HttpOnNextListener<HelpInfomationResponse>() {
            @Override
            public void onNext(HelpInfomationResponse helpInform) {

                dialog.dismiss();
                // Only a status of 1 touches the list; any other status leaves the rows already
                // shown.
                if (helpInform.getStatu() == 1) {
                    // Resetting here makes the next pull-up ask for page 2.
                    pageindex = 1;
                    data = helpInform.getData();
                    // The search text lives on the parent fragment. Without a parent, null is
                    // passed on, and doTextChange decides what null means through
                    // StringUtil.isEmpty.
                    FragmentMineFragment fragmentMineFragment = (FragmentMineFragment) getParentFragment();
                    String query = null;
                    if (fragmentMineFragment != null) {
                        query = fragmentMineFragment.SearchText;
                    }
                    doTextChange(query);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        // The query is made of the type, the paging values, a raise-funds type of 0, the user's
        // school and the token. getInfomationListMore sends the same fields, changing only the
        // page index.
        homeInformationApi.setType(type);
        homeInformationApi.setPageIndex(pageIndex);
        homeInformationApi.setPageSize(pageSize);
        homeInformationApi.setRaiseFundsType(0);
        homeInformationApi.setSchoolName(App.getInstance().getUserSchool());
        homeInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(homeInformationApi);
    }

    //网络请求2 上拉加载更多
    private void getInfomationListMore(int type, int pageIndex, int pageSize) {
        dialog = showLoadingDialog(getActivity());
        HelpInformationApi homeInformationApi = new HelpInformationApi(new HttpOnNextListener<HelpInfomationResponse>() {
            @Override
            public void onNext(HelpInfomationResponse helpInform) {
                dialog.dismiss();
                if (helpInform.getStatu() == 1) {
                    // Appends this page to what is already loaded, then refilters the combined
                    // list and scrolls back to the rows that were in view.
                    data.addAll(helpInform.getData());
                    FragmentMineFragment fragmentMineFragment = (FragmentMineFragment) getParentFragment();
                    String query = null;
                    if (fragmentMineFragment != null) {
                        query = fragmentMineFragment.SearchText;
                    }
                    // Read before doTextChange, because setListViewData installs a new adapter and
                    // that sends the ListView back to its top.
                    int firstVisible = listView.getFirstVisiblePosition();
                    doTextChange(query);
                    listView.setSelection(firstVisible);
                }
                // Called on every response, whatever its status, and also in onError, so the
                // load-more footer always stops.
                refreshViewClient.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                refreshViewClient.stopLoadMore();
            }
        }, this);
        homeInformationApi.setType(type);
        homeInformationApi.setPageIndex(pageIndex);
        homeInformationApi.setPageSize(pageSize);
        homeInformationApi.setRaiseFundsType(0);
        homeInformationApi.setSchoolName(App.getInstance().getUserSchool());
        homeInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(homeInformationApi);
    }

    //列表装载数据方法
    private void setListViewData(final boolean search) {

        // The search flag chooses which list the adapter and the click handler below both read, so
        // a row position means the same item in each.
        CommonAdapter<HelpInfomationResponse.ResultBean> mAdapter = new CommonAdapter<HelpInfomationResponse.ResultBean>(context, search ? searchResult : data, R.layout.item_help_all) {
            @Override
            public void setViewData(ViewHolder holder, final HelpInfomationResponse.ResultBean item, int position) {
                CircleTextImageView circleTextImageView = holder.getView(R.id.item_msghelp_avatar);
                TextView nameBelong = holder.getView(R.id.item_msghelp_name);
                TextView nameTime = holder.getView(R.id.item_msghelp_time);
                TextView nameSchool = holder.getView(R.id.item_msghelp_school);
                TextView nameContent = holder.getView(R.id.item_msghelp_content);
                TextView nameDistance = holder.getView(R.id.tv_comment_distance);
                TextView nameCommission = holder.getView(R.id.item_msghelp_commission);
                TextView nameComment = holder.getView(R.id.tv_comment_comment);
                TextView nameLike = holder.getView(R.id.tv_comment_like);
                ImageView ImageIcon = holder.getView(R.id.tv_comment_share);
                final TextView tvHelpPay = holder.getView(R.id.item_help_grab);
                // Loads the avatar from the member's photo and falls back to the unknown-client
                // image if the load fails.
                Glide.with(context).load(item.getMemberPhoto()).skipMemoryCache(false).error(R.mipmap.unknown_client).into(circleTextImageView);
                // Concatenating with "" turns each value, numbers included, into text for the
                // view.
                setTextViewShowText(nameBelong, "" + item.getMemberName());
                setTextViewShowText(nameTime, "" + item.getCreateTime());
                setTextViewShowText(nameSchool, item.getSchoolName() + " > " + item.getProfessional());
                setTextViewShowText(nameContent, "" + item.getContent());
                setTextViewShowText(nameDistance, "" + item.getAddress());
                setTextViewShowText(nameCommission, "" + item.getCommission());
                setTextViewShowText(nameComment, "" + item.getCommentCount());
                setTextViewShowText(nameLike, "" + item.getLikeCount());
                // The share icon reflects isPay, and the same flag also decides what the grab
                // button does.
                if (item.isPay()) {
                    ImageIcon.setImageResource(R.mipmap.icon_answer_gray);
                } else {
                    ImageIcon.setImageResource(R.mipmap.icon_ask_gray);
                }
                try {
                    // endTime must match yyyy-MM-dd HH:mm:ss and is read in the device's default
                    // time zone. If it does not parse, the catch below hides the button.
                    long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getEndTime()).getTime();
                    // Status 0 with an end time still ahead gives a blue grab button; status 0
                    // past its end time shows expired. Statuses 1 and 2 show grabbed, 3 shows
                    // finished, and any other status hides the button.
                    if (item.getStatus() == 0) {
                        if (time > System.currentTimeMillis()) {
                            tvHelpPay.setVisibility(View.VISIBLE);
                            tvHelpPay.setText("抢单");
                            tvHelpPay.setBackgroundResource(R.drawable.btncircle_bg_blue);
                            // Only paid requests can be grabbed. An unpaid one just toasts when
                            // its button is tapped.
                            if (item.isPay()) {
                                tvHelpPay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // When the request names one of the two sex values, the
                                        // user's sex must equal it. Any other value, null
                                        // included, lets anyone grab.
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
                                tvHelpPay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        App.showToast("未支付");
                                    }
                                });
                            }
                        } else {
                            tvHelpPay.setVisibility(View.VISIBLE);
                            tvHelpPay.setText("已失效");
                            tvHelpPay.setBackgroundResource(R.drawable.btncircle_bg_gray);
                            // Every branch sets the visibility, the text and the listener, so
                            // nothing left on this button view from an earlier item carries over.
                            tvHelpPay.setOnClickListener(null);
                        }
                    } else if (item.getStatus() == 1 || item.getStatus() == 2) {
                        tvHelpPay.setVisibility(View.VISIBLE);
                        tvHelpPay.setText("已抢单");
                        tvHelpPay.setBackgroundResource(R.drawable.btncircle_bg_gray);
                        tvHelpPay.setOnClickListener(null);
                    } else if (item.getStatus() == 3) {
                        tvHelpPay.setVisibility(View.VISIBLE);
                        tvHelpPay.setText("已完成");
                        tvHelpPay.setBackgroundResource(R.drawable.btncircle_bg_gray);
                        tvHelpPay.setOnClickListener(null);
                    } else {
                        tvHelpPay.setVisibility(View.GONE);
                        tvHelpPay.setOnClickListener(null);
                    }
                } catch (ParseException E) {
                    E.printStackTrace();
                    // A malformed end time hides the button and detaches its click action.
                    tvHelpPay.setVisibility(View.GONE);
                    tvHelpPay.setOnClickListener(null);
                }
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, HelpShowActivity.class);
                // search is the same flag the adapter was built with, so position indexes the list
                // currently on screen.
                if (search) {
                    intent.putExtra("id", searchResult.get(position).getID());
                } else {
                    intent.putExtra("id", data.get(position).getID());
                }
                context.startActivity(intent);
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the request ID with request type "grab". The server's message is toasted whether or
     * not the grab succeeds.
     */
    private void doHelpGrab(String id) {
        dialog = showLoadingDialog(getActivity());
        HelpInformationApi helpInformationApi = new HelpInformationApi(new HttpOnNextListener<MHttpResponse>() {

            @Override
            public void onNext(MHttpResponse mHttpResponse) {
                dialog.dismiss();
                App.showToast(mHttpResponse.getMsg());
                if (mHttpResponse.getStatu() == 1) {
                    // On success the first page is reloaded, so the grabbed row shows its new
                    // status. This also resets paging and returns the list to its top.
                    getInfomationListFirst(2, 1, 30);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors are toasted with the exception message, as well as the base handling in
                // super.onError.
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        helpInformationApi.setID(id);
        helpInformationApi.setRequestType("grab");
        helpInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(helpInformationApi);
    }

    public void setListRefresh() {
        setDataRefershPageMore(refreshViewClient);//开启刷新控件并上拉加载
    }

    @Override
    public void setPullData() {
        super.setPullData();
        // Page 1 is set before the request, so a later pull-up asks for page 2 even if this reload
        // fails.
        pageindex = 1;
        getInfomationListFirst(2, 1, 30);//网络获取信息  初始化列表
    }

    @Override
    public void setPullDataMore(XRefreshView refreshView) {
        super.setPullDataMore(refreshView);
        // Incremented before the request. For example, after a first load pageindex is 1, so a
        // pull-up asks for page 2 of 30 and appends it.
        pageindex++;
        LogUtils.d("此时 上拉加载page值为", pageindex + "");
        getInfomationListMore(2, pageindex, 30);//网络获取信息  更多
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }


    /**
     * Sets the host window's alpha, where WindowManager.LayoutParams expects 0.0 to 1.0. context
     * must already be the activity set in initView.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void doTextChange(String keyWord) {
        // Empty search text shows the full data list.
        if (StringUtil.isEmpty(keyWord)) {
            setListViewData(false);
        } else {
            // With search text but no loaded rows, nothing is rebuilt, and the list keeps whatever
            // adapter it already had.
            if (null != data && data.size() > 0) {
                searchResult = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getContent() != null) {
                        // The match is a case-sensitive substring test on content, and rows with
                        // null content are skipped. For example, contents "math help", null and
                        // "buy lunch" with keyword "help" keep only the first row.
                        if (data.get(i).getContent().contains(keyWord)) {
                            searchResult.add(data.get(i));
                        }
                    }
                }
                setListViewData(true);
            }
        }
    }
}
