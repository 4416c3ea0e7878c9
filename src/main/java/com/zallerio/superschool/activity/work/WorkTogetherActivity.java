/*
 * Shows the approval-process menu as a grid of five entries, each an icon and a label, and opens
 * the matching request form when one is tapped. initView sets the layout, the title text, the
 * empty list and the context; initData then fills the list through setList and attaches the item
 * click handler, so initView must run first or setList meets a null list. Grid position follows
 * the order of the imgRes and name arrays, and the click switch depends on that same order.
 */
package com.zallerio.superschool.activity.work;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.WorkTogetherBean;

import java.util.ArrayList;
import java.util.List;

public class WorkTogetherActivity extends Screen {

    @BindView(R.id.grid_view_work_together)
    GridView gridViewWorkTogether; //流程审批

    /**
     * imgRes and name are parallel arrays: entry i of each describes grid position i, so imgRes
     * must be at least as long as name, and reordering either one also changes which screen each
     * switch case opens.
     */
    private int[] imgRes = {R.mipmap.leave_work_together, R.mipmap.over_time_work_together, R.mipmap.fly_work_together
            , R.mipmap.apply_money_work_together, R.mipmap.expanse_account_work_together};
    private String[] name = {"请假", "加班", "出差", "请款", "报销"};
    private List<WorkTogetherBean> list;

    private Context context;

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;

    @Override
    protected void initView() {
        super.initView();
        // 设置内容布局
        setContentView(R.layout.activity_work_together_layout);

        textViewCommonClientTitlePush.setText("流程审批");

        list = new ArrayList<>();

        // Kept for building the adapter and the Intents inside anonymous classes, where this would
        // refer to the inner object.
        context = this;
    }

    @Override
    protected void initData() {
        super.initData();
        // 加载数据

        setList();

        gridViewWorkTogether.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 4 follow the name array: leave, overtime, business trip, request
                // for funds, expense claim; any other position does nothing.
                switch (position){
                    case 0:
                        Intent intentLeave = new Intent(context, AddRestActivity.class);
                        startActivity(intentLeave);
                        break;
                    case 1:
                        Intent intentOverTime = new Intent(context, AddWorkOverTimeActivity.class);
                        startActivity(intentOverTime);
                        break;
                    case 2:
                        Intent intentFly = new Intent(context, AddBusinessTripActivity.class);
                        startActivity(intentFly);
                        break;
                    case 3:
                        Intent intentMoney = new Intent(context, AddApplyForMoneyActivity.class);
                        startActivity(intentMoney);
                        break;
                    case 4:
                        Intent intentExpanse = new Intent(context, AddExpenseAccountActivity.class);
                        startActivity(intentExpanse);
                        break;
                }
            }
        });
    }

    public void setList() {
        // Each call appends another five beans, as list is never cleared here, so calling setList
        // twice doubles the grid.
        for (int i = 0; i < name.length; i++) {
            WorkTogetherBean bean = new WorkTogetherBean();
            bean.setImgRes(imgRes[i]);
            bean.setName(name[i]);
            list.add(bean);
        }

        CommonAdapter<WorkTogetherBean> adapter = new CommonAdapter<WorkTogetherBean>(context, list, R.layout.item_grid_work_together_layout) {
            @Override
            public void setViewData(ViewHolder holder, WorkTogetherBean bean, int p) {
                holder.setImageRes(bean.getImgRes(), R.id.image_view_item_grid_work_together);

                TextView textViewName = (TextView) holder.getView(R.id.text_view_item_grid_work_together);
                // Appending "" makes a String even from a null name, which would show as the text
                // "null".
                setTextViewShowText(textViewName, bean.getName() + "");

            }
        };
        gridViewWorkTogether.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes this screen when the back bar is tapped.
     */
    @OnClick(R.id.relative_layout_common_back_push)
    public void onClick() {
        finish();
    }
}
