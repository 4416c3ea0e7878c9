/*
 * Shows one help post's details, lets the user act on it, and manages its comment thread. initView
 * reads the post id from the Intent extra "id" and wires the back and favourite buttons. initData
 * checks the network and calls getInfomationShow(true), which fills the header, sets the grab
 * button from the post's status and end time, sets the favourite icon, and then loads comments.
 * Grab, confirm, like and favourite each send one request, then re-fetch the detail with
 * getInfomationShow(false). Posting a comment reloads only the comment list. All requests share
 * the single dialog field.
 */
package com.zallerio.superschool.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.HelpEGCAdapter;
import com.zallerio.superschool.api.HelpCommonApi;
import com.zallerio.superschool.api.HelpInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.CommentHelpResponse;
import com.zallerio.superschool.entity.HelpShowResponse;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.im.ui.ChatInput;
import com.zallerio.superschool.login.LoginActivity;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.DemoUtils;
import com.zallerio.superschool.util.NestedExpandaleListView;
import com.zallerio.superschool.util.NetUtil;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpShowActivity extends Screen {


    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.item_msghelp_avatar)
    CircleTextImageView item_msghelp_avatar;
    @BindView(R.id.item_msghelp_name)
    TextView item_msghelp_name;
    @BindView(R.id.item_msghelp_time)
    TextView item_msghelp_time;
    @BindView(R.id.item_msghelp_school)
    TextView item_msghelp_school;
    @BindView(R.id.item_msghelp_content)
    TextView item_msghelp_content;
    @BindView(R.id.item_msghelp_commission)
    TextView item_msghelp_commission;
    @BindView(R.id.tv_comment_distance)
    TextView tv_comment_distance;
    @BindView(R.id.tv_comment_comment)
    TextView tv_comment_comment;
    @BindView(R.id.tv_comment_like)
    TextView tv_comment_like;
    @BindView(R.id.item_help_grab)
    TextView item_help_grab;
    @BindView(R.id.el_comment_parent)
    NestedExpandaleListView elCommonParent;
    @BindView(R.id.info_input_panel)
    ChatInput infoInputPanel;
    @BindView(R.id.tv_comment_share)
    ImageView tv_comment_share;
    @BindView(R.id.item_msghelp_endtime)
    TextView item_msghelp_endtime;
    @BindView(R.id.item_msghelp_sex)
    TextView item_msghelp_sex;
    @BindView(R.id.item_msghelp_tel)
    TextView item_msghelp_tel;

    @BindView(R.id.ll_info_comment)
    LinearLayout llInfoComment;
    @BindView(R.id.ll_info_like)
    LinearLayout llInfoLike;
    @BindView(R.id.ll_info_share)
    LinearLayout llInfoShare;

    /**
     * Shared loading dialog, replaced by each action that shows a new one. Every response and
     * error handler dismisses whatever dialog is current.
     */
    private Dialog dialog;
    /**
     * Comment groups given to the adapter. A response with null data keeps the previous contents.
     */
    private List<CommentHelpResponse.ResultBean> dataCommonParent;

    private String infoid;
    /**
     * Guards the favourite button: false from the start of each detail request until a successful
     * response reaches its finally block.
     */
    private boolean canCollection = false;
    /**
     * 1 when the last detail response said the post is saved, else 0; chooses add or remove on the
     * next favourite click.
     */
    private int statusCollection;
    private String draftmessage;
    /**
     * comment_infoID is the post a new comment is sent to, first set from the detail ID.
     * comment_id is the parent used only for replies. Info_Info supplies the share text.
     */
    private String comment_id, comment_infoID,Info_Info,Info_Image, comment_infoTitle;
    /**
     * 1 when the server reports the post already liked; a like click then stops locally with a
     * toast and sends nothing.
     */
    private int info_islike;
    /**
     * True after showInfoInputPanel and false after the bottom comment button; decides whether
     * sendFormInfoInputPanel sends a parent ID.
     */
    private boolean isChildComment = false;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_help_show);
        // Keeps the keyboard hidden when the screen opens, even though the layout holds a text
        // input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The same id is reused for the detail, the comment list, favourite, like and the share
        // URL. If the extra is absent it is null.
        infoid = getIntent().getStringExtra("id");
        tvCommonTitle.setText("酬帮");
        tvCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivCommonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks until a detail response has set statusCollection, so the
                // add/remove choice never uses stale or unset state.
                if (!canCollection) return;
                // An empty token means no login: the user is sent to LoginActivity and this screen
                // closes instead of sending the request.
                if (App.getInstance().getUserToken().equals("")) {
                    App.showToast("请先登陆");
                    startActivity(new Intent(HelpShowActivity.this, LoginActivity.class));
                    finish();
                    return;
                }
                HelpInformationApi model = new HelpInformationApi(new HttpOnNextListener<MHttpResponse>() {
                    @Override
                    public void onNext(MHttpResponse response) {
                        dialog.dismiss();
                        App.showToast(response.getMsg());
                        // The toast shows the server message on success or failure; only statu 1
                        // goes on to change the icon and refresh.
                        if (response.getStatu() != 1) return;
                        // The icon is set to "on" at once, but the refresh that follows resets it
                        // from the server's isCollection in the finally block. A removal therefore
                        // ends showing the off icon.
                        ivCommonRight.setBackgroundResource(R.mipmap.icon_collection_on);
                        getInfomationShow(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        App.showToast(e.getMessage());
                        dialog.dismiss();
                    }
                }, HelpShowActivity.this);
                model.setID(infoid);
                // Type 2 is sent when the post is currently saved and type 1 when it is not, so
                // each click toggles the state the last response reported.
                if (statusCollection > 0) {
                    model.setType(2);
                } else {
                    model.setType(1);
                }
                model.setToken(App.getInstance().getUserToken());
                model.setRequestType("collection");
                HttpManager.getInstance().doHttpDeal(model);
            }
        });
        infoInputPanel.addTextCallBackHelp(HelpShowActivity.this);

    }

    @Override
    protected void initData() {
        super.initData();

        dataCommonParent = new ArrayList<>();
        // With no network only a toast is shown: no dialog is created and no request is sent.
        if (!NetUtil.isNetworkValidate(this)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        dialog = showLoadingDialog(HelpShowActivity.this);
        getInfomationShow(true);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }


    public void getInfomationShow(boolean isgetComment) {
        // Disabling the favourite button first means it stays disabled if the response fails or
        // its statu is not 1, because only the finally block re-enables it.
        canCollection = false;
        HelpInformationApi model = new HelpInformationApi(new HttpOnNextListener<HelpShowResponse>() {
            @Override
            public void onNext(final HelpShowResponse entity) {
                dialog.dismiss();
                // A non-1 statu leaves the screen as it was and skips the comment load.
                if (entity.getStatu() != 1) return;

                if (entity.getData() != null) {
                    // Stored as 1/0 for the like click in setClick, so a later like is refused
                    // locally once this flag is set.
                    info_islike = entity.getData().isLike() ? 1 : 0;
                    // The post's own ID becomes the target of top-level comments sent by
                    // sendFormInfoInputPanel; showInfoInputPanel may overwrite it for replies.
                    comment_infoID = entity.getData().getID();
                    Info_Info = entity.getData().getContent();

                    Glide.with(HelpShowActivity.this).load(entity.getData().getMemberPhoto()).skipMemoryCache(false).error(R.mipmap.unknown_client).into(item_msghelp_avatar);
                    // The "" + prefix turns each value into text; a null name or time is shown as
                    // an empty field.
                    setTextViewShowText(item_msghelp_name, "" + entity.getData().getMemberName());
                    setTextViewShowText(item_msghelp_time, "" + entity.getData().getCreateTime());
                    setTextViewShowText(item_msghelp_school, "" + entity.getData().getSchoolName() + " > " + entity.getData().getProfessional());
                    setTextViewShowText(item_msghelp_content, "" + entity.getData().getContent());
                    setTextViewShowText(tv_comment_distance, "" + entity.getData().getAddress());
                    setTextViewShowText(item_msghelp_commission, "" + entity.getData().getCommission());
                    setTextViewShowText(tv_comment_comment, "" + entity.getData().getCommentCount());
                    setTextViewShowText(tv_comment_like, "" + entity.getData().getLikeCount());
                    setTextViewShowText(item_msghelp_endtime, "" + entity.getData().getEndTime());
                    setTextViewShowText(item_msghelp_sex, "" + entity.getData().getSex());
                    setTextViewShowText(item_msghelp_tel, "" + entity.getData().getTel());

                    // The pay flag picks one of two icons for the image view in the share slot.
                    if (entity.getData().isPay()) {
                        tv_comment_share.setImageResource(R.mipmap.icon_answer_gray);
                    } else {
                        tv_comment_share.setImageResource(R.mipmap.icon_ask_gray);
                    }

                    // The grab button is decided by status first, then by end time. The end time
                    // must parse as yyyy-MM-dd HH:mm:ss, otherwise the catch hides the button.
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        long timeEnd = sdf.parse(entity.getData().getEndTime()).getTime();
                        // Status 0 is open. If the parsed end time is, for example, 5000 ms after
                        // the current time, the button is active; if it is earlier, the gray
                        // branch runs.
                        if (entity.getData().getStatus() == 0) {
                            if (timeEnd > System.currentTimeMillis()) {
                                item_help_grab.setVisibility(View.VISIBLE);
                                if (entity.getData().isPay()) {
                                    // Only paid posts get a working grab action; unpaid open posts
                                    // show the button but a click only shows a toast.
                                    item_help_grab.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A post marked with one of the two sex values can be
                                            // grabbed only by a user whose stored sex is equal.
                                            // For example, a post marked 女 and a user stored as 男
                                            // gets a toast and no request. Any other post value
                                            // lets everyone grab.
                                            if ("男".equals(entity.getData().getSex())) {
                                                if (App.getInstance().getUserSex().equals(entity.getData().getSex())) {
                                                    doHelpGrab(entity.getData().getID());
                                                } else {
                                                    App.showToast("该任务限制为男");
                                                }
                                            } else if ("女".equals(entity.getData().getSex())) {
                                                if (App.getInstance().getUserSex().equals(entity.getData().getSex())) {
                                                    doHelpGrab(entity.getData().getID());
                                                } else {
                                                    App.showToast("该任务限制为女");
                                                }
                                            } else {
                                                doHelpGrab(entity.getData().getID());
                                            }
                                        }
                                    });
                                } else {
                                    item_help_grab.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            App.showToast("未支付");
                                        }
                                    });
                                }
                            } else {
                                // Past its end time, an open post shows a gray button with no
                                // click handler, so it cannot be grabbed.
                                item_help_grab.setVisibility(View.VISIBLE);
                                item_help_grab.setText("已失效");
                                item_help_grab.setBackgroundResource(R.drawable.btncircle_bg_gray);
                                item_help_grab.setOnClickListener(null);
                            }
                        } else if (entity.getData().getStatus() == 1 || entity.getData().getStatus() == 2) {
                            if (App.getInstance().getUserID().equals(entity.getData().getMemberID())) {
                                item_help_grab.setVisibility(View.VISIBLE);
                                item_help_grab.setText("确认完成");
                                item_help_grab.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        doHelpFinish(entity.getData().getID());
                                    }
                                });
                            } else {
                                item_help_grab.setVisibility(View.VISIBLE);
                                item_help_grab.setText("已抢单");
                                item_help_grab.setBackgroundResource(R.drawable.btncircle_bg_gray);
                                item_help_grab.setOnClickListener(null);
                            }
                        } else if (entity.getData().getStatus() == 3) {
                            item_help_grab.setVisibility(View.VISIBLE);
                            item_help_grab.setText("已完成");
                            item_help_grab.setBackgroundResource(R.drawable.btncircle_bg_gray);
                            item_help_grab.setOnClickListener(null);
                        } else {
                            item_help_grab.setVisibility(View.GONE);
                            item_help_grab.setOnClickListener(null);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        item_help_grab.setVisibility(View.GONE);
                        item_help_grab.setOnClickListener(null);
                    } finally {
                        statusCollection = entity.getData().isCollection() ? 1 : 0;
                        if (statusCollection > 0) {
                            ivCommonRight.setBackgroundResource(R.mipmap.icon_collection_on);
                        } else {
                            ivCommonRight.setBackgroundResource(R.mipmap.icon_collection);
                        }
                        canCollection = true;
                        // Only the first load passes true. Refreshes after actions pass false, so
                        // the comment list is not rebuilt each time.
                        if (isgetComment) {
                            getInfomationComment();
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        // The detail request uses the post id from the Intent together with the current token,
        // which may be empty when no one is logged in.
        model.setID(infoid);
        model.setToken(App.getInstance().getUserToken());
        model.setRequestType("show");
        HttpManager.getInstance().doHttpDeal(model);
    }

    /**
     * Sends a "grab" request for the given post. On statu 1 it opens a new loading dialog and
     * re-fetches the detail without comments, so the button moves to its taken or confirm state.
     */
    private void doHelpGrab(String helpID) {
        dialog = showLoadingDialog(HelpShowActivity.this);
        HelpInformationApi model = new HelpInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                if (response.getStatu() != 1) return;
                // A new dialog is shown before the refresh because getInfomationShow's handlers
                // dismiss the current dialog field.
                dialog = showLoadingDialog(HelpShowActivity.this);
                getInfomationShow(false);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, HelpShowActivity.this);
        model.setID(helpID);
        model.setRequestType("grab");
        model.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(model);
    }

    /**
     * Same flow as doHelpGrab but with request type "confirm"; it is reached only from the button
     * shown to the post's creator.
     */
    private void doHelpFinish(String helpID) {
        dialog = showLoadingDialog(HelpShowActivity.this);
        HelpInformationApi model = new HelpInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                if (response.getStatu() != 1) return;
                dialog = showLoadingDialog(HelpShowActivity.this);
                getInfomationShow(false);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, HelpShowActivity.this);
        model.setID(helpID);
        model.setRequestType("confirm");
        model.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(model);
    }

    /**
     * Fetches the comment tree for infoid and rebuilds the list view. It dismisses the shared
     * dialog, so it can end the loading shown by initData or by sendFormInfoInputPanel.
     */
    public void getInfomationComment() {
        HelpCommonApi model = new HelpCommonApi(new HttpOnNextListener<CommentHelpResponse>() {
            @Override
            public void onNext(CommentHelpResponse response) {
                dialog.dismiss();
                if (response.getStatu() != 1) return;
                if (response.getData() != null) {
                    // The list is replaced only when data is present; otherwise the adapter is
                    // rebuilt over the previous list, which starts empty from initData.
                    dataCommonParent = response.getData();
                }
                // A new adapter is built on every load, and each group is expanded, so all replies
                // show without user action.
                mGroupListAdapter = new HelpEGCAdapter(HelpShowActivity.this, dataCommonParent);
                elCommonParent.setAdapter(mGroupListAdapter);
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
        }, this);
        // Comments are fetched by the id from the Intent, while new comments are sent to
        // comment_infoID.
        model.setRFC_RaiseFundsID(infoid);
        model.setToken(App.getInstance().getUserToken());
        model.setRequestType("list");
        HttpManager.getInstance().doHttpDeal(model);
    }

    private HelpEGCAdapter mGroupListAdapter;

    /**
     * The comment button opens the panel for a top-level comment. The like button checks the
     * cached like flag and then the login state, in that order, before sending. The share button
     * opens the share menu.
     */
    @OnClick({R.id.ll_info_comment, R.id.ll_info_like, R.id.ll_info_share})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.ll_info_comment:
                // Clearing the reply flag means a comment_id left over from an earlier reply is
                // not sent as the parent.
                isChildComment = false;
                infoInputPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_info_like:
                if (info_islike == 1) {
                    App.showToast("已点赞");
                    return;
                }
                if (App.getInstance().getUserToken().equals("")) {
                    App.showToast("请先登陆");
                    startActivity(new Intent(HelpShowActivity.this, LoginActivity.class));
                    finish();
                    return;
                }
                doInfomationLike(infoid);
                break;
            case R.id.ll_info_share:
                showOneShare();
                break;
        }
    }

    /**
     * Returns at once when DemoUtils does not accept the package name. Otherwise it builds webpage
     * share parameters from the stored title, text and image and shares straight to the Wechat
     * platform, with empty result callbacks.
     */
    private void showWechatShare() {
        if (!DemoUtils.isValidClient("com.tencent.mm")) return;
        Platform.ShareParams sp = new Platform.ShareParams();
        BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageUrl(Info_Image);
        sp.setUrl("http://share.example/RaiseFunds/Show?ID=" + infoid);
        sp.setTitle(comment_infoTitle);
        sp.setText(Info_Info);

        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.setPlatformActionListener(new PlatformActionListener() {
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

        weChat.share(sp);
    }

    /**
     * Opens the OnekeyShare menu. Only the platform whose name equals "Wechat" gets custom title,
     * text, image, post URL and webpage type; other platforms keep their defaults.
     */
    private void showOneShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(comment_infoTitle);
                    paramsToShare.setText(Info_Info);
                    paramsToShare.setImageUrl(Info_Image);
                    paramsToShare.setUrl("http://share.example/RaiseFunds/Show?ID=" + infoid);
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
        oks.show(HelpShowActivity.this);
    }


    /**
     * Sends a "like" request keyed by the post id. On statu 1 it re-fetches the detail, whose
     * response updates the like count and info_islike.
     */
    private void doInfomationLike(String like_infoid) {
        dialog = showLoadingDialog(HelpShowActivity.this);
        HelpInformationApi model = new HelpInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                if (response.getStatu() != 1) return;
                dialog = showLoadingDialog(HelpShowActivity.this);
                getInfomationShow(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, HelpShowActivity.this);
        // The like request sets the post through setRaiseFundsID, where the other
        // HelpInformationApi requests use setID.
        model.setRaiseFundsID(like_infoid);
        model.setToken(App.getInstance().getUserToken());
        model.setRequestType("like");
        HttpManager.getInstance().doHttpDeal(model);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onPause hid the panel, it is shown again only if draft text is still in it; an
        // empty panel stays hidden.
        if (infoInputPanel.getText().length() > 0) {
            infoInputPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the input panel and, when an input method is active and a focused view has a
        // window token, the keyboard, so neither is left open while the screen is in the
        // background.
        infoInputPanel.setVisibility(View.GONE);
        infoInputPanel.setFocusable(false);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏键盘
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Marks the next sent comment as a reply. It stores the parent comment id and target post,
     * then shows the panel; the title it stores is also used by both share paths.
     */
    public void showInfoInputPanel(String comment_id, String comment_infoID, String comment_infoTitle) {
        isChildComment = true;
        infoInputPanel.setVisibility(View.VISIBLE);
        this.comment_id = comment_id;
        this.comment_infoID = comment_infoID;
        this.comment_infoTitle = comment_infoTitle;
    }

    /**
     * Posts the text as a new comment on comment_infoID, with comment_id as parent only in reply
     * mode. On statu 1 it clears and hides the panel, hides the keyboard and reloads just the
     * comment list, which dismisses the dialog shown here.
     */
    public void sendFormInfoInputPanel(String comment_content) {
        dialog = showLoadingDialog(HelpShowActivity.this);
        HelpCommonApi model = new HelpCommonApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                if (response.getStatu() != 1) return;
                infoInputPanel.setText("");
                infoInputPanel.setVisibility(View.GONE);
                infoInputPanel.setFocusable(false);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏键盘
                if (imm.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                getInfomationComment();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        model.setRFC_RaiseFundsID(comment_infoID);
        if (isChildComment) {
            model.setRFC_ParentID(comment_id);
        }
        model.setRFC_Content(comment_content);
        model.setToken(App.getInstance().getUserToken());
        model.setRequestType("add");
        HttpManager.getInstance().doHttpDeal(model);

    }
}
