/*
 * Work log detail opened from a push message. On a tap of the back control it first starts the
 * main activity, then runs the base click handling for every view.
 */
package com.zallerio.superschool.pushactivity;

import android.content.Intent;
import android.view.View;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.work.WorkDialyDetailActivity;

/**
 * 推送过来的工作日志详情:与日志详情相同,返回时回到主页
 */
public class PushWorkDialyDetailActivity extends WorkDialyDetailActivity {

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.text_view_common_back) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Runs for all clicks, so back keeps its base behaviour after MainActivity is started.
        super.onClick(view);
    }
}
