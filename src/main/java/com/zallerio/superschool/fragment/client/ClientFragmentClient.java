/*
 * Shows one client's detail screen: a header with photo, name and three actions, a list of the
 * client's info fields, a title-bar menu that opens related record screens, a relationship graph
 * popup and a sales-opportunity web page popup. setClientInformation reads the client id and login
 * name from App and builds three MD5 signatures, which the three requests started in initData send
 * with them. Their callbacks fill dataClient, listRelation and listopp, and the click handlers
 * read those lists later. All popups dim the host window to 0.6 alpha while open, and
 * poponDismissListener restores it to 1 on every dismissal.
 */
package com.zallerio.superschool.fragment.client;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.client.ClientChangeActivity;
import com.zallerio.superschool.activity.client.RecommandBusinessListActivity;
import com.zallerio.superschool.activity.client.meeting.MeetingListActivity;
import com.zallerio.superschool.activity.compact.CompactClientListActivity;
import com.zallerio.superschool.activity.total.TotalCallRobotListActivity;
import com.zallerio.superschool.activity.workTodo.BonusCoinsActivity;
import com.zallerio.superschool.activity.workTodo.ClientGiveAndExchangeActivity;
import com.zallerio.superschool.activity.workTodo.RechargeManagerActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetClientInfoApi;
import com.zallerio.superschool.api.GetCustomeRelationApi;
import com.zallerio.superschool.api.GetCustomerDetailOpportunityApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.ClientInforEntity;
import com.zallerio.superschool.entity.GetCustomeRelationEntity;
import com.zallerio.superschool.entity.GetCustomerDetailOpportunityEntity;
import com.zallerio.superschool.fragment.StateFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.PreferencesUtil;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.view.CircleImageView;
import com.zallerio.superschool.view.force_view.ForceView;
import com.zallerio.superschool.view.force_view.Link;
import com.zallerio.superschool.view.force_view.Node;
import com.zallerio.superschool.view.force_view.Simulation;

import java.util.ArrayList;
import java.util.List;

import org.xclcharts.chart.FunnelData;

/**
 * Fragment whose views are bound by ButterKnife and whose lifecycle hooks getContentView, initView
 * and initData come from StateFragment. initView must run before initData, because initData's
 * requests read the id, login name and signatures set there and clear lists created there. It also
 * serves as the click listener for the header views it inflates in initView.
 */
public class ClientFragmentClient extends StateFragment implements View.OnClickListener {

    @BindView(R.id.fragment_client_child_title_new)
    RelativeLayout relativeLayoutTitle;

    @BindView(R.id.list_view_client_detail_new)
    ListView listViewClientDetailNew;

    @BindView(R.id.linear_layout_back)
    RelativeLayout relativeLayoutBack;

    @BindView(R.id.relative_client_title_bar_add)
    RelativeLayout relativeLayoutAdd;

    @BindView(R.id.text_view_client_title_bar_add)
    TextView textViewAdd;

    /**
     * viewSort holds the content of whichever popup sfPopupWindow last showed, the menu or the
     * relationship graph; viewOpp holds the sales-opportunity popup content.
     */
    private View viewSort, viewOpp;
    private View headViewClientDetail;
    private ListView listViewSort;
    private CircleImageView imageViewClientHead;
    private TextView textViewClientName;
    private TextView textViewRelationShip, textViewSaleChance, textViewEdit;
    private Screen screen;
    private List<String> popList;
    /**
     * Menu labels used when StringUtil.isTaiTan() is true; each index must match the case with the
     * same number in the menu's onItemClick switch, so reordering entries here changes which
     * screen a label opens.
     */
    private String[] nameString = {"充值记录", "奖励积分", "赠送/兑换", "合同记录", "参会信息", "录音记录", "推荐业务"};
    /**
     * Menu labels for other users; it has no seventh entry, so case 6 (the recommended-business
     * screen) can only be reached from the nameString menu.
     */
    private String[] nameStringNormal = {"充值记录", "奖励积分", "赠送/兑换", "合同记录", "参会记录", "录音记录"};
    private CommonAdapter<ClientInforEntity.ResultBean.CustomerInfoBean> commonAdapter;
    private ArrayList<ClientInforEntity.ResultBean.CustomerInfoBean> dataClient;
    /**
     * Client id read from App in setClientInformation; it is sent with every request, put in the
     * recording-list intent and added to the opportunity page URL.
     */
    private int id;
    /**
     * MD5 signature over the login name alone, sent with the sales-opportunity request.
     */
    private String sign;
    /**
     * MD5 signature over the login name and customerId, sent with the relationship request.
     */
    private String signRelation;
    /**
     * MD5 signature over the login name and id, sent with the client-info request.
     */
    private String md5Sign;
    /**
     * Shared by the title-bar menu and the relationship popup, so while one of them is showing, a
     * tap that would open the other only dismisses the one that is open.
     */
    private SFPopupWindow sfPopupWindow;
    /**
     * Separate popup for the sales-opportunity web page, so it does not collide with
     * sfPopupWindow.
     */
    private SFPopupWindow setRelationOpp;
    /**
     * Loading dialog opened in initData; the client-info callbacks and the opportunity onNext
     * dismiss it, while the relationship callbacks never touch it.
     */
    private Dialog dialog;
    private ClientFragmentClient thisFragment;
    private ForceView forceView;
    /**
     * stringCustomeName and stringHeadUrl stay null until the client-info request succeeds;
     * stringTtxf is derived from stringUserName in initView.
     */
    private String stringUserName, stringPhone, stringHeadUrl, stringCustomeName, stringTtxf;
    /**
     * Built fresh by initNodes and initLinks each time the relationship popup opens.
     */
    private List<Node> nodes;
    private List<Link> links;
    private WebSettings settings;
    /**
     * Overwritten for each opportunity item, so after the loop it holds the value of the last item
     * returned.
     */
    private int totalNum;

    /**
     * Filled by getSalesOppData's callback; an empty list makes the sale-chance header action show
     * a toast instead of a popup.
     */
    private List<GetCustomerDetailOpportunityEntity.ResultBean.DataBean> listopp;
    /**
     * Filled by getRelationData's callback; its size fixes the number of graph nodes and links,
     * and an empty list blocks the relationship popup.
     */
    private List<GetCustomeRelationEntity.ResultBean> listRelation;
    private List<FunnelData> chartData = new ArrayList<FunnelData>();

    /**
     * Creates the fragment and stores the given Screen through setFragmentActivity before
     * returning it.
     */
    public static ClientFragmentClient newInstance(Screen screen) {
        ClientFragmentClient clientFragmentClient = new ClientFragmentClient();
        clientFragmentClient.setFragmentActivity(screen);
        return clientFragmentClient;
    }

    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }

    @Override
    protected int getContentView () {
        return R.layout.fragment_client_detail_new;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        dialog = showLoadingDialog(getActivity());
        getClientInfo();
        getRelationData();
        getSalesOppData();
    }

    @Override
    protected void initView(View view) {
        // setClientInformation must run before the substring below, because it is what assigns
        // stringUserName.
        super.initView(view);
        if (this.getInstance() != null) {
            this.thisFragment = this;
        }
        setClientInformation();
        // The header is inflated with a null parent and added as a ListView header, so it scrolls
        // with the client's info rows.
        headViewClientDetail = LayoutInflater.from(getActivity()).inflate(R.layout.head_view_client_detail_new,null);
        imageViewClientHead = headViewClientDetail.findViewById(R.id.image_view_client_head);
        textViewClientName = headViewClientDetail.findViewById(R.id.text_view_client_name);
        textViewRelationShip = headViewClientDetail.findViewById(R.id.text_view_client_realtion_ship_head);
        textViewSaleChance = headViewClientDetail.findViewById(R.id.text_view_client_sale_chance_head);
        textViewEdit = headViewClientDetail.findViewById(R.id.text_view_client_edit_head);
        imageViewClientHead.setOnClickListener(this);
        textViewRelationShip.setOnClickListener(this);
        textViewEdit.setOnClickListener(this);
        textViewSaleChance.setOnClickListener(this);
        dataClient = new ArrayList<>();
        // The header is added before any adapter is set, which setRecycleViewData does only after
        // the client-info response.
        listViewClientDetailNew.addHeaderView(headViewClientDetail);
        popList = new ArrayList<>();
        listRelation = new ArrayList<>();
        listopp = new ArrayList<>();
        chartData = new ArrayList<>();
        //登录名中@后面的后缀
        stringTtxf = stringUserName.substring(stringUserName.indexOf("@")+1, stringUserName.length());
        // Runs after popList is created; setPopData appends and never clears, so a second call
        // would list every label twice.
        setPopData();
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Copies one of the two label arrays into popList in order, so each list position matches the
     * menu switch case with that number.
     */
    public void setPopData() {
        //如果是泰坦用户
        if (StringUtil.isTaiTan()) {
            for (int i = 0; i < nameString.length; i++) {
                popList.add(nameString[i]);
            }
        } else {
            for (int i = 0; i < nameStringNormal.length; i++) {
                popList.add(nameStringNormal[i]);
            }
        }
    }

    @OnClick({R.id.relative_client_title_bar_add, R.id.linear_layout_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_layout_back:
                getActivity().finish();
                break;
            case R.id.relative_client_title_bar_add:
                // A second tap on the add button while the shared popup is open, whether it holds
                // the menu or the relationship graph, only dismisses it and undims the window.
                if (sfPopupWindow != null && sfPopupWindow.isShowing()) {
                    sfPopupWindow.dismiss();
                    backgroundAlpha(1.0f);
                } else {
                    // The menu content and its adapter are rebuilt on every open, reading popList
                    // as it stands at that moment.
                    viewSort = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menulist_client_add_layout, null);
                    listViewSort = viewSort.findViewById(R.id.menulist_client_add);
                    CommonAdapter<String> commonAdapter = new CommonAdapter<String>(getActivity(), popList, R.layout.item_pop_client_enter_layout) {
                        @Override
                        public void setViewData(ViewHolder holder, String o, int position) {
                            TextView textView = holder.getView(R.id.menuitem_sort_right);
                            setTextViewShowText(textView, "" + o);
                        }
                    };
                    listViewSort.setAdapter(commonAdapter);
                    commonAdapter.notifyDataSetChanged();
                    listViewSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (sfPopupWindow != null && sfPopupWindow.isShowing()) {
                                sfPopupWindow.dismiss();
                            }
                            // Positions follow popList, which follows nameString or
                            // nameStringNormal; index 4 has a different label in the two arrays,
                            // but both open MeetingListActivity.
                            switch (position) {
                                case 0:
                                    //充值记录
                                    Intent intent0 = new Intent(getActivity(), RechargeManagerActivity.class);
                                    startActivity(intent0);
                                    break;
                                case 1:
                                    //奖励积分
                                    Intent intent1 = new Intent(getActivity(), BonusCoinsActivity.class);
                                    startActivity(intent1);
                                    break;
                                case 2:
                                    //赠送/兑换
                                    Intent intent2 = new Intent(getActivity(), ClientGiveAndExchangeActivity.class);
                                    startActivity(intent2);
                                    break;
                                case 3:
                                    //合同记录
                                    Intent intent3 = new Intent(getActivity(), CompactClientListActivity.class);
                                    startActivity(intent3);
                                    break;
                                case 4:
                                    //参会记录
                                    Intent intent4 = new Intent(getActivity(), MeetingListActivity.class);
                                    startActivity(intent4);
                                    break;
                                case 5:
                                    //录音记录
                                    Intent intent5 = new Intent(getActivity(), TotalCallRobotListActivity.class);
                                    // Only the recording list gets the client id as the
                                    // "customerId" extra; the other screens are started with no
                                    // extras.
                                    intent5.putExtra("customerId", ClientFragmentClient.this.id);
                                    startActivity(intent5);
                                    break;
                                case 6:
                                    //推荐业务
                                    Intent intent6 = new Intent(getActivity(), RecommandBusinessListActivity.class);
                                    startActivity(intent6);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    // Integer math multiplies before dividing: a 1080-pixel-wide screen gives 1080
                    // * 1 / 3 = 360 pixels, and 1081 also gives 360. The height value is computed
                    // the same way, but the popup height is set to wrap its content.
                    int widthMeasureSpec = getResources().getDisplayMetrics().widthPixels * 1 / 3;
                    int heightMeasureSpec = getResources().getDisplayMetrics().heightPixels * 1 / 3;
                    sfPopupWindow = new SFPopupWindow(getActivity());
                    sfPopupWindow.setContentView(viewSort);
                    sfPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    sfPopupWindow.setWidth(widthMeasureSpec);
                    sfPopupWindow.setAnimationStyle(R.style.PopupAnimation);
                    sfPopupWindow.update();
                    // The dismiss listener restores full window alpha however the popup closes,
                    // including through the back key, where the explicit calls in this method
                    // never run.
                    sfPopupWindow.setOnDismissListener(new poponDismissListener());
                    backgroundAlpha(0.6f);
                    sfPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    sfPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                    sfPopupWindow.setTouchable(true); // 设置popupwindow可点击
                    sfPopupWindow.setOutsideTouchable(true); // 设置popupwindow外部可点击
                    sfPopupWindow.setFocusable(true); // 获取焦点
                    // Offsetting by twice the popup width pushes it toward the right edge: with a
                    // 360-pixel popup the x offset is 720, so a title bar starting at x 0 puts the
                    // popup between 720 and 1080.
                    sfPopupWindow.showAsDropDown(relativeLayoutTitle, widthMeasureSpec * 2, 0);
                    sfPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Touches outside the popup close it and are consumed; every other
                            // touch returns false so the menu list still gets its item clicks.
                            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                sfPopupWindow.dismiss();
                                backgroundAlpha(1f);
                                return true;
                            }
                            return false;//这里如果返回true的话，touch事件将被拦截
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    public void getClientInfo() {
        // The response updates the header and the info list; both branches dismiss the shared
        // loading dialog, and onError does too and shows the exception message.
        GetClientInfoApi getClientInfoApi = new GetClientInfoApi(new HttpOnNextListener<ClientInforEntity>() {
            @Override
            public void onNext(ClientInforEntity clientInforEntity) {
                if (clientInforEntity.getSuccess() != 1) {
                    App.showToast(clientInforEntity.getMsg());
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    // Concatenating with "" turns a null photo URL into the text "null"; Glide
                    // shows the guai placeholder when loading fails.
                    stringHeadUrl = clientInforEntity.getResult().getCustomerPhoto() + "";
                    Glide.with(getActivity()).load(stringHeadUrl).error(R.mipmap.guai).into(imageViewClientHead);
                    textViewClientName.setText(clientInforEntity.getResult().getCustomerName() + "");
                    stringCustomeName = clientInforEntity.getResult().getCustomerName() + "";
                    // Every field is added to dataClient, and the value of the field named "phone"
                    // with the mobile-number title is also kept in stringPhone. dataClient is
                    // appended without clearing, so a second successful response would show every
                    // row twice.
                    for (int i = 0; i < clientInforEntity.getResult().getCustomerInfo().size(); i++) {
                        ClientInforEntity.ResultBean.CustomerInfoBean item = clientInforEntity.getResult().getCustomerInfo().get(i);
                        if (clientInforEntity.getResult().getCustomerInfo().get(i).getFiledname().equals("phone") &&
                                clientInforEntity.getResult().getCustomerInfo().get(i).getFiledtitle().equals("手机号")) {
                            stringPhone = clientInforEntity.getResult().getCustomerInfo().get(i).getValue();
                        }
                        dataClient.add(item);
                    }
                    // The adapter is built only after dataClient is filled, so the list stays
                    // empty under the header until this point.
                    setRecycleViewData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                App.showToast(e.getMessage());
            }
        }, this);
        getClientInfoApi.setLoginName(stringUserName);
        getClientInfoApi.setId(id);
        getClientInfoApi.setSign(md5Sign);
        HttpManager.getInstance().doHttpDealFragment(getClientInfoApi);
    }

    public void setRecycleViewData() {
        // Builds the adapter that draws one client info field per row; phone rows get a dial
        // button, and all other rows hide it.
        commonAdapter = new CommonAdapter<ClientInforEntity.ResultBean.CustomerInfoBean>(getActivity(),
                dataClient, R.layout.item_recycle_view_client_detail_new) {
            @Override
            public void setViewData(ViewHolder holder, ClientInforEntity.ResultBean.CustomerInfoBean item, int position) {
                final TextView textViewHappy = holder.getView(R.id.text_view_client_detail_right_phone);
                // Because && binds tighter than ||, this reads as (name "phone" and the first
                // title) or (name "phone" and the second title), so a "phone" field with any other
                // title is drawn as a plain row.
                if ((item.getFiledname().equals("phone") &&
                        item.getFiledtitle().equals("手机号")) || item.getFiledname().equals("phone")
                        && item.getFiledtitle().equals("手机")) {
                    // With the stored SeaType preference equal to 1, the row compares the client's
                    // number with the stored SeaPhoneNumber. If they match, the real number and
                    // the dial button are shown; otherwise the button is hidden and the stored
                    // SeaPhoneNumber is shown in place of the client's value.
                    if (PreferencesUtil.getInt("SeaType") == 1) {
                        if (PreferencesUtil.getString("SeaPhoneNumber").equals(item.getValue() + "")) {
                            textViewHappy.setVisibility(View.VISIBLE);
                            holder.setText(item.getFiledtitle(), R.id.text_view_file_name_client_detail_new);
                            holder.setText(item.getValue(), R.id.text_view_client_detail_right_new);
                        } else {
                            textViewHappy.setVisibility(View.GONE);
                            holder.setText(item.getFiledtitle(), R.id.text_view_file_name_client_detail_new);
                            holder.setText(PreferencesUtil.getString("SeaPhoneNumber"), R.id.text_view_client_detail_right_new);
                        }
                    } else {
                        textViewHappy.setVisibility(View.VISIBLE);
                        holder.setText(item.getFiledtitle(), R.id.text_view_file_name_client_detail_new);
                        holder.setText(item.getValue(), R.id.text_view_client_detail_right_new);
                    }
                    // The listener is attached even when the button is hidden, and it reads the
                    // item's value at tap time.
                    textViewHappy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A null value becomes the text "null" after concatenation, so both a
                            // missing and an empty number end in the toast and never reach the
                            // dialer.
                            if (StringUtil.isEmpty(item.getValue()) || (item.getValue() + "").equals("null")) {
                                App.showToast("该客户手机号为空");
                            } else {
                                // ACTION_DIAL opens the dialer with the number filled in and does
                                // not place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + item.getValue());
                                intent.setData(data);
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                } else {
                    // Rows are recycled by the ListView, so every branch sets the button's
                    // visibility explicitly; otherwise a reused phone row could keep its dial
                    // button.
                    textViewHappy.setVisibility(View.GONE);
                    holder.setText(item.getFiledtitle(), R.id.text_view_file_name_client_detail_new);
                    holder.setText(item.getValue(), R.id.text_view_client_detail_right_new);
                }
            }
        };
        listViewClientDetailNew.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    public void setClientInformation() {
        // Caches the client id and login name from the App singleton; the three requests and the
        // opportunity URL read these fields.
        id = App.getInstance().getClientID();
        stringUserName = App.getInstance().getUserName();
        // Each signature source joins the login name, the request's own id parameter (if any) and
        // a fixed key in query-string form. It is MD5-hashed and upper-cased, so each request must
        // be paired with the signature built from its own parameter names.
        String string = "loginName=" + stringUserName + "&id=" + id + "&key=sl";
        String stringRelation = "loginName=" + stringUserName + "&customerId=" + id + "&key=sl";
        String stringNo = "loginName=" + stringUserName + "&key=sl";
        sign = MD5Util.encrypt(stringNo).toUpperCase();
        md5Sign = MD5Util.encrypt(string).toUpperCase();
        signRelation = MD5Util.encrypt(stringRelation).toUpperCase();
    }

    @Override
    public void onClick(View v) {
        // Both popup actions read lists filled by asynchronous callbacks, so a tap before the
        // matching response arrives shows the empty-list toast.
        switch (v.getId()) {
            case R.id.text_view_client_realtion_ship_head:
                if (listRelation.size() == 0) {
                    App.showToast("暂无社会关系");
                } else {
                    setRelationPop();
                }
                break;
            case R.id.image_view_client_head:
                setDialogShow();
                break;
            case R.id.text_view_client_edit_head:
                Intent intent = new Intent(getActivity(), ClientChangeActivity.class);
                Bundle bundle = new Bundle();
                // Passes the photo URL under the "photo" key; it is null if the client-info
                // request has not succeeded yet.
                bundle.putString("photo", stringHeadUrl);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.text_view_client_sale_chance_head:
                if (listopp.size() == 0) {
                    App.showToast("暂无销售机会");
                } else {
                    setRelationOpp();
                }
                break;
        }
    }

    /**
     * Shows the header photo in a full-screen dialog. The local dialog variable shadows the
     * loading-dialog field, so closing this one never affects the loading dialog.
     */
    public void setDialogShow() {
        int widthMeasureSpec = ViewGroup.LayoutParams.MATCH_PARENT;
        int heightMeasureSpec = ViewGroup.LayoutParams.MATCH_PARENT;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_dialog_head_img_big_layout, null);
        ImageView imageViewBg = view.findViewById(R.id.image_view_custom_head_img_bg);
        Glide.with(getActivity()).load(stringHeadUrl).error(R.mipmap.guai).into(imageViewBg);
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_Light_Dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        int width = widthMeasureSpec;
        int height = heightMeasureSpec;
        // Clearing the decor view's padding, together with MATCH_PARENT width and height, lets the
        // image cover the whole window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        //按返回键是否取消
        dialog.setCancelable(true);
        dialog.show();
        // The dialog closes on a tap on the image, a tap outside it or the back key.
        imageViewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void getSalesOppData() {
        // Clearing first means a repeated call starts from an empty list instead of adding the
        // same opportunities twice.
        listopp.clear();
        GetCustomerDetailOpportunityApi getCustomerDetailOpportunityApi = new GetCustomerDetailOpportunityApi(new HttpOnNextListener<GetCustomerDetailOpportunityEntity>() {
            @Override
            public void onNext(GetCustomerDetailOpportunityEntity getCustomerDetailOpportunityEntity) {
                // This callback dismisses the shared loading dialog even when the response reports
                // failure, so the dialog can close before the client info has been drawn.
                dialog.dismiss();
                if (getCustomerDetailOpportunityEntity.getSuccess() != 1) {
                    App.showToast(getCustomerDetailOpportunityEntity.getMsg());
                } else {
                    if (getCustomerDetailOpportunityEntity.getResult().getData().size() > 0) {
                        for (int i = 0; i < getCustomerDetailOpportunityEntity.getResult().getData().size(); i++) {
                            GetCustomerDetailOpportunityEntity.ResultBean.DataBean data = getCustomerDetailOpportunityEntity.getResult().getData().get(i);
                            totalNum = getCustomerDetailOpportunityEntity.getResult().getData().get(i).getValue();
                            listopp.add(data);
                        }
                    }
                }
            }

            // Only the superclass handles the error, so listopp stays empty and the sale-chance
            // action keeps showing its toast.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this);
        getCustomerDetailOpportunityApi.setLoginName(stringUserName);
        getCustomerDetailOpportunityApi.setCustomerId(id);
        // Uses sign, the signature built from the login name alone, while also sending customerId.
        getCustomerDetailOpportunityApi.setSign(sign);
        HttpManager.getInstance().doHttpDealFragment(getCustomerDetailOpportunityApi);
    }

    public void getRelationData() {
        // Cleared before the request so that graph nodes and links are never duplicated by a
        // repeated call.
        listRelation.clear();
        GetCustomeRelationApi getCustomeRelationApi = new GetCustomeRelationApi(new HttpOnNextListener<GetCustomeRelationEntity>() {
            @Override
            public void onNext(GetCustomeRelationEntity getCustomeRelationEntity) {
                // Neither this callback nor onError dismisses the loading dialog; the other two
                // requests handle that.
                if (getCustomeRelationEntity.getSuccess() != 1) {
                    App.showToast(getCustomeRelationEntity.getMsg());
                } else {
                    if (getCustomeRelationEntity.getResult().size() > 0) {
                        for (int i = 0; i < getCustomeRelationEntity.getResult().size(); i++) {
                            GetCustomeRelationEntity.ResultBean result = getCustomeRelationEntity.getResult().get(i);
                            listRelation.add(result);
                        }
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this);
        getCustomeRelationApi.setLoginName(stringUserName);
        getCustomeRelationApi.setCustomerId(id);
        getCustomeRelationApi.setSign(signRelation);
        HttpManager.getInstance().doHttpDealFragment(getCustomeRelationApi);
    }

    /**
     * Uses the same sfPopupWindow field as the title-bar menu, so opening the relationship graph
     * while the menu is open only dismisses the menu.
     */
    public void setRelationPop() {
        if (sfPopupWindow != null && sfPopupWindow.isShowing()) {
            sfPopupWindow.dismiss();
            backgroundAlpha(1.0f);
        } else {
            viewSort = LayoutInflater.from(getActivity()).inflate(R.layout.client_pop_relation_ship_layout, null);
            forceView = viewSort.findViewById(R.id.force_view);
            TextView textView = viewSort.findViewById(R.id.text_view_button);
            // initNodes must run before initLinks, because the links point at node objects taken
            // from the new nodes list by index.
            initNodes();
            initLinks();
            // The simulation receives the customer node and one node per relation, each relation
            // joined to the customer by a single link.
            Simulation simulation = new Simulation.Builder().nodes(nodes).links(links).build();
            forceView.setSimulation(simulation);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sfPopupWindow != null && sfPopupWindow.isShowing()) {
                        sfPopupWindow.dismiss();
                        backgroundAlpha(1.0f);
                    }
                }
            });
            // Integer math again: a 1080 x 1920 screen gives a 810 x 1440 popup, centred on the
            // window that holds the title bar.
            int widthMeasureSpec = getResources().getDisplayMetrics().widthPixels * 3 / 4;
            int heightMeasureSpec = getResources().getDisplayMetrics().heightPixels * 3 / 4;
            sfPopupWindow = new SFPopupWindow(getActivity());
            sfPopupWindow.setContentView(viewSort);
            sfPopupWindow.setHeight(heightMeasureSpec);
            sfPopupWindow.setWidth(widthMeasureSpec);
            sfPopupWindow.setAnimationStyle(R.style.PopupAnimation);
            sfPopupWindow.update();
            sfPopupWindow.setOnDismissListener(new poponDismissListener());
            backgroundAlpha(0.6f);
            sfPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            sfPopupWindow.setTouchable(true); // 设置popupwindow可点击
            sfPopupWindow.setOutsideTouchable(true); // 设置popupwindow外部可点击
            sfPopupWindow.setFocusable(true); // 获取焦点
            sfPopupWindow.showAtLocation(relativeLayoutTitle, Gravity.CENTER, 0, 0);
            sfPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sfPopupWindow.dismiss();
                        backgroundAlpha(1f);
                        return true;
                    }
                    return false;//这里如果返回true的话，touch事件将被拦截
                }
            });
        }
    }

    /**
     * Toggles the opportunity popup; unlike the other popups it uses its own field, so it can open
     * while the shared one is in any state.
     */
    public void setRelationOpp() {
        if (setRelationOpp != null && setRelationOpp.isShowing()) {
            setRelationOpp.dismiss();
            backgroundAlpha(1.0f);
        } else {
            int widthMeasureSpec = getResources().getDisplayMetrics().widthPixels * 3 / 4;
            int heightMeasureSpec = getResources().getDisplayMetrics().heightPixels * 3 / 4;
            viewOpp = LayoutInflater.from(getActivity()).inflate(R.layout.sales_opp_layout, null);
            RelativeLayout relativeLayout = viewOpp.findViewById(R.id.relative_contain_webview);
            WebView webView = (WebView) viewOpp.findViewById(R.id.webview_opp);
            settings = webView.getSettings();
            // Wide viewport plus overview mode, set below, lays the page out at its own width and
            // then zooms out to fit the popup. A text zoom of 100 keeps the page's text size
            // independent of the system font scale.
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            settings.setBuiltInZoomControls(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setDomStorageEnabled(true);
            // 设置WebView的背景为透明
            webView.setBackgroundColor(0);
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            settings.setTextZoom(100);
            // The page URL joins the base URL from App with the client id and the login-name
            // suffix from stringTtxf; the suffix is the whole login name when it has no '@'.
            webView.loadUrl(App.getInstance().setBaseUrl() + "/AppPage/Costomer/Opportunity.aspx?id=" + id + "&suffix=" + stringTtxf);
            TextView textView = viewOpp.findViewById(R.id.text_view_button_opp);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The WebView is torn down only on this close button: it is removed from its
                    // parent before destroy, and loading, JavaScript and history are stopped or
                    // cleared first. An outside tap or the back key only dismisses the popup and
                    // leaves the WebView as it is.
                    if (setRelationOpp != null && setRelationOpp.isShowing()) {
                        setRelationOpp.dismiss();
                        backgroundAlpha(1.0f);
                        relativeLayout.removeView(webView);
                        webView.stopLoading();
                        webView.getSettings().setJavaScriptEnabled(false);
                        webView.clearHistory();
                        webView.removeAllViews();
                        webView.destroy();
                    }
                }
            });
            setRelationOpp = new SFPopupWindow(getActivity());
            setRelationOpp.setContentView(viewOpp);
            setRelationOpp.setHeight(heightMeasureSpec);
            setRelationOpp.setWidth(widthMeasureSpec);
            setRelationOpp.setAnimationStyle(R.style.PopupAnimation);
            setRelationOpp.update();
            setRelationOpp.setOnDismissListener(new poponDismissListener());
            backgroundAlpha(0.6f);
            setRelationOpp.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            setRelationOpp.setBackgroundDrawable(new BitmapDrawable());
            setRelationOpp.setTouchable(true); // 设置popupwindow可点击
            setRelationOpp.setOutsideTouchable(true); // 设置popupwindow外部可点击
            setRelationOpp.setFocusable(true); // 获取焦点
            setRelationOpp.showAtLocation(relativeLayoutTitle, Gravity.CENTER, 0, 0);
            setRelationOpp.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Outside touches dismiss the popup and are consumed; others return false so
                    // the page and the close button still receive them.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        setRelationOpp.dismiss();
                        backgroundAlpha(1f);
                        return true;
                    }
                    return false;//这里如果返回true的话，touch事件将被拦截
                }
            });
        }
    }

    /**
     * Node 0 is always the customer, with second argument 0, and node i + 1 is relation i, with
     * second argument 1. For two relations the list is customer, relation 0, relation 1. The
     * customer name is null if the client-info request has not succeeded.
     */
    private void initNodes() {
        nodes = new ArrayList<>();
        nodes.add(new Node(stringCustomeName, 0));
        //根据关系个数增减结点
        for (int i = 0; i < listRelation.size(); i++) {
            nodes.add(new Node(listRelation.get(i).getName(), 1));
        }
    }

    /**
     * Links the customer node to each relation node, labelled with that relation's type. For two
     * relations this gives links 0 to 1 and 0 to 2, and nodes.get(i + 1) depends on nodes having
     * been built from the same listRelation just before.
     */
    private void initLinks() {
        links = new ArrayList<>();
        for (int i = 0; i < listRelation.size(); i++) {
            links.add(new Link(nodes.get(0), nodes.get(i + 1), listRelation.get(i).getRelationType()));
        }
    }

    /**
     * Attached to every popup so the window alpha returns to 1 however the popup closes, including
     * through the back key or loss of focus.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
