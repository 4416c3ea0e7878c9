/*
 * Lets the user edit an existing target plan: the fields are prefilled from the launching intent's
 * extras, and the department/person tree and the month options are fetched from the server. The
 * executor is picked from a tree popup and the month from the base screen's list popup, then the
 * form is checked and posted. The chosen executor's id and type live in preferences under two
 * keys. setMd5Sign seeds them from the extras, a tree click overwrites them, and setSendAdd reads
 * them back. setMd5Sign must run before getTimeType and setMenuList, because it creates monthData
 * and sets the userName and sign that both requests send.
 */
package com.zallerio.superschool.activity.work.target;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import com.zallerio.superschool.api.targetplan.EditTargetPlanApi;
import com.zallerio.superschool.api.targetplan.TargetPlanTypeApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetUserDepartmentEntity;
import com.zallerio.superschool.entity.targetplan.EditTargetPlanEntity;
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

public class EditTargetPlanActivity extends Screen {


    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.text_view_target_actioner_edit)
    TextView textViewTargetActionerEdit;
    @BindView(R.id.linear_layout_target_actioner_edit)
    LinearLayout linearLayoutTargetActionerEdit;
    @BindView(R.id.text_view_target_month_edit)
    TextView textViewTargetMonthEdit;
    @BindView(R.id.linear_layout_target_month_edit)
    LinearLayout linearLayoutTargetMonthEdit;
    @BindView(R.id.edit_text_target_number_edit)
    EditText editTextTargetNumberEdit;
    @BindView(R.id.edit_text_predict_compete_target_edit)
    EditText editTextPredictCompeteTargetEdit;
    @BindView(R.id.edit_text_remark_recharge_edit_right)
    EditText editTextRemarkRechargeEditRight;
    @BindView(R.id.button_target_edit_save)
    Button buttonTargetEditSave;

    /**
     * sign is an uppercased MD5 hex digest of the login name plus a fixed key, and it goes with
     * every request here; actionerId is the executor id from the extras.
     */
    private String userName,sign,actionerId;
    private List<String> monthData;

    private int departType;

    private Context context;
    private SFPopupWindow clientPopupWindow;

    private NodeTreeAdapter mAdapter;
    private ListView mTree;
    /**
     * Holds the nodes in the tree order shown by the popup, so a clicked list position indexes
     * straight into this list.
     */
    private LinkedList<Node> mLinkedList = new LinkedList<>();
    private View viewList;
    /**
     * Flat list of Dept nodes filled by setMenuList; it is re-sorted into tree order each time the
     * popup opens.
     */
    private List<Node> data = new ArrayList<Node>();


    @Override
    protected void initView() {
        super.initView();

        setContentView(R.layout.activity_target_plan_edit_layout);

        textViewCommonClientTitlePush.setText("修改目标");
        setMd5Sign();
    }



    @Override
    protected void initData() {
        super.initData();
        setMenuList();
        getTimeType();
    }

    public void setMd5Sign() {
        context = this;
        userName = App.getInstance().getUserName();
        // The signed string has the form loginName=<name>&key=..., so the sign changes only when
        // the user name does.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=sl").toUpperCase();
        monthData = new ArrayList<>();

        // Expects the intent to carry extras; getInt returns 0 for a missing key, so an absent
        // target or forecast is shown as 0.
        Bundle bundles = getIntent().getExtras();

        editTextRemarkRechargeEditRight.setText(bundles.getString("remark"));
        // Appending an empty string turns the int into text for the EditText.
        editTextTargetNumberEdit.setText(bundles.getInt("target") + "");
        editTextPredictCompeteTargetEdit.setText(bundles.getInt("forecast") + "");
        textViewTargetMonthEdit.setText(bundles.getString("monthtime"));
        textViewTargetActionerEdit.setText(bundles.getString("actioner"));
        departType = bundles.getInt("type");
        actionerId = bundles.getString("userId");
        // Seeding these keys lets a save that never reopens the tree still send the original
        // executor and type.
        PreferencesUtil.putInt("state_ment_department_type", departType);
        PreferencesUtil.putString("state_ment_department_id", actionerId);

        // When offline this only shows a toast; initData still issues both requests afterwards.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

    }


    //获取时间类型
    public void getTimeType() {
        // Cleared first so that calling this again does not append a second copy of the months.
        monthData.clear(); //传递给适配器之前，先进行清空操作
        TargetPlanTypeApi api = new TargetPlanTypeApi(new HttpOnNextListener<TargetPlanTypeEntity>() {
            @Override
            public void onNext(TargetPlanTypeEntity user) throws JSONException {
                // Only a success value of 1 counts as success; anything else shows the server
                // message and leaves monthData empty.
                if (user.getSuccess() != 1) {
                    App.showToast(user.getMsg());
                    return;
                }
                for (int i = 0; i < user.getResult().size(); i++) {
                    monthData.add(user.getResult().get(i));
                }

            }
        }, this);
        api.setUsername(userName);
        api.setSign(sign);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /*PopWindow*/
    @Override
    public void backgroundAlpha(float alpha) {
        // Dims the whole activity window: 0.6 while the tree popup is shown, 1 to restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 获取部门列表数据
     */
    public void setMenuList() {
        // Cleared so a repeated load replaces the tree data instead of adding to it.
        data.clear(); //传递给适配器之前，先进行清空操作
        GetUserDepartmentApi api = new GetUserDepartmentApi(new HttpOnNextListener<GetUserDepartmentEntity>() {
            @Override
            public void onNext(GetUserDepartmentEntity user) {
                // On failure data stays empty, so the popup opens with an empty tree.
                if (user.getSuccess() != 1) return;
                for (int i = 0; i < user.getResult().size(); i++) {
                    // The parent id is turned into a String for Dept, e.g. a parent id of 3
                    // becomes "3".
                    Dept dept = new Dept(user.getResult().get(i).getId(), user.getResult().get(i).getParentId() + "", user.getResult().get(i).getName(), user.getResult().get(i).getTotal());
                    // sex is set only when the server sent one, leaving the Dept default
                    // otherwise.
                    if(user.getResult().get(i).getSex()!=null){
                        dept.setSex(user.getResult().get(i).getSex());
                    }
                    dept.setType(user.getResult().get(i).getType());
                    data.add(dept);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        }, this);

        api.setStringName(userName);
        api.setStringSign(sign);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 显示树状PopWindow
     */
    public void showDepartMentPop() {
        // 防止重复按按钮
        if (clientPopupWindow != null && clientPopupWindow.isShowing()) {
            // A second tap on the executor row while the popup is open closes it and restores the
            // window alpha.
            clientPopupWindow.dismiss();
            backgroundAlpha(1f);
            return;
        } else {
            // 获取自定义布局文件pop_menulist的视图
            viewList = LayoutInflater.from(context)
                    .inflate(R.layout.pop_menulist, null);
            mTree = (ListView) viewList.findViewById(R.id.menulist);
            // 填充树状列表数据
            mLinkedList.clear();
            // NodeHelper.sortNodes reorders the flat data on every open, so data that arrived
            // after the last open is used.
            mLinkedList.addAll(NodeHelper.sortNodes(data));
            mAdapter = new NodeTreeAdapter(context, mLinkedList);
            mTree.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long itemId) {
                    // Closes the popup before storing the choice; the alpha is reset here as well
                    // as in the dismiss listener.
                    if (clientPopupWindow != null && clientPopupWindow.isShowing()) {
                        clientPopupWindow.dismiss();
                        backgroundAlpha(1f);
                    }
                    // Overwrites the seeded preferences that setSendAdd reads; the id is cast to
                    // String, so node ids must be strings.
                    PreferencesUtil.putInt("state_ment_department_type", mLinkedList.get(position).getType());
                    PreferencesUtil.putString("state_ment_department_id", (String) mLinkedList.get(position).get_id());//存储该员工的ID

                    textViewTargetActionerEdit.setText(mLinkedList.get(position).get_label());
            }
            });



            // 获取屏幕和PopupWindow的width和height
            int width = getResources().getDisplayMetrics().widthPixels;
            // Half the screen height, e.g. 1920 px tall gives a 960 px popup; the width is the
            // full screen width.
            int height = getResources().getDisplayMetrics().heightPixels * 1 / 2;
            // 创建一个PopuWidow对象
            clientPopupWindow = new SFPopupWindow(context);

            // 将pop_menulist视图设置PopupWindow的contentView
            clientPopupWindow.setContentView(viewList);
            clientPopupWindow.setHeight(height);
            clientPopupWindow.setWidth(width);
            clientPopupWindow.setAnimationStyle(R.style.PopupAnimation);
            clientPopupWindow.update();
            // Gives the popup a non-null background so that it can react to outside touches.
            clientPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            clientPopupWindow.setOnDismissListener(new poponDismissListener());
            // Dims the activity before showing the popup; poponDismissListener brings it back to
            // 1.
            backgroundAlpha(0.6f);
            clientPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            clientPopupWindow.setTouchable(true);
            clientPopupWindow.setOutsideTouchable(true);
            clientPopupWindow.setFocusable(true);
            // The anchor view only supplies the window token; the popup sits at the bottom centre
            // of the screen.
            clientPopupWindow.showAtLocation(textViewTargetActionerEdit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            clientPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // A touch outside the popup closes it and restores the alpha; returning true
                    // consumes that event.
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
     * Restores full window alpha on every dismiss path, including back presses and outside taps.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);

        }

    }

    @OnClick({R.id.relative_layout_common_back_push, R.id.button_target_edit_save, R.id.linear_layout_target_actioner_edit, R.id.linear_layout_target_month_edit})
    public void onViewClicked(View view) {
        // These defaults are used only by the save branch; the other branches ignore them.
        String timeType = "";
        int saleForecast = 0;   //预计成交数目
        int saleTarget = 0;     //目标数目
        String remark = "";

        switch (view.getId()) {
            case R.id.relative_layout_common_back_push:

                finish();
                break;
            case R.id.linear_layout_target_actioner_edit:
                showDepartMentPop();

                break;
            case R.id.linear_layout_target_month_edit:
                setPopWindowType();
                break;
            case R.id.button_target_edit_save:

                timeType = textViewTargetMonthEdit.getText().toString();
                // The fields are parsed before validation, and an early return below discards
                // these values.
                saleForecast = StringUtil.toInt(editTextPredictCompeteTargetEdit.getText().toString());
                saleTarget = StringUtil.toInt(editTextTargetNumberEdit.getText().toString());
                remark = editTextRemarkRechargeEditRight.getText().toString();

                // An unchanged selector still shows the layout's placeholder text, so comparing
                // with it detects a missing choice.
                if((textViewTargetActionerEdit.getText().toString()).equals("请选择")){
                    App.showToast("请选择执行人");
                    return;
                }

                if((textViewTargetMonthEdit.getText().toString()).equals("请选择")){
                    App.showToast("请选择月份");
                    return;
                }

                // trim makes a field that holds only spaces count as empty.
                if(editTextPredictCompeteTargetEdit.getText().toString().trim().isEmpty()){
                    App.showToast("请填写预计完成数目");
                    return;
                }

                if(editTextTargetNumberEdit.getText().toString().trim().isEmpty()){
                    App.showToast("请填写目标数目");
                    return;
                }

                setSendAdd(remark,saleForecast,saleTarget,timeType);
                break;
        }
    }

    //设置弹出框类型及条目
    public void setPopWindowType() {

            // The overrides below check this text view's id to fill the list with months and to
            // take the chosen month.
            showPopList(textViewTargetMonthEdit);

    }

    @Override
    public void setPopListView(ListView listView, TextView textView) {
        super.setPopListView(listView, textView);

        // The id guard makes the month adapter apply only to the month field's popup.
        if (textView.getId() == R.id.text_view_target_month_edit) {
            CommonAdapter<String> adapter = new CommonAdapter<String>(context, monthData, R.layout.item_pop_client_enter_layout) {
                @Override
                public void setViewData(ViewHolder holder, String items, int position) {
                    // Items that StringUtil.isNull flags are shown as empty text rather than being
                    // skipped, so list positions still match monthData.
                    if (StringUtil.isNull(items)) {
                        holder.setText("", R.id.menuitem_sort_right);
                    } else {
                        holder.setText(items, R.id.menuitem_sort_right);
                    }
                }
            };

            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
        if (textView.getId() == R.id.text_view_target_month_edit) {
            // The position indexes the same monthData list the adapter shows, so the text matches
            // the clicked row.
            textViewTargetMonthEdit.setText(monthData.get(position));
        }
    }

    //进行保存操作
    public void setSendAdd(String remark,int saleForecast,int saleTarget,String timeType) {

        EditTargetPlanApi api = new EditTargetPlanApi(new HttpOnNextListener<EditTargetPlanEntity>() {
            @Override
            public void onNext(EditTargetPlanEntity user) throws JSONException {
                // The server message is shown for every response; only success (value 1) closes
                // the screen.
                App.showToast(user.getMsg());
                if (user.getSuccess() != 1) {
                    App.showToast(user.getMsg());
                    return;
                }
                finish();
            }
        }, this);

        api.setSign(sign);
        api.setUsername(userName);
        // The id of the plan being edited comes from App, not from the intent extras.
        api.setId(App.getInstance().getTargetPlanId());
        // The executor id and type come from preferences, so they reflect the last tree choice or
        // the seeded values from the extras.
        api.setFk_userid(PreferencesUtil.getString("state_ment_department_id"));
        api.setFkid_type(PreferencesUtil.getInt("state_ment_department_type"));
        api.setRemark(remark);
        api.setSaleforecast(saleForecast);
        api.setSalestarget(saleTarget);
        api.setYearmonth(timeType);

        HttpManager.getInstance().doHttpDeal(api);
    }
}
