/*
 * Shows a searchable, paged list of contract records fetched from the server and opens a detail
 * screen when a row is tapped. The Screen lifecycle hooks run in sequence: initView sets up the
 * signature, handler and list; initData fires the first unfiltered request behind a loading
 * dialog; initEvent re-requests when an RxBus network-restored event arrives. Search,
 * pull-to-refresh and load-more each read the two input fields and the chosen time, then send a
 * GetCompactListApi request. Rows build up in the shared dsBeanList. Refresh and load-more results
 * are posted to MyHandler, which updates the existing adapter or builds it the first time.
 */
package com.zallerio.superschool.activity.compact;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetCompactListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetCompactListEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.RxBus;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.net.DoubleUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

//合同记录
public class CompactListActivity extends Screen {
    @BindView(R.id.relative_layout_common_back)
    RelativeLayout relativeLayoutCommonBack;
    @BindView(R.id.text_view_common_client_title_total)
    TextView textViewCommonClientTitleTotal;
    @BindView(R.id.edit_text_number_compact_list)
    EditText editTextNumberCompactList;
    @BindView(R.id.edit_text_customer_name_compact_list)
    EditText editTextCustomerNameCompactList;
    @BindView(R.id.text_view_add_time_compact_list_delete)
    TextView textViewAddTimeCompactListDelete;
    @BindView(R.id.text_view_add_time_compact_list)
    TextView textViewAddTimeCompactList;
    @BindView(R.id.relative_add_time_compact_list)
    RelativeLayout relativeAddTimeCompactList;
    @BindView(R.id.text_view_search_compact_list)
    TextView textViewSearchCompactList;
    @BindView(R.id.list_view_compact_list)
    ListView listViewCompactList;
    @BindView(R.id.xrefresh_view_compact_list)
    XRefreshView xrefreshViewCompactList;
    /**
     * Replaced on every showLoadingDialog call; the first-page and refresh callbacks dismiss
     * whichever dialog was assigned last, while load-more never touches it.
     */
    private Dialog dialog;
    /**
     * Stays null until setListViewData first runs; getListDataPull and MyHandler test it to choose
     * between updating and building the adapter.
     */
    private CommonAdapter<GetCompactListEntity.ResultBean.DsBean> commonAdapter;
    //刷新列表用的 Handler
    private MyHandler myHandler;
    /**
     * Set in setMD5Data, so it is null until that call; the network check and every loading dialog
     * read it.
     */
    private Context context;
    private String userName;
    /**
     * Computed once from the login name and reused unchanged by all three request methods.
     */
    private String sign;
    /**
     * The last filter values read from the inputs; an empty input is stored as an empty string, so
     * the request setters always get a non-null value.
     */
    private String number;
    private String customername;
    private String addtime;
    /**
     * The one list shared by all request paths and handed to the adapter itself; first-page and
     * refresh requests clear it, load-more appends to it.
     */
    private List<GetCompactListEntity.ResultBean.DsBean> dsBeanList;
    /**
     * 1-based index of the last page requested; load-more raises it before sending and lowers it
     * on failure, so the next try asks for the same page. Example: page 2 loaded, pull asks for 3,
     * the request fails, page returns to 2 and the next pull asks for 3 again.
     */
    private int page = 1;
    /**
     * Fixed number of rows asked for on every request.
     */
    private int pagesize = 20;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_compact_list_layout);
        textViewCommonClientTitleTotal.setText("合同记录");
        // Clears any leftover time filter and hides its delete button, so the screen starts
        // unfiltered.
        if (StringUtil.isNotEmpty(textViewAddTimeCompactList.getText().toString())) {
            textViewAddTimeCompactList.setText("");
            textViewAddTimeCompactListDelete.setVisibility(View.INVISIBLE);
        }
        // Must run before the network check, because it sets the context that the check reads, as
        // well as the list and sign that every request needs.
        setMD5Data();
        // With no network only a toast is shown here; nothing is requested.
        if (!NetUtil.isNetworkValidate(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        dialog = showLoadingDialog(context);
        // Loads the first page with empty filters; getListData builds the adapter on success, so
        // rows appear only once this reply arrives.
        getListData("", "", "", pagesize, 1);
        // Hands the refresh view to Screen's paging setup; the setPullData and setPullDataMore
        // overrides below supply the request logic.
        setDataRefersh();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The subscription ends at the activity's DESTROY event, so bus events stop reaching this
        // screen once it is destroyed.
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof UpdataNetWorkStateEvent) {
                    UpdataNetWorkStateEvent updataNetWorkStateEvent = (UpdataNetWorkStateEvent) o;
                    // On a restored connection the first page is reloaded with no filters, behind
                    // a new loading dialog.
                    if (updataNetWorkStateEvent.isNetOk()) {
                        dialog = showLoadingDialog(context);
                        getListData("", "", "", pagesize, 1);
                    }
                }
            }
        });
    }

    //初始化签名、Handler 和列表数据
    public void setMD5Data() {
        // Assigned first, because initView and initData use the context right after this method
        // returns.
        context = this;
        //初始化 Handler
        myHandler = new MyHandler(this);
        //请求签名
        userName = App.getInstance().getUserName();
        // The sign is the uppercased MD5 string of the login name joined with a fixed key; the
        // server receives it alongside the login name on every request.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=API_SIGN_KEY").toUpperCase();
        // Created only here, so any request method called before setMD5Data would find no list.
        dsBeanList = new ArrayList<GetCompactListEntity.ResultBean.DsBean>();
    }

    //设置刷新
    public void setDataRefersh() {
        setDataRefershPageMore(xrefreshViewCompactList);
    }

    @Override
    public void setPullData() {
        super.setPullData();
        // Cleared now; getListDataPull clears it again and pushes the empty list to the adapter
        // before sending.
        dsBeanList.clear();
        // An empty field becomes an empty string; the same rule is repeated in setPullDataMore and
        // the search button.
        if (StringUtil.isEmpty(editTextNumberCompactList.getText().toString())) {
            number = "";
        } else {
            number = editTextNumberCompactList.getText().toString();
        }
        if (StringUtil.isEmpty(editTextCustomerNameCompactList.getText().toString())) {
            customername = "";
        } else {
            customername = editTextCustomerNameCompactList.getText().toString();
        }
        if (StringUtil.isEmpty(textViewAddTimeCompactList.getText().toString())) {
            addtime = "";
        } else {
            addtime = textViewAddTimeCompactList.getText().toString();
        }
        // Pull-to-refresh always restarts at page 1 with whatever filters are currently shown.
        page = 1;
        getListDataPull(customername, number, addtime, pagesize, 1);
    }

    @Override
    public void setPullDataMore(XRefreshView xRefreshView) {
        super.setPullDataMore(xRefreshView);
        // The filters are read again rather than reused from the last search, so text edited since
        // then applies to the next page.
        if (StringUtil.isEmpty(editTextNumberCompactList.getText().toString())) {
            number = "";
        } else {
            number = editTextNumberCompactList.getText().toString();
        }
        if (StringUtil.isEmpty(editTextCustomerNameCompactList.getText().toString())) {
            customername = "";
        } else {
            customername = editTextCustomerNameCompactList.getText().toString();
        }
        if (StringUtil.isEmpty(textViewAddTimeCompactList.getText().toString())) {
            addtime = "";
        } else {
            addtime = textViewAddTimeCompactList.getText().toString();
        }
        // Raised before sending; the load-more callbacks lower it again when the request fails.
        page++;
        getListDataLoadMore(customername, number, addtime, pagesize, page);
    }

    @OnClick({R.id.relative_layout_common_back, R.id.text_view_add_time_compact_list_delete,
            R.id.relative_add_time_compact_list, R.id.text_view_search_compact_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back://后退
                finish();
                break;
            case R.id.text_view_add_time_compact_list_delete://清除已选的添加时间
                textViewAddTimeCompactList.setText("");
                textViewAddTimeCompactListDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.relative_add_time_compact_list://选择添加时间
                // Passes the time text view and its delete button to Screen's bottom popup, which
                // handles picking the time.
                showBottoPopupWindowDelete(textViewAddTimeCompactList, "添加时间", textViewAddTimeCompactListDelete);
                break;
            case R.id.text_view_search_compact_list://搜索按钮
                if (StringUtil.isEmpty(editTextNumberCompactList.getText().toString())) {
                    number = "";
                } else {
                    number = editTextNumberCompactList.getText().toString();
                }
                if (StringUtil.isEmpty(editTextCustomerNameCompactList.getText().toString())) {
                    customername = "";
                } else {
                    customername = editTextCustomerNameCompactList.getText().toString();
                }
                if (StringUtil.isEmpty(textViewAddTimeCompactList.getText().toString())) {
                    addtime = "";
                } else {
                    addtime = textViewAddTimeCompactList.getText().toString();
                }
                // Search resets to page 1 and shows a dialog, which the getListDataPull callbacks
                // dismiss.
                page = 1;
                dialog = showLoadingDialog(context);
                getListDataPull(customername, number, addtime, pagesize, 1);
                break;
            default:
                break;
        }
    }

    //获取合同列表
    public void getListData(String customername, String number, String addtime, int pageSize, int pageIndex) {
        // Clears the list. On success with rows, the adapter is rebuilt through setListViewData
        // rather than updated; with zero rows only a toast is shown.
        dsBeanList.clear();
        GetCompactListApi getCompactListApi = new GetCompactListApi(new HttpOnNextListener<GetCompactListEntity>() {
            @Override
            public void onNext(GetCompactListEntity getCompactListEntity) {
                dialog.dismiss();
                // A success value of 1 means the result holds rows; any other value only shows the
                // server's message.
                if (getCompactListEntity.getSuccess() == 1) {
                    if (getCompactListEntity.getResult().getDs().size() == 0) {
                        App.showToast("暂无数据");
                    } else {
                        for (int i = 0; i < getCompactListEntity.getResult().getDs().size(); i++) {
                            GetCompactListEntity.ResultBean.DsBean dsBean = getCompactListEntity.getResult().getDs().get(i);
                            dsBeanList.add(dsBean);
                        }
                        setListViewData();
                    }
                } else {
                    App.showToast(getCompactListEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        // Every request carries the login name and the precomputed sign along with the filters,
        // page size and page index.
        getCompactListApi.setStringName(userName);
        getCompactListApi.setStringSign(sign);
        getCompactListApi.setCustomerName(customername);
        getCompactListApi.setNumber(number);
        getCompactListApi.setStartTime(addtime);
        getCompactListApi.setPageSize(pageSize);
        getCompactListApi.setPageIndex(pageIndex);
        HttpManager.getInstance().doHttpDeal(getCompactListApi);
    }

    //获取合同列表（刷新）
    public void getListDataPull(String customername, String number, String addtime, int pageSize, int pageIndex) {
        dsBeanList.clear();
        // Pushes the emptied list at once, so old rows disappear while the refresh is still in
        // flight.
        if (commonAdapter != null) {
            commonAdapter.update(dsBeanList);
        }
        GetCompactListApi getCompactListApi = new GetCompactListApi(new HttpOnNextListener<GetCompactListEntity>() {
            @Override
            public void onNext(GetCompactListEntity getCompactListEntity) {
                dialog.dismiss();
                if (getCompactListEntity.getSuccess() == 1) {
                    if (getCompactListEntity.getResult().getDs().size() == 0) {
                        App.showToast("暂无数据");
                    } else {
                        for (int i = 0; i < getCompactListEntity.getResult().getDs().size(); i++) {
                            GetCompactListEntity.ResultBean.DsBean dsBean = getCompactListEntity.getResult().getDs().get(i);
                            dsBeanList.add(dsBean);
                        }
                    }

                    // Posted even when zero rows came back, so the adapter shows the empty list
                    // instead of stale rows.
                    Message msg = new Message();
                    msg.what = 125;
                    msg.obj = dsBeanList;
                    myHandler.sendMessage(msg);
                } else {
                    App.showToast(getCompactListEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        getCompactListApi.setStringName(userName);
        getCompactListApi.setStringSign(sign);
        getCompactListApi.setCustomerName(customername);
        getCompactListApi.setNumber(number);
        getCompactListApi.setStartTime(addtime);
        getCompactListApi.setPageSize(pageSize);
        getCompactListApi.setPageIndex(pageIndex);
        HttpManager.getInstance().doHttpDeal(getCompactListApi);
    }

    //获取合同列表（加载更多）
    public void getListDataLoadMore(String customername, String number, String addtime, int pageSize, int pageIndex) {
        // Load-more shows no dialog; each outcome stops the XRefreshView's load-more indicator
        // instead.
        GetCompactListApi getCompactListApi = new GetCompactListApi(new HttpOnNextListener<GetCompactListEntity>() {
            @Override
            public void onNext(GetCompactListEntity getCompactListEntity) {
                if (getCompactListEntity.getSuccess() == 1) {
                    // An empty page keeps page at its raised value and still posts the unchanged
                    // list.
                    if (getCompactListEntity.getResult().getDs().size() == 0) {
                        App.showToast("已无更多数据");
                        xrefreshViewCompactList.stopLoadMore();
                    } else {
                        for (int i = 0; i < getCompactListEntity.getResult().getDs().size(); i++) {
                            GetCompactListEntity.ResultBean.DsBean dsBean = getCompactListEntity.getResult().getDs().get(i);
                            dsBeanList.add(dsBean);
                        }
                    }
                    Message msg = new Message();
                    msg.what = 125;
                    msg.obj = dsBeanList;
                    myHandler.sendMessage(msg);
                    xrefreshViewCompactList.stopLoadMore();
                } else {
                    App.showToast(getCompactListEntity.getMsg());
                    // Steps back to the last page that loaded, so the next pull retries the same
                    // index.
                    page--;
                    xrefreshViewCompactList.stopLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                page--;
                xrefreshViewCompactList.stopLoadMore();
            }
        }, this);
        getCompactListApi.setStringName(userName);
        getCompactListApi.setStringSign(sign);
        getCompactListApi.setCustomerName(customername);
        getCompactListApi.setNumber(number);
        getCompactListApi.setStartTime(addtime);
        getCompactListApi.setPageSize(pageSize);
        getCompactListApi.setPageIndex(pageIndex);
        HttpManager.getInstance().doHttpDeal(getCompactListApi);
    }

    public void setListViewData() {
        // The adapter wraps dsBeanList itself, so rows appended later show up once update is
        // called; item clicks index into the same list.
        commonAdapter = new CommonAdapter<GetCompactListEntity.ResultBean.DsBean>(context, dsBeanList, R.layout.item_compact_list_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, GetCompactListEntity.ResultBean.DsBean dsBean, int position) {
                TextView textViewCompactTitleItemCompact = (TextView) viewHolder.getView(R.id.text_view_compact_title_item_compact);
                TextView textViewCustormNameItemCompact = (TextView) viewHolder.getView(R.id.text_view_custorm_name_item_compact);
                TextView textViewAddTimeCompactItemCompact = (TextView) viewHolder.getView(R.id.text_view_add_time_compact_item_compact);
                setTextViewShowText(textViewCompactTitleItemCompact, dsBean.getCompact_title() + "");
                setTextViewShowText(textViewCustormNameItemCompact, dsBean.getCustomer_name() + "");
                setTextViewShowText(textViewAddTimeCompactItemCompact, dsBean.getSubmittime() + "");
                // Joining a null money value with "" gives the text "null", which is shown as 0;
                // any other value is formatted by DoubleUtils.
                if ((dsBean.getMoney() + "").equals("null")) {
                    viewHolder.setText("0", R.id.text_view_compact_number_item_compact);
                } else {
                    viewHolder.setText(DoubleUtils.doubleTrans2(dsBean.getMoney()), R.id.text_view_compact_number_item_compact);
                }
            }
        };
        listViewCompactList.setAdapter(commonAdapter);
        listViewCompactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, CompactDetailActivity.class);
                // The detail screen gets the id from App storage, not from intent extras, so it
                // must be saved before the activity starts.
                App.getInstance().saveCompactID(dsBeanList.get(i).getCompactId());
                startActivity(intent);
            }
        });
    }

    /**
     * Applies the list updates posted by the request callbacks on the thread that created it; the
     * weak reference lets it drop messages once the activity has been collected.
     */
    private class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            // 弱引用的方式，在不需要使用的时候，Activity 可以被回收掉
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivityReference.get(); // Activity 已被回收时不再处理
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case 125:
                    // The first posted result builds the adapter; later ones reuse it with the
                    // posted list, which is dsBeanList itself.
                    if (commonAdapter != null) {
                        commonAdapter.update((List<GetCompactListEntity.ResultBean.DsBean>) msg.obj);
                    } else {
                        setListViewData();
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
