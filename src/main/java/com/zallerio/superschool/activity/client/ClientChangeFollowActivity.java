/*
 * Edits one existing follow-up (tracking) record: it pre-fills the form from the starting intent's
 * extras, shows the record's images and HTML content, and posts the edited fields back to the
 * server. initView sets the layout, builds the MD5 signs and fills the views; initData then fires
 * three dictionary requests whose callbacks fill the lists behind the track-mode, track-state and
 * sale-chance pickers. Taps on those fields open a popup list backed by those lists, and a picked
 * row's chinese_name is written into the field. The save click validates the form, sends
 * everything through ChangeTrackidRecordApi and, on success, opens ClientFollowDetailActivity and
 * closes this screen.
 */
package com.zallerio.superschool.activity.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.ChangeTrackidRecordApi;
import com.zallerio.superschool.api.GetFollowTrackModeApi;
import com.zallerio.superschool.api.GetSubDataDictionaryApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.ChangeTrackidRecordEntity;
import com.zallerio.superschool.entity.GetFollowTrackModeEntity;
import com.zallerio.superschool.entity.GetSubDataDictionaryEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyGridView;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改跟踪页面
 */
public class ClientChangeFollowActivity extends Screen {


    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.text_view_change_follow_type)
    TextView textViewChangeFollowType;
    @BindView(R.id.text_view_change_follow_person)
    TextView textViewChangeFollowPerson;
    @BindView(R.id.text_view_change_follow_state)
    TextView textViewChangeFollowState;
    @BindView(R.id.text_view_change_follow_date)
    TextView textViewChangeFollowDate;
    @BindView(R.id.text_view_change_follow_next_date)
    TextView textViewChangeFollowNextDate;
    @BindView(R.id.text_view_change_follow_client)
    TextView textViewChangeFollowClient;
    @BindView(R.id.text_view_remind_person_edit_follow)
    TextView textViewRemindPersonEditFollow;
    @BindView(R.id.text_view_change_company_name)
    TextView textViewChangeCompanyName;
    @BindView(R.id.edit_text_change_follow_compent_advice)
    EditText editTextChangeFollowCompentAdvice;
    @BindView(R.id.text_view_change_follow_compent_advice_left)
    TextView textViewChangeFollowCompentAdviceLeft;
    @BindView(R.id.edit_text_change_follow_feed_back_advice)
    EditText editTextChangeFollowFeedBackAdvice;
    @BindView(R.id.text_view_change_follow_content_left)
    TextView textViewChangeFollowContentLeft;
    @BindView(R.id.text_view_change_follow_feed_back_advice_left)
    TextView textViewChangeFollowFeedBackAdviceLeft;
    @BindView(R.id.text_view_change_follow_save)
    TextView textViewChangeFollowSave;
    /**
     * Shows the record's FollowContent as HTML; this screen has no editor for it, so the same text
     * is sent back on save.
     */
    @BindView(R.id.web_view_change_follow_content)
    WebView webView;
    @BindView(R.id.text_view_change_follow_reminder_time_left)
    TextView textViewChangeFollowReminderTimeLeft;
    @BindView(R.id.edit_text_change_follow_reminder_time)
    EditText editTextChangeFollowReminderTime;
    @BindView(R.id.grid_view_compat_image_detail)
    MyGridView gridViewCompatImageDetail;
    @BindView(R.id.text_view_change_follow_sale_chance)
    TextView textViewChangeFollowSaleChance;
    @BindView(R.id.relative_change_follow_remind)
    RelativeLayout relativeChangeFollowRemind;
    @BindView(R.id.linear_change_follow_sale_chance)
    LinearLayout linearChangeFollowSaleChance;
    @BindView(R.id.view_change_follow_sale_chance)
    View viewChangeFollowSaleChance;
    @BindView(R.id.linear_layout_follow_state_change)
    LinearLayout linearLayoutChangeFollowState;
    @BindView(R.id.view_follow_state_change)
    View viewFollowStateChange;
    @BindView(R.id.linear_layout_company_name_change)
    LinearLayout linearLayoutCompanyNameChange;
    @BindView(R.id.view_company_name_change)
    View viewCompanyNameChange;

    /**
     * Set to this activity in setMD5SignData, and used by every adapter and by Glide, so it must
     * be assigned before any adapter is built.
     */
    private Context context;

    private WebSettings settings;
    private Time time;
    private int year;
    private int month;
    private int day;
    private String userName;
    /**
     * Uppercased MD5 of "loginName=<user>&key=..."; used only by the save request, while the three
     * sign* fields below add a fieldName part matching their dictionary request.
     */
    private String sign;
    private String signTrackMode;
    private String signType;
    private String signSale;

    /**
     * Track-mode entries filled asynchronously by getFollowType; the popup row position indexes
     * straight into this list.
     */
    private List<GetFollowTrackModeEntity.ResultBean.DsBean> followPathData;
    /**
     * Track-state entries from getType; backs the state popup and the lookup in
     * setPopListViewItemData.
     */
    private List<GetSubDataDictionaryEntity.ResultBean.DsBean> followPathDataType;
    /**
     * Customer-type entries from getSalecChance, shown under the sale-chance picker.
     */
    private List<GetFollowTrackModeEntity.ResultBean.DsBean> saleChanceData;
    private String pullDownString;
    private String strRemindTime;
    /**
     * Starts empty and is set on save, either to "" when the sale-chance field still holds the
     * unselected literal or to the field's text.
     */
    private String stringCustomType = "";
    private String stringNames;
    private String stringAddTime;
    private String stringFollowClientName;
    private String stringFollowPeople;
    private Bundle bundle;
    /**
     * Image URLs or paths taken from the App singleton rather than from the intent, so the grid
     * shows whatever list App holds when the screen opens.
     */
    private List<String> imageList;
    private String content;
    private String stringIsRemind;
    private int isRemind;

    /**
     * Order matters here: the layout must be set before the bound views are touched, and
     * setMD5SignData must run before setViewText because setImageListData builds an adapter with
     * context.
     */
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_client_change_follow_layout);
        textViewCommonClientTitlePush.setText("\u4fee\u6539\u8ddf\u8e2a\u8bb0\u5f55");

        // In the isTaiTan layout the track-state row and its divider are hidden and the
        // company-name row is shown, and the sale-chance row is hidden; save still requires a
        // track state, so in that case the value has to arrive pre-filled through the track_state
        // extra.
        if (StringUtil.isTaiTan()) {
            linearLayoutChangeFollowState.setVisibility(View.GONE);
            linearLayoutCompanyNameChange.setVisibility(View.VISIBLE);
            viewFollowStateChange.setVisibility(View.GONE);
            viewCompanyNameChange.setVisibility(View.VISIBLE);
            linearChangeFollowSaleChance.setVisibility(View.GONE);
            viewChangeFollowSaleChance.setVisibility(View.GONE);
        } else {
            linearLayoutChangeFollowState.setVisibility(View.VISIBLE);
            linearLayoutCompanyNameChange.setVisibility(View.GONE);
            viewFollowStateChange.setVisibility(View.VISIBLE);
            viewCompanyNameChange.setVisibility(View.GONE);
            linearChangeFollowSaleChance.setVisibility(View.VISIBLE);
            viewChangeFollowSaleChance.setVisibility(View.VISIBLE);

        }


        //数据加密的初始化数据
        setMD5SignData();
        //设置数据
        setViewText();

    }

    /**
     * Each request runs its callback later, so the picker lists can still be empty if a popup is
     * opened before the response arrives.
     */
    @Override
    protected void initData() {
        super.initData();

        //设置跟踪方式
        getFollowType();

        // Loads the customer_type dictionary that backs the sale-chance picker.
        getSalecChance();

        //设置类型：跟踪状态
        getType();
    }

    /**
     * 设置数据
     */
    public void setViewText() {

        // Assumes the starting intent carries extras; bundle is dereferenced with no null check,
        // and each missing key just yields a null text.
        bundle = getIntent().getExtras();
        stringAddTime = bundle.getString("AddTime");
        stringFollowClientName = bundle.getString("FollowObject");
        stringFollowPeople = bundle.getString("FollowPeople");
        stringNames = bundle.getString("names");

        // The grid adapter is built from this list, so it must be non-null here; its size is read
        // at once in setImageListData.
        imageList = App.getInstance().getImageList();
        setImageListData();

        textViewChangeFollowSaleChance.setText(bundle.getString("sale_chance"));

        textViewChangeCompanyName.setText(bundle.getString("company_name"));

        textViewRemindPersonEditFollow.setText(stringNames);

        textViewChangeFollowDate.setText(bundle.getString("FollowDate"));

        textViewChangeFollowNextDate.setText(bundle.getString("FollowNextTime"));


        editTextChangeFollowCompentAdvice.setText(bundle.getString("FollowCompentResponse"));


        editTextChangeFollowFeedBackAdvice.setText(bundle.getString("FollowFeedBackResponse"));


        editTextChangeFollowReminderTime.setText(bundle.getString("FollowForwardTime"));

        content = bundle.getString("FollowContent");

        // Zoom and wide-viewport settings let the HTML fit the screen width while still allowing
        // pinch zoom without on-screen buttons.
        settings = webView.getSettings();
        // 默认的缩放
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        settings.setBuiltInZoomControls(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        //设置不显示缩放按钮
        webView.getSettings().setDisplayZoomControls(false);
        /*
         *  自适应屏幕
         */
        webView.getSettings().setUseWideViewPort(true);//设置此属性可任意比例缩放
        // 以概览模式加载页面，使内容适应屏幕宽度
        webView.getSettings().setLoadWithOverviewMode(true);

        //设置文字大小
        settings.setTextZoom(300);
        //加载HTML内容
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);


        textViewChangeFollowType.setText(bundle.getString("FollowType"));


        textViewChangeFollowPerson.setText(stringFollowPeople);


        textViewChangeFollowClient.setText(stringFollowClientName);


        textViewChangeFollowState.setText(bundle.getString("track_state"));

        // Captures today's date into year, month and day; month from Time is zero-based, so March
        // gives 2.
        time = new Time();
        time.setToNow();
        year = time.year;
        month = time.month;
        day = time.monthDay;


    }

    /**
     * 数据加密的初始化数据
     */
    public void setMD5SignData() {
        // Creates the three picker lists once; later fetches only clear and refill them, so
        // adapters keep pointing at the same list objects.
        context = this;
        followPathData = new ArrayList<>();
        followPathDataType = new ArrayList<>();
        saleChanceData = new ArrayList<>();
        userName = App.getInstance().getUserName();
        // Example: for user "amy", sign hashes "loginName=amy&key=..." and signTrackMode hashes
        // "loginName=amy&fieldName=track_mode&key=...", each then uppercased.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=YOUR_SIGN_KEY").toUpperCase();
        signTrackMode = MD5Util.encrypt("loginName=" + userName + "&fieldName=track_mode&key=YOUR_SIGN_KEY").toUpperCase();
        signType = MD5Util.encrypt("loginName=" + userName + "&fieldName=track_state&key=YOUR_SIGN_KEY").toUpperCase();
        signSale = MD5Util.encrypt("loginName=" + userName + "&fieldName=customer_type&key=YOUR_SIGN_KEY").toUpperCase();

    }

    /**
     * 设置跟踪方式
     */
    public void getFollowType() {
        // Clears before the request so a repeated call does not append duplicate entries on top of
        // an earlier response.
        followPathData.clear();
        GetFollowTrackModeApi api = new GetFollowTrackModeApi(new HttpOnNextListener<GetFollowTrackModeEntity>() {
            @Override
            public void onNext(GetFollowTrackModeEntity o) {
                // Any success code other than 1 leaves the list as cleared, with no message to the
                // user.
                if (o.getSuccess() != 1) {
                    return;
                }
                for (int i = 0; i < o.getResult().getDs().size(); i++) {
                    GetFollowTrackModeEntity.ResultBean.DsBean dsBean = o.getResult().getDs().get(i);
                    followPathData.add(dsBean);

                }

            }
        }, this);
        api.setUsername(userName);
        api.setFiledName("track_mode");
        api.setSign(signTrackMode);
        HttpManager.getInstance().doHttpDeal(api);

    }

    /**
     * 设置客户类型
     */

    public void getSalecChance() {
        // Same request class as getFollowType but with fieldName customer_type and the signSale
        // sign, filling saleChanceData instead.
        saleChanceData.clear();
        GetFollowTrackModeApi api = new GetFollowTrackModeApi(new HttpOnNextListener<GetFollowTrackModeEntity>() {
            @Override
            public void onNext(GetFollowTrackModeEntity o) {
                if (o.getSuccess() != 1) {
                    return;
                }
                for (int i = 0; i < o.getResult().getDs().size(); i++) {
                    GetFollowTrackModeEntity.ResultBean.DsBean dsBean = o.getResult().getDs().get(i);
                    saleChanceData.add(dsBean);

                }

            }
        }, this);
        api.setUsername(userName);
        api.setFiledName("customer_type");
        api.setSign(signSale);
        HttpManager.getInstance().doHttpDeal(api);

    }

    /**
     * 设置类型
     */
    public void getType() {
        followPathDataType.clear();
        GetSubDataDictionaryApi api = new GetSubDataDictionaryApi(new HttpOnNextListener<GetSubDataDictionaryEntity>() {

            @Override
            public void onNext(GetSubDataDictionaryEntity o) {
                // Unlike the two requests above, a failed track-state lookup reports the server's
                // msg in a toast.
                if (o.getSuccess() != 1){
                    App.showToast(o.getMsg());
                    return;
                }
                for (int i = 0; i < o.getResult().getDs().size(); i++) {
                    GetSubDataDictionaryEntity.ResultBean.DsBean dsBean = o.getResult().getDs().get(i);
                    followPathDataType.add(dsBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        // This API takes the user through setName rather than setUsername; the sign must be the
        // one built with fieldName track_state.
        api.setName(userName);
        api.setFiledName("track_state");
        api.setSign(signType);
        HttpManager.getInstance().doHttpDeal(api);
    }


    /**
     * Back button on the title bar just closes the screen without saving.
     */
    @OnClick(R.id.relative_layout_common_back_push)
    public void onClick() {
        finish();
    }


    /**
     * 弹出跟踪方式列表
     */
    public void setPopWindowType() {
        showPopList(textViewChangeFollowType);
    }

    /**
     * 弹出销售机会列表
     */
    public void setPopWindowSaleChance() {
        showPopList(textViewChangeFollowSaleChance);
    }

    /**
     * 弹出跟踪对象列表
     */
    public void setPopWindowFollowObject() {

        // No view in the click bindings reaches this method, so the follow-object field opens no
        // popup here.
        showPopList(textViewChangeFollowClient);
    }

    public void setPopFollowState() {


        showPopList(textViewChangeFollowState);


    }

    /**
     * Chooses the data behind the shared popup by the id of the field that opened it; an id with
     * no case leaves the list as the base class set it up.
     */
    @Override
    public void setPopListView(ListView listView, TextView textView) {
        super.setPopListView(listView, textView);
        switch (textView.getId()) {
            //跟踪方式
            case R.id.text_view_change_follow_type:

                // A new adapter is made on every open, wrapping the current followPathData
                // contents.
                CommonAdapter<GetFollowTrackModeEntity.ResultBean.DsBean> followTypeCommonAdapter = new CommonAdapter<GetFollowTrackModeEntity.ResultBean.DsBean>(context, followPathData, R.layout.item_pop_client_enter_layout) {
                    @Override
                    public void setViewData(ViewHolder holder, GetFollowTrackModeEntity.ResultBean.DsBean dsBean, int position) {
                        TextView textView = (TextView) holder.getView(R.id.menuitem_sort_right);
                        // Appending an empty string forces a String, so a null name would show as
                        // the text null.
                        setTextViewShowText(textView, dsBean.getChinese_name() + "");
                    }
                };
                listView.setAdapter(followTypeCommonAdapter);
                followTypeCommonAdapter.notifyDataSetChanged();

                break;
            //跟踪状态
            case R.id.text_view_change_follow_state:
                // The state popup reads followPathDataType, filled by getType.
                CommonAdapter<GetSubDataDictionaryEntity.ResultBean.DsBean> followNameCommonAdapter = new CommonAdapter<GetSubDataDictionaryEntity.ResultBean.DsBean>(context, this.followPathDataType, R.layout.item_pop_client_enter_layout) {
                    @Override
                    public void setViewData(ViewHolder holder, GetSubDataDictionaryEntity.ResultBean.DsBean dsBean, int position) {
                        TextView textView = (TextView) holder.getView(R.id.menuitem_sort_right);
                        setTextViewShowText(textView, dsBean.getChinese_name() + "");
                    }
                };
                listView.setAdapter(followNameCommonAdapter);
                followNameCommonAdapter.notifyDataSetChanged();
                break;

            //销售机会
            case R.id.text_view_change_follow_sale_chance:


                // Sale-chance rows come from the customer_type dictionary.
                CommonAdapter<GetFollowTrackModeEntity.ResultBean.DsBean> saleChanceCommonAdapter = new CommonAdapter<GetFollowTrackModeEntity.ResultBean.DsBean>(context, saleChanceData, R.layout.item_pop_client_enter_layout) {
                    @Override
                    public void setViewData(ViewHolder holder, GetFollowTrackModeEntity.ResultBean.DsBean dsBean, int position) {
                        TextView textView = (TextView) holder.getView(R.id.menuitem_sort_right);
                        setTextViewShowText(textView, dsBean.getChinese_name() + "");
                    }
                };
                listView.setAdapter(saleChanceCommonAdapter);
                saleChanceCommonAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }


    }

    /**
     * grid view 图片展示
     */
    public void setImageListData() {

        // Logs the image count to standard output; an empty list gives an empty grid.
        System.out.println("----->+" + imageList.size());


        CommonAdapter<String> imageAdapter = new CommonAdapter<String>(context, imageList, R.layout.item_compact_image_layout) {
            @Override
            public void setViewData(ViewHolder holder, final String dsBean, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.image_view_item_grid_view);

                // Each cell loads its string with Glide, caching on disk and in memory, and shows
                // error_picture when loading fails.
                Glide.with(context)
                        .load(dsBean)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .error(R.mipmap.error_picture)
                        .into(imageView);
            }
        };

        gridViewCompatImageDetail.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();

    }

    /**
     * Position is the row index in the popup, so it must refer to the same list the adapter in
     * setPopListView used; if that list was refilled in between, the index can point at a
     * different entry or be out of range.
     */
    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
        switch (textView.getId()) {
            case R.id.text_view_change_follow_type:
                textViewChangeFollowType.setText(followPathData.get(position).getChinese_name());

                break;
            case R.id.text_view_change_follow_state:
                textViewChangeFollowState.setText(followPathDataType.get(position).getChinese_name());

                break;
            case R.id.text_view_change_follow_sale_chance:
                textViewChangeFollowSaleChance.setText(saleChanceData.get(position).getChinese_name());
                break;

            default:
                break;
        }

    }


    /**
     * One handler for the picker fields, both date fields and the save button; the sale-chance row
     * has its own handler below.
     */
    @OnClick({R.id.text_view_change_follow_type, R.id.text_view_change_follow_date, R.id.text_view_change_follow_next_date, R.id.text_view_change_follow_save, R.id.text_view_change_follow_state})
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.text_view_change_follow_type:

                setPopWindowType();
                break;

            case R.id.text_view_change_follow_state:

                setPopFollowState();
                break;

            case R.id.text_view_change_follow_date:

                // Date fields use the bottom date popup from the base class, which receives the
                // target view to fill.
                showBottoPopupWindowDate(textViewChangeFollowDate, "\u8ddf\u8e2a\u65f6\u95f4");
                break;

            case R.id.text_view_change_follow_next_date:


                showBottoPopupWindowDate(textViewChangeFollowNextDate, "\u4e0b\u6b21\u8ddf\u8e2a\u65f6\u95f4");

                break;

            case R.id.text_view_change_follow_save:
                // The content comes from the FollowContent extra and is never changed on this
                // screen, so save resends it as loaded.
                String stringContent = content;
                String changeFeedBack = editTextChangeFollowFeedBackAdvice.getText().toString();
                String changeCompentAdvice = editTextChangeFollowCompentAdvice.getText().toString();
                String changeFollowDate = textViewChangeFollowDate.getText().toString();
                String changeFollowNextDate = textViewChangeFollowNextDate.getText().toString();
                String changeFollowState = textViewChangeFollowState.getText().toString();
                String changeClientPeople = textViewChangeFollowClient.getText().toString();
                String changeFollowPeople = textViewChangeFollowPerson.getText().toString();
                pullDownString = textViewChangeFollowType.getText().toString();
                strRemindTime = editTextChangeFollowReminderTime.getText().toString();


                // Checks run in order and stop at the first failure with a toast: content, track
                // mode, track state, then follow date.
                if (StringUtil.isEmpty(stringContent)) {
                    App.showToast("\u8ddf\u8e2a\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }

                // A field still holding the same literal compared in the checks below, or empty,
                // counts as not chosen.
                if (pullDownString.equals("\u8bf7\u9009\u62e9") || StringUtil.isEmpty(pullDownString)) {
                    App.showToast("\u8bf7\u9009\u62e9\u8ddf\u8e2a\u65b9\u5f0f");
                    return;
                }
                if (changeFollowState.equals("\u8bf7\u9009\u62e9") || StringUtil.isEmpty(changeFollowState)) {
                    App.showToast("\u8bf7\u9009\u62e9\u8ddf\u8e2a\u72b6\u6001");
                    return;
                }
                if (changeFollowDate.equals("\u8bf7\u9009\u62e9") || StringUtil.isEmpty(changeFollowDate)) {
                    App.showToast("\u8bf7\u9009\u62e9\u8ddf\u8e2a\u65e5\u671f");
                    return;
                }


                // Sale chance is optional: the unselected literal becomes "", anything else is
                // sent as shown.
                if (textViewChangeFollowSaleChance.getText().toString().equals("\u8bf7\u9009\u62e9")) {
                    stringCustomType = "";
                } else {
                    stringCustomType = textViewChangeFollowSaleChance.getText().toString();
                }
                // The next follow date is optional too, and its unselected literal is sent as "".
                if (changeFollowNextDate.equals("\u8bf7\u9009\u62e9")) {
                    changeFollowNextDate = "";
                }

                // Only a non-empty remind time is checked; StringUtil.toInt of "45" passes, while
                // "90" is above 60 and stops the save.
                if (StringUtil.isNotEmpty(strRemindTime) && StringUtil.toInt(strRemindTime) > 60) {
                    App.showToast("\u63d0\u65e9\u63d0\u9192\u65f6\u95f4\u4e0d\u80fd\u8d85\u8fc7\u4e24\u4e2a\u6708");
                    return;
                }


                // On success the detail screen is started and this one finished; on failure the
                // server msg is shown and the form stays open.
                ChangeTrackidRecordApi changeTrackidRecordApi = new ChangeTrackidRecordApi(new HttpOnNextListener<ChangeTrackidRecordEntity>() {
                    @Override
                    public void onNext(ChangeTrackidRecordEntity o) {
                        if (o.getSuccess() != 1) {
                            App.showToast(o.getMsg());
                            return;
                        }
                        Intent intent = new Intent(ClientChangeFollowActivity.this, ClientFollowDetailActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, this);
                // Save uses the plain sign, the one built without a fieldName.
                changeTrackidRecordApi.setUsername(userName);
                changeTrackidRecordApi.setSign(sign);
                // Record id and customer id come from the App singleton, not the intent, so they
                // must already be set when this screen opens.
                changeTrackidRecordApi.setId(App.getInstance().getFollowID());
                // entry_date resends the AddTime extra unchanged.
                changeTrackidRecordApi.setEntry_date(stringAddTime);
                changeTrackidRecordApi.setTrack_mode(pullDownString);
                changeTrackidRecordApi.setTrack_state(changeFollowState);
                changeTrackidRecordApi.setTrack_people(changeFollowPeople);
                changeTrackidRecordApi.setTrace_content(stringContent);
                changeTrackidRecordApi.setTrace_object(changeClientPeople);
                changeTrackidRecordApi.setFeedback_comment(changeFeedBack);
                changeTrackidRecordApi.setCompetent_comment(changeCompentAdvice);
                changeTrackidRecordApi.setNext_trace_time(changeFollowNextDate);
                changeTrackidRecordApi.setRemind_time(strRemindTime);
                // remark3 carries the names extra, the text shown in the remind-person field.
                changeTrackidRecordApi.setRemark3(stringNames);

                changeTrackidRecordApi.setFk_customerID(App.getInstance().getClientID());
                changeTrackidRecordApi.setTrack_date(changeFollowDate);
                changeTrackidRecordApi.setCustomertype(stringCustomType);
                HttpManager.getInstance().doHttpDeal(changeTrackidRecordApi);


                break;

            default:
                break;
        }
    }

    /**
     * Tapping the whole sale-chance row, not just its text, opens the sale-chance popup.
     */
    @OnClick(R.id.linear_change_follow_sale_chance)
    public void onViewClicked() {
        setPopWindowSaleChance();
    }
}
