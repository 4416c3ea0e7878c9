/*
 * Binds BonusCoinsDetailActivity's fields to views in its layout by resource ID, and routes taps
 * on the send-back, void, pass and header-back views into the activity's single onClick. The
 * constructor fills every field and keeps the four clickable views in its own fields. unbind
 * clears the activity's fields, detaches those listeners and may run only once.
 */
package com.zallerio.superschool.activity.workTodo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.zallerio.superschool.util.MyListView;

/**
 * 描述：超级老师--待办审批--奖励积分审核详情
 */

public class BonusCoinsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as already cleared.
     */
    private BonusCoinsDetailActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners.
     */
    private View view2131297634;//退回
    private View view2131297644;//作废
    private View view2131297640;//通过
    private View view2131297201;//退出界面

    @UiThread
    public BonusCoinsDetailActivity_ViewBinding(BonusCoinsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BonusCoinsDetailActivity_ViewBinding(final BonusCoinsDetailActivity target, View source) {
        this.target = target;

        target.textViewIntent = Utils.findRequiredViewAsType(source, R.id.text_common_client_intent, "field 'textViewIntent'", TextView.class);
        target.textViewBonusCoins = Utils.findRequiredViewAsType(source, R.id.text_view_bonus_coins, "field 'textViewBonusCoins'", TextView.class);
        target.textViewBonusBeginTime = Utils.findRequiredViewAsType(source, R.id.text_view_bonus_begin_time, "field 'textViewBonusBeginTime'", TextView.class);
        target.textViewBonusApprovalState = Utils.findRequiredViewAsType(source, R.id.text_view_bonus_approval_state, "field 'textViewBonusApprovalState'", TextView.class);
        target.textViewBonusBeginPerson = Utils.findRequiredViewAsType(source, R.id.text_view_bonus_begin_person, "field 'textViewBonusBeginPerson'", TextView.class);
        target.textViewBonusRewardReason = Utils.findRequiredViewAsType(source, R.id.text_view_bonus_reward_reason, "field 'textViewBonusRewardReason'", TextView.class);
        target.textViewBonusReviewInformation = Utils.findRequiredViewAsType(source, R.id.text_view_bonus_review_information, "field 'textViewBonusReviewInformation'", TextView.class);
        target.listViewBonusReviewInformation = Utils.findRequiredViewAsType(source, R.id.list_view_bonus_review_information, "field 'listViewBonusReviewInformation'", MyListView.class);
        target.editTextBonusReviewContent = Utils.findRequiredViewAsType(source, R.id.edit_text_bonus_review_content, "field 'editTextBonusReviewContent'", EditText.class);


        // Clickable views are found first and then cast, so the same instance both fills the field
        // and receives the listener.
        view2131297634 = Utils.findRequiredView(source, R.id.text_view_bonus_back, "field 'textViewBonusBack' and method 'onClick'");
        target.textViewBonusBack = Utils.castView(view2131297634, R.id.text_view_bonus_back, "field 'textViewBonusBack'", TextView.class);

        // DebouncingOnClickListener passes the tap to target.onClick, which tells the four views
        // apart by ID; all of them share that one handler.
        view2131297634.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The void view is wired the same way as send-back.
        view2131297644 = Utils.findRequiredView(source, R.id.text_view_bonus_waste, "field 'textViewBonusWaste' and method 'onClick'");
        target.textViewBonusWaste = Utils.castView(view2131297644, R.id.text_view_bonus_waste, "field 'textViewBonusWaste'", TextView.class);

        view2131297644.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The pass view is wired the same way.
        view2131297640 = Utils.findRequiredView(source, R.id.text_view_bonus_pass, "field 'textViewBonusPass' and method 'onClick'");
        target.textViewBonusPass = Utils.castView(view2131297640, R.id.text_view_bonus_pass, "field 'textViewBonusPass'", TextView.class);

        view2131297640.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.textViewBonusClientName = Utils.findRequiredViewAsType(source, R.id.text_view_bonus_client_name, "field 'textViewBonusClientName'", TextView.class);
        target.linearBonusCoinsReviewLayoutOutside = Utils.findRequiredViewAsType(source, R.id.linear_bonus_coins_review_layout_outside, "field 'linearBonusCoinsReviewLayoutOutside'", LinearLayout.class);
        // The header back area is wired the same way; its tap closes the screen.
        view2131297201 = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
        target.relativeLayoutCommonBackPush = Utils.castView(view2131297201, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);

        view2131297201.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        BonusCoinsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling each bound field drops the activity's references to the views.
        target.textViewIntent = null;
        target.textViewBonusCoins = null;
        target.textViewBonusBeginTime = null;
        target.textViewBonusApprovalState = null;
        target.textViewBonusBeginPerson = null;
        target.textViewBonusRewardReason = null;
        target.textViewBonusReviewInformation = null;
        target.listViewBonusReviewInformation = null;
        target.editTextBonusReviewContent = null;
        target.textViewBonusBack = null;
        target.textViewBonusWaste = null;
        target.textViewBonusPass = null;
        target.textViewBonusClientName = null;
        target.linearBonusCoinsReviewLayoutOutside = null;
        target.relativeLayoutCommonBackPush = null;
        target.textViewCommonClientTitlePush = null;

        // Listeners are removed so the views stop calling into the activity after unbinding.
        view2131297634.setOnClickListener(null);
        view2131297634 = null;
        view2131297644.setOnClickListener(null);
        view2131297644 = null;
        view2131297640.setOnClickListener(null);
        view2131297640 = null;
        view2131297201.setOnClickListener(null);
        view2131297201 = null;


    }
}
