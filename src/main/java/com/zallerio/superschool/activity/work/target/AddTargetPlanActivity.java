/*
 * Lets the user create a target plan by picking an executor from a department tree and a month
 * from a server-supplied list, entering target and forecast numbers plus a remark, then
 * submitting. initView computes the request sign once. initData then sends two requests whose
 * callbacks fill the shared lists data (tree nodes) and monthData (month labels); both popups read
 * those lists whenever they are opened. The chosen executor's id and type are not kept in fields
 * but written through PreferencesUtil, and setSendAdd reads them back under the same keys. A
 * successful save closes the screen.
 */
package com.zallerio.superschool.activity.work.target;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.zallerio.superschool.api.GetUserDepartmentApi;
import com.zallerio.superschool.api.targetplan.AddTargetPlanApi;
import com.zallerio.superschool.api.targetplan.TargetPlanTypeApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetUserDepartmentEntity;
import com.zallerio.superschool.entity.targetplan.AddTargetPlanEntity;
import com.zallerio.superschool.entity.targetplan.TargetPlanTypeEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.PreferencesUtil;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.view.view_tree.Dept;
import com.zallerio.superschool.view.view_tree.Node;
import com.zallerio.superschool.view.view_tree.NodeHelper;
import com.zallerio.superschool.view.view_tree.NodeTreeAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;

/**
 * Extends Screen by overriding its initView/initData hooks and the
 * setPopListView/setPopListViewItemData callbacks that fill and read the month popup opened
 * through showPopList.
 */
public class AddTargetPlanActivity extends Screen {
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.text_view_target_actioner_add)
    TextView textViewTargetActionerAdd;
    @BindView(R.id.linear_layout_target_actioner)
    LinearLayout linearLayoutTargetActioner;
    @BindView(R.id.text_view_target_month_add)
    TextView textViewTargetMonthAdd;
    @BindView(R.id.linear_layout_target_month)
    LinearLayout linearLayoutTargetMonth;
    @BindView(R.id.edit_text_target_number)
    EditText editTextTargetNumber;
    @BindView(R.id.edit_text_predict_compete_target)
    EditText editTextPredictCompeteTarget;
    @BindView(R.id.edit_text_remark_recharge_add_right)
    EditText editTextRemarkRechargeAddRight;
    @BindView(R.id.button_target_add_save)
    Button buttonTargetAddSave;


    /**
     * Assigned in setMd5Sign rather than at construction, so it is null until initView has run.
     */
    private Context context;
    private SFPopupWindow clientPopupWindow;


    private String userName;
    /**
     * Computed once and sent unchanged with all three requests on this screen.
     */
    private String sign;
    /**
     * mAdapter, mTree and viewList are rebuilt every time the executor popup opens, so they only
     * reflect the most recent popup.
     */
    private NodeTreeAdapter mAdapter;
    private ListView mTree;
    private View viewList;
    /**
     * Created in setMd5Sign and filled by getTimeType; row i of the month popup shows
     * monthData.get(i), and a click reads that same index back.
     */
    private List<String> monthData;


    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_target_plan_add_layout);
        textViewCommonClientTitlePush.setText("添加目标");
        // Creates monthData and sign, which the requests in initData need; getTimeType calls
        // monthData.clear(), which needs the list to exist already.
        setMd5Sign();
    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests run asynchronously, so data and monthData may still be empty if the user
        // taps a picker right away.
        setMenuList();
        getTimeType();

    }

    public void setMd5Sign() {
        context = this;
        userName = App.getInstance().getUserName();
        // The sign is the MD5 of the login name joined with a fixed key, upper-cased; the user
        // name and this sign go with every request.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
        monthData = new ArrayList<String>();
        // The connectivity check only shows a toast; nothing after it depends on the return.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

    }

    public void getTimeType() {
        // Clearing first keeps a repeated call from appending the months a second time.
        monthData.clear();
        TargetPlanTypeApi targetPlanTypeApi = new TargetPlanTypeApi(new HttpOnNextListener<TargetPlanTypeEntity>() {

            @Override
            public void onNext(TargetPlanTypeEntity targetPlanTypeEntity) throws JSONException {
                // A success code of 1 means success; any other value shows the server message and
                // leaves monthData empty.
                if (targetPlanTypeEntity.getSuccess() != 1) {
                    App.showToast(targetPlanTypeEntity.getMsg());
                    return;
                }
                // Results are copied in server order, which is the order the month popup shows
                // them.
                for (int i = 0; i < targetPlanTypeEntity.getResult().size(); i++) {
                    monthData.add(targetPlanTypeEntity.getResult().get(i));
                }

            }


        }, this);
        targetPlanTypeApi.setUsername(userName);
        targetPlanTypeApi.setSign(sign);
        HttpManager.getInstance().doHttpDeal(targetPlanTypeApi);

    }


    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.6 dims it behind an open popup, and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public void setMenuList() {
        // Cleared so a repeated call rebuilds the tree nodes instead of adding duplicates.
        data.clear();

        GetUserDepartmentApi getUserDepartmentApi = new GetUserDepartmentApi(new HttpOnNextListener<GetUserDepartmentEntity>() {

            @Override
            public void onNext(GetUserDepartmentEntity getUserDepartmentEntity) {
                // A failed response leaves the tree empty with no toast, unlike the month request.
                if (getUserDepartmentEntity.getSuccess() != 1) {
                    return;
                }
                for (int i = 0; i < getUserDepartmentEntity.getResult().size(); i++) {
                    // parentId is turned into a String with + "", so a parent id of 5 becomes "5".
                    Dept dept = new Dept(getUserDepartmentEntity.getResult().get(i).getId(), getUserDepartmentEntity.getResult().get(i).getParentId() + "",
                            getUserDepartmentEntity.getResult().get(i).getName(), getUserDepartmentEntity.getResult().get(i).getTotal());
                    // Sex is only set when the server sends one; otherwise Dept keeps its own
                    // default.
                    if (getUserDepartmentEntity.getResult().get(i).getSex() != null) {
                        dept.setSex(getUserDepartmentEntity.getResult().get(i).getSex());
                    }
                    // This type is what a tree click later stores under
                    // state_ment_department_type.
                    dept.setType(getUserDepartmentEntity.getResult().get(i).getType());
                    data.add(dept);

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this);
        getUserDepartmentApi.setStringName(userName);
        getUserDepartmentApi.setStringSign(sign);
        HttpManager.getInstance().doHttpDeal(getUserDepartmentApi);

    }


    /**
     * mLinkedList holds the rows shown in the tree list, and click positions are looked up in it;
     * data holds the unsorted nodes from the server.
     */
    private LinkedList<Node> mLinkedList = new LinkedList<>();
    private List<Node> data = new ArrayList<>();

    public void showDepartMentPop() {
        // Tapping the executor row again while the popup is showing closes it instead of opening a
        // second one.
        if (clientPopupWindow != null && clientPopupWindow.isShowing()) {
            clientPopupWindow.dismiss();
            backgroundAlpha(1f);
        } else {

            viewList = LayoutInflater.from(context).inflate(R.layout.pop_menulist, null);
            mTree = viewList.findViewById(R.id.menulist);

            // rebuild the tree list so reopening the popup does not duplicate entries
            mLinkedList.clear();
            // The adapter and the click handler must share this same list, or a position would
            // point at the wrong node.
            mLinkedList.addAll(NodeHelper.sortNodes(data));
            mAdapter = new NodeTreeAdapter(context, mLinkedList);
            mTree.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    // The popup closes before the choice is stored, so the dim is lifted even if
                    // storing fails.
                    if (clientPopupWindow != null && clientPopupWindow.isShowing()) {
                        clientPopupWindow.dismiss();
                        backgroundAlpha(1f);
                    }

                    // These preference keys are the only link to setSendAdd, which reads the id
                    // and type when saving.
                    PreferencesUtil.putInt("state_ment_department_type", mLinkedList.get(position).getType());
                    PreferencesUtil.putString("state_ment_department_id", (String) mLinkedList.get(position).get_id());
                    // Replacing the prompt text with the label is what lets the save check see an
                    // executor as chosen.
                    textViewTargetActionerAdd.setText(mLinkedList.get(position).get_label());


                }
            });
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // The popup spans the full width and half the height; on a 1920-pixel-tall screen it
            // is 960 pixels high.
            int screenHeigh = getResources().getDisplayMetrics().heightPixels * 1 / 2;
            clientPopupWindow = new SFPopupWindow(context);
            clientPopupWindow.setContentView(viewList);
            clientPopupWindow.setHeight(screenHeigh);
            clientPopupWindow.setWidth(screenWidth);
            clientPopupWindow.setAnimationStyle(R.style.PopupAnimation);
            clientPopupWindow.update();
            // A non-null background drawable is what lets PopupWindow react to outside touches on
            // older Android versions.
            clientPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置好参数之后再show
            clientPopupWindow.setOnDismissListener(new poponDismissListener());
            // Dimmed just before showing; the dismiss listener restores full opacity however the
            // popup closes.
            backgroundAlpha(0.6f);
            clientPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            clientPopupWindow.setTouchable(true);
            clientPopupWindow.setOutsideTouchable(true);
            clientPopupWindow.setFocusable(true);
            // Shown at the bottom centre of the window that holds the executor text view.
            clientPopupWindow.showAtLocation(textViewTargetActionerAdd, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            clientPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // A touch outside the popup closes it and is consumed; all other touches
                    // return false so the popup handles them normally.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        clientPopupWindow.dismiss();
                        backgroundAlpha(1f);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Restores full opacity on every dismissal, including the back key, so the extra
     * backgroundAlpha(1f) calls after dismiss() do no harm.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * The generated binding routes clicks on these four views here, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.relative_layout_common_back_push, R.id.linear_layout_target_actioner, R.id.linear_layout_target_month, R.id.button_target_add_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_push:
                finish();
                break;
            case R.id.linear_layout_target_actioner:
                showDepartMentPop();
                break;
            case R.id.linear_layout_target_month:
                setPopWindowType();
                break;
            case R.id.button_target_add_save:
                String saleTime = textViewTargetMonthAdd.getText().toString();
                int saleforecast = StringUtil.toInt(editTextPredictCompeteTarget.getText().toString());
                int salestarget = StringUtil.toInt(editTextTargetNumber.getText().toString());
                String remark = editTextRemarkRechargeAddRight.getText().toString();
                // Checks run in this order: executor, month, forecast, target. The first one that
                // fails shows a toast and stops. The two pickers count as unset while they still
                // show the literal prompt text. The remark is optional.
                if (textViewTargetActionerAdd.getText().toString().equals("请选择")) {
                    App.showToast("请选择执行人");
                    return;
                } else if (textViewTargetMonthAdd.getText().toString().equals("请选择")) {
                    App.showToast("请选择月份");
                    return;
                } else if (editTextPredictCompeteTarget.getText().toString().trim().isEmpty()) {
                    App.showToast("请填写预计完成数目");
                    return;
                } else if (editTextTargetNumber.getText().toString().trim().isEmpty()) {
                    App.showToast("请填写目标数目");
                    return;
                }
                // The numbers were parsed with StringUtil.toInt before the checks; only values
                // that pass all four checks are sent.
                setSendAdd(remark, saleforecast, salestarget, saleTime);


                break;
        }
    }

    public void setPopWindowType() {
        // The month TextView passed here is the view whose id the two pop-list overrides below
        // switch on.
        showPopList(textViewTargetMonthAdd);
    }

    @Override
    public void setPopListView(ListView listview, TextView textView) {
        super.setPopListView(listview, textView);

        switch (textView.getId()) {
            case R.id.text_view_target_month_add:
                // Wraps monthData directly, so months that arrive before the popup opens are shown
                // in it.
                CommonAdapter<String> timeTypeAdapter = new CommonAdapter<String>(context, monthData, R.layout.item_pop_client_enter_layout) {
                    @Override
                    public void setViewData(ViewHolder myViewHolder, String data, int position) {
                        // Entries that StringUtil.isNull flags are shown as empty text instead of
                        // their raw value.
                        if (StringUtil.isNull(data)) {
                            myViewHolder.setText("", R.id.menuitem_sort_right);
                        } else {
                            myViewHolder.setText(data, R.id.menuitem_sort_right);
                        }

                    }
                };
                listview.setAdapter(timeTypeAdapter);
                timeTypeAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
        switch (textView.getId()) {
            case R.id.text_view_target_month_add:
                // The clicked position indexes monthData directly, so the shown label is exactly
                // what setSendAdd later sends as yearmonth.
                textViewTargetMonthAdd.setText(monthData.get(position));
                break;
        }
    }


    public void setSendAdd(final String remark, int saleforecast, final int salestarget, String saleTime) {

        AddTargetPlanApi addTargetPlanApi = new AddTargetPlanApi(new HttpOnNextListener<AddTargetPlanEntity>() {

            @Override
            public void onNext(AddTargetPlanEntity addTargetPlanEntity) throws JSONException {

                App.showToast(addTargetPlanEntity.getMsg());
                // On failure the form stays open with its entries so the user can try again; on
                // success the screen closes.
                if (addTargetPlanEntity.getSuccess() != 1) {
                    App.showToast(addTargetPlanEntity.getMsg());
                    return;
                }

                finish();

            }


        }, this);
        addTargetPlanApi.setSign(sign);
        addTargetPlanApi.setUsername(userName);
        // The executor id and type come from the preference keys written by the tree popup, not
        // from fields of this class.
        addTargetPlanApi.setFk_userid(PreferencesUtil.getString("state_ment_department_id"));
        addTargetPlanApi.setFkid_type(PreferencesUtil.getInt("state_ment_department_type"));
        addTargetPlanApi.setRemark(remark);
        addTargetPlanApi.setSaleforecast(saleforecast);
        addTargetPlanApi.setSalestarget(salestarget);
        // saleTime is the month label text as the server supplied it.
        addTargetPlanApi.setYearmonth(saleTime);

        HttpManager.getInstance().doHttpDeal(addTargetPlanApi);

    }


}
