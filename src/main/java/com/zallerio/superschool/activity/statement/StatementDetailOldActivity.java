/*
 * Older statement detail screen in which a day/month/year radio group supplies the date type.
 * getDateType returns the text of the checked button, and every change of selection runs
 * getReportData again.
 */
package com.zallerio.superschool.activity.statement;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zallerio.superschool.R;

/**
 * 报表详情(旧版): 日期类型用日/月/年单选, 选中即重新查询
 */
public class StatementDetailOldActivity extends StatementDetailActivity {

    RadioButton radioButtonDay;
    RadioButton radioButtonMonth;
    RadioButton radioButtonYear;
    RadioGroup radioGroupStatement;

    @Override
    protected int getLayout() {
        return R.layout.activity_statement_detail_old;
    }

    @Override
    protected void initData() {
        // The base setup runs first; the listener added afterwards reacts only to later selection
        // changes.
        super.initData();
        radioGroupStatement.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getReportData();
            }
        });
    }

    @Override
    protected String getDateType() {
        // Uses the label of the checked button. If no button is checked, getCheckedRadioButtonId
        // returns -1 and findViewById returns null, so the group must always have one button
        // checked.
        return ((RadioButton) findViewById(radioGroupStatement.getCheckedRadioButtonId())).getText().toString();
    }
}
