/*
 * Shows one call-robot record: it fetches the record over HTTP with a signed request, fills the
 * header fields, lists the conversation turns, and plays the recording with a seconds countdown.
 * initView must run before initData, because it builds the username, id, sign, list and player
 * that the request and its callback use. The success callback calls initMediaPlayer, then sets up
 * the play/pause click, the turn list and the total talk time. The click listener, the countdown
 * runnable and the player listeners all share isPlayerPrepared, isPlayerPause, leftTime and
 * totalTalkTime. The loading dialog is closed by whichever comes first: a failure response, an
 * HTTP error, or the player's prepared or error callback.
 */
package com.zallerio.superschool.activity.client;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetCallRobotDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetCallRobotDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClientCallRobotDetailActivity extends Screen {

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;

    @BindView(R.id.tv_callrobot_detail_name)
    TextView tvCallRobotDetailName;
    @BindView(R.id.tv_callrobot_detail_phone)
    TextView tvCallRobotDetailPhone;
    @BindView(R.id.tv_callrobot_detail_lever)
    TextView tvCallRobotDetailLever;
    @BindView(R.id.tv_callrobot_detail_time)
    TextView tvCallRobotDetailTime;
    @BindView(R.id.tv_callrobot_detail_length)
    TextView tvCallRobotDetailLength;
    @BindView(R.id.iv_callrobot_detail_length)
    ImageView ivCallRobotDetailLength;

    @BindView(R.id.lv_callrobot_detail_contents)
    ListView lvCallRobotDetailContents;
    /**
     * Set to this activity in initView and used for the network check.
     */
    private Context context;

    private String stringUserName;
    private String stringSign;
    private String sign;

    /**
     * Record id from the launching intent, or 0 when the extra is absent; it is sent both in the
     * signed string and as an API field.
     */
    private int id;

    /**
     * Only ever appended to by the success callback, and handed to the list adapter by reference.
     */
    private List<GetCallRobotDetailEntity.ResultBean.CallRecordsItem> listData;

    private Dialog dialog;

    private MediaPlayer mediaPlayer;

    /**
     * Becomes true only in onPrepared; the play/pause click does nothing but show a toast until
     * then.
     */
    private boolean isPlayerPrepared = false;
    //录音是否暂停
    private boolean isPlayerPause = false;
    //总的通话长度
    private int totalTalkTime = 0;
    /**
     * Seconds still shown in the countdown; it starts at totalTalkTime and counts down once per
     * second while playing.
     */
    private int leftTime = 0;
    //延时器
    private Handler handler = new Handler();
    //实现倒计时的线程
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // Each tick counts down one second and posts itself again a second later. With
            // totalTalkTime 3, the display shows 2, 1, 0, and on the next tick leftTime is 0, so
            // the display goes back to 3 with the start icon and nothing more is posted.
            if(leftTime == 0) {
                leftTime = totalTalkTime;
                ivCallRobotDetailLength.setBackgroundResource(R.mipmap.recordstart);
                tvCallRobotDetailLength.setText("" + totalTalkTime);
            }else {
                leftTime--;
                tvCallRobotDetailLength.setText("" + leftTime);
                // When paused, this tick still takes off a second but does not post again; the
                // next start click posts a new tick.
                if(isPlayerPause) {
                    return;
                }else {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_client_callrobot_detail_layout);
        textViewCommonClientTitlePush.setText("录音详情");

        context = this;

        stringUserName = App.getInstance().getUserName();
        // The request sign is the MD5Util.encrypt result of loginName, key and id joined in query
        // form, then upper-cased; it must be built from the same username and id that are later
        // set on the api.
        id = getIntent().getIntExtra("id", 0);
        stringSign = "loginName=" + stringUserName + "&key=sl&id=" + id;
        sign = MD5Util.encrypt(stringSign);
        sign = sign.toUpperCase();

        listData = new ArrayList<>();

        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected void initData() {
        super.initData();
        // With no network, the method returns before any dialog is created, so none of the dismiss
        // calls can run.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

        dialog = showLoadingDialog(this);
        getDetailData();
    }

    public void getDetailData() {
        GetCallRobotDetailApi api = new GetCallRobotDetailApi(new HttpOnNextListener<GetCallRobotDetailEntity>() {
            @Override
            public void onNext(GetCallRobotDetailEntity entity) {
                // Any success code other than 1 counts as failure, and the server message is
                // shown.
                if (entity.getSuccess() != 1) {
                    dialog.dismiss();
                    App.showToast(entity.getMsg());
                } else {
                    GetCallRobotDetailEntity.ResultBean resultBean = entity.getResult();
                    tvCallRobotDetailName.setText(resultBean.getCustomer_name());
                    tvCallRobotDetailPhone.setText(resultBean.getPhone());
                    tvCallRobotDetailLever.setText(resultBean.getCustomer_level());
                    tvCallRobotDetailTime.setText(resultBean.getCalltime());

                    // Prepares the player from the record URL; on success the dialog stays open
                    // until the player reports prepared or failed.
                    initMediaPlayer(resultBean.getRecordurl());

                    //管理录音文件
                    ivCallRobotDetailLength.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Playing state comes from the player itself: a playing player is
                            // paused, and anything else is started and starts the countdown again.
                            if(mediaPlayer != null && isPlayerPrepared) {
                                if(mediaPlayer.isPlaying()) {
                                    mediaPlayer.pause();
                                    isPlayerPause = true;
                                    ivCallRobotDetailLength.setBackgroundResource(R.mipmap.recordstart);
                                }else {
                                    mediaPlayer.start();
                                    isPlayerPause = false;
                                    ivCallRobotDetailLength.setBackgroundResource(R.mipmap.recordpause);
                                    handler.postDelayed(runnable, 1000);
                                }
                            }else {
                                App.showToast("录音播放失败");
                            }
                        }
                    });

                    //是否有通话记录
                    if (resultBean.getCallRecordsItems() == null || resultBean.getCallRecordsItems().size() == 0) {
                        // INVISIBLE keeps the list's layout space while hiding it.
                        lvCallRobotDetailContents.setVisibility(View.INVISIBLE);
                    } else {
                        // Appends to the list kept since initView, and the new adapter shows it.
                        listData.addAll(resultBean.getCallRecordsItems());
                        lvCallRobotDetailContents.setVisibility(View.VISIBLE);
                        setListData();
                    }

                    //设置录音文件的长度
                    try {
                        // Talk time arrives as text and may have a fraction. For example, "42.9"
                        // becomes 42 seconds by truncation.
                        double pp = Double.parseDouble(resultBean.getTalktime());
                        totalTalkTime = (int) pp;
                        leftTime = totalTalkTime;
                        tvCallRobotDetailLength.setText("" + totalTalkTime);
                    }catch (Exception e) {
                        e.printStackTrace();
                        // If parsing fails, the text shows whatever totalTalkTime already holds,
                        // which is 0 on first load.
                        tvCallRobotDetailLength.setText("" + totalTalkTime);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Closes the dialog opened in initData, because no player callback will follow an
                // HTTP error.
                dialog.dismiss();
                App.showToast(e.getMessage());
            }
        }, this);
        api.setSign(sign);
        api.setUsername(stringUserName);
        api.setId(id);
        // The request is sent only after sign, username and id are set on the api.
        HttpManager.getInstance().doHttpDeal(api);
    }

    //初始化MediaPlayer播放器
    private void initMediaPlayer(String recordUrl) {
        try {
            mediaPlayer.setDataSource(recordUrl);
            // Prepares in the background; the outcome comes back through the prepared or error
            // listener set below.
            mediaPlayer.prepareAsync();

            //录音加载失败
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    dialog.dismiss();
                    App.showToast("录音加载失败");
                    isPlayerPrepared = false;
                    // Resets the player so it no longer counts as prepared. Returning false makes
                    // MediaPlayer also call the completion listener, which resets the countdown
                    // display.
                    mediaPlayer.reset();
                    return false;
                }
            });

            //录音加载完成
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    dialog.dismiss();
                    isPlayerPrepared = true;
                }
            });

            //录音播放完成
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Sets the countdown and icon back to the full length, so the next start
                    // counts down from the top.
                    leftTime = totalTalkTime;
                    ivCallRobotDetailLength.setBackgroundResource(R.mipmap.recordstart);
                    tvCallRobotDetailLength.setText("" + totalTalkTime);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            dialog.dismiss();
            App.showToast("录音加载失败");
            isPlayerPrepared = false;
        }
    }

    /**
     * Builds a new adapter over listData each time it is called. Each row shows a speaker label
     * and that turn's message.
     */
    public void setListData() {
        CommonAdapter<GetCallRobotDetailEntity.ResultBean.CallRecordsItem> adapter = new CommonAdapter<GetCallRobotDetailEntity.ResultBean.CallRecordsItem>(this
                , listData, R.layout.item_callrobot_detail) {
            @Override
            public void setViewData(ViewHolder helper, GetCallRobotDetailEntity.ResultBean.CallRecordsItem item, int position) {
                TextView tvUser = (TextView) helper.getView(R.id.text_view_user);
                TextView tvSay = (TextView) helper.getView(R.id.text_view_say);

                // isuser 1 marks a user turn; any other value is labelled as the robot.
                if (item.getIsuser() == 1) {
                    ClientCallRobotDetailActivity.this.setTextViewShowText(tvUser, "用户：");
                } else {
                    ClientCallRobotDetailActivity.this.setTextViewShowText(tvUser, "机器人：");
                }
                // Concatenating with an empty string means a null message is shown as the text
                // "null".
                ClientCallRobotDetailActivity.this.setTextViewShowText(tvSay, item.getMsg()+"");
            }
        };
        lvCallRobotDetailContents.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.relative_layout_common_back_push})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_layout_common_back_push:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the player created in initView when the screen is destroyed.
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
