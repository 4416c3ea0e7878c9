/*
 * Shows the signed-in user's business client list and lets them search, filter and sort it through
 * a paged server request. setMD5 builds the lists, handler and request sign first; initData then
 * loads the search-field choices and page 1. Pull-down, pull-up, the search button and the sort
 * popup each rebuild the same request from the search box, the chosen operator label and the sort
 * label. Every page is appended to the shared clientResourceList that the list adapter reads. Only
 * getClientListFirst creates and attaches that adapter, while the other request paths just notify
 * it through MyHandler, and a network-state event on the bus reloads page 1 and turns the pull
 * gestures on or off.
 */
package com.zallerio.superschool.activity.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.zallerio.superschool.api.GetBusinessClientListApi;
import com.zallerio.superschool.api.GetClientSearchTypeApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.ClientResource;
import com.zallerio.superschool.entity.ClientListEntity;
import com.zallerio.superschool.entity.ClientSeachFiledMangerEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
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

/**
 * Description：我的行业客户
 */
public class MyBusinessClientListActivity extends Screen {

    /**
     * Back button area; a click finishes the activity through onViewClicked.
     */
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    /**
     * Holds the chosen sort label; its current text, not an index, is sent as the sort value on
     * refresh, load-more and search.
     */
    @BindView(R.id.text_view_client_left_sort_special)
    TextView textViewClientLeftSortSpecial;
    /**
     * Sort anchor: a click captures the search text and operator, then opens the sort popup below
     * it.
     */
    @BindView(R.id.relative_client_sort_special)
    RelativeLayout relativeClientSortSpecial;
    /**
     * Search button; a click reloads page 1 with the current box text, operator label and sort
     * label.
     */
    @BindView(R.id.relative_client_list_search_special)
    RelativeLayout relativeClientListSearchSpecial;
    /**
     * Search box whose text becomes the value parameter; blank text is sent as an empty string.
     */
    @BindView(R.id.edit_text_title_search_client_list_special)
    EditText editTextTitleSearchClientListSpecial;
    /**
     * loadMoreGetClientList stops its load-more animation, and initEvent enables or disables both
     * pull gestures with the network state.
     */
    @BindView(R.id.refresh_view_client_special)
    XRefreshView refreshViewClientSpecial;
    @BindView(R.id.list_view_client_special)
    ListView listViewClientSpecial;

    /**
     * Anchor for the search-field popup; a click is refused with a toast while only the
     * placeholder field is loaded.
     */
    @BindView(R.id.relative_client_list_type_special)
    RelativeLayout relativeClientListTypeSpecial;
    /**
     * Shows the title of the chosen search field; the matching field name is kept in App, not
     * here.
     */
    @BindView(R.id.text_view_client_list_special_type)
    TextView textViewClientListSpecialType;
    @BindView(R.id.text_view_client_list_type_special_right)
    TextView textViewClientListTypeSpecialRight;
    @BindView(R.id.relative_client_list_type_level_special)
    RelativeLayout relativeClientListTypeLevelSpecial;
    /**
     * Shows the chosen comparison operator; its text is sent as the nexus parameter, except that
     * an empty label or the placeholder "请选择" is sent as an empty string.
     */
    @BindView(R.id.text_view_client_list_type_level_special)
    TextView textViewClientListTypeLevelSpecial;
    @BindView(R.id.text_view_client_list_type_level_special_right)
    TextView textViewClientListTypeLevelSpecialRight;


    /**
     * Set to this activity in setMD5 and used for network checks, dialogs, inflation and adapters.
     */
    private Context context;
    /**
     * Created only in setListViewData, so it stays null until a first-page load succeeds; every
     * other notify call checks it for null.
     */
    private ClientMyAdapterNew clientMyRecyclerAdapter;
    /**
     * Single backing list for the client adapter; every request path appends into it, and the
     * reload paths clear it first.
     */
    private List<ClientResource> clientResourceList;

    /**
     * Search text last read from the box; the sort popup's item handler reuses the value captured
     * when the sort anchor was clicked.
     */
    private String strSearch;
    private String strSorts;
    private int type;

    private SFPopupWindow sortPopupWindow;
    private View viewSort;
    private ListView listViewSort;
    private List<String> stringListRight;
    /**
     * One-based index of the last page requested; reset to 1 on every reload and incremented
     * before each load-more.
     */
    private int pageindex = 1;
    /**
     * Loading dialog shown before getClientListFirst and dismissed in both of its callbacks.
     */
    private Dialog dialog;
    /**
     * Page size for load-more; the reload paths pass the literal 20, which matches it.
     */
    private final static int pagesize = 20;
    /**
     * Receives what 0 messages from getClientList and loadMoreGetClientList and refreshes the
     * adapter.
     */
    private MyBusinessClientListActivity.MyHandler myHandler;
    /**
     * Sort choices shown in the sort popup; the picked label itself is sent to the server as the
     * sort value.
     */
    private String[] rightData = {"录入时间-从近到远", "累计金额-从多到少", "购买日期-从近到远",
            "回访日期-从近到远", "首字母升序-从A到Z", "首字母降序-从Z到A"};

    /**
     * Operator choices for the level popup; index 0, "请选择", means no operator and is sent as an
     * empty nexus, while the rest are sent as their label text.
     */
    private String[] typeLevelData = {"请选择", "包含", "不包含", "等于", "不等于",
            "大于等于", "小于等于", "为空值", "不为空值", "大于", "小于"};


    private SFPopupWindow popupWindowSearchType;
    private SFPopupWindow popupWindowSearchLevel;
    /**
     * Search-field choices; index 0 is always a local placeholder with an empty field name, and
     * entries from the server follow it.
     */
    private List<ClientSeachFiledMangerEntity.ResultBean.DsBean> typeDataList;
    private List<String> typeLevelList;
    private CommonAdapter<ClientSeachFiledMangerEntity.ResultBean.DsBean> commonAdapterType;
    private CommonAdapter<String> commonAdapterLevel;
    private String userName;
    /**
     * Upper-cased result of MD5Util.encrypt over the login-name-and-key string built in setMD5;
     * every request sends it together with userName.
     */
    private String sign;
    /**
     * Operator text last read from the level label, or empty when the label is blank or the
     * placeholder.
     */
    private String typeLevel;
    private View viewType;
    private View viewLevel;
    private ListView listViewSearchType;
    private ListView listViewSearchLevel;
    private static long lastRefreshTime;

    @Override
    protected void initView() {
        super.initView();
        // setMD5 writes the title into a bound view, so the layout is set first.
        setContentView(R.layout.activity_my_special_layout);
        // setMD5 creates the context, lists, handler and sign that initData and every request
        // below read, so it has to run before any of them.
        setMD5();
    }

    @Override
    protected void initData() {
        super.initData();
        // Offline, only a toast is shown: no field list, no first page, and setListRefresh is
        // skipped; the network-restored handler in initEvent loads page 1 later but does not call
        // setListRefresh either.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
        } else {
            // The field-list request and the first page run side by side; neither waits for the
            // other.
            getSearchFiledManager();
            // dialog is assigned before getClientListFirst because both of its callbacks dismiss
            // it.
            dialog = showLoadingDialog(context);
            // Page 1 of size 20 with no search value, sort or operator.
            getClientListFirst("", "", 1, 20, "");
            setListRefresh();
        }
    }

    public void setListRefresh() {
        setDataRefershPageMore(refreshViewClientSpecial);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The subscription is bound to DESTROY, so events stop reaching the activity once it is
        // destroyed.
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof UpdataNetWorkStateEvent) {
                    // On restore, the dialog, page 1 and the field list are fetched again and both
                    // pull gestures are re-enabled; on loss both gestures are disabled so no pull
                    // starts a request offline.
                    if (((UpdataNetWorkStateEvent) o).isNetOk()) {
                        dialog = showLoadingDialog(context);
                        // getClientListFirst clears the list and builds a fresh adapter, so
                        // earlier pages are dropped.
                        getClientListFirst("", "", 1, 20, "");
                        // getSearchFiledManager clears typeDataList before re-adding the
                        // placeholder, so repeated restores do not duplicate entries.
                        getSearchFiledManager();
                        refreshViewClientSpecial.setPullLoadEnable(true);
                        refreshViewClientSpecial.setPullRefreshEnable(true);
                    } else {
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

        // Blank box text is normalised to an empty search value.
        if (StringUtil.isEmpty(editTextTitleSearchClientListSpecial.getText().toString())) {
            strSearch = "";
        } else {
            strSearch = editTextTitleSearchClientListSpecial.getText().toString();
        }

        // An empty operator label or the "请选择" placeholder both mean no operator.
        if ((StringUtil.isEmpty(textViewClientListTypeLevelSpecial.getText().toString()))
                | (textViewClientListTypeLevelSpecial.getText().toString().equals("请选择"))) {
            typeLevel = "";
        } else {
            typeLevel = textViewClientListTypeLevelSpecial.getText().toString();
        }
        // Clearing and notifying before the request empties the list at once instead of leaving
        // stale rows on screen while page 1 loads.
        clientResourceList.clear();
        if (clientMyRecyclerAdapter != null) {
            clientMyRecyclerAdapter.notifyDataSetChanged();
        }
        // getClientList only notifies an existing adapter; the sort label text is sent as it
        // stands.
        getClientList(strSearch, textViewClientLeftSortSpecial.getText().toString(), 1, 20, typeLevel);
        // Reset after the request is sent; getClientList's callbacks never read pageindex, so the
        // order does not matter here.
        pageindex = 1;
    }


    @Override
    public void setPullDataMore(XRefreshView view) {
        super.setPullDataMore(view);
        // Incremented before the request so the next page is asked for; the callbacks step it back
        // on failure. Example: after page 1, a pull-up asks for page 2; if the server answers with
        // success other than 1 or the call errors, pageindex returns to 1 and the next pull-up
        // asks for page 2 again.
        pageindex++;
        if (StringUtil.isEmpty(editTextTitleSearchClientListSpecial.getText().toString())) {
            strSearch = "";
        } else {
            strSearch = editTextTitleSearchClientListSpecial.getText().toString();
        }
        if ((StringUtil.isEmpty(textViewClientListTypeLevelSpecial.getText().toString()))
                | (textViewClientListTypeLevelSpecial.getText().toString().equals("请选择"))) {
            typeLevel = "";
        } else {
            typeLevel = textViewClientListTypeLevelSpecial.getText().toString();
        }
        // Passes pagesize where the reload paths pass 20; both equal 20.
        loadMoreGetClientList(strSearch, textViewClientLeftSortSpecial.getText().toString(), pageindex, pagesize, typeLevel);
    }

    /**
     * Appends one page to clientResourceList, then notifies through myHandler and stops the
     * load-more animation.
     */
    public void loadMoreGetClientList(String value, String sorts, int pageIndex, int pageSize, String nexus) {
        GetBusinessClientListApi getClientListApi = new GetBusinessClientListApi(new HttpOnNextListener<ClientListEntity>() {
            @Override
            public void onNext(ClientListEntity clientListEntity) {
                // Only success 1 counts; any other code rolls pageindex back and shows the server
                // message.
                if (clientListEntity.getSuccess() == 1) {
                    // An empty page keeps the incremented index, shows a no-more-data toast, and
                    // still notifies the adapter.
                    if (clientListEntity.getResult().size() != 0) {
                        for (int i = 0; i < clientListEntity.getResult().size(); i++) {
                            // Each server row is copied into a ClientResource: name, phone, sex,
                            // id, discount, member colour, company address and photo URL.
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
                    // The message carries the list as obj, but MyHandler reads only what and
                    // notifies the adapter.
                    Message message = new Message();
                    message.what = 0;
                    message.obj = clientResourceList;
                    myHandler.sendMessage(message);
                    // Called on both response outcomes so the pull-up indicator does not stay
                    // spinning.
                    refreshViewClientSpecial.stopLoadMore();
                } else {
                    pageindex--;
                    refreshViewClientSpecial.stopLoadMore();
                    App.showToast(clientListEntity.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                // Same rollback as a failed response, so the failed page is requested again on the
                // next pull-up.
                pageindex--;
                refreshViewClientSpecial.stopLoadMore();
            }
        }, this);
        getClientListApi.setLoginName(userName);
        getClientListApi.setSign(sign);
        getClientListApi.setSorts(sorts);
        // The search field name is read from App, where the field popup saves it, not from a field
        // of this activity.
        getClientListApi.setFiledName(App.getInstance().getClientFiledTypeName());
        getClientListApi.setNexus(nexus);
        getClientListApi.setValue(value);
        getClientListApi.setPageIndex(pageIndex);
        getClientListApi.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(getClientListApi);

    }

    public void setMD5() {
        // Set first because everything below and every later request reads it.
        context = this;
        // MyHandler calls Handler's no-argument constructor, so it binds to the looper of the
        // thread that runs initView.
        myHandler = new MyBusinessClientListActivity.MyHandler(this);
        stringListRight = new ArrayList<>();
        clientResourceList = new ArrayList<>();
        typeDataList = new ArrayList<>();
        typeLevelList = new ArrayList<>();

        userName = App.getInstance().getUserName();
        // The signed string pairs the login name with a fixed key; the digest is computed once and
        // reused, so a different user name needs setMD5 to run again.
        String strMd5 = "loginName=" + userName + "&key=" + "SIGN_KEY_PLACEHOLDER";
        sign = MD5Util.encrypt(strMd5).toUpperCase();
        // Title text for the screen, "my business clients".
        textViewCommonClientTitlePush.setText("我的行业客户");


        // Copies the sort labels into the list the sort popup's adapter reads.
        for (int i = 0; i < rightData.length; i++) {
            stringListRight.add(rightData[i]);
        }

    }

    /**
     * Reload path used by pull-down, search and sort: appends the page to clientResourceList and
     * notifies via myHandler; it never creates the adapter, so rows appear only once
     * getClientListFirst has attached one. Callers clear the list before calling.
     */
    public void getClientList(String value, String sorts, int pageIndex, int pageSize, String nexus) {
        GetBusinessClientListApi getClientListApi = new GetBusinessClientListApi(new HttpOnNextListener<ClientListEntity>() {
            @Override
            public void onNext(ClientListEntity clientListEntity) {
                // A response with success other than 1 is dropped without a message.
                if (clientListEntity.getSuccess() == 1) {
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
                        // An empty result shows a no-data toast and still notifies, so the cleared
                        // list is shown empty.
                        App.showToast("暂无数据");
                    }
                    Message message = new Message();
                    message.what = 0;
                    message.obj = clientResourceList;
                    myHandler.sendMessage(message);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a toast; the list stays as the caller cleared it.
                App.showToast(e.getMessage());
            }
        }, this);

        getClientListApi.setLoginName(userName);
        getClientListApi.setSign(sign);
        getClientListApi.setFiledName(App.getInstance().getClientFiledTypeName());
        getClientListApi.setNexus(nexus);
        getClientListApi.setValue(value);
        getClientListApi.setSorts(sorts);
        getClientListApi.setPageIndex(pageIndex);
        getClientListApi.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(getClientListApi);
    }

    /**
     * Rebuilds the field choices: the local placeholder goes in first, then the server's fields
     * are appended when the response arrives.
     */
    public void getSearchFiledManager() {
        // Cleared first so repeated calls, such as after a network restore, do not duplicate
        // entries.
        typeDataList.clear();
        ClientSeachFiledMangerEntity.ResultBean.DsBean dsBean = new ClientSeachFiledMangerEntity.ResultBean.DsBean();
        // Placeholder with an empty field name; picking it saves an empty name, which list
        // requests then send.
        dsBean.setFiledtitle("请选择");
        dsBean.setFiledname("");
        // The type click check relies on this: size 1 means only the placeholder exists.
        typeDataList.add(0, dsBean);
        GetClientSearchTypeApi getClientSearchTypeApi = new GetClientSearchTypeApi(new HttpOnNextListener<ClientSeachFiledMangerEntity>() {
            @Override
            public void onNext(ClientSeachFiledMangerEntity clientSeachFiledMangerEntity) {
                // On failure the list keeps only the placeholder, so the field popup stays
                // blocked.
                if (clientSeachFiledMangerEntity.getSuccess() == 1) {
                    for (int i = 0; i < clientSeachFiledMangerEntity.getResult().getDs().size(); i++) {
                        ClientSeachFiledMangerEntity.ResultBean.DsBean dsBean = clientSeachFiledMangerEntity.getResult().getDs().get(i);
                        typeDataList.add(dsBean);
                    }
                } else {
                    App.showToast(clientSeachFiledMangerEntity.getMsg());
                }
            }
        }, this);
        getClientSearchTypeApi.setLoginName(userName);
        getClientSearchTypeApi.setSign(sign);
        HttpManager.getInstance().doHttpDeal(getClientSearchTypeApi);
    }


    /**
     * First-load path: clears the list, requests the page, and on success builds a new adapter via
     * setListViewData; the caller's loading dialog is dismissed in both callbacks.
     */
    public void getClientListFirst(String value, String sorts, int pageIndex, int pageSize, String nexus) {
        clientResourceList.clear();
        GetBusinessClientListApi getClientListApi = new GetBusinessClientListApi(new HttpOnNextListener<ClientListEntity>() {
            @Override
            public void onNext(ClientListEntity clientListEntity) {
                // Dismissed before the success check, so a failed response also closes the dialog.
                dialog.dismiss();
                if (clientListEntity.getSuccess() == 1) {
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
                    // Called even when the page is empty, so an adapter exists for later reloads.
                    setListViewData();
                } else {
                    // A response other than 1 leaves the list cleared, the adapter unchanged and
                    // no message shown.
                    return;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        getClientListApi.setLoginName(userName);
        getClientListApi.setSign(sign);
        getClientListApi.setFiledName(App.getInstance().getClientFiledTypeName());
        getClientListApi.setNexus(nexus);
        getClientListApi.setValue(value);
        getClientListApi.setSorts(sorts);
        getClientListApi.setPageIndex(pageIndex);
        getClientListApi.setPageSize(pageSize);
        HttpManager.getInstance().doHttpDeal(getClientListApi);
    }


    /**
     * Single handler for the five bound click targets, dispatched on view id.
     */
    @OnClick({R.id.relative_layout_common_back_push, R.id.relative_client_list_search_special, R.id.relative_client_list_type_level_special,
            R.id.relative_client_list_type_special, R.id.relative_client_sort_special})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_push:
                finish();
                break;
            case R.id.relative_client_list_type_special:
                // Offline, or with only the placeholder field loaded, the same toast ("please
                // check whether permission is enabled") is shown instead of the popup.
                if (!NetUtil.isConnected(context)) {
                    App.showToast("请检查是否开通权限");
                } else {
                    if (typeDataList.size() == 1) {
                        App.showToast("请检查是否开通权限");
                    } else {
                        setPopTypeSearch();
                    }
                }
                break;
            case R.id.relative_client_list_type_level_special:
                // The operator popup needs no network and always toggles.
                setPopSearchTypeLevel();
                break;
            case R.id.relative_client_list_search_special:

                type = PreferencesUtil.getInt("department_type", 2);
                // The current sort label text is captured as the sort value.
                strSorts = textViewClientLeftSortSpecial.getText().toString();

                if (StringUtil.isEmpty(editTextTitleSearchClientListSpecial.getText().toString())) {
                    strSearch = "";
                } else {
                    strSearch = editTextTitleSearchClientListSpecial.getText().toString();
                }

                if ((StringUtil.isEmpty(textViewClientListTypeLevelSpecial.getText().toString()))
                        | (textViewClientListTypeLevelSpecial.getText().toString().equals("请选择"))) {
                    typeLevel = "";
                } else {
                    typeLevel = textViewClientListTypeLevelSpecial.getText().toString();
                }
                // Same clear-then-notify as setPullData so old rows vanish before page 1 arrives.
                clientResourceList.clear();
                if (clientMyRecyclerAdapter != null) {
                    clientMyRecyclerAdapter.notifyDataSetChanged();
                }
                getClientList(strSearch, strSorts, 1, 20, typeLevel);
                // Reset so a later pull-up asks for page 2.
                pageindex = 1;

                break;

            case R.id.relative_client_sort_special:

                // strSearch and typeLevel are captured now, at the anchor click; the popup's item
                // handler uses these values even if the box changes while the popup is open.
                if (StringUtil.isEmpty(editTextTitleSearchClientListSpecial.getText().toString())) {
                    strSearch = "";
                } else {
                    strSearch = editTextTitleSearchClientListSpecial.getText().toString();
                }

                if ((StringUtil.isEmpty(textViewClientListTypeLevelSpecial.getText().toString()))
                        | (textViewClientListTypeLevelSpecial.getText().toString().equals("请选择"))) {
                    typeLevel = "";
                } else {
                    typeLevel = textViewClientListTypeLevelSpecial.getText().toString();
                }


                showSortPop();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the field popup: a click while it shows dismisses it; otherwise a new view, adapter
     * and window are built each time.
     */
    public void setPopTypeSearch() {
        if (popupWindowSearchType != null && popupWindowSearchType.isShowing()) {
            popupWindowSearchType.dismiss();
            backgroundAlpha(1f);
        } else {
            //点击弹出popwindow
            viewType = LayoutInflater.from(context).inflate(R.layout.pop_menulist_sort, null);
            listViewSearchType = (ListView) viewType.findViewById(R.id.menulist_sort);
            // The adapter reads typeDataList directly, so it shows the placeholder plus whatever
            // the server has returned so far.
            commonAdapterType = new CommonAdapter<ClientSeachFiledMangerEntity.ResultBean.DsBean>(context, typeDataList, R.layout.item_pop_list_sort) {
                @Override
                public void setViewData(ViewHolder holder, ClientSeachFiledMangerEntity.ResultBean.DsBean item, int position) {
                    TextView textViewTyping = (TextView) holder.getView(R.id.menuitem_sort);
                    setTextViewShowText(textViewTyping, item.getFiledtitle()+"");
                }
            };
            listViewSearchType.setAdapter(commonAdapterType);
            commonAdapterType.notifyDataSetChanged();
            listViewSearchType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    textViewClientListSpecialType.setText(typeDataList.get(i).getFiledtitle());
                    // The field name, not the title, is saved in App and read back by every list
                    // request; the placeholder saves an empty name. Picking a field does not
                    // reload; the next search, pull or sort uses it.
                    App.getInstance().saveClientFiledTypeName(typeDataList.get(i).getFiledname());
                    if (popupWindowSearchType != null && popupWindowSearchType.isShowing()) {
                        popupWindowSearchType.dismiss();
                        backgroundAlpha(1f);
                    }
                }
            });
            popupWindowSearchType = new SFPopupWindow(context);
            popupWindowSearchType.setContentView(viewType);
            // One third of the screen height in integer pixels; for example 1920 * 1 / 3 = 640.
            int h = this.getResources().getDisplayMetrics().heightPixels * 1 / 3;
            popupWindowSearchType.setHeight(h);
            popupWindowSearchType.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowSearchType.setAnimationStyle(R.style.PopupAnimation);
            popupWindowSearchType.update();
            popupWindowSearchType.setBackgroundDrawable(new BitmapDrawable());
            // Restores the window alpha whichever way the popup is closed.
            popupWindowSearchType.setOnDismissListener(new MyBusinessClientListActivity.poponDismissListener());
            // Dims the activity window to 0.6 while the popup shows; every dismiss path sets it
            // back to 1.
            backgroundAlpha(0.6f);
            popupWindowSearchType.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindowSearchType.setTouchable(true);
            popupWindowSearchType.setOutsideTouchable(true);
            popupWindowSearchType.setFocusable(true);
            // Shown directly under the field anchor with no offset.
            popupWindowSearchType.showAsDropDown(relativeClientListTypeSpecial, 0, 0);
            popupWindowSearchType.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches outside the popup dismiss it and are consumed by returning true;
                    // other touches pass on.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindowSearchType.dismiss();
                        backgroundAlpha(1f);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public void setPopSearchTypeLevel() {
        // Refilled from typeLevelData on every click, even one that only closes the popup;
        // clearing first keeps duplicates out.
        typeLevelList.clear();
        for (int i = 0; i < typeLevelData.length; i++) {
            typeLevelList.add(typeLevelData[i]);
        }

        if (popupWindowSearchLevel != null && popupWindowSearchLevel.isShowing()) {
            popupWindowSearchLevel.dismiss();
            backgroundAlpha(1f);
        } else {
            //点击弹出popwindow
            viewLevel = LayoutInflater.from(context).inflate(R.layout.pop_menulist_sort, null);
            listViewSearchLevel = (ListView) viewLevel.findViewById(R.id.menulist_sort);
            commonAdapterLevel = new CommonAdapter<String>(context, typeLevelList, R.layout.item_pop_list_sort) {
                @Override
                public void setViewData(ViewHolder holder, String item, int position) {
                    TextView textViewTyping = (TextView) holder.getView(R.id.menuitem_sort);
                    setTextViewShowText(textViewTyping, item + "");
                }
            };

            listViewSearchLevel.setAdapter(commonAdapterLevel);
            commonAdapterLevel.notifyDataSetChanged();
            listViewSearchLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Only the label changes here; its text is read as the operator on the next
                    // search, pull or sort.
                    textViewClientListTypeLevelSpecial.setText(typeLevelList.get(i));
                    if (popupWindowSearchLevel != null && popupWindowSearchLevel.isShowing()) {
                        popupWindowSearchLevel.dismiss();
                        backgroundAlpha(1f);
                    }
                }
            });
            popupWindowSearchLevel = new SFPopupWindow(context);
            popupWindowSearchLevel.setContentView(viewLevel);
            int h = this.getResources().getDisplayMetrics().heightPixels * 1 / 3;
            popupWindowSearchLevel.setHeight(h);
            popupWindowSearchLevel.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowSearchLevel.setAnimationStyle(R.style.PopupAnimation);
            popupWindowSearchLevel.update();
            popupWindowSearchLevel.setBackgroundDrawable(new BitmapDrawable());
            popupWindowSearchLevel.setOnDismissListener(new MyBusinessClientListActivity.poponDismissListener());
            backgroundAlpha(0.6f);
            popupWindowSearchLevel.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindowSearchLevel.setTouchable(true);
            popupWindowSearchLevel.setOutsideTouchable(true);
            popupWindowSearchLevel.setFocusable(true);
            // Shown directly under the operator anchor with no offset.
            popupWindowSearchLevel.showAsDropDown(relativeClientListTypeLevelSpecial, 0, 0);
            popupWindowSearchLevel.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindowSearchLevel.dismiss();
                        backgroundAlpha(1f);
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Builds a new adapter over the shared list and attaches it; the other paths notify this
     * instance, so it has to keep reading clientResourceList.
     */
    public void setListViewData() {
        clientMyRecyclerAdapter = new ClientMyAdapterNew(context, clientResourceList);
        listViewClientSpecial.setAdapter(clientMyRecyclerAdapter);
        clientMyRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles the sort popup; picking an item reloads page 1 at once.
     */
    public void showSortPop() {

        if (sortPopupWindow != null && sortPopupWindow.isShowing()) {
            sortPopupWindow.dismiss();
            backgroundAlpha(1f);
        } else {
            //点击弹出popwindow
            viewSort = LayoutInflater.from(context).inflate(R.layout.pop_menulist_sort, null);
            listViewSort = (ListView) viewSort.findViewById(R.id.menulist_sort);

            CommonAdapter<String> commonAdapter = new CommonAdapter<String>(context, stringListRight, R.layout.item_pop_list_sort) {

                @Override
                public void setViewData(ViewHolder holder, String item, int position) {
                    TextView textViewTyping = (TextView) holder.getView(R.id.menuitem_sort);
                    setTextViewShowText(textViewTyping, item + "");
                }
            };

            listViewSort.setAdapter(commonAdapter);
            commonAdapter.notifyDataSetChanged();
            listViewSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The label is set before the network check, so offline it changes even though
                    // no reload runs.
                    textViewClientLeftSortSpecial.setText(stringListRight.get(i));
                    if (sortPopupWindow != null && sortPopupWindow.isShowing()) {
                        sortPopupWindow.dismiss();
                        backgroundAlpha(1f);
                    }
                    if (!NetUtil.isConnected(context)) {
                        App.showToast("网络开小差了，请检查网络状况！");
                    } else {
                        clientResourceList.clear();
                        if (clientMyRecyclerAdapter != null) {
                            clientMyRecyclerAdapter.notifyDataSetChanged();
                        }
                        // The tapped label is passed directly, with strSearch and typeLevel as
                        // captured at the anchor click.
                        getClientList(strSearch, stringListRight.get(i), 1, 20, typeLevel);
                        // Reset so a later pull-up continues from page 2 of the new order.
                        pageindex = 1;
                    }
                }
            });
            sortPopupWindow = new SFPopupWindow(context);
            sortPopupWindow.setContentView(viewSort);
            int h = this.getResources().getDisplayMetrics().heightPixels * 1 / 3;
            sortPopupWindow.setHeight(h);
            sortPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sortPopupWindow.setAnimationStyle(R.style.PopupAnimation);
            sortPopupWindow.update();
            sortPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            sortPopupWindow.setOnDismissListener(new MyBusinessClientListActivity.poponDismissListener());
            backgroundAlpha(0.6f);
            sortPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sortPopupWindow.setTouchable(true);
            sortPopupWindow.setOutsideTouchable(true);
            sortPopupWindow.setFocusable(true);
            sortPopupWindow.showAsDropDown(relativeClientSortSpecial, 0, 0);
            sortPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sortPopupWindow.dismiss();
                        backgroundAlpha(1f);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /*处理一些和UI相关的操作*/
    private class MyHandler extends Handler {
        //定义一个弱引用对象，防止内存泄露
        WeakReference<Activity> mActivityReference;

        //使用WeakReference保存
        public MyHandler(Activity activity) {
            // Holds the activity weakly; handleMessage does nothing once the reference has been
            // cleared.
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            //如果弱引用对象不为空
            Activity activity = mActivityReference.get();
            if (activity != null) {
                // Code 0 is the only one handled: it notifies the adapter if one exists; other
                // codes are ignored.
                switch (msg.what) {
                    case 0:
                        if (clientMyRecyclerAdapter != null) {
                            clientMyRecyclerAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //背景渐变
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.6 dims it behind a popup and 1 restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Dismiss listener shared by the three popups so the window alpha is restored however they
     * close.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        //在dismiss中恢复透明度
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
