/*
 * Shows the signed-in user's product clients as a paged list, with a search box, a field picker,
 * an operator picker and a sort picker. initView calls setMD5 to build the shared lists, the
 * handler and the request signature. initData then loads the searchable fields and the first page.
 * Every list request goes through GetProductClientListApi with the same login name and sign, plus
 * the field name stored in App, the operator (nexus), the search text (value), the sort label, the
 * page index and the page size. Responses append ClientResource rows to clientResourceList, which
 * backs ClientMyAdapterNew. Choosing a sort, tapping search or pulling down clears that list and
 * reloads page 1, while pulling up appends the next page.
 */
package com.zallerio.superschool.activity.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.ClientMyAdapterNew;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetClientSearchTypeApi;
import com.zallerio.superschool.api.GetProductClientListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.ClientResource;
import com.zallerio.superschool.entity.ClientListEntity;
import com.zallerio.superschool.entity.ClientSeachFiledMangerEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.PreferencesUtil;
import com.zallerio.superschool.util.RxBus;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyProductClientListActivity extends Screen {
    private static long lastRefreshTime;
    /**
     * Text from the search box, normalised to "" when the box is empty. The sort click caches it
     * because the sort popup's item listener reads this field rather than the view.
     */
    private String strSearch;
    private String userName;
    private String sign;
    private ClientMyAdapterNew clientMyRecyclerAdapter;
    /**
     * Read from the "department_type" preference on each search tap, defaulting to 2.
     */
    private int type;
    /**
     * Loading dialog shown before a first-page request and dismissed in both callbacks of
     * getClientListFirst.
     */
    private Dialog dialog;
    /**
     * Operator label sent as nexus. It is "" when the label is empty or still shows the "请选择"
     * placeholder.
     */
    private String typeLevel;

    /**
     * All three popups are rebuilt each time they open. Tapping their trigger while one is showing
     * dismisses it instead.
     */
    private SFPopupWindow popupWindowSearchType;
    private SFPopupWindow popupWindowSearchLevel;
    private SFPopupWindow sortPopupWindow;
    /**
     * Refilled from typeLevelData every time the operator popup opens, so the popup's positions
     * always match that array.
     */
    private List<String> typeLevelList;
    /**
     * One-based page of the most recent load. Load-more increments it before the request and
     * decrements it on failure, so a failed page 3 leaves it at 2 and the next pull asks for page
     * 3 again.
     */
    private int pageindex = 1;  // 当前页
    /**
     * Every request asks for 20 rows. After the first page, the third successful pull-up therefore
     * requests page 4.
     */
    private static final int pagesize = 20; //每一页的 item个数
    /**
     * Single list shared by the adapter and all three loaders, which only ever append. Fresh
     * queries must clear it first, or old and new rows mix.
     */
    private List<ClientResource> clientResourceList; // 客户列表
    /**
     * Created in setMD5 and used by getClientList and loadMoreGetClientList to trigger
     * notifyDataSetChanged.
     */
    private MyHandler myHandler;

    private Context context; // 本Activity 的 Context

    /**
     * Sort labels for the sort popup. The chosen label's text itself is sent as the sorts
     * parameter.
     */
    private String[] rightData = {"录入时间-从近到远", "累计金额-从多到少", "购买日期-从近到远",
            "回访日期-从近到远", "首字母升序-从A到Z", "首字母降序-从Z到A"};
    /**
     * Operator labels. Index 0 is the placeholder, which the readers map to an empty nexus.
     */
    private String[] typeLevelData = {"请选择", "包含", "不包含", "等于", "不等于",
            "大于等于", "小于等于", "为空值", "不为空值", "大于", "小于"};
    private String strSorts; // 排序 规则 名称
    private List<String> stringListRight;
    private ListView listViewSort;
    private View viewSort;
    /**
     * Searchable fields for the field popup. Index 0 is always a local placeholder whose filedname
     * is "", and server entries follow it.
     */
    private List<ClientSeachFiledMangerEntity.ResultBean.DsBean> typeDataList;
    private ListView listViewSearchType; //搜索区间 维度 的listView
    private CommonAdapter<String> commonAdapterLevel; // 搜索维度
    private View viewLevel;
    private ListView listViewSearchLevel;
    private CommonAdapter<ClientSeachFiledMangerEntity.ResultBean.DsBean> commonAdapterType;
    private View viewType;
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.text_view_client_left_sort_special)
    TextView textViewClientLeftSortSpecial;
    @BindView(R.id.relative_client_sort_special)
    RelativeLayout relativeClientSortSpecial;
    @BindView(R.id.relative_client_list_type_special)
    RelativeLayout relativeClientListTypeSpecial;
    @BindView(R.id.edit_text_title_search_client_list_special)
    EditText editTextTitleSearchClientListSpecial;
    @BindView(R.id.relative_client_list_search_special)
    RelativeLayout relativeClientListSearchSpecial;
    @BindView(R.id.text_view_client_list_type_special_right)
    TextView textViewClientListTypeSpecialRight;
    @BindView(R.id.relative_client_list_type_level_special)
    RelativeLayout relativeClientListTypeLevelSpecial;
    @BindView(R.id.text_view_client_list_type_level_special)
    TextView textViewClientListTypeLevelSpecial;
    @BindView(R.id.list_view_client_special)
    ListView listViewClientSpecial;
    @BindView(R.id.refresh_view_client_special)
    XRefreshView refreshViewClientSpecial;
    @BindView(R.id.text_view_client_list_special_type)
    TextView textViewClientListSpecialType;
    @BindView(R.id.text_view_client_list_type_level_special_right)
    TextView textViewClientListTypeLevelSpecialRight;

    /**
     * setMD5 fills in the context, lists, handler, userName and sign that initData and every
     * loader below depend on.
     */
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_my_special_layout);
        setMD5();
    }

    @Override
    protected void initData() {
        super.initData();
        // When offline, nothing is requested and pull handling is not attached. The RxBus listener
        // in initEvent reloads once a network-up event arrives.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        // The field list and the first page are requested independently, so either may finish
        // first.
        getSearchFiledManager();
        // Assigned before getClientListFirst because that method's callbacks dismiss this dialog.
        dialog = showLoadingDialog(context);
        // First load: empty search text, sort and operator, page 1.
        getClientListFirst("", "", 1, pagesize, "");
        setListRefresh();
    }

    public void setListRefresh() {
        setDataRefershPageMore(refreshViewClientSpecial);

    }

    @Override
    public void initEvent() {
        super.initEvent();
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so later
        // events do not touch its views.
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof UpdataNetWorkStateEvent) {
                    boolean isOk = ((UpdataNetWorkStateEvent) o).isNetOk();
                    // When the network returns, the first page is reloaded with empty filters
                    // regardless of the current inputs. getClientListFirst clears the list and
                    // builds a new adapter, and pull gestures are turned back on.
                    if (isOk) {
                        dialog = showLoadingDialog(context);
                        getClientListFirst("", "", 1, pagesize, "");
                        getSearchFiledManager();
                        refreshViewClientSpecial.setPullLoadEnable(true);
                        refreshViewClientSpecial.setPullRefreshEnable(true);
                    } else {
                        // While offline, both pull gestures are disabled, so neither refresh nor
                        // load-more can fire requests.
                        refreshViewClientSpecial.setPullLoadEnable(false);
                        refreshViewClientSpecial.setPullRefreshEnable(false);
                    }
                }
            }
        });
    }

    @Override
    public void setPullData() {
        super.setPullData();
        if (StringUtil.isEmpty(editTextTitleSearchClientListSpecial.getText().toString())) {
            strSearch = "";
        } else {
            strSearch = editTextTitleSearchClientListSpecial.getText().toString();
        }
        // The placeholder "请选择" counts as no operator, the same as an empty label.
        if (StringUtil.isEmpty(textViewClientListTypeLevelSpecial.getText().toString()) | textViewClientListTypeLevelSpecial.getText().toString().equals("请选择")) {

            typeLevel = "";
        } else {
            typeLevel = textViewClientListTypeLevelSpecial.getText().toString();
        }
        // Clearing and notifying first empties the screen at once, and keeps the fresh page 1 from
        // being appended after the old rows.
        clientResourceList.clear();
        if (clientMyRecyclerAdapter != null) {
            clientMyRecyclerAdapter.notifyDataSetChanged();
        }
        // The sort sent is whatever text the sort label currently shows, which before any choice
        // is the layout's initial text.
        getClientList(strSearch, textViewClientLeftSortSpecial.getText().toString(), 1, pagesize, typeLevel);
        pageindex = 1;
    }

    @Override
    public void setPullDataMore(final XRefreshView xRefreshView) {
        super.setPullDataMore(xRefreshView);
        // Advanced before the request. loadMoreGetClientList rolls it back if the page fails.
        pageindex++;
        LogUtils.d("此时 上拉加载page值为", pageindex + "");
        if (StringUtil.isEmpty(editTextTitleSearchClientListSpecial.getText().toString())) {
            strSearch = "";
        } else {
            strSearch = editTextTitleSearchClientListSpecial.getText().toString();
        }
        if (StringUtil.isEmpty(textViewClientListTypeLevelSpecial.getText().toString()) | textViewClientListTypeLevelSpecial.getText().toString().equals("请选择")) {

            typeLevel = "";
        } else {
            typeLevel = textViewClientListTypeLevelSpecial.getText().toString();
        }
        loadMoreGetClientList(strSearch, textViewClientLeftSortSpecial.getText().toString(), pageindex, pagesize, typeLevel);
    }

    /**
     * Appends the next page to clientResourceList. On an error or a success code other than 1, it
     * shows a message, rolls pageindex back by one and stops the load-more footer. On an empty
     * page it shows "已无更多数据" but still notifies the adapter.
     */
    public void loadMoreGetClientList(String value, String sorts, int pageIndex, int pageSize, String nexus) {
        GetProductClientListApi clientListApi = new GetProductClientListApi(new HttpOnNextListener<ClientListEntity>() {
            @Override
            public void onNext(ClientListEntity clientListEntity) {
                if (clientListEntity.getSuccess() != 1) {
                    App.showToast(clientListEntity.getMsg());
                    pageindex--;
                    refreshViewClientSpecial.stopLoadMore();
                    return;

                }
                // An empty result means the server has no rows beyond the previous page.
                if (clientListEntity.getResult().size() != 0) {
                    for (int i = 0; i < clientListEntity.getResult().size(); i++) {
                        ClientListEntity.ResultBean resultBean = clientListEntity.getResult().get(i);
                        ClientResource clientResource = new ClientResource();
                        clientResource.setName(resultBean.getCustomer_name());
                        clientResource.setNumber(resultBean.getPhone());
                        clientResource.setSex(resultBean.getSex());
                        clientResource.setClientId(resultBean.getId());
                        clientResource.setDiscountNumber(resultBean.getDiscount());
                        clientResource.setMemberColor(resultBean.getMember_color());
                        clientResource.setClientAddress(resultBean.getCompany_address());
                        clientResource.setPhoto_url(resultBean.getPhoto());
                        clientResourceList.add(clientResource);
                    }
                } else {
                    App.showToast("已无更多数据");
                }
                // The adapter refresh goes through MyHandler with what = 0, the only code its
                // handleMessage acts on.
                Message message = new Message();
                message.what = 0;
                message.obj = clientResourceList;
                myHandler.sendMessage(message);
                // stopLoadMore is reached on every callback path, so the footer never stays in its
                // loading state.
                refreshViewClientSpecial.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                pageindex--;
                refreshViewClientSpecial.stopLoadMore();
            }
        }, this);
        clientListApi.setLoginName(userName);
        clientListApi.setSign(sign);
        clientListApi.setSorts(sorts);
        // The field name comes from App, where the field popup saves the user's choice. It
        // therefore persists beyond this screen's fields.
        clientListApi.setFiledName(App.getInstance().getClientFiledTypeName());
        clientListApi.setNexus(nexus);
        clientListApi.setValue(value);
        clientListApi.setPageIndex(pageIndex);
        clientListApi.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(clientListApi);

    }

    /**
     * Despite its name, this does all one-time setup: the context, the handler, the empty lists,
     * the user name, the signature, the title and the sort list.
     */
    public void setMD5() {
        context = this;
        myHandler = new MyHandler(this);
        stringListRight = new ArrayList<>();
        clientResourceList = new ArrayList<>();
        typeDataList = new ArrayList<>();
        typeLevelList = new ArrayList<>();
        userName = App.getInstance().getUserName();

        // sign is the uppercase MD5 hex of "loginName=<userName>&key=sl", for example of
        // "loginName=u01&key=sl" for user u01. It is computed once and reused by every request on
        // this screen.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=sl").toUpperCase();
        textViewCommonClientTitlePush.setText("我的产品客户");
        // Copies the fixed sort labels into the list that backs the sort popup.
        for (int i = 0; i < rightData.length; i++) {
            stringListRight.add(rightData[i]);
        }
    } //初始化数据并获得签名的 MD5值

    /**
     * Used for fresh queries after the caller has already cleared the list. It appends the rows
     * and asks MyHandler to notify the existing adapter, and it neither creates an adapter nor
     * touches the loading dialog.
     */
    public void getClientList(final String name, String srot, int pageIndex, int pageSize, String value2) {
        GetProductClientListApi clientListApi = new GetProductClientListApi(new HttpOnNextListener<ClientListEntity>() {
            @Override
            public void onNext(ClientListEntity clientListEntity) {
                // A success code other than 1 returns silently, leaving the list as the caller
                // cleared it.
                if (clientListEntity.getSuccess() != 1) {
                    return;
                }
                if (clientListEntity.getResult().size() != 0) {
                    for (int i = 0; i < clientListEntity.getResult().size(); i++) {
                        ClientListEntity.ResultBean resultBean = clientListEntity.getResult().get(i);
                        ClientResource clientResource = new ClientResource();
                        clientResource.setName(resultBean.getCustomer_name());
                        clientResource.setNumber(resultBean.getPhone());
                        clientResource.setSex(resultBean.getSex());
                        clientResource.setClientId(resultBean.getId());
                        clientResource.setDiscountNumber(resultBean.getDiscount());
                        clientResource.setMemberColor(resultBean.getMember_color());
                        clientResource.setClientAddress(resultBean.getCompany_address());
                        clientResource.setPhoto_url(resultBean.getPhoto());
                        clientResourceList.add(clientResource);
                    }
                } else {
                    // An empty first page shows "暂无数据", and the handler still refreshes the
                    // adapter so the cleared list is displayed.
                    App.showToast("暂无数据");
                }
                Message message = new Message();
                message.what = 0;
                message.obj = clientResourceList;
                myHandler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        clientListApi.setLoginName(userName);
        clientListApi.setSign(sign);
        clientListApi.setFiledName(App.getInstance().getClientFiledTypeName());
        clientListApi.setNexus(value2);
        clientListApi.setValue(name);
        clientListApi.setSorts(srot);
        clientListApi.setPageIndex(pageIndex);
        clientListApi.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(clientListApi);
    }

    /**
     * Rebuilds typeDataList from scratch. The placeholder is added synchronously, so until the
     * response arrives the list holds exactly one entry, which onViewClicked uses to refuse
     * opening the field popup.
     */
    public void getSearchFiledManager() {

        typeDataList.clear();
        ClientSeachFiledMangerEntity.ResultBean.DsBean entityFirst = new ClientSeachFiledMangerEntity.ResultBean.DsBean();
        entityFirst.setFiledtitle("请选择");
        entityFirst.setFiledname("");
        typeDataList.add(0, entityFirst);
        GetClientSearchTypeApi clientListApi = new GetClientSearchTypeApi(new HttpOnNextListener<ClientSeachFiledMangerEntity>() {
            @Override
            public void onNext(ClientSeachFiledMangerEntity clientSeachFiledMangerEntity) {
                if (clientSeachFiledMangerEntity.getSuccess() != 1) {
                    App.showToast(clientSeachFiledMangerEntity.getMsg());
                    return;
                }

                // Server fields are appended after the placeholder in server order, so popup
                // position n maps to server entry n − 1.
                for (int i = 0; i < clientSeachFiledMangerEntity.getResult().getDs().size(); i++) {
                    ClientSeachFiledMangerEntity.ResultBean.DsBean dsBean = clientSeachFiledMangerEntity.getResult().getDs().get(i);
                    typeDataList.add(dsBean);

                }


            }
        }, this);
        clientListApi.setLoginName(userName);
        clientListApi.setSign(sign);
        HttpManager.getInstance().doHttpDeal(clientListApi);
    }

    /**
     * Clears the list before the request, not inside the callback, so the old rows are gone even
     * if the request fails. On success it replaces the adapter through setListViewData.
     */
    public void getClientListFirst(final String name, String srot, int pageIndex, int pageSize, String value2) {

        clientResourceList.clear();
        GetProductClientListApi clientListApi = new GetProductClientListApi(new HttpOnNextListener<ClientListEntity>() {
            @Override
            public void onNext(ClientListEntity clientListEntity) {
                // The dialog is dismissed before the success check, so it closes even when the
                // server reports failure.
                dialog.dismiss();
                if (clientListEntity.getSuccess() != 1) {
                    // A success code other than 1 returns before setListViewData, leaving whatever
                    // adapter already existed.
                    return;
                }
                if (clientListEntity.getResult().size() != 0) {
                    for (int i = 0; i < clientListEntity.getResult().size(); i++) {
                        ClientListEntity.ResultBean resultBean = clientListEntity.getResult().get(i);
                        ClientResource clientResource = new ClientResource();
                        clientResource.setName(resultBean.getCustomer_name());
                        clientResource.setNumber(resultBean.getPhone());
                        clientResource.setSex(resultBean.getSex());
                        clientResource.setClientId(resultBean.getId());
                        clientResource.setDiscountNumber(resultBean.getDiscount());
                        clientResource.setMemberColor(resultBean.getMember_color());
                        clientResource.setClientAddress(resultBean.getCompany_address());
                        clientResource.setPhoto_url(resultBean.getPhoto());
                        clientResourceList.add(clientResource);
                    }
                } else {
                    App.showToast("暂无数据");


                }
                // Builds a new adapter over clientResourceList, which is what later getClientList
                // and load-more calls notify through MyHandler.
                setListViewData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        clientListApi.setLoginName(userName);
        clientListApi.setSign(sign);
        clientListApi.setFiledName(App.getInstance().getClientFiledTypeName());
        clientListApi.setNexus(value2);
        clientListApi.setValue(name);
        clientListApi.setSorts(srot);
        clientListApi.setPageIndex(pageIndex);
        clientListApi.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(clientListApi);

    }


    /**
     * Dims the whole window, where 0.6 is used while a popup is open and 1.0 restores it. The
     * three popups and poponDismissListener all call this.
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    } //设置 透明度

    @OnClick({R.id.relative_layout_common_back_push, R.id.relative_client_list_search_special, R.id.relative_client_list_type_special, R.id.relative_client_list_type_level_special,
            R.id.relative_client_sort_special})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_push:
                finish();
                break;
            case R.id.relative_client_list_type_special:  // 搜索的区间
                // The field popup needs server data, so it is blocked when offline.
                if (!NetUtil.isConnected(context)) {
                    App.showToast("请检查是否开通权限");
                    return;
                }
                // Only the placeholder is present: the field list has not loaded, failed, or came
                // back empty.
                if (typeDataList.size() == 1) {
                    App.showToast("请检查是否开通权限");
                    return;
                }
                setPopTypeSearch(); //搜索类型
                break;
            case R.id.relative_client_list_type_level_special:  // 搜索的纬度
                // 包含 不包含
                setPopSearchTypeLevel();
                break;
            case R.id.relative_client_sort_special:  // 排序的 选择类型
                // Snapshot of the search text and operator taken now, because the sort popup's
                // item listener sends these fields as they stand.
                if (StringUtil.isEmpty(editTextTitleSearchClientListSpecial.getText().toString())) {
                    strSearch = "";
                } else {
                    strSearch = editTextTitleSearchClientListSpecial.getText().toString();
                }
                if (StringUtil.isEmpty(textViewClientListTypeLevelSpecial.getText().toString()) | textViewClientListTypeLevelSpecial.getText().toString().equals("请选择")) {

                    typeLevel = "";
                } else {
                    typeLevel = textViewClientListTypeLevelSpecial.getText().toString();
                }
                showSortPop();
                break;
            case R.id.relative_client_list_search_special: //左右两边联动    不论 两边怎么 样只要 这个 搜索,则进行 联动的搜索
                type = PreferencesUtil.getInt("department_type", 2);
                // The search button sends the sort currently shown on the label, so it combines
                // all three pickers with the typed text.
                strSorts = textViewClientLeftSortSpecial.getText().toString();
                if (StringUtil.isEmpty(editTextTitleSearchClientListSpecial.getText().toString())) {
                    strSearch = "";
                } else {
                    strSearch = editTextTitleSearchClientListSpecial.getText().toString();
                }

                if (StringUtil.isEmpty(textViewClientListTypeLevelSpecial.getText().toString()) | textViewClientListTypeLevelSpecial.getText().toString().equals("请选择")) {

                    typeLevel = "";
                } else {
                    typeLevel = textViewClientListTypeLevelSpecial.getText().toString();
                }
                // Same reset as pull-down: clear, notify, restart paging at 1, then request page 1
                // with the current filters.
                clientResourceList.clear();
                if (clientMyRecyclerAdapter != null) {
                    clientMyRecyclerAdapter.notifyDataSetChanged();
                }
                pageindex = 1;
                getClientList(strSearch, strSorts, 1, pagesize, typeLevel);
        }
    }

    /**
     * Toggles the field popup. Picking an entry shows its title and saves its filedname in App,
     * where every later list request reads it. The list is not reloaded until the next search,
     * sort or pull.
     */
    public void setPopTypeSearch() {
        if (null != popupWindowSearchType && popupWindowSearchType.isShowing()) {
            popupWindowSearchType.dismiss();
            backgroundAlpha(1.0f);
        }else {
            viewType = LayoutInflater.from(context).inflate(R.layout.pop_menulist_sort, null);
            listViewSearchType = (ListView) viewType.findViewById(R.id.menulist_sort);
            // The adapter wraps typeDataList directly, so entries appended by
            // getSearchFiledManager appear the next time the popup opens.
            commonAdapterType = new CommonAdapter<ClientSeachFiledMangerEntity.ResultBean.DsBean>(context, typeDataList, R.layout.item_pop_list_sort) {
                @Override
                public void setViewData(ViewHolder mViewHolder, ClientSeachFiledMangerEntity.ResultBean.DsBean item, int position) {
                    TextView textView = mViewHolder.getView(R.id.menuitem_sort);
                    setTextViewShowText(textView, item.getFiledtitle() + "");
                }
            };
            listViewSearchType.setAdapter(commonAdapterType);
            commonAdapterType.notifyDataSetChanged();
            listViewSearchType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    textViewClientListSpecialType.setText(typeDataList.get(position).getFiledtitle());
                    App.getInstance().saveClientFiledTypeName(typeDataList.get(position).getFiledname());
                    if (null != popupWindowSearchType && popupWindowSearchType.isShowing()) {
                        popupWindowSearchType.dismiss();
                        backgroundAlpha(1.0f);
                    }
                }
            });
            popupWindowSearchType = new SFPopupWindow(context);
            popupWindowSearchType.setContentView(viewType);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Popup height is one third of the screen height, for example 640 px on a 1920 px
            // display.
            int h = 1 * dm.heightPixels / 3;
            popupWindowSearchType.setHeight(h);
            popupWindowSearchType.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            popupWindowSearchType.setAnimationStyle(R.style.PopupAnimation);
            popupWindowSearchType.update();
            // A background drawable is set so the popup can react to touches outside it, which
            // together with setOutsideTouchable lets a tap outside close it.
            popupWindowSearchType.setBackgroundDrawable(new BitmapDrawable());
            // The shared dismiss listener restores full brightness however the popup closes.
            popupWindowSearchType.setOnDismissListener(new poponDismissListener());
            backgroundAlpha(0.6f);
            popupWindowSearchType.setInputMethodMode(SFPopupWindow.INPUT_METHOD_NEEDED); // 设置 在popWindow中的键盘的弹出的动画 此时的 键盘的弹出方式是 不遮盖
            popupWindowSearchType.setTouchable(true); // 触碰PopWindow
            popupWindowSearchType.setOutsideTouchable(true); // 点击PopWindow外
            popupWindowSearchType.setFocusable(true);
            // Anchored directly below the field button, with no offset.
            popupWindowSearchType.showAsDropDown(relativeClientListTypeSpecial, 0, 0);
            popupWindowSearchType.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches outside the popup close it, restore brightness and are consumed
                    // here.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindowSearchType.dismiss();
                        backgroundAlpha(1.0f);
                        return true;
                    }
                    return false;
                }
            });
        }


    }

    /**
     * Toggles the operator popup. A selection only changes the label, which pull, search and sort
     * read back as typeLevel.
     */
    public void setPopSearchTypeLevel() {
        typeLevelList.clear();
        for (int i = 0; i < typeLevelData.length; i++) {
            typeLevelList.add(typeLevelData[i]);
        }

        if (popupWindowSearchLevel != null && popupWindowSearchLevel.isShowing()) {
            popupWindowSearchLevel.dismiss();
            backgroundAlpha(1.0f);
        }else {
            viewLevel = LayoutInflater.from(context).inflate(R.layout.pop_menulist_sort, null);
            listViewSearchLevel = (ListView) viewLevel.findViewById(R.id.menulist_sort);
            commonAdapterLevel = new CommonAdapter<String>(context, typeLevelList, R.layout.item_pop_list_sort) {
                @Override
                public void setViewData(ViewHolder mViewHolder, String item, int position) {
                    TextView textView = mViewHolder.getView(R.id.menuitem_sort);
                    setTextViewShowText(textView, item + "");

                }
            };
            listViewSearchLevel.setAdapter(commonAdapterLevel);
            commonAdapterLevel.notifyDataSetChanged();
            listViewSearchLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The label shows the chosen text itself. Picking index 0 ("请选择") is later
                    // read as no operator.
                    textViewClientListTypeLevelSpecial.setText(typeLevelList.get(position));
                    if (null != popupWindowSearchLevel && popupWindowSearchLevel.isShowing()) {
                        popupWindowSearchLevel.dismiss();
                        backgroundAlpha(1.0f);
                    }
                }
            });
            popupWindowSearchLevel = new SFPopupWindow(context);
            popupWindowSearchLevel.setContentView(viewLevel);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int h = 1 * dm.heightPixels / 3;
            popupWindowSearchLevel.setHeight(h);
            popupWindowSearchLevel.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            popupWindowSearchLevel.setAnimationStyle(R.style.PopupAnimation);
            popupWindowSearchLevel.update();
            popupWindowSearchLevel.setBackgroundDrawable(new BitmapDrawable());
            popupWindowSearchLevel.setOnDismissListener(new poponDismissListener());
            backgroundAlpha(0.6f);
            popupWindowSearchLevel.setInputMethodMode(SFPopupWindow.INPUT_METHOD_NEEDED); // 设置 在popWindow中的键盘的弹出的动画 此时的 键盘的弹出方式是 不遮盖
            popupWindowSearchLevel.setTouchable(true); // 触碰PopWindow
            popupWindowSearchLevel.setOutsideTouchable(true); // 点击PopWindow外
            popupWindowSearchLevel.setFocusable(true);
            popupWindowSearchLevel.showAsDropDown(relativeClientListTypeLevelSpecial, 0, 0);
            popupWindowSearchLevel.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindowSearchLevel.dismiss();
                        backgroundAlpha(1.0f);
                        return true;
                    }
                    return false;
                }
            });
        }

    }
    /**
     * Replaces the list's adapter with a new one over the shared clientResourceList, so every
     * later notifyDataSetChanged refers to this instance.
     */
    public void setListViewData(){
        clientMyRecyclerAdapter = new ClientMyAdapterNew(context, clientResourceList);
        listViewClientSpecial.setAdapter(clientMyRecyclerAdapter);
        clientMyRecyclerAdapter.notifyDataSetChanged();

    }

    /**
     * Unlike the other two popups, choosing a sort here reloads page 1 immediately, using the
     * strSearch and typeLevel captured when the sort button was tapped.
     */
    public void showSortPop() {  // 排序选项来自固定的 rightData
        if (null != sortPopupWindow && sortPopupWindow.isShowing()) {
            sortPopupWindow.dismiss();
            backgroundAlpha(1.0f);
        }else {
            viewSort = LayoutInflater.from(context).inflate(R.layout.pop_menulist_sort, null);
            listViewSort = (ListView) viewSort.findViewById(R.id.menulist_sort);
            CommonAdapter<String> myAdapter = new CommonAdapter<String>(context, stringListRight, R.layout.item_pop_list_sort) {
                @Override
                public void setViewData(ViewHolder mViewHolder, String item, int position) {
                    TextView textView = mViewHolder.getView(R.id.menuitem_sort);
                    setTextViewShowText(textView, item + "");
                }
            };
            listViewSort.setAdapter(myAdapter);
            myAdapter.notifyDataSetChanged();
            listViewSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The label is updated before the network check, so even when offline a later
                    // pull or search uses the newly chosen sort.
                    textViewClientLeftSortSpecial.setText(stringListRight.get(position));
                    if (null != sortPopupWindow && sortPopupWindow.isShowing()) {
                        sortPopupWindow.dismiss();
                        backgroundAlpha(1.0f);
                    }
                    if (!NetUtil.isConnected(context)) {
                        App.showToast("网络开小差了，请检查网络状况！");
                        return;
                    }
                    // Same fresh-query reset as the search button, but the sort comes from the
                    // chosen list entry rather than the label.
                    clientResourceList.clear();
                    if (clientMyRecyclerAdapter != null) {
                        clientMyRecyclerAdapter.notifyDataSetChanged();
                    }
                    pageindex = 1;
                    getClientList(strSearch, stringListRight.get(position), 1, pagesize, typeLevel);
                }
            });
            sortPopupWindow = new SFPopupWindow(context);
            sortPopupWindow.setContentView(viewSort);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // One third of the screen height, matching the other two popups.
            int h = 1 * dm.heightPixels / 3;
            sortPopupWindow.setHeight(h);
            sortPopupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            sortPopupWindow.setAnimationStyle(R.style.PopupAnimation);
            sortPopupWindow.update();
            sortPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            sortPopupWindow.setOnDismissListener(new poponDismissListener());
            backgroundAlpha(0.6f);
            sortPopupWindow.setInputMethodMode(SFPopupWindow.INPUT_METHOD_NEEDED); // 设置 在popWindow中的键盘的弹出的动画 此时的 键盘的弹出方式是 不遮盖
            sortPopupWindow.setTouchable(true); // 触碰PopWindow
            sortPopupWindow.setOutsideTouchable(true); // 点击PopWindow外
            sortPopupWindow.setFocusable(true);
            sortPopupWindow.showAsDropDown(relativeClientSortSpecial, 0, 0);
            sortPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sortPopupWindow.dismiss();
                        backgroundAlpha(1.0f);
                        return true;
                    }
                    return false;
                }
            });
        }

    }

    /**
     * Refreshes the adapter on the looper of the thread that created it in setMD5. The weak
     * reference lets it skip the refresh once the activity has been collected.
     */
    private class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                // Only what = 0 is handled, and it re-renders whatever clientResourceList
                // currently holds.
                if (msg.what == 0) {
                    if (clientMyRecyclerAdapter != null) {
                        clientMyRecyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }



    /**
     * Shared by all three popups, so closing any of them returns the window alpha to 1.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            //PopWindow 关闭时 使得改变过的背景透明度 回来
            backgroundAlpha(1f);
        }
    }


}
