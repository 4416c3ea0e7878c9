/*
 * Two-tab certification screen where a radio group and a ViewPager mirror each other. Selecting a
 * page checks the matching button, and checking a button moves the pager to its page. The two
 * listeners do not loop, because check and setCurrentItem raise no new event when their target is
 * already selected.
 */
package com.zallerio.superschool.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.MyFragmentAdapter;
import com.zallerio.superschool.base.Screen;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证中心:学生认证、超人认证两个tab
 */
public class IdentificationCenterActivity extends Screen {

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_identification_center);
        ((TextView) findViewById(R.id.tv_common_title)).setText("认证中心");
        findViewById(R.id.iv_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group_identification);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager_identification);
        // List order fixes the page index: 0 is the student fragment and 1 the other, matching the
        // 0/1 mapping in both listeners.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(FragmentStudentIdentification.newInstance(this));
        fragmentList.add(FragmentSuperIdentification.newInstance(this));
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                radioGroup.check(position == 0 ? R.id.radio_button_identification_student : R.id.radio_button_identification_super);
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the student button maps to page 1.
                viewPager.setCurrentItem(checkedId == R.id.radio_button_identification_student ? 0 : 1);
            }
        });
        // This runs after both listeners are attached, so it also moves the pager to page 0.
        radioGroup.check(R.id.radio_button_identification_student);
    }
}
