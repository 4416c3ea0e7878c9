/*
 * Sets up the work-reminder screen with the activity_work_reminder layout, an empty title, the
 * middle title "工作提醒" and registerTitleBack(); initData only defers to the base class.
 */
package com.zallerio.superschool.activity.work;

import com.zallerio.superschool.R;
import com.zallerio.superschool.base.Screen;

public class WorkReminderActivity extends Screen {
    @Override
    protected void initView() {
        super.initView();
        // 设置内容布局
        setContentView(R.layout.activity_work_reminder);
        // 设置标题栏
        setScreenTitle("");
        setScreenTitleMiddle("工作提醒");
        registerTitleBack();
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
