/*
 * Builds the add-contract screen: it puts today's date into both date fields and the stored client
 * name into the client field, opens a date picker for either date field, checks both dates on
 * save, and lets the user pick one document file whose name is then shown.
 * CompactAddActivity_ViewBinding fills the view fields and sends every click to onClick. The file
 * pick needs write-storage permission, then a picker launch with request code 320, and then
 * onActivityResult matching that same code.
 */
package com.zallerio.superschool.activity.compact;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.lfilepickerlibrary.LFilePicker;
import com.zallerio.superschool.R;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.util.StringUtil;

import java.io.File;
import java.util.List;

/**
 * Description ：合同添加
 */

public class CompactAddActivity extends Screen {

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.edit_text_compact_number_add)
    EditText editTextCompactNumberAdd;
    @BindView(R.id.edit_text_compact_title_add)
    EditText editTextCompactTitleAdd;
    @BindView(R.id.edit_text_compact_total_number_add)
    EditText editTextCompactTotalNumberAdd;
    @BindView(R.id.text_view_compact_time)
    TextView textViewCompactTime;
    @BindView(R.id.text_view_compact_limit_time)
    TextView textViewCompactLimitTime;
    @BindView(R.id.button_add_rest_work_reason_save)
    Button buttonAddRestWorkReasonSave;
    @BindView(R.id.text_view_common_back_push)
    TextView textViewCommonBackPush;
    @BindView(R.id.text_view_compact_client_name_add)
    TextView textViewCompactClientNameAdd;
    @BindView(R.id.text_view_compact_content_add)
    TextView textViewCompactContentAdd;
    /**
     * This activity itself, set in setMd5; doYourNeedDoWriteAndRead casts it back to Activity for
     * the file picker.
     */
    private Context context;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_compact_add_layout);
        // setMd5 writes into the layout's TextViews, so it has to run after setContentView.
        setMd5();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Computes no digest: it fills both date fields with the current date through setNowDate and
     * shows the client name held by App.
     */
    public void setMd5() {
        context = this;
        setNowDate(textViewCompactTime);
        setNowDate(textViewCompactLimitTime);
        // The "" + prefix makes a String of whatever getClientName returns, so a null name shows
        // up as the text "null".
        textViewCompactClientNameAdd.setText("" + App.getInstance().getClientName());


    }

    /**
     * One handler serves all five clickable views and picks the action by view id.
     */
    @OnClick({R.id.relative_layout_common_back_push, R.id.text_view_compact_time, R.id.text_view_compact_limit_time, R.id.button_add_rest_work_reason_save, R.id.text_view_compact_content_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_push:
                finish();
                break;
            case R.id.text_view_compact_time:
                //合同日期
                showBottoPopupWindowDate(textViewCompactTime, "合同时间");
                break;
            case R.id.text_view_compact_limit_time:
                //到期日期
                showBottoPopupWindowDate(textViewCompactLimitTime, "到期时间");
                break;
            case R.id.button_add_rest_work_reason_save:
                //保存
                if (textViewCompactTime.getText().toString().equals("请选择") || StringUtil.isEmpty(textViewCompactTime.getText().toString())) {
                    App.showToast("请选择合同时间");
                    return;
                }
                if (textViewCompactLimitTime.getText().toString().equals("请选择") || StringUtil.isEmpty(textViewCompactLimitTime.getText().toString())) {
                    App.showToast("请选择到期时间");
                    return;
                }
                break;
            case R.id.text_view_compact_content_add:
                // Without write-storage permission this only asks for it under request code 1101
                // and does not open the picker on this click.
                if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    doYourNeedDoWriteAndRead();
                }
                break;
        }
    }

    /**
     * Opens LFilePicker in single-selection mode under request code 320, the code onActivityResult
     * looks for.
     */
    @Override
    public void doYourNeedDoWriteAndRead() {
        super.doYourNeedDoWriteAndRead();
        new LFilePicker().withActivity((Activity) context).withRequestCode(320).withTitle("word文档").withTitleColor("#ffffff").withMutilyMode(false).withBackgroundColor("#00a6eb").start();
    }

    /**
     * Handles only a successful result for request 320. Because the picker runs in single mode,
     * only the first entry of the "paths" list is used, and only its last path segment is shown:
     * "/sdcard/docs/plan.docx" becomes "plan.docx".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 320) {
                List<String> list = data.getStringArrayListExtra("paths");
                File file = new File(list.get(0));
                textViewCompactContentAdd.setText("" + file.getName());
            }
        }
    }
}
