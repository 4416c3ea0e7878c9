package com.zallerio.superschool.activity.work;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.compact.CompactListActivity;
import com.zallerio.superschool.activity.mine.VersionHistoryActivity;
import com.zallerio.superschool.activity.work.target.TargetPlanListActivity;
import com.zallerio.superschool.base.Screen;

/**
 * 工作台:抽屉菜单进入CRM的入口,每行打开一个根页面
 */
public class WorkbenchActivity extends Screen {

    /**
     * 每行:页面自己的标题, 打开的页面
     */
    private static final Object[][] ROWS = {
            {"合同记录", CompactListActivity.class},
            {"工作日志", WorkDialyActivity.class},
            {"公司新闻", CompanyNewsActivity.class},
            {"共享文件夹", FileListActivity.class},
            {"目标管理", TargetPlanListActivity.class},
            {"工作提醒", WorkReminderActivity.class},
            {"版本更新日志", VersionHistoryActivity.class},
    };

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_workbench);
        setScreenTitleMiddle("工作台");
        registerTitleBack();
        LinearLayout rows = (LinearLayout) findViewById(R.id.linear_layout_workbench_rows);
        for (final Object[] row : ROWS) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_workbench_row, rows, false);
            item.setText((String) row[0]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(WorkbenchActivity.this, (Class<?>) row[1]));
                }
            });
            rows.addView(item);
        }
    }
}
