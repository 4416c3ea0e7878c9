/*
 * Shows one information item chosen by the "id" intent extra, and lets the user collect it, like
 * it, share it, and post or reply to comments. initView wires the title bar, the collect button
 * and the web view. initData checks the network, opens the loading dialog and calls
 * getInfomationShow(true); that call fills the title, the HTML body and the collect icon, then
 * chains to getInfomationComment. Each request is an API object whose request type string picks
 * the action, and it is passed to HttpManager; its HttpOnNextListener callbacks dismiss the shared
 * dialog field. Collect and like re-fetch the detail without reloading comments, while posting a
 * comment reloads only the list. Title, summary, collect and like state are all set by the detail
 * response, so sharing, collecting and commenting depend on that response having arrived.
 */
package com.zallerio.superschool.activity.infomation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.ExpandGroupCommentAdapter;
import com.zallerio.superschool.api.HomeInfomationApi;
import com.zallerio.superschool.api.InfomationCommonApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.CommentResponse;
import com.zallerio.superschool.entity.InfomationShowResponse;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.im.ui.ChatInput;
import com.zallerio.superschool.login.LoginActivity;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.DemoUtils;
import com.zallerio.superschool.util.NestedExpandaleListView;
import com.zallerio.superschool.util.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InfomationShowActivity extends Screen {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.wv_info_content)
    WebView wvInfoContent;
    @BindView(R.id.iv_share_wechat)
    ImageView  ivShareWechat;
    @BindView(R.id.iv_share_qq)
    ImageView  ivShareQQ;
    @BindView(R.id.el_comment_parent)
    NestedExpandaleListView elCommonParent;
    @BindView(R.id.ll_info_share)
    LinearLayout llInfoShare;
    @BindView(R.id.ll_info_comment)
    LinearLayout llInfoComment;
    @BindView(R.id.ll_info_like)
    LinearLayout llInfoLike;
    @BindView(R.id.info_input_panel)
    ChatInput infoInputPanel;


    //传递过来的id
    private String infoid;
    //loading
    private Dialog dialog;
    //List data
    private List<CommentResponse.ResultBean> dataCommonParent;
    //comment option
    private ExpandGroupCommentAdapter mGroupListAdapter;
    //comment option for common
    private String comment_infoID;
    /**
     * Set from the detail response or by showInfoInputPanel. It is used as the share title and as
     * the comment title sent by sendFormInfoInputPanel.
     */
    private String comment_infoTitle;
    /**
     * Parent comment id stored by showInfoInputPanel. It is sent only while isChildComment is
     * true.
     */
    private String comment_id;
    //草稿消息体
    private String draftmessage;

    //收藏状态
    private int statusCollection;
    /**
     * Gates the collect button. getInfomationShow clears it at the start of each request and sets
     * it once a response with data has filled statusCollection, so taps made in between do
     * nothing.
     */
    private boolean canCollection = false;
    //已点赞
    private int info_islike;
    //分享参数
    private String Info_Image;
    /**
     * Summary text from the detail response, used as the share text in all three share paths.
     */
    private String Info_Info;
    //是否二级回复
    private boolean isChildComment = false;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_infomation_show);
        // Keeps the soft keyboard hidden when the screen opens, even though the layout contains
        // the comment input.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // infoid identifies the item in the detail, comment list, collect and like requests.
        // Info_Image is used only as the share image URL.
        infoid = getIntent().getStringExtra("id");
        Info_Image =  getIntent().getStringExtra("Info_Image");
        tvCommonTitle.setText("资讯");
        tvCommonRight.setVisibility(View.GONE);
        //back
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //收藏资讯
        ivCommonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a loaded statusCollection, the collect/uncollect type chosen below would
                // rest on the default 0, so the tap is ignored.
                if(!canCollection){
                    return;
                }
                //判断是否已登录
                if (App.getInstance().getUserToken().equals("")){
                    App.showToast("请先登陆");
                    // An empty token counts as not logged in. The login screen opens and this
                    // screen finishes instead of sending the request.
                    startActivity(new Intent( InfomationShowActivity.this, LoginActivity.class));
                    finish();
                    return;
                }
                //do http request
                HomeInfomationApi infomationApi = new HomeInfomationApi(new HttpOnNextListener<MHttpResponse>() {
                    @Override
                    public void onNext(MHttpResponse mHttpResponse) {
                        dialog.dismiss();
                        App.showToast(mHttpResponse.getMsg());
                        // Any status other than 1 counts as failure. The server message has
                        // already been shown, and the icon and detail stay unchanged.
                        if(mHttpResponse.getStatu() != 1){
                            return;
                        }
                        ivCommonRight.setBackgroundResource(R.mipmap.icon_collection_on);
                        //请求详情,无需展示loading
                        getInfomationShow(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        App.showToast(e.getMessage());
                        dialog.dismiss();
                    }

                }, InfomationShowActivity.this);
                infomationApi.setID(infoid);
                // Toggles by current state: a collected item (statusCollection > 0) sends type 2
                // and any other sends type 1. For example, 0 sends 1 and 3 sends 2.
                if(statusCollection > 0){
                    infomationApi.setType(2);
                }else{
                    infomationApi.setType(1);
                }
                infomationApi.setToken(App.getInstance().getUserToken());
                // The request type string selects the action on HomeInfomationApi; the same class
                // also serves "show" and "like".
                infomationApi.setRequestType("collection");
                HttpManager.getInstance().doHttpDeal(infomationApi);

            }
        });

        //评论
        infoInputPanel.addTextCallBackContext(this);

        // These settings make the web view scale text and start zoomed out to the page width, so
        // the server HTML fits the screen.
        WebSettings ws = wvInfoContent.getSettings();
        //设置缩放适应屏幕
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
    }

    @Override
    protected void initData() {
        super.initData();

        // Starts with an empty list so the comment adapter gets a non-null list when a comment
        // response carries no data.
        dataCommonParent  = new ArrayList();
        //do http request
        if (!NetUtil.isNetworkValidate(InfomationShowActivity.this)) {
            // With no network, no dialog opens and no request is made, so the views stay empty and
            // canCollection stays false.
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        //show loading
        dialog = showLoadingDialog(this);
        //获取资讯详情
        getInfomationShow(true);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    /**
     * 获取资讯详情
     */
    public void getInfomationShow(final boolean isUpdateComment){
        // Cleared first so collect taps are ignored until this response sets the state again.
        canCollection = false;
        HomeInfomationApi infomationApi = new HomeInfomationApi(new HttpOnNextListener<InfomationShowResponse>() {
            @Override
            public void onNext(InfomationShowResponse infomationShowResponse) {
                // Dismissed before the status check so the dialog also closes on a failed
                // response.
                dialog.dismiss();
                if(infomationShowResponse.getStatu() != 1){
                    return;
                }
                // Null data updates nothing: canCollection stays false and comments are not
                // requested.
                if(infomationShowResponse.getData() != null){
                    //已点赞
                    info_islike = infomationShowResponse.getData().getIsLike();
                    // These overwrite any item id and title that showInfoInputPanel stored for a
                    // reply.
                    comment_infoID = infomationShowResponse.getData().getInfo_ID();
                    comment_infoTitle =  infomationShowResponse.getData().getInfo_Title();
                    Info_Info = infomationShowResponse.getData().getInfo_Info();
                    //adapter data
                    tvInfoTitle.setText(infomationShowResponse.getData().getInfo_Title());
                    // The HTML is passed inline. The charset travels in the MIME type string, so
                    // the encoding argument is null.
                    wvInfoContent.loadData(infomationShowResponse.getData().getInfo_Contents(), "text/html; charset=UTF-8", null);
                    //收藏状态
                    statusCollection = infomationShowResponse.getData().getIsCollectionInfo();
                    // Any positive value shows the "on" icon, matching the test the collect tap
                    // uses to pick its type.
                    if(statusCollection > 0 ){
                        ivCommonRight.setBackgroundResource(R.mipmap.icon_collection_on);
                    }else{
                        ivCommonRight.setBackgroundResource(R.mipmap.icon_collection);
                    }
                    canCollection = true;
                    // Only the first load passes true. Collect and like refreshes pass false and
                    // leave the comment list as it is.
                    if(isUpdateComment){
                        //请求评论列表
                        getInfomationComment();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }

        }, InfomationShowActivity.this);
        infomationApi.setID(infoid);
        infomationApi.setToken(App.getInstance().getUserToken());
        infomationApi.setRequestType("show");
        HttpManager.getInstance().doHttpDeal(infomationApi);
    }

    /**
     * 获取评论列表
     */
    public void getInfomationComment(){
        //do http request
        InfomationCommonApi infomationApi = new InfomationCommonApi(new HttpOnNextListener<CommentResponse>() {
            @Override
            public void onNext(CommentResponse commentResponse) {
                dialog.dismiss();
                if(commentResponse.getStatu() != 1){
                    return;
                }
                //adapter data
                if(commentResponse.getData() != null){
                    // Null data keeps the current list (empty at first), so the adapter below
                    // always gets a list.
                    dataCommonParent = commentResponse.getData();
                }
                // A new adapter is built on each load, so the whole list is rebuilt after every
                // posted comment.
                mGroupListAdapter = new ExpandGroupCommentAdapter(InfomationShowActivity.this, dataCommonParent);
                elCommonParent.setAdapter(mGroupListAdapter);
                // Expands every group so replies show without a tap.
                for (int i = 0; i < mGroupListAdapter.getGroupCount(); i++) {
                    elCommonParent.expandGroup(i);
                }
                // Returning true consumes group clicks, so the expanded groups cannot be
                // collapsed.
                elCommonParent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                        return true;
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }

        }, InfomationShowActivity.this);
        infomationApi.setID(infoid);
        infomationApi.setToken(App.getInstance().getUserToken());
        infomationApi.setRequestType("list");
        HttpManager.getInstance().doHttpDeal(infomationApi);
    }


    @OnClick({R.id.iv_share_wechat,R.id.iv_share_qq, R.id.ll_info_share, R.id.ll_info_comment, R.id.ll_info_like})
    public void setClick(View v) {
        // Each case matches one id named in the @OnClick annotation above.
        switch (v.getId()) {
            //分享
            case R.id.ll_info_share:
                //分享
                showOneShare();
                break;
            //微信
            case R.id.iv_share_wechat:
                showWechatShare();
                break;
            //QQ
            case R.id.iv_share_qq:
                showQQShare();
                break;
            //评论
            case R.id.ll_info_comment:
                // Top-level comment: clearing isChildComment makes sendFormInfoInputPanel leave
                // out the parent id.
                isChildComment = false;
                infoInputPanel.setVisibility(View.VISIBLE);
                break;
            //点赞
            case R.id.ll_info_like:
                //已点赞不再提交请求
                if (info_islike == 1){
                    App.showToast("已点赞");
                    return;
                }
                //判断是否已登录
                if (App.getInstance().getUserToken().equals("")){
                    App.showToast("请先登陆");
                    // Same login handling as the collect button: open login and close this screen.
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    return;
                }
                doInfomationLike(infoid);
                break;
        }
    }

    /**
     * 微信分享
     * */
    private void showWechatShare(){
        // If DemoUtils.isValidClient rejects the package name, the method returns without sharing
        // or showing a message.
        boolean isValid = DemoUtils.isValidClient("com.tencent.mm");
        if(!isValid){
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();

        BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
        // Web-page share: link, title and text come from infoid and the detail response, and the
        // image URL comes from the intent extra.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        //设置图片
        sp.setImageUrl(this.Info_Image);

        // The link carries infoid as its ID query parameter.
        sp.setUrl("http://news.example/Information/Show?ID="+infoid);
        sp.setTitle(comment_infoTitle);
        sp.setText(Info_Info);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // The callbacks are empty, so the share result is neither shown nor acted on.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }
            @Override
            public void onCancel(Platform platform, int i) {

            }
        }); // 设置分享事件回调
        // 执行图文分享
        wechat.share(sp);

    }

    /**
     * qq分享
     * */
    private void showQQShare(){
        // Sharing goes ahead if any one of these package names passes the check.
        boolean isValid = DemoUtils.isValidClient(new String[]{"com.tencent.mobileqq", "com.tencent.mobileqqi",
                "com.tencent.qqlite", "com.tencent.minihd.qq", "com.tencent.tim"});
        if(!isValid){
            return;
        }

        Platform.ShareParams qq = new Platform.ShareParams();
        BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
        qq.setShareType(Platform.SHARE_WEBPAGE);
        // This platform takes the link through setTitleUrl instead of setUrl, and no image URL is
        // set for it.
        qq.setTitleUrl("http://news.example/Information/Show?ID="+infoid); // 标题的超链接
        qq.setTitle(comment_infoTitle);
        qq.setText(Info_Info);
        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }
            @Override
            public void onCancel(Platform platform, int i) {

            }
        }); // 设置分享事件回调
        // 执行图文分享
        qzone.share(qq);
    }


    /**
     * 分享
     * */
    private void showOneShare() {
        // OnekeyShare shows a platform chooser. The callback below fills the parameters for
        // whichever platform is picked, at share time.
        OnekeyShare oks = new OnekeyShare();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                // url仅在微信（包括好友和朋友圈）中使用
                if ("Wechat".equals(platform.getName())) {
                    // Only platforms named "Wechat" and "QQ" get the item's title, text and link;
                    // nothing else is set on oks for other platforms.
                    paramsToShare.setTitle(comment_infoTitle);
                    paramsToShare.setText(Info_Info);
                    paramsToShare.setImageUrl(Info_Image);
                    paramsToShare.setUrl("http://news.example/Information/Show?ID="+infoid);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }

                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitle(comment_infoTitle);
                    paramsToShare.setText(Info_Info);
                    paramsToShare.setTitleUrl("http://news.example/Information/Show?ID="+infoid);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                }
            }
        });

        // As with the direct shares, the result callbacks do nothing.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable t) {
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        oks.show(this);
    }

    /**
     * 点赞
     * */
    private void doInfomationLike(String infoId){
        // Opens its own dialog and replaces the field, so the callbacks below dismiss this one.
        dialog = showLoadingDialog(InfomationShowActivity.this);
        //do http request
        HomeInfomationApi infomationApi = new HomeInfomationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse mHttpResponse) {
                dialog.dismiss();
                // The server message is shown for both success and failure.
                App.showToast(mHttpResponse.getMsg());
                if(mHttpResponse.getStatu() != 1){
                    return;
                }
                //请求详情
                dialog = showLoadingDialog(InfomationShowActivity.this);
                getInfomationShow(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }

        }, this);
        infomationApi.setID(infoId);
        infomationApi.setToken(App.getInstance().getUserToken());
        // The same API class as detail and collect; the "like" type selects the action.
        infomationApi.setRequestType("like");
        HttpManager.getInstance().doHttpDeal(infomationApi);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause always hides the panel, so on return it is shown again only when draft text is
        // left in it.
        if (infoInputPanel.getText().length() >0 ) {
            infoInputPanel.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen hides the comment panel, takes its focus, and closes the keyboard if
        // any view still has focus.
        infoInputPanel.setVisibility(View.GONE);
        infoInputPanel.setFocusable(false);
        //进入输入法，将底部的菜单隐藏(隐藏键盘)
        //输入法管理类
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //如果输入法是被激活状态 (也就是输入框存在可输入的状态)
        if (mInputMethodManager.isActive()) {
            //猜想如果光标存在的话才光标的实例不为空
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                //取得当前窗口试图焦点的View的令牌，隐藏输入法
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * Switches the panel to reply mode and stores the parent comment id and the item id and title
     * for sendFormInfoInputPanel. A later tap on ll_info_comment clears isChildComment but keeps
     * these values.
     */
    public void showInfoInputPanel(String commentId,String infomationid,String infomationtitle) {
        isChildComment = true;
        infoInputPanel.setVisibility(View.VISIBLE);
        comment_id = commentId;
        comment_infoID = infomationid;
        comment_infoTitle = infomationtitle;
    }

    /**
     * 发送评论回复
     * */
    public void sendFormInfoInputPanel(String commentInfo){
        // Opens its own dialog, which the callbacks below dismiss.
        dialog = showLoadingDialog(InfomationShowActivity.this);
        InfomationCommonApi infomationApi = new InfomationCommonApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse mHttpResponse) {
                dialog.dismiss();
                App.showToast(mHttpResponse.getMsg());
                // On failure the typed text stays and the panel stays open, so the user can send
                // again.
                if(mHttpResponse.getStatu() != 1){
                    return;
                }
                //clear
                infoInputPanel.setText("");
                infoInputPanel.setVisibility(View.GONE);
                infoInputPanel.setFocusable(false);
                //进入输入法，将底部的菜单隐藏(隐藏键盘)
                //输入法管理类
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //如果输入法是被激活状态 (也就是输入框存在可输入的状态)
                if (mInputMethodManager.isActive()) {
                    //猜想如果光标存在的话才光标的实例不为空
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                        //取得当前窗口试图焦点的View的令牌，隐藏输入法
                        mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                //请求评论列表
                getInfomationComment();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }

        }, InfomationShowActivity.this);
        // The comment is tied to comment_infoID and comment_infoTitle, which come from the detail
        // response or from showInfoInputPanel.
        infomationApi.setComment_InfoID(comment_infoID);
        infomationApi.setComment_InfoTitle(comment_infoTitle);
        //二级评论
        if(isChildComment){
            // The parent id is sent only in reply mode, so a top-level comment omits it.
            infomationApi.setComment_ParentID(comment_id);
        }
        infomationApi.setComment_Content(commentInfo);
        infomationApi.setToken(App.getInstance().getUserToken());
        // The "add" type posts a comment; the same API class serves "list".
        infomationApi.setRequestType("add");
        HttpManager.getInstance().doHttpDeal(infomationApi);
    }


}
