/*
 * Shows one zone post, identified by the "id" intent extra, together with its comment tree, and
 * lets the user like, collect, comment or reply, and share it. initView wires the title bar and
 * the collection button and sizes the image grid. initData then shows the loading dialog and calls
 * getInfomationShow(true), which fills the author, images, text with topic spans and collection
 * icon, enables collecting, and chains getInfomationComment. The like, collect and send actions
 * each post to the server and, on success, reload the detail or the comments. All requests share
 * the dialog field, and the comment and share fields are filled by the detail load.
 */
package com.zallerio.superschool.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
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

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.ZoneEGCAdapter;
import com.zallerio.superschool.adapter.ZoneGridImageAdapter;
import com.zallerio.superschool.api.ZoneCommonApi;
import com.zallerio.superschool.api.ZoneInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.CommentZoneResponse;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.entity.ZoneShowResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.im.ui.ChatInput;
import com.zallerio.superschool.login.LoginActivity;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.DemoUtils;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.NestedExpandaleListView;
import com.zallerio.superschool.util.NetUtil;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 圈子详情页面
 */

public class ZoneShowActivity extends Screen {

    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;

    //分享入口
    @BindView(R.id.iv_share_wechat)
    ImageView ivShareWechat;
    @BindView(R.id.iv_share_qq)
    ImageView ivShareQQ;


    @BindView(R.id.info_input_panel)
    ChatInput infoInputPanel;

    /**
     * Single loading-dialog reference shared by every request; each callback dismisses whatever
     * dialog this field holds when the response arrives.
     */
    private Dialog dialog;
    /**
     * Read from the "type" extra with default 1; forwarded to the topic screen, and the value -123
     * stops topic text from becoming clickable.
     */
    private int type;
    private String infoid;
    /**
     * Pixel width handed to the image grid adapter, computed once in initView as half of the
     * screen width minus 30dp.
     */
    private int itemWidth;
    /**
     * First image URL (or "") and content text from the latest detail load; used as the share
     * image and share text.
     */
    private String Info_Image, Info_Info;

    //圈子图片
    @BindView(R.id.gv_comment_imgs)
    GridView gv_comment_imgs;
    //圈子头像
    @BindView(R.id.civ_itemzone_avatar)
    CircleTextImageView civ_itemzone_avatar;
    //圈子账号---- 圈子区域
    @BindView(R.id.tv_itemnzone_groupuser)
    TextView tv_itemnzone_groupuser;
    //圈子学校----圈子区域
    @BindView(R.id.tv_itemnzone_groupschool)
    TextView tv_itemnzone_groupschool;
    /**
     * Image URLs of the current post; the grid click handler reads it by position, so it must
     * match the adapter's list.
     */
    private List<String> mList;
    //圈子内容
    @BindView(R.id.tv_comment_groupcontent)
    TextView tv_comment_groupcontent;

    //底部菜单
    //赞
    @BindView(R.id.ll_info_like)
    LinearLayout llInfoLike;
    //评论
    @BindView(R.id.ll_info_comment)
    LinearLayout llInfoComment;
    //分享
    @BindView(R.id.ll_info_share)
    LinearLayout llInfoShare;

    //父节点和子节点的数据
    private List<CommentZoneResponse.ResultBean> dataCommonParent;

    //评论列表
    @BindView(R.id.el_comment_parent)
    NestedExpandaleListView elCommonParent;
    private ZoneEGCAdapter mGroupListAdapter;

    //圈子距离
    @BindView(R.id.tv_comment_distance)
    TextView tv_comment_distance;
    /**
     * False while a detail request is pending; the collection button ignores taps until a
     * successful detail response sets it true.
     */
    private boolean canCollection = false;
    /**
     * 1 when the server reports the post as collected, else 0; picks the collection request type
     * (2 when 1, otherwise 1).
     */
    private int statusCollection;

    /**
     * Parent comment ID, post ID and post title for the next comment; the detail load sets the ID
     * and title, and showInfoInputPanel overwrites all three for a reply.
     */
    private String comment_id, comment_infoID, comment_infoTitle;
    /**
     * Decides whether sendFormInfoInputPanel attaches a parent ID: set true by showInfoInputPanel,
     * false by the bottom comment button.
     */
    private boolean isChildComment = false;
    private String draftmessage;

    /**
     * 1 when the server reports the post as already liked; a like tap then only shows a toast.
     */
    private int info_islike;


    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_zone_show);
        // Keeps the soft keyboard hidden when the screen opens, so the input panel does not pull
        // it up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The "id" extra is the post ID used by the detail, like, collection and comment-list
        // requests.
        infoid = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 1);
        //设置标题
        tvCommonTitle.setText("\u597d\u53cb\u52a8\u6001");

        //右上按钮
        tvCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZoneShowActivity.this.finish();
            }
        });
        // Collection toggle: ignored until details have loaded, redirects to login when there is
        // no token, otherwise posts a "collection" request.
        ivCommonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //详情未加载完成时不能收藏
                if (!canCollection) {
                    return;
                }

                // An empty token means no logged-in user; the screen goes to login and closes
                // itself instead of sending the request.
                if (App.getInstance().getUserToken().equals("")) {
                    App.showToast("\u8bf7\u5148\u767b\u9646");
                    startActivity(new Intent(ZoneShowActivity.this, LoginActivity.class));
                    finish();
                    return;
                }

                ZoneInformationApi api = new ZoneInformationApi(new HttpOnNextListener<MHttpResponse>() {
                    @Override
                    public void onNext(MHttpResponse response) {
                        dialog.dismiss();
                        App.showToast(response.getMsg());
                        // A status other than 1 leaves the icon unchanged after the server message
                        // has been shown.
                        if (response.getStatu() != 1) return;
                        ivCommonRight.setBackgroundResource(R.mipmap.icon_collection_on);

                        // Passing false reloads only the detail, so the comment list is not
                        // fetched again; the reload also resets the icon from the server's
                        // collection state.
                        getInfomationShow(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        App.showToast(e.getMessage());
                        dialog.dismiss();
                    }
                }, ZoneShowActivity.this);
                api.setID(infoid);
                // The request type follows the collection state last reported by the detail load:
                // 2 when collected, 1 otherwise.
                if (statusCollection > 0) {
                    api.setType(2);
                } else {
                    api.setType(1);
                }
                api.setToken(App.getInstance().getUserToken());
                api.setRequestType("collection");
                HttpManager.getInstance().doHttpDeal(api);
            }
        });

        infoInputPanel.addTextCallBackZone(this);
        //自定义宽度
        WindowManager wm = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        float desity = outMetrics.density;
        //两侧间距
        float spacing = 30 * desity;
        // Example: a 1080px wide screen at density 3 gives spacing 90 and itemWidth (1080 - 90) /
        // 2 = 495.
        itemWidth = (int) ((outMetrics.widthPixels - spacing) / 2f);
    }

    @Override
    protected void initData() {
        super.initData();
        // Created before the network check so the comment adapter still has an empty list when a
        // comment response carries no data.
        dataCommonParent = new ArrayList<CommentZoneResponse.ResultBean>();
        // Without a network the screen shows a toast and sends no request, and the dialog field is
        // not assigned here.
        if (!NetUtil.isNetworkValidate(ZoneShowActivity.this)) {
            App.showToast("\u7f51\u7edc\u5f00\u5c0f\u5dee\u4e86\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u72b6\u51b5\uff01");
            return;
        }

        dialog = showLoadingDialog(this);
        // True makes the detail callback chain the comment-list load once the post data is in
        // place.
        getInfomationShow(true);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    /**
     * 获取信息详情
     */
    public void getInfomationShow(final boolean isUpdateComment) {
        // Cleared first so collection taps are blocked during the request; it stays false if the
        // request fails or returns a status other than 1.
        canCollection = false;
        ZoneInformationApi api = new ZoneInformationApi(new HttpOnNextListener<ZoneShowResponse>() {
            @Override
            public void onNext(ZoneShowResponse response) {
                dialog.dismiss();
                // The dialog is dismissed before the status check, so a failed status still clears
                // the loading indicator but leaves the screen unchanged.
                if (response.getStatu() != 1) return;
                //1.获得的是有数据的结果
                if (response.getData() != null) {
                    // Stored as 1/0 so the like handler can refuse a second like.
                    info_islike = response.getData().isLike() ? 1 : 0;
                    //评论时使用的动态ID
                    comment_infoID = response.getData().getActivity_ID();
                    comment_infoTitle = response.getData().getTitle();
                    Info_Info = response.getData().getContents();
                    //头像情况
                    Glide.with(ZoneShowActivity.this).load(response.getData().getMemberPhoto())
                            .skipMemoryCache(false).error(R.mipmap.unknown_client).into(civ_itemzone_avatar);

                    //图片情况
                    if (response.getData().getImages() != null && response.getData().getImages().size() > 0) {
                        // The first image becomes the share image; with no images an empty list
                        // and "" are used, so the grid shows nothing.
                        mList = response.getData().getImages();
                        Info_Image = mList.get(0);
                    } else {
                        mList = new ArrayList<>();
                        Info_Image = "";
                    }
                    // A new adapter is built on every load, so a refresh replaces the grid
                    // contents instead of appending to them.
                    final ZoneGridImageAdapter adapter = new ZoneGridImageAdapter(ZoneShowActivity.this, itemWidth, mList);
                    gv_comment_imgs.setAdapter(adapter);
                    gv_comment_imgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Opens the tapped image URL through ACTION_VIEW, letting the system
                            // choose a viewer.
                            Uri imgUri = Uri.parse(mList.get(i));
                            //调用系统的相片浏览功能
                            Intent it = new Intent(Intent.ACTION_VIEW);
                            it.addCategory(Intent.CATEGORY_DEFAULT);
                            it.setData(imgUri);
                            startActivity(it);
                        }
                    });
                    adapter.notifyDataSetChanged();
                    //圈子头像下面的两行
                    tv_itemnzone_groupuser.setText(response.getData().getMemberName());
                    tv_itemnzone_groupschool.setText(response.getData().getSchoolName());

                    //距离显示情况
                    BigDecimal b = new BigDecimal(response.getData().getSpaceBetween() / 1000);
                    // The distance is divided by 1000 and shown with two decimals, rounded half
                    // up, plus "km"; for example 2.5 becomes "2.50km".
                    tv_comment_distance.setText(b.setScale(2, BigDecimal.ROUND_HALF_UP) + "km");

                    //圈子内容,是否包括话题
                    if (response.getData().getTopic() != null && response.getData().getTopic().size() > 0) {
                        // Null content is treated as an empty string, so topic offsets start at 0.
                        SpannableStringBuilder builder = new SpannableStringBuilder(response.getData().getContents() == null ? "" : response.getData().getContents());
                        for (final String topicItem : response.getData().getTopic()) {
                            // Each topic adds " #topic# ", that is the topic length plus 4
                            // characters.
                            builder.append(" #" + topicItem + "# ");

                            // With type -123 the topics are still appended and coloured, but they
                            // are not clickable.
                            if (type != -123) {
                                // The span covers the whole chunk just appended. Example: content
                                // "Hi" (2 chars) and topic "run": after appending, the length is
                                // 9, so start = 9 - 4 - 3 = 2 and the span runs from 2 to 9.
                                builder.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {
                                        LogUtils.e("topicItem ", topicItem);
                                        Intent intent = new Intent(ZoneShowActivity.this, TopicZoneActivity.class);
                                        intent.putExtra("topic", topicItem);
                                        intent.putExtra("type", type);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setUnderlineText(false);
                                    }
                                }, builder.length() - 4 - topicItem.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }

                        // One colour span covers all topic text: from the end of the content to
                        // the end of the builder, or from 0 when the content is null or empty.
                        ForegroundColorSpan foreListener = new ForegroundColorSpan(getResources().getColor(R.color.common_color_title_bar_bg));
                        if (response.getData().getContents() != null && response.getData().getContents().length() > 0) {
                            builder.setSpan(foreListener, response.getData().getContents().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            builder.setSpan(foreListener, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        tv_comment_groupcontent.setText(builder);
                        // LinkMovementMethod is what routes taps on the text to the
                        // ClickableSpans; without it the topics would not respond.
                        tv_comment_groupcontent.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        // Posts without topics get plain, non-clickable text.
                        tv_comment_groupcontent.setText(response.getData().getContents());
                    }


                    statusCollection = response.getData().isCollectionActivity() ? 1 : 0;
                    if (statusCollection > 0) {
                        ivCommonRight.setBackgroundResource(R.mipmap.icon_collection_on);
                    } else {
                        ivCommonRight.setBackgroundResource(R.mipmap.icon_collection);
                    }


                    // Enabled only after collection state and comment fields are filled, so a
                    // collect tap always uses the current statusCollection.
                    canCollection = true;

                    // Only the first load fetches comments; refreshes after a like or collect pass
                    // false.
                    if (isUpdateComment) {
                        getInfomationComment();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, ZoneShowActivity.this);
        api.setID(infoid);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("show");
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 获取评论
     */
    public void getInfomationComment() {
        ZoneCommonApi api = new ZoneCommonApi(new HttpOnNextListener<CommentZoneResponse>() {
            @Override
            public void onNext(CommentZoneResponse response) {
                dialog.dismiss();
                // A status other than 1 keeps the existing list and adapter.
                if (response.getStatu() != 1) return;

                // Null data keeps the previous list, initially the empty one from initData.
                if (response.getData() != null) {
                    dataCommonParent = response.getData();
                }
                // A fresh adapter is set on every load, so after a new comment is sent the whole
                // tree is rebuilt.
                mGroupListAdapter = new ZoneEGCAdapter(ZoneShowActivity.this, dataCommonParent);
                elCommonParent.setAdapter(mGroupListAdapter);
                // 展开所有一级item
                for (int i = 0; i < mGroupListAdapter.getGroupCount(); i++) {
                    elCommonParent.expandGroup(i);
                }

                //不让二级收起
                elCommonParent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                        // Returning true consumes the group click, so groups can never be
                        // collapsed.
                        return true;
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, ZoneShowActivity.this);
        // The list is requested with the intent's post ID, while sending uses comment_infoID.
        api.setActivityComment_ActivityID(infoid);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("list");
        HttpManager.getInstance().doHttpDeal(api);
    }

    @OnClick({R.id.iv_share_wechat, R.id.iv_share_qq,
            R.id.ll_info_like, R.id.ll_info_comment, R.id.ll_info_share})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share_wechat:
                showWechatShare();
                break;
            case R.id.iv_share_qq:
                showQQShare();
                break;
            case R.id.ll_info_like:
                //圈子点赞情况
                if(info_islike == 1){
                     App.showToast("\u5df2\u70b9\u8d5e");
                     return;
                 }
                // With no token the screen goes to login and closes instead of liking.
                if (App.getInstance().getUserToken().equals("")) {
                    App.showToast("\u8bf7\u5148\u767b\u9646");
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    return;
                }

                doInfomationLike(infoid);
                break;
            case R.id.ll_info_comment:
                // Top-level comment: clearing the flag makes the send omit the parent ID left over
                // from an earlier reply.
                isChildComment = false;
                infoInputPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_info_share:
                showOneShare();
                break;
        }
    }

    private void showWechatShare() {
        // Returns silently when DemoUtils.isValidClient rejects the client package name.
        if (!DemoUtils.isValidClient("com.tencent.mm")) return;

        Platform.ShareParams sp = new Platform.ShareParams();
        BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
        // Shares as a web page built from the post ID, with the first image, the title and the
        // content; the empty listener callbacks mean the result is not reported.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageUrl(Info_Image);
        sp.setUrl("http://zone.example/Activity/Show?ID=" + infoid);
        sp.setTitle(comment_infoTitle);
        sp.setText(Info_Info);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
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
        });
        // 执行图文分享
        wechat.share(sp);
    }

    private void showQQShare() {
        // Any one of the listed package names is enough to allow the share.
        if (!DemoUtils.isValidClient(new String[]{"com.tencent.mobileqq", "com.tencent.mobileqqi",
                "com.tencent.qqlite", "com.tencent.minihd.qq", "com.tencent.tim"})) return;

        Platform.ShareParams sp = new Platform.ShareParams();
        BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);

        // The QQ share sets the link through setTitleUrl instead of setUrl and passes no image
        // URL.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitleUrl("http://zone.example/Activity/Show?ID=" + infoid);
        sp.setTitle(comment_infoTitle);
        sp.setText(Info_Info);

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 执行图文分享
        qq.share(sp);
    }

    private void showOneShare() {
        OnekeyShare oks = new OnekeyShare();
        //按平台修改分享的内容
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Parameters are rewritten by platform name; platforms other than "Wechat" and
                // "QQ" keep whatever OnekeyShare fills in by default.
                if ("Wechat".equals(platform.getName())) {

                    paramsToShare.setTitle(comment_infoTitle);
                    paramsToShare.setText(Info_Info);
                    paramsToShare.setImageUrl(Info_Image);
                    paramsToShare.setUrl("http://zone.example/Activity/Show?ID=" + infoid);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitle(comment_infoTitle);
                    paramsToShare.setText(Info_Info);
                    paramsToShare.setTitleUrl("http://zone.example/Activity/Show?ID=" + infoid);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * 点赞
     */
    private void doInfomationLike(String id) {
        // A new dialog is shown for the like request and dismissed in either callback.
        dialog = showLoadingDialog(this);
        ZoneInformationApi api = new ZoneInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                if (response.getStatu() != 1) return;

                // On success a new dialog covers the detail reload, which refreshes info_islike
                // without reloading comments.
                dialog = showLoadingDialog(ZoneShowActivity.this);
                getInfomationShow(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, ZoneShowActivity.this);
        api.setID(id);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("like");
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-shows the input panel when unsent text remains, since onPause always hides it.
        if (infoInputPanel.getText().length() > 0) infoInputPanel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the panel, drops its focus and closes the keyboard when the screen leaves the
        // foreground.
        infoInputPanel.setVisibility(View.GONE);
        infoInputPanel.setFocusable(false);
        //收起软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when there is a focused view with a window token to hide it
        // from.
        if (imm.isActive() == true
                && ZoneShowActivity.this.getCurrentFocus() != null
                && ZoneShowActivity.this.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(ZoneShowActivity.this
                    .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 点击回复的东西
     */
    public void showInfoInputPanel(String id, String infoid, String title) {
        // Reply mode: stores the parent comment, the post ID and the title for the next send; the
        // title also becomes the share title.
        isChildComment = true;
        infoInputPanel.setVisibility(View.VISIBLE);
        comment_id = id;
        comment_infoID = infoid;
        comment_infoTitle = title;
    }


    /**
     * 点击发送按钮
     */
    public void sendFormInfoInputPanel(String id) {
        // The argument is sent as the comment text, not as an ID.
        dialog = showLoadingDialog(this);
        ZoneCommonApi api = new ZoneCommonApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                // On a failed status the text and panel stay, so the user can retry.
                if (response.getStatu() != 1) return;

                infoInputPanel.setText("");
                infoInputPanel.setVisibility(View.GONE);
                //软键盘善后处理
                infoInputPanel.setFocusable(false);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive() == true
                        && ZoneShowActivity.this.getCurrentFocus() != null
                        && ZoneShowActivity.this.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(ZoneShowActivity.this
                            .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // Reloads only the comment list so the new comment appears in the rebuilt tree.
                getInfomationComment();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, ZoneShowActivity.this);
        // The post ID comes from comment_infoID; a parent ID is attached only in reply mode.
        api.setActivityComment_ActivityID(comment_infoID);
        if (isChildComment) api.setActivityComment_ParentID(comment_id);
        api.setActivityComment_Content(id);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("add");
        HttpManager.getInstance().doHttpDeal(api);
    }
}
