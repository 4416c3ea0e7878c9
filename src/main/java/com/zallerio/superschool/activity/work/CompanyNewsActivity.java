/*
 * Shows a searchable, paged list of company news for the logged-in user and opens a detail screen
 * when a row is tapped. Every request is signed with an uppercase MD5 of the login name, page
 * index, page size and a fixed key, then sent through HttpManager. Results collect in the shared
 * dataNews list that the adapter displays. getNews reloads page 1 and rebuilds the adapter
 * directly, while getNewsRefresh appends the next page and getNewsEdit reloads for a typed title;
 * both of those hand the list to MyHandler. Pull-to-refresh, load-more, a debounced search box and
 * network events from RxBus drive these loaders, and pageindex tracks the page that load-more asks
 * for next.
 */
package com.zallerio.superschool.activity.work;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetPageNewsHistoryApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.CompanyNewsPageHistoryEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.RxBus;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * @description 公司新闻。
 */
public class CompanyNewsActivity extends Screen {

    @BindView(R.id.edit_text_common)
    EditText editTextCommonAddressAndSearchTitle;

    @BindView(R.id.relative_layout_common_address_and_search_title)
    LinearLayout relativeLayoutCommonAddressAndSearchTitle;

    @BindView(R.id.list_view_company_news)
    ListView listViewNews;

    @BindView(R.id.xrefresh_view_company_news)
    XRefreshView xRefreshView;

    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;

    private Context context;

    private MyHandler myHandler;

    /**
     * Stays null until the first page-1 load calls setListData; MyHandler only builds one when it
     * is still null and otherwise just passes the list to it.
     */
    private CommonAdapter<CompanyNewsPageHistoryEntity.ResultBean> commonAdapter;

    //用户名
    private String name;
    //签名原文
    public String sign;
    //md5签名
    private String md5Sign;
    //返回新闻的数据
    private List<CompanyNewsPageHistoryEntity.ResultBean> dataNews;
    /**
     * Next page for load-more. It starts at 1 and is reset to 1 by pull-to-refresh and by each
     * debounced search, so the following load-more asks for page 2.
     */
    private int pageindex = 1;
    /**
     * Only the debounced search reads this; getNews and load-more pass the literal 20, so all
     * three page sizes agree only while this stays 20.
     */
    private int pagesize = 20;
    //等待dialog
    private Dialog dialog;
    //延时搜索任务
    private Runnable searchRunnable;

    /**
     * 请求网络成功
     */
    private static final int REQUEST_SUCCESS = 123;


    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_work_company_news);
        textViewCommonClientTitlePush.setText("公司新闻");

        // Kept for the loading-dialog calls, which need a Context.
        context = this;

        myHandler = new MyHandler(this);
        //数据源
        dataNews = new ArrayList<>();

        //判断是否有网，没有网络时，显示没有网络
        if (!NetUtil.isConnected(context)) {
            // When offline the search hint below is never set; the RxBus subscription in initEvent
            // reloads once the network is reported back.
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

        SpannableString ss = new SpannableString("请输入你要搜索的新闻标题");
        // With dip set to true, 13 means 13 density-independent pixels, spanned over the whole
        // hint so only the placeholder text is shrunk.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The hint keeps an immutable copy of the styled text.
        SpannedString showColumnInput = new SpannedString(ss);
        editTextCommonAddressAndSearchTitle.setHint(showColumnInput);
    }

    @Override
    protected void initData() {
        super.initData();
        //等待dialog
        dialog = showLoadingDialog(context);
        // The first load uses whatever the box holds, normally empty text, and always requests
        // page 1.
        getNews(editTextCommonAddressAndSearchTitle.getText().toString());
        // The watcher is attached after the first request, so it reacts only to later edits.
        onTextChangeClick();
        setListRefresh();
        //条目点击事件
        listViewNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CompanyNewsActivity.this, CompanyNewsDetailsActivity.class);
                startActivity(intent);
                // The detail screen reads this id back through App.getNewsID to know which article
                // to fetch; position indexes dataNews, the list the adapter shows.
                App.getInstance().saveNewsID(dataNews.get(position).getId());
                // Clearing the box fires the text watcher, so three seconds later getNewsEdit
                // reloads page 1 with an empty title.
                editTextCommonAddressAndSearchTitle.setText("");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setListRefresh() {
        // Registers xRefreshView with the base Screen's refresh handling; the two overrides below
        // supply what pull-down and load-more do.
        setDataRefershPageMore(xRefreshView);
    }

    @Override
    public void setPullData() {
        super.setPullData();
        //下拉刷新第一页数据
        dialog = showLoadingDialog(context);
        // getNews always requests page 1 whatever pageindex holds; resetting pageindex right after
        // makes the next load-more ask for page 2.
        getNews(editTextCommonAddressAndSearchTitle.getText().toString());
        pageindex = 1;
    }

    @Override
    public void setPullDataMore(XRefreshView xrefreshView) {
        super.setPullDataMore(xrefreshView);
        // Incremented before the request, so a load-more after page 1 asks for page 2. If that
        // request fails, getNewsRefresh steps the value back, so the same page is asked for again
        // on the next pull.
        pageindex += 1;
        //等待dialog
        dialog = showLoadingDialog(context);
        // Appends to the current list instead of replacing it, and the current title filter goes
        // with every page.
        getNewsRefresh(pageindex, 20, editTextCommonAddressAndSearchTitle.getText().toString());
    }

    /**
     * 获取新闻
     */
    public void getNews(String title) {
        name = App.getInstance().getUserName();
        // The signature covers login name, page index and page size plus the fixed key, not the
        // title. For a user named user1 the text is loginname=user1&pageindex=1&pagesize=20&key=
        // followed by the key, and that text is MD5-hashed and uppercased.
        sign = "loginname=" + name + "&pageindex=" + 1 + "&pagesize=" + 20 + "&" + "key=YOUR_SIGN_KEY";
        md5Sign = MD5Util.encrypt(sign).toUpperCase();
        //默认输出新闻前清空数据源
        dataNews.clear();

        // dataNews is emptied before the request goes out, and this callback refills it with page
        // 1 only.
        GetPageNewsHistoryApi getPageNewsHistoryApi = new GetPageNewsHistoryApi(new HttpOnNextListener<CompanyNewsPageHistoryEntity>() {
            @Override
            public void onNext(CompanyNewsPageHistoryEntity companyNewsPageHistoryEntity) {
                //结束dialog
                dialog.dismiss();
                // A success value other than 1 returns without touching the adapter, leaving
                // dataNews empty after the clear above.
                if (companyNewsPageHistoryEntity.getSuccess() == 1) {
                    if (companyNewsPageHistoryEntity.getResult().size() != 0) {
                        for (int i = 0; i < companyNewsPageHistoryEntity.getResult().size(); i++) {
                            CompanyNewsPageHistoryEntity.ResultBean resultBean = companyNewsPageHistoryEntity.getResult().get(i);
                            dataNews.add(resultBean);
                        }
                    } else {
                        // An empty result still falls through to setListData, so the list is
                        // redrawn with no rows.
                        App.showToast("暂无数据");
                    }
                } else {
                    return;
                }
                // Builds a fresh adapter over dataNews on every page-1 load rather than going
                // through MyHandler.
                setListData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //异常提示错误信息
                App.showToast(e.getMessage());
                // On failure the list stays cleared and only the dialog is closed; the toast shows
                // the throwable's own message.
                dialog.dismiss();
            }
        }, this);
        getPageNewsHistoryApi.setLoginname(App.getInstance().getUserName());
        // Page index and size sent here must equal the 1 and 20 used in the signature above, or
        // the signed text and the sent parameters differ.
        getPageNewsHistoryApi.setPageindex(1);
        getPageNewsHistoryApi.setPagesize(20);
        getPageNewsHistoryApi.setSign(md5Sign);
        getPageNewsHistoryApi.setTitle(title);
        HttpManager.getInstance().doHttpDeal(getPageNewsHistoryApi);

    }

    @Override
    public void initEvent() {
        super.initEvent();

        //监听网络状态的变化情况
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // bindUntilEvent ends the subscription at DESTROY. Only
                        // UpdataNetWorkStateEvent objects on the bus are handled, and anything
                        // else posted there is ignored.
                        if (o instanceof UpdataNetWorkStateEvent) {
                            if (((UpdataNetWorkStateEvent) o).isNetOk()) {
                                //第一次，进入加载dialog
                                dialog = showLoadingDialog(context);
                                // Reloads page 1 with a title of one space, independent of what
                                // the search box holds, and re-enables both pull gestures.
                                getNews(" ");
                                //控件可用
                                xRefreshView.setPullLoadEnable(true);
                                xRefreshView.setPullRefreshEnable(true);
                            } else {
                                //控件不可用
                                xRefreshView.setPullLoadEnable(false);
                                // While offline, both pull-down and load-more are switched off, so
                                // no request starts from the list gestures.
                                xRefreshView.setPullRefreshEnable(false);
                            }
                        }
                    }
                });
    }

    public void setListData() {

        // Each call creates a new adapter over the shared dataNews list and installs it, replacing
        // any earlier one.
        commonAdapter = new CommonAdapter<CompanyNewsPageHistoryEntity.ResultBean>(CompanyNewsActivity.this, dataNews, R.layout.item_listview_company_news) {
            @Override
            public void setViewData(ViewHolder viewHolder, CompanyNewsPageHistoryEntity.ResultBean companyNewsPageHistoryEntity, int position) {

                // An is_look of 0 shows the unread marker; any other value hides it with
                // INVISIBLE, which keeps its space so the rows stay aligned.
                if (companyNewsPageHistoryEntity.getIs_look() == 0) {
                    ((TextView) viewHolder.getView(R.id.text_view_item_news_no_read)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) viewHolder.getView(R.id.text_view_item_news_no_read)).setVisibility(View.INVISIBLE);
                }
                TextView textViewtitle = (TextView) viewHolder.getView(R.id.text_view_item_news_title);
                TextView textViewContent = (TextView) viewHolder.getView(R.id.text_view_item_news_content);
                TextView textViewSort = (TextView) viewHolder.getView(R.id.text_view_item_news_sort);
                TextView textViewAddPerson = (TextView) viewHolder.getView(R.id.text_view_item_news_add_person);

                // Appending an empty string turns numbers and null into text, so a missing field
                // shows as the word null.
                setTextViewShowText(textViewtitle, companyNewsPageHistoryEntity.getNews_title() + "");
                setTextViewShowText(textViewContent, companyNewsPageHistoryEntity.getNews_content() + "");
                // The click count is what fills the sort label.
                setTextViewShowText(textViewSort, companyNewsPageHistoryEntity.getClick_rate() + "");
                setTextViewShowText(textViewAddPerson, companyNewsPageHistoryEntity.getUser_name() + "");
            }
        };
        listViewNews.setAdapter(commonAdapter);

    }

    /**
     * 获取News数据
     *
     * @param page
     * @param rows
     */
    public void getNewsRefresh(int page, int rows, String title) {
        name = App.getInstance().getUserName();
        // Same signed fields as getNews, but with the requested page and rows, which are also set
        // on the request below so the two match.
        sign = "loginname=" + name + "&pageindex=" + page + "&pagesize=" + rows + "&" + "key=YOUR_SIGN_KEY";
        md5Sign = MD5Util.encrypt(sign).toUpperCase();

        GetPageNewsHistoryApi getPageNewsHistoryApi = new GetPageNewsHistoryApi(new HttpOnNextListener<CompanyNewsPageHistoryEntity>() {
            @Override
            public void onNext(CompanyNewsPageHistoryEntity companyNewsPageHistoryEntity) {
                //结束dialog
                dialog.dismiss();
                // On a success value other than 1, the method returns before the list, load-more
                // state or adapter are touched, and pageindex keeps its advanced value.
                if (companyNewsPageHistoryEntity.getSuccess() == 1) {
                    if (companyNewsPageHistoryEntity.getResult().size() != 0) {
                        for (int i = 0; i < companyNewsPageHistoryEntity.getResult().size(); i++) {
                            CompanyNewsPageHistoryEntity.ResultBean resultBean = companyNewsPageHistoryEntity.getResult().get(i);
                            dataNews.add(resultBean);
                        }
                    } else {
                        // An empty page still stops load-more and sends the unchanged list to the
                        // handler.
                        App.showToast("已无更多数据");
                    }
                } else {
                    return;
                }
                //刷新之后，停止刷新更多
                xRefreshView.stopLoadMore();
                //mHandler处理
                Message message = new Message();
                // The message carries the same dataNews instance, so the handler sees every page
                // appended so far.
                message.what = REQUEST_SUCCESS;
                message.obj = dataNews;
                //发送给主线程
                myHandler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //结束dialog
                dialog.dismiss();
                // Undoes the increment made in setPullDataMore, so the next load-more asks for the
                // same page again; for example, a failure on page 3 returns pageindex to 2.
                pageindex -= 1;
                xRefreshView.stopLoadMore();
                //异常提示错误信息
                App.showToast(e.getMessage());
            }
        }, this);
        getPageNewsHistoryApi.setLoginname(App.getInstance().getUserName());
        getPageNewsHistoryApi.setPageindex(page);
        getPageNewsHistoryApi.setPagesize(rows);
        getPageNewsHistoryApi.setSign(md5Sign);
        getPageNewsHistoryApi.setTitle(title);
        HttpManager.getInstance().doHttpDeal(getPageNewsHistoryApi);
    }

    /**
     * 获取News数据
     *
     * @param page
     * @param rows
     */
    public void getNewsEdit(int page, int rows, String title) {

        name = App.getInstance().getUserName();
        sign = "loginname=" + name + "&pageindex=" + page + "&pagesize=" + rows + "&" + "key=YOUR_SIGN_KEY";
        md5Sign = MD5Util.encrypt(sign).toUpperCase();

        //默认输出新闻前清空数据源
        dataNews.clear();

        // No loading dialog is involved here, and the refilled list reaches the screen through
        // MyHandler rather than setListData.
        GetPageNewsHistoryApi getPageNewsHistoryApi = new GetPageNewsHistoryApi(new HttpOnNextListener<CompanyNewsPageHistoryEntity>() {
            @Override
            public void onNext(CompanyNewsPageHistoryEntity companyNewsPageHistoryEntity) {
                if (companyNewsPageHistoryEntity.getSuccess() == 1) {
                    if (companyNewsPageHistoryEntity.getResult().size() != 0) {
                        // The list view is made visible when a search returns rows; nothing in
                        // this class hides it.
                        listViewNews.setVisibility(View.VISIBLE);
                        for (int i = 0; i < companyNewsPageHistoryEntity.getResult().size(); i++) {
                            CompanyNewsPageHistoryEntity.ResultBean resultBean = companyNewsPageHistoryEntity.getResult().get(i);
                            dataNews.add(resultBean);
                        }
                    } else {
                        App.showToast("暂无数据");
                    }
                } else {
                    // On a success value other than 1 the handler is not notified, and dataNews
                    // stays empty after the clear above.
                    return;
                }
                //mHandler处理
                Message message = new Message();
                message.what = REQUEST_SUCCESS;
                message.obj = dataNews;
                //发送给主线程
                myHandler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e) {
                // Errors only show a toast; dataNews stays cleared from before the request.
                super.onError(e);
                //异常提示错误信息
                App.showToast(e.getMessage());
            }
        }, this);
        getPageNewsHistoryApi.setLoginname(App.getInstance().getUserName());
        getPageNewsHistoryApi.setPageindex(page);
        getPageNewsHistoryApi.setPagesize(rows);
        getPageNewsHistoryApi.setSign(md5Sign);
        getPageNewsHistoryApi.setTitle(title);
        HttpManager.getInstance().doHttpDeal(getPageNewsHistoryApi);

    }

    public void onTextChangeClick() {
        editTextCommonAddressAndSearchTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Each edit cancels the pending search and schedules a new one, so only the text
                // left 3000 ms after the last edit is searched; typing three characters within one
                // second sends a single request.
                if (searchRunnable != null) {
                    myHandler.removeCallbacks(searchRunnable);
                }
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {

                        if (editable != null) {
                            // A search always restarts paging, so a later load-more fetches page 2
                            // of the filtered results.
                            pageindex = 1;
                            getNewsEdit(1, pagesize, editable.toString());
                        }

                    }
                };
                // Posted on myHandler, so the search runs on the looper of the thread that created
                // it in initView.
                myHandler.postDelayed(searchRunnable, 3000);
            }
        });
    }

    @OnClick(R.id.relative_layout_common_back_push)
    public void onClick() {
        // Closes this screen; the view binding attaches it to the shared back button.
        finish();
    }

    /**
     * Receives list results from getNewsRefresh and getNewsEdit. Messages are dropped once the
     * weak reference no longer yields the activity.
     */
    private class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivityReference.get();
            if (activity != null) {
                if (msg.what == REQUEST_SUCCESS) {
                    if (commonAdapter != null) {
                        // An unchecked cast; the two loaders always put dataNews into msg.obj.
                        List<CompanyNewsPageHistoryEntity.ResultBean> result = (List<CompanyNewsPageHistoryEntity.ResultBean>) msg.obj;
                        commonAdapter.update(result);
                    } else {
                        // If no page-1 load has built an adapter yet, one is created over dataNews
                        // here instead.
                        setListData();
                    }
                }

            }
        }
    }
}
