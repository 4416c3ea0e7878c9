/*
 * Loads the user's birthday reminders, shows their count as a badge, lists them, and opens a
 * client's detail screen on tap. getBirthdayRemindList requests the list with the stored user name
 * and sign. On success it updates the badge, broadcasts the count through RxBus via
 * birthdayNumsChange, refills listDataBirthdayReminder and rebuilds the adapter. The badge's
 * visibility is the shared state: birthdayNumsChange sends 0 while it is hidden, and
 * birthdayReminderListShowOrNot toggles the expanded list only while it is visible.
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
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetBirthdayRemindApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.entity.GetBirthdayRemindEntity;
import com.zallerio.superschool.event.BirthdayRemindEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.RxBus;
import com.zallerio.superschool.util.StringUtil;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Features:    生日提醒
 */
public class MessageBirthdayReminderPresent extends MessageBasePresent implements AdapterView.OnItemClickListener {

    private RxFragment rxFragment;
    private String userName;
    private String sign;
    private Context context;

    //生日提醒
    private RelativeLayout relativeLayoutDetailBirthdayReminder;
    private TextView textViewBirthdayReminder;
    private ImageView imageViewBirthdayReminderPull;

    //生日提醒列表
    private ListView listViewMessageDetailBirthdayReminder;
    //生日提醒数据
    private CommonAdapter<GetBirthdayRemindEntity.ResultBean> commonAdapterBirthdayReminder;
    private BirthdayRemindEvent birthdayRemindEvent;
    private List<GetBirthdayRemindEntity.ResultBean> listDataBirthdayReminder;

    /**
     * Tracks whether the detail list is expanded. It starts collapsed and flips on each toggle
     * made while the badge is visible.
     */
    private boolean isShowBirthday = false;

    public MessageBirthdayReminderPresent(RxFragment rxFragment, String userName, String sign, Context context,
                                          RelativeLayout relativeLayoutDetailBirthdayReminder, TextView textViewBirthdayReminder,
                                          ImageView imageViewBirthdayReminderPull, ListView listViewMessageDetailBirthdayReminder) {
        this.rxFragment = rxFragment;
        this.userName = userName;
        this.sign = sign;
        this.context = context;
        this.relativeLayoutDetailBirthdayReminder = relativeLayoutDetailBirthdayReminder;
        this.textViewBirthdayReminder = textViewBirthdayReminder;
        this.imageViewBirthdayReminderPull = imageViewBirthdayReminderPull;
        this.listViewMessageDetailBirthdayReminder = listViewMessageDetailBirthdayReminder;
        // The data list is created once. Later responses clear and refill it rather than replace
        // it, so the adapter and onItemClick index the same instance.
        listDataBirthdayReminder = new ArrayList<>();
    }


    /**
     * 获取生日提醒列表
     */
    public void getBirthdayRemindList() {
        GetBirthdayRemindApi defectApi = new GetBirthdayRemindApi(new HttpOnNextListener<GetBirthdayRemindEntity>() {
            @Override
            public void onNext(GetBirthdayRemindEntity getBirthdayRemindEntity) {
                // A success code other than 1 changes nothing and shows no message. Network errors
                // are only logged, in onError.
                if (getBirthdayRemindEntity.getSuccess() == 1) {
                    // An empty result hides the detail list and the badge and resets the arrow.
                    // The badge text is left as it was, but because the badge is no longer
                    // VISIBLE, the event sent carries 0.
                    if (getBirthdayRemindEntity.getResult().size() == 0) {
                        //生日隐藏
                        relativeLayoutDetailBirthdayReminder.setVisibility(View.GONE);
                        textViewBirthdayReminder.setVisibility(View.INVISIBLE);
                        //箭头朝下
                        imageViewBirthdayReminderPull.setBackgroundResource(R.mipmap.not_open_message_new);
                        birthdayNumsChange();
                    } else {
                        // The badge text must be set before birthdayNumsChange, which reads the
                        // count back from it. For example, a result of 3 items sets "3" and sends
                        // 3.
                        textViewBirthdayReminder.setVisibility(View.VISIBLE);
                        textViewBirthdayReminder.setText("" + getBirthdayRemindEntity.getResult().size());
                        //通知未读数变化
                        birthdayNumsChange();
                        //数据重置
                        listDataBirthdayReminder.clear();
                        // Items are copied one by one into the cleared list, so it mirrors the
                        // latest response in server order.
                        for (int i = 0; i < getBirthdayRemindEntity.getResult().size(); i++) {
                            GetBirthdayRemindEntity.ResultBean message = getBirthdayRemindEntity.getResult().get(i);
                            listDataBirthdayReminder.add(message);
                        }
                        setListViewBirthdayRemind();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.d("网络请求错误，消息页面", e.getMessage());
            }
        }, rxFragment);

        defectApi.setUsername(userName);
        defectApi.setSign(sign);
        HttpManager.getInstance().doHttpDealFragment(defectApi);
    }

    /**
     * 生日提醒列表
     */
    public void setListViewBirthdayRemind() {
        // A new adapter is built on every load over the shared list. Each row shows the customer
        // name and birth time, each converted to a string and passed through setTextViewShowText.
        commonAdapterBirthdayReminder = new CommonAdapter<GetBirthdayRemindEntity.ResultBean>(context, listDataBirthdayReminder,
                R.layout.item_work_reminder_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, GetBirthdayRemindEntity.ResultBean resultBean, int position) {
                TextView nameView = (TextView) viewHolder.getView(R.id.text_view_work_reminder_name);
                TextView contentView = (TextView) viewHolder.getView(R.id.text_view_work_reminder_content);
                //姓名
                setTextViewShowText(nameView, resultBean.getCustomername() + "");
                //内容
                setTextViewShowText(contentView, resultBean.getBirthtime() + "");
            }
        };
        listViewMessageDetailBirthdayReminder.setAdapter(commonAdapterBirthdayReminder);
        commonAdapterBirthdayReminder.notifyDataSetChanged();
        // The presenter itself handles row clicks, through onItemClick.
        listViewMessageDetailBirthdayReminder.setOnItemClickListener(this);
    }

    /**
     * 通知未读数变化-生日提醒
     */
    public void birthdayNumsChange() {
        // StringUtil.toInt parses the badge text, but the visibility check, not the parsed number,
        // decides whether 0 is sent.
        int number = StringUtil.toInt(textViewBirthdayReminder.getText().toString());
        birthdayRemindEvent = new BirthdayRemindEvent();
        if (textViewBirthdayReminder.getVisibility() != View.VISIBLE) {
            birthdayRemindEvent.setNum(0);
        } else {
            birthdayRemindEvent.setNum(number);
        }
        RxBus.getBus().send(birthdayRemindEvent);
    }

    /**
     * 生日提醒列表显示不显示
     */
    public void birthdayReminderListShowOrNot() {
        // The toggle works only while the badge is visible, which happens after a non-empty load.
        // Otherwise a toast is shown and the expanded state stays as it is.
        if (textViewBirthdayReminder.getVisibility() == View.VISIBLE) {
            if (!isShowBirthday) {
                relativeLayoutDetailBirthdayReminder.setVisibility(View.VISIBLE);
                imageViewBirthdayReminderPull.setBackgroundResource(R.mipmap.open_message_new);
            } else {
                relativeLayoutDetailBirthdayReminder.setVisibility(View.GONE);
                imageViewBirthdayReminderPull.setBackgroundResource(R.mipmap.not_open_message_new);
            }
            isShowBirthday = !isShowBirthday;
        } else {
            App.showToast("暂无数据");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only clicks from the birthday list view are handled. Position i indexes
        // listDataBirthdayReminder, the same list the adapter shows.
        switch (adapterView.getId()) {
            //生日提醒
            case R.id.list_view_message_detail_birthday_reminder:
                Intent intent = new Intent(context, ClientDetailActivity.class);
                // The client id is converted from its string form and stored on App before
                // ClientDetailActivity starts. The intent itself carries no extras.
                int clientId = StringUtil.toInt(listDataBirthdayReminder.get(i).getId() + "");
                App.getInstance().saveClientID(clientId);
                context.startActivity(intent);
                break;
        }
    }
}
