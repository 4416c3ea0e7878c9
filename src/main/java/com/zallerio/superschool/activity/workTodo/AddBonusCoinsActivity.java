/*
 * Screen for adding reward points: on start it builds two uppercase MD5 signatures from the login
 * name and fetches the workflows of type "奖励积分" into followPathData. Tapping the workflow field
 * opens a bottom popup listing that data, and picking an entry shows its name and stores its id in
 * App. Save checks the form and posts the reward with signAdd, the stored workflow id and the
 * client id, then opens BonusCoinsActivity and finishes. While the popup is open the whole window
 * is dimmed to alpha 0.6, and every way of closing it restores alpha 1.
 */
package com.zallerio.superschool.activity.workTodo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetAddIntegralRewardApi;
import com.zallerio.superschool.api.GetListFollowNameApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAddIntegralRewardEntity;
import com.zallerio.superschool.entity.GetListFollowNameEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加奖励积分
 */

public class AddBonusCoinsActivity extends Screen {


    @BindView(R.id.text_view_add_bonus_coins_work_flow)
    TextView textViewAddBonusCoinsWorkFlow;
    @BindView(R.id.edit_text_add_bonus_coins_coins_right)
    EditText editTextAddBonusCoinsCoinsRight;
    @BindView(R.id.edit_text_add_bonus_coins_reward_reason_right)
    EditText editTextAddBonusCoinsRewardReasonRight;
    @BindView(R.id.button_bonus_coins_save)
    Button buttonBonusCoinsSave;
    @BindView(R.id.text_view_add_bonus_coins_coins_left)
    TextView textViewAddBonusCoinsCoinsLeft;
    @BindView(R.id.text_view_add_bonus_coins_reward_reason_left)
    TextView textViewAddBonusCoinsRewardReasonLeft;

    @BindView(R.id.linear_layout_work_follow_bonus)
    LinearLayout linearLayoutWorkFollowBonus;

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;

    //获取流程名称的签名
    private String sign;
    //加分的签名
    private String signAdd;

    //流程数据
    private List<GetListFollowNameEntity.ResultBean> followPathData;
    //Pop弹出框
    private SFPopupWindow sfPopupWindow;
    private View popView;
    //流程菜单
    private ListView listViewSort;

    private String stringLoginName;

    //是否开通工作流
    private boolean hasFollow = true;//true是开通 false是关闭工作流

    private Context context;
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_bonus_coins_add_layout);
        textViewCommonClientTitlePush.setText("添加奖励积分");

        context = this;
        //初始化
        stringLoginName = App.getInstance().getUserName();
        // This signature covers the same loginName and workflowType values that getWorkFollow
        // sends, so a change to either must be made here and in the request together.
        String strSign = "loginName=" + stringLoginName + "&workflowType=奖励积分&key=SIGN_KEY_PLACEHOLDER";
        String data = "loginName=" + stringLoginName + "&key=SIGN_KEY_PLACEHOLDER";
        sign = MD5Util.encrypt(strSign).toUpperCase();
        // The save request uses this second signature, which covers only the login name and not
        // the workflow type.
        signAdd = MD5Util.encrypt(data).toUpperCase();
        followPathData = new ArrayList<GetListFollowNameEntity.ResultBean>();

        // hasFollow starts true and nothing here reassigns it, so in practice the workflow row is
        // always shown.
        if (!hasFollow) {
            //没有
            linearLayoutWorkFollowBonus.setVisibility(View.GONE);
        } else {
            linearLayoutWorkFollowBonus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // The workflow list is requested once, when the screen loads. Until its reply arrives,
        // followPathData stays empty, and a tap on the workflow field only shows the permission
        // toast.
        getWorkFollow();

    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Dims or restores the whole activity window behind the popup; 0.6f is used while the
        // popup is shown and 1f when it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.relative_layout_common_back_push)
    public void onClickBack(){
        finish();
    }

    //工作流程
    public void getWorkFollow() {
        // Clearing first means that calling this again replaces the list instead of adding a
        // second copy of each workflow.
        followPathData.clear();
        GetListFollowNameApi getListFollowNameApi = new GetListFollowNameApi(
                new HttpOnNextListener<GetListFollowNameEntity>() {
                    @Override
                    public void onNext(GetListFollowNameEntity getListFollowNameEntity) {
                        // When success is not 1, the server message is shown and the list stays
                        // empty, so the popup cannot open.
                        if (getListFollowNameEntity.getSuccess() != 1) {
                            App.showToast(getListFollowNameEntity.getMsg());
                        } else {

                            // Results are appended in server order; popup positions index this
                            // same list, so position 2 in the popup is followPathData.get(2).
                            for (int i = 0; i < getListFollowNameEntity.getResult().size(); i++) {
                                GetListFollowNameEntity.ResultBean resultBean = getListFollowNameEntity.getResult().get(i);
                                followPathData.add(resultBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a network or parse error only the message is shown, and
                        // followPathData stays empty.
                        App.showToast(e.getMessage());
                    }
                }, this);
        getListFollowNameApi.setLoginName(stringLoginName);
        getListFollowNameApi.setWorkflowType("奖励积分");
        //签名
        getListFollowNameApi.setStringSign(sign);
        HttpManager.getInstance().doHttpDeal(getListFollowNameApi);

    }

    @OnClick({R.id.text_view_add_bonus_coins_work_flow, R.id.button_bonus_coins_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_add_bonus_coins_work_flow:
                // An empty list means the fetch failed, returned nothing or has not finished yet,
                // so no popup is built.
                if (followPathData.size() == 0) {
                    App.showToast("请检查是否开通权限");
                } else {
                    // A second tap while the popup is open acts as a toggle: it closes the popup
                    // and restores full brightness.
                    if (sfPopupWindow != null && sfPopupWindow.isShowing()) {
                        sfPopupWindow.dismiss();
                        backgroundAlpha(1f);
                    } else {
                        // The popup, its list and its adapter are built again on every open, all
                        // reading the shared followPathData.
                        popView = LayoutInflater.from(context).inflate(R.layout.pop_menulist_sort, null);
                        //弹出列表
                        listViewSort = (ListView) popView.findViewById(R.id.menulist_sort);


                        CommonAdapter<GetListFollowNameEntity.ResultBean> resultBeanCommonAdapter = new CommonAdapter<GetListFollowNameEntity.ResultBean>(context, followPathData, R.layout.item_pop_client_enter_layout) {
                            @Override
                            public void setViewData(ViewHolder holder, GetListFollowNameEntity.ResultBean o, int position) {
                                TextView textViewItemLeft = (TextView) holder.getView(R.id.menuitem_sort_right);
                                // The empty-string concatenation turns a null workflow name into
                                // the text "null" instead of passing null to the view.
                                setTextViewShowText(textViewItemLeft, o.getMainworkflow_name() + "");
                            }
                        };

                        listViewSort.setAdapter(
                                resultBeanCommonAdapter
                        );
                        resultBeanCommonAdapter.notifyDataSetChanged();

                        listViewSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {
                                // Picking an item closes the popup before filling the field, so
                                // the dimmed background is restored at once.
                                if (sfPopupWindow != null && sfPopupWindow.isShowing()) {
                                    sfPopupWindow.dismiss();
                                    backgroundAlpha(1f);
                                }

                                //填写

                                textViewAddBonusCoinsWorkFlow.setText(followPathData.get(position).getMainworkflow_name());
                                // The chosen id is kept in App, not in this activity, and the save
                                // branch reads it back through getWorkFollowID.
                                App.getInstance().saveWorkFollowID(followPathData.get(position).getMainWorkflowid());
                            }
                        });


                        sfPopupWindow = new SFPopupWindow(context);

                        // 设置布局
                        sfPopupWindow.setContentView(popView);
                        // Integer arithmetic makes the popup one third of the screen height, for
                        // example 1920 px gives 1920 * 1 / 3 = 640 px.
                        int screenHeight = getResources().getDisplayMetrics().heightPixels;
                        //设置弹出框的高度，屏幕的三分之一
                        int heightPop = screenHeight * 1 / 3;
                        //设置高度
                        sfPopupWindow.setHeight(heightPop);
                        //设置宽度为屏幕宽
                        sfPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

                        // 设置弹出窗体动画效果
                        sfPopupWindow.setAnimationStyle(R.style.AnimationPreview);

                        // 更新popupWindow的状态
                        sfPopupWindow.update();

                        sfPopupWindow.setBackgroundDrawable(new BitmapDrawable());

                        //监听各种关闭的情况，来恢复明亮
                        sfPopupWindow.setOnDismissListener(new poponDismissListener());
                        //背景变暗
                        backgroundAlpha(0.6f);

                        // These settings let the popup take focus and receive touches outside its
                        // bounds, which the interceptor below relies on.
                        sfPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                        sfPopupWindow.setTouchable(true);
                        sfPopupWindow.setOutsideTouchable(true);
                        sfPopupWindow.setFocusable(true);
                        // 在底部居中
                        sfPopupWindow.showAtLocation(textViewAddBonusCoinsWorkFlow, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                                0);
                        //点击外面隐藏
                        sfPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // A touch outside the popup is consumed here and closes it. Any
                                // other touch returns false and reaches the list normally.
                                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                    sfPopupWindow.dismiss();
                                    backgroundAlpha(1f);
                                    return true;
                                }
                                return false;
                            }
                        });
                    }
                }
                break;
            // Checks run in a fixed order and stop at the first failure: workflow still empty or
            // "请选择", points empty, points not above zero (so "0" or "-5" is refused), then reason
            // empty.
            case R.id.button_bonus_coins_save:
                //保存
                if (StringUtil.isEmpty(textViewAddBonusCoinsWorkFlow.getText().toString()) || textViewAddBonusCoinsWorkFlow.getText().toString().equals("请选择")) {
                    App.showToast("请选择流程");
                } else {
                    //奖励的积分
                    String stringRewardCoins = editTextAddBonusCoinsCoinsRight.getText().toString();
                    //奖励的理由
                    String stringRewardReason = editTextAddBonusCoinsRewardReasonRight.getText().toString();

                    if (StringUtil.isEmpty(stringRewardCoins)) {
                        App.showToast("请填写奖励的积分");
                    } else if (StringUtil.toInt(stringRewardCoins) <= 0) {
                        App.showToast("请填写正确的积分");
                    } else if (StringUtil.isEmpty(stringRewardReason)) {
                        App.showToast("请填写奖励原因");
                    } else {
                        // The request is sent only after every check above has passed.
                        GetAddIntegralRewardApi getAddIntegralRewardApi = new GetAddIntegralRewardApi(new HttpOnNextListener<GetAddIntegralRewardEntity>() {
                            @Override
                            public void onNext(GetAddIntegralRewardEntity getAddIntegralRewardEntity) {
                                // Only success == 1 is handled. Any other reply leaves the form as
                                // it was and shows no message.
                                if (getAddIntegralRewardEntity.getSuccess() == 1) {
                                    App.showToast(getAddIntegralRewardEntity.getMsg());
                                    // BonusCoinsActivity is opened first and this screen then
                                    // finishes, so Back does not return to the form that was just
                                    // submitted.
                                    Intent intent=new Intent(context,BonusCoinsActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }, this);
                        getAddIntegralRewardApi.setName(stringLoginName);
                        getAddIntegralRewardApi.setSign(signAdd);
                        getAddIntegralRewardApi.setCustormId(App.getInstance().getClientID());
                        // The point value sent to the server is parsed with
                        // StringUtil.StringToInt, while the check above used StringUtil.toInt.
                        getAddIntegralRewardApi.setIntertagl(StringUtil.StringToInt(stringRewardCoins));
                        getAddIntegralRewardApi.setReason(stringRewardReason);
                        // The workflow id comes from the value App stored when a popup item was
                        // picked, not from the text shown in the field.
                        getAddIntegralRewardApi.setWorkflowid(StringUtil.StringToInt(App.getInstance().getWorkFollowID()));

                        HttpManager.getInstance().doHttpDeal(getAddIntegralRewardApi);
                    }

                }

                break;
        }
    }

    //pop点击之后消失恢复背景色
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Runs on every kind of dismissal, including Back or a focus loss that skips the
            // explicit backgroundAlpha(1f) calls, so the window never stays dimmed.
            backgroundAlpha(1f);
        }

    }
}
