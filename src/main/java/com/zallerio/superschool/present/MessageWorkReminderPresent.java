/*
 * Loads the work reminders for the given user name and sign, shows their count in a badge, and
 * lets the user expand the list and open a reminder's detail screen. getWorkReminderList requests
 * the list, and a successful reply either hides the badge or fills listDataWorkReminder.
 * setListViewRefershWorkReminder then binds a fresh adapter and click handler.
 * workReminderNumsChange publishes the count read back from the badge on RxBus, so it runs after
 * the badge is updated. workReminderListShowOrNot opens the panel only while the badge is visible,
 * and onItemClick maps the clicked row's type to a detail screen.
 */
package com.zallerio.superschool.present;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.client.ClientFollowDetailActivity;
import com.zallerio.superschool.activity.client.ClientOrderDetailActivity;
import com.zallerio.superschool.activity.work.WorkDialyDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetRemindListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.entity.GetRemindListEntity;
import com.zallerio.superschool.event.ReminderNumsChangeEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.RxBus;
import com.zallerio.superschool.util.StringUtil;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageWorkReminderPresent extends MessageBasePresent implements AdapterView.OnItemClickListener{

    //点击之后listview 隐藏还是显示
    private boolean isShowReminder = false;

    private RxFragment rxFragment;
    private String userName;
    private String sign;

    private Context context;
    private RelativeLayout relativeLayoutDetailReminder;//工作提醒
    /**
     * The badge's text and visibility are the count state read by workReminderNumsChange and
     * workReminderListShowOrNot.
     */
    private TextView textViewReminder;
    private ImageView imageViewReminderPull;//工作提醒标题栏右边的图标
    private ListView listViewMessageDetailReminder;//工作提醒列表

    //工作提醒列表
    private List<GetRemindListEntity.ResultBean> listDataWorkReminder;
    //工作提醒适配器
    private CommonAdapter<GetRemindListEntity.ResultBean> commonAdapterWorkReminder;

    //工作提醒数量改变，数量改变发送出去
    private ReminderNumsChangeEvent reminderNumsChangeEvent;

    /**
     * Stores views and credentials only; the list stays empty and unbound until
     * getWorkReminderList runs.
     */
    public MessageWorkReminderPresent( RxFragment rxFragment, String userName,
                                      String sign, Context context, RelativeLayout relativeLayoutDetailReminder, TextView textViewReminder,
                                      ImageView imageViewReminderPull, ListView listViewMessageDetailReminder) {
        this.rxFragment = rxFragment;

        this.userName = userName;
        this.sign = sign;
        this.context = context;
        this.relativeLayoutDetailReminder = relativeLayoutDetailReminder;
        this.textViewReminder = textViewReminder;
        this.imageViewReminderPull = imageViewReminderPull;
        this.listViewMessageDetailReminder = listViewMessageDetailReminder;

        listDataWorkReminder = new ArrayList<>();
    }


    /**
     * 获取提醒列表
     */
    public void getWorkReminderList() {


        GetRemindListApi getRemindListApi = new GetRemindListApi(new HttpOnNextListener<GetRemindListEntity>() {
            @Override
            public void onNext(GetRemindListEntity getRemindListEntity) {

                // A reply whose success flag is not 1 changes nothing.
                if(getRemindListEntity.getSuccess() == 1) {
                    // An empty result hides the panel and makes the badge INVISIBLE before
                    // publishing, so the event carries 0 even though the old text remains.
                    if(getRemindListEntity.getResult().size() == 0) {
                        relativeLayoutDetailReminder.setVisibility(View.GONE);
                        textViewReminder.setVisibility(View.INVISIBLE);
                        imageViewReminderPull.setBackgroundResource(R.mipmap.not_open_message_new);

                        workReminderNumsChange();
                    } else {
                        textViewReminder.setVisibility(View.VISIBLE);
                        // Written before workReminderNumsChange, which parses it: 5 reminders give
                        // "5" and an event of 5.
                        textViewReminder.setText(getRemindListEntity.getResult().size() + "");

                        //工作提醒改变
                        workReminderNumsChange();

                        // Cleared and refilled in reply order, so a row's position is its index in
                        // this list, which onItemClick relies on.
                        listDataWorkReminder.clear();
                        for(int i = 0; i < getRemindListEntity.getResult().size(); i++) {

                            GetRemindListEntity.ResultBean resultBean = getRemindListEntity.getResult().get(i);
                            listDataWorkReminder.add(resultBean);
                        }

                        setListViewRefershWorkReminder();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only logs; the badge and list keep the last successful state.
                LogUtils.d("网络请求错误，消息页面", e.getMessage());
            }
        },rxFragment);
        getRemindListApi.setStringName(userName);
        getRemindListApi.setStringSign(sign);
        HttpManager.getInstance().doHttpDealFragment(getRemindListApi);
    }


    /**
     * 工作提醒适配器，刷新数据
     */
    public void setListViewRefershWorkReminder() {

        // A new adapter is built on every refresh, over listDataWorkReminder and the work reminder
        // row layout.
        commonAdapterWorkReminder = new CommonAdapter<GetRemindListEntity.ResultBean>(context, listDataWorkReminder, R.layout.item_work_reminder_layout) {
            @Override
            public void setViewData(ViewHolder holder, GetRemindListEntity.ResultBean resultBeanData, int position) {
                TextView textViewWorkReminderName = holder.getView(R.id.text_view_work_reminder_name);
                TextView textViewWorkReminderContent = holder.getView(R.id.text_view_work_reminder_content);

                // Concatenation turns a null name or type into the text "null".
                setTextViewShowText(textViewWorkReminderName, "" + resultBeanData.getName());
                setTextViewShowText(textViewWorkReminderContent, "" + resultBeanData.getWorkflowtype());
            }
        };

        listViewMessageDetailReminder.setAdapter(commonAdapterWorkReminder);
        commonAdapterWorkReminder.notifyDataSetChanged();

        // Registered again on each refresh; clicks come back to this presenter's onItemClick.
        listViewMessageDetailReminder.setOnItemClickListener(this);

    }


    /**
     * 工作提醒数量改变
     */
    public void workReminderNumsChange() {

        // The count is read from the badge, not from the list size, so the badge must already be
        // up to date.
        String reminderNumsStr = textViewReminder.getText().toString();

        int reminderNumsInt = StringUtil.toInt(reminderNumsStr);

        reminderNumsChangeEvent = new ReminderNumsChangeEvent();

        // Any badge that is not VISIBLE reports 0.
        if(textViewReminder.getVisibility() != View.VISIBLE) {
            reminderNumsChangeEvent.setNum(0);
        } else {
            reminderNumsChangeEvent.setNum(reminderNumsInt);
        }

        RxBus.getBus().send(reminderNumsChangeEvent);

    }

    /**
     * 隐藏或者是显示工作提醒列表
     */
    public void workReminderListShowOrNot() {

        // Only toggles after a non-empty load has left the badge visible. Otherwise a toast
        // appears and isShowReminder stays unchanged.
        if(textViewReminder.getVisibility() == View.VISIBLE) {
            if(!isShowReminder) {
                relativeLayoutDetailReminder.setVisibility(View.VISIBLE);
                imageViewReminderPull.setBackgroundResource(R.mipmap.open_message_new);
            } else {
                relativeLayoutDetailReminder.setVisibility(View.GONE);
                imageViewReminderPull.setBackgroundResource(R.mipmap.not_open_message_new);
            }

            // Flipping the flag makes successive calls alternate: open, close, open.
            isShowReminder = !isShowReminder;
        } else {
            App.showToast("暂无数据");
        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only clicks from the reminder list view are handled; any other id falls through to
        // default.
        switch (parent.getId()) {
            case R.id.list_view_message_detail_reminder://点击进入提醒
                // A null workflow type is switched on as "null", which matches no case.
                // Types with no matching case do nothing.
                switch (String.valueOf(listDataWorkReminder.get(position).getWorkflowtype())) {
                    // Each branch converts the row's id with StringUtil.StringToInt, stores it
                    // through App, then starts the detail screen; no id is put into the intent.
                    case "工作日志":
                        Intent intentWorkDialy = new Intent(context, WorkDialyDetailActivity.class);
                        //工作日志ID
                        App.getInstance().saveWorkDialyRecoredID(StringUtil.StringToInt(listDataWorkReminder.get(position).getId()));
                        context.startActivity(intentWorkDialy);
                        break;
                    // The order id is saved with the same App method that the to-do presenter uses
                    // for order items.
                    case "订单提醒":
                        Intent intent = new Intent(context, ClientOrderDetailActivity.class);
                        //订单ID
                        App.getInstance().saveClientOrderID(StringUtil.StringToInt(listDataWorkReminder.get(position).getId()));
                        context.startActivity(intent);
                        break;
                    case "跟踪提醒":
                        Intent clientIntent = new Intent(context, ClientFollowDetailActivity.class);
                        //跟踪ID
                        App.getInstance().saveFollowID(StringUtil.StringToInt(listDataWorkReminder.get(position).getId()));
                        context.startActivity(clientIntent);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
