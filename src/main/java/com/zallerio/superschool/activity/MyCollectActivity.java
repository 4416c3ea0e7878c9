/*
 * Shows three swipeable pages, holding a news fragment, a zone fragment and a help fragment, with
 * a three-button radio group acting as the tab strip above them. initView sets the layout, wires
 * the header, builds the fragment list and pager adapter, then keeps the pager and the radio group
 * in step through two listeners. A swipe checks the matching button, and a button check moves the
 * pager. Both paths move the underline drawable to the selected tab. The order in which fragments
 * are added fixes the page indices that both switch statements depend on.
 */
package com.zallerio.superschool.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.MyFragmentAdapter;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.fragment.HelpMyPublishFragment;
import com.zallerio.superschool.fragment.MyCollectNewsFragment;
import com.zallerio.superschool.fragment.ZoneMyPublishFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends Screen {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.radio_button_message_home)
    RadioButton radioButtonMessageHome;
    @BindView(R.id.radio_button_message_message)
    RadioButton radioButtonMessageMessage;
    @BindView(R.id.radio_button_message_list)
    RadioButton radioButtonMessageList;
    @BindView(R.id.radio_group_message_title)
    RadioGroup radioGroupMessageTitle;
    @BindView(R.id.view_pager_im)
    ViewPager viewPagerIm;
    /**
     * Bottom drawable for the selected tab. Its bounds are set once in initView and reused on
     * every switch.
     */
    private Drawable drawableCheck;
    /**
     * Bottom drawable for each unselected tab, sized the same way as drawableCheck.
     */
    private Drawable drawablenoCheck;
    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_my_collect);
        // A missing "title" extra yields null, which the TextView shows as empty text.
        tvCommonTitle.setText(getIntent().getStringExtra("title"));
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The labels are set in code, in the order home, message, list, which corresponds to pages
        // 0, 1 and 2.
        radioButtonMessageHome.setText("资讯");
        radioButtonMessageMessage.setText("动态");
        radioButtonMessageList.setText("酬帮");

        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
        // underline would have zero size. Here the bounds are taken from the minimum width and
        // height.
        drawableCheck = getResources().getDrawable(R.mipmap.icon_titel_check);
        drawableCheck.setBounds(0, 0, drawableCheck.getMinimumWidth(), drawableCheck.getMinimumHeight());

        drawablenoCheck = getResources().getDrawable(R.mipmap.icon_titel_nocheck);
        drawablenoCheck.setBounds(0, 0, drawablenoCheck.getMinimumWidth(), drawablenoCheck.getMinimumHeight());

        fragmentManager = getSupportFragmentManager();
        // Add order fixes the pager index: 0 is the news fragment, 1 the zone fragment, 2 the help
        // fragment. Reordering these adds means changing both switches below.
        fragmentList = new ArrayList<>();
        MyCollectNewsFragment home = MyCollectNewsFragment.newInstance(MyCollectActivity.this);
        ZoneMyPublishFragment he = ZoneMyPublishFragment.newInstance(MyCollectActivity.this);
        HelpMyPublishFragment her = HelpMyPublishFragment.newInstance(MyCollectActivity.this);
        fragmentList.add(home);
        fragmentList.add(he);
        fragmentList.add(her);

        MyFragmentAdapter adapter = new MyFragmentAdapter(fragmentManager, fragmentList);
        viewPagerIm.setAdapter(adapter);
        // Runs before the page listener is added, so no onPageSelected call happens for the first
        // page. The initial tab look comes from the setChecked call at the end.
        viewPagerIm.setCurrentItem(0);
        viewPagerIm.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        radioButtonMessageHome.setChecked(true);
                        radioButtonMessageMessage.setChecked(false);
                        radioButtonMessageList.setChecked(false);
                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);
                        break;
                    case 1:
                        radioButtonMessageHome.setChecked(false);
                        radioButtonMessageMessage.setChecked(true);
                        radioButtonMessageList.setChecked(false);
                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);
                        break;
                    case 2:
                        radioButtonMessageHome.setChecked(false);
                        radioButtonMessageMessage.setChecked(false);
                        radioButtonMessageList.setChecked(true);
                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawableCheck);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        radioGroupMessageTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Example: checking radio_button_message_list moves the pager to page 2 and the
                // help fragment, underlining only that button.
                switch (i) {
                    case R.id.radio_button_message_home:
                        viewPagerIm.setCurrentItem(0);
                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);
                        break;
                    case R.id.radio_button_message_message:
                        viewPagerIm.setCurrentItem(1);
                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);
                        break;
                    case R.id.radio_button_message_list:
                        viewPagerIm.setCurrentItem(2);
                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawableCheck);
                        break;
                    default:
                        break;
                }
            }
        });
        // Runs after both listeners are registered. If the home button was not already checked,
        // the group listener fires and draws the check underline on the first tab, which the
        // earlier setCurrentItem(0) did not do.
        radioButtonMessageHome.setChecked(true);
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    protected void initData() {
        super.initData();
    }

}
