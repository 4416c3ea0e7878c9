/*
 * Loads the user's special reminders from the server and drives the special reminder section of
 * the message page. getSpecialReminderListData sends the request with user name, sign, App user id
 * and an id field of 0; a successful reply with entries sets the badge to the entry count,
 * broadcasts it over RxBus through specialReminderNumsChange, refills the shared list and rebuilds
 * the adapter in setListViewSpecialReminder. An empty reply hides panel and badge and broadcasts
 * zero. specialReminderListShowOrNot toggles the panel only while the badge is visible, and a row
 * tap picks one of six list screens from the row's module string, storing the row's id on App
 * first.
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
import com.zallerio.superschool.activity.special.SpecialBonusListActivity;
import com.zallerio.superschool.activity.special.SpecialExchangeListActivity;
import com.zallerio.superschool.activity.special.SpecialFollowListActivity;
import com.zallerio.superschool.activity.special.SpecialOrderListActivity;
import com.zallerio.superschool.activity.special.SpecialRechargeListActivity;
import com.zallerio.superschool.activity.special.SpecialTypeListActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetSpecialReminderListDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.entity.GetSpecialReminderListDetailEntity;
import com.zallerio.superschool.event.SpecialReminderNumsEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.RxBus;
import com.zallerio.superschool.util.StringUtil;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */

public class MessageSpecialDataPresent extends MessageBasePresent implements AdapterView.OnItemClickListener {

    //标记是否打开"特殊提醒"列表
    private boolean isShowSpecialReminder = false;
    private Context context;
    /**
     * Handed to every request built in getSpecialReminderListData together with its listener.
     */
    private RxFragment rxFragment;
    //结合控件
    private RelativeLayout relativeLayoutDetailSpecialReminder;
    private TextView textViewSpecialReminder;
    private ImageView imageViewSpecialReminderPull;
    private ListView listViewMessageDetailSpecialReminder;
    /**
     * Rebuilt on every non-empty reply and null until the first one arrives.
     */
    private CommonAdapter<GetSpecialReminderListDetailEntity.ResultBean> commonAdapterSpecialReminder;
    /**
     * One list instance is kept, cleared and refilled, so the adapter rows and the positions used
     * in onItemClick line up.
     */
    private List<GetSpecialReminderListDetailEntity.ResultBean> listDataSpecialReminder;
    /**
     * Holds the last event sent; each call to specialReminderNumsChange replaces it.
     */
    private SpecialReminderNumsEvent specialReminderNumsEvent;
    private String  userName;
    /**
     * Copied into the request's sign field, as userName is into its name field.
     */
    private String  signSpecial;

    /**
     * 初始化类参数
     */
    public MessageSpecialDataPresent(RxFragment rxFragment, String userName, String signSpecial, Context context, RelativeLayout
            relativeLayoutDetailSpecialReminder, TextView textViewSpecialReminder,
                                     ImageView imageViewSpecialReminderPull, ListView listViewMessageDetailSpecialReminder) {
        this.rxFragment = rxFragment;
        this.userName=userName;
        this.signSpecial=signSpecial;
        this.context = context;
        this.relativeLayoutDetailSpecialReminder = relativeLayoutDetailSpecialReminder;
        this.textViewSpecialReminder = textViewSpecialReminder;
        this.imageViewSpecialReminderPull = imageViewSpecialReminderPull;
        this.listViewMessageDetailSpecialReminder = listViewMessageDetailSpecialReminder;

        listDataSpecialReminder = new ArrayList<>();
    }


    /**
     * 获取网络请求的数据
     */
    public void getSpecialReminderListData() {
        GetSpecialReminderListDetailApi api = new GetSpecialReminderListDetailApi(new HttpOnNextListener<GetSpecialReminderListDetailEntity>() {
            @Override
            public void onNext(GetSpecialReminderListDetailEntity detailEntity) {
                // Replies whose success flag is not 1 are ignored, leaving badge, panel and list
                // unchanged.
                if (detailEntity.getSuccess() != 1) {
                    return;
                }
                if (detailEntity.getResult().size() == 0) {
                    //关闭显示的界面
                    relativeLayoutDetailSpecialReminder.setVisibility(View.GONE);
                    //数量标识隐藏掉
                    textViewSpecialReminder.setVisibility(View.INVISIBLE);
                    //关闭下拉箭头图标改变
                    imageViewSpecialReminderPull.setBackgroundResource(R.mipmap.not_open_message_new);
                    // The badge was just made INVISIBLE, so the event sent carries 0 even if its
                    // text still shows the old count.
                    specialReminderNumsChange();
                } else {
                    textViewSpecialReminder.setVisibility(View.VISIBLE);
                    // Written before specialReminderNumsChange, which reads the count back from
                    // this text; for example 3 entries give "3" and an event of 3.
                    textViewSpecialReminder.setText(detailEntity.getResult().size() + "");
                    specialReminderNumsChange();
                    //先清除数据 再去添加
                    listDataSpecialReminder.clear();
                    // Entries are copied into the existing list instead of replacing it, so the
                    // list the adapter is built on stays the same.
                    for (int i = 0; i < detailEntity.getResult().size(); i++) {
                        GetSpecialReminderListDetailEntity.ResultBean resultBean = detailEntity.getResult().get(i);
                        listDataSpecialReminder.add(resultBean);
                    }
                    //初始化listview的数据源
                    setListViewSpecialReminder();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are passed to the base listener and logged at debug level; the screen
                // keeps its previous state.
                super.onError(e);
                LogUtils.d("网络请求错误，消息页面", e.getMessage());
            }
        }, rxFragment);
        api.setStringName(userName);
        api.setStringSign(signSpecial);
        // The user id comes from the App singleton rather than from the constructor.
        api.setUserid(App.getInstance().getUserID());
        api.setId(0);
        // Sends the request asynchronously; the reply is delivered later to onNext or onError.
        HttpManager.getInstance().doHttpDealFragment(api);
    }

    /**
     * 初始化listview的数据源
     */
    public void setListViewSpecialReminder() {
        // A new adapter is built on each load over listDataSpecialReminder, reusing the work
        // reminder row layout: the name slot shows the solution name and the content slot shows
        // the entry's count.
        commonAdapterSpecialReminder = new CommonAdapter<GetSpecialReminderListDetailEntity.ResultBean>(context, listDataSpecialReminder, R.layout.item_work_reminder_layout) {
            @Override
            public void setViewData(ViewHolder holder, GetSpecialReminderListDetailEntity.ResultBean TagData, int position) {
                TextView textViewName = (TextView) holder.getView(R.id.text_view_work_reminder_name);
                TextView textViewContent = (TextView) holder.getView(R.id.text_view_work_reminder_content);
                setTextViewShowText(textViewName, TagData.getSolutionname() + "");
                // The + "" concatenation turns the count, or a null name, into display text, with
                // null shown as "null".
                setTextViewShowText(textViewContent, TagData.getCount() + "");
            }
        };
        //与 listview关联
        listViewMessageDetailSpecialReminder.setAdapter(commonAdapterSpecialReminder);
        commonAdapterSpecialReminder.notifyDataSetChanged();
        // Routes taps on this list to onItemClick, which filters on the list's view id.
        listViewMessageDetailSpecialReminder.setOnItemClickListener(this);
    }

    /**
     * 需要执行方法 改变数量
     */
    public void specialReminderNumsChange() {
        //读取数量标识中的数量
        int specialReminderNums = StringUtil.toInt(textViewSpecialReminder.getText().toString());
        //使用rxbus 改变主页底部的显示
        specialReminderNumsEvent = new SpecialReminderNumsEvent();
        // Only a VISIBLE badge reports the number in its text; INVISIBLE or GONE reports 0.
        if (textViewSpecialReminder.getVisibility() != View.VISIBLE) {
            specialReminderNumsEvent.setNum(0);
        } else {
            specialReminderNumsEvent.setNum(specialReminderNums);
        }
        // A new event is posted on every call, even when the count is unchanged.
        RxBus.getBus().send(specialReminderNumsEvent);
    }

    /**
     * 打开或者关闭 消息提醒的 特殊提醒的 列表布局
     */
    public void specialReminderListShowOrNot() {
        //第一步 判断是否存在数据量标识
        if (textViewSpecialReminder.getVisibility() == View.VISIBLE) {
            //已经存在数据量标识
            //判断是否是已经打开了相应列表界面
            if (!isShowSpecialReminder) {
                relativeLayoutDetailSpecialReminder.setVisibility(View.VISIBLE);
                imageViewSpecialReminderPull.setBackgroundResource(R.mipmap.open_message_new);
            } else {
                relativeLayoutDetailSpecialReminder.setVisibility(View.GONE);
                imageViewSpecialReminderPull.setBackgroundResource(R.mipmap.not_open_message_new);
            }
            // Flipped after either branch, so each call alternates between showing the panel with
            // the open arrow and hiding it with the closed arrow.
            isShowSpecialReminder = !isShowSpecialReminder;
        } else {
            //进行提示提示并且不需要 关闭或者打开界面
            App.showToast("暂无数据");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only clicks from the special reminder list act; other view ids match no case and do
        // nothing.
        switch (parent.getId()) {
            case R.id.list_view_message_detail_special_reminder: {//消息详情的特殊提醒
                //此处需要根据不同的模块 跳转不同的界面
                switch (listDataSpecialReminder.get(position).getModule()) {
                    case "客户信息": {
                        // Each case follows the same pattern: build an intent for its own list
                        // activity, store the row's id on App with saveSpecialTypeId, then start
                        // the activity, so the id is in place before the screen opens.
                        Intent intent = new Intent(context, SpecialTypeListActivity.class);
                        App.getInstance().saveSpecialTypeId(listDataSpecialReminder.get(position).getId());
                        context.startActivity(intent);
                        break;
                    }
                    case "订单信息": {
                        Intent intent = new Intent(context, SpecialOrderListActivity.class);
                        App.getInstance().saveSpecialTypeId(listDataSpecialReminder.get(position).getId());
                        context.startActivity(intent);
                        break;
                    }
                    case "跟踪信息": {
                        Intent intent = new Intent(context, SpecialFollowListActivity.class);
                        App.getInstance().saveSpecialTypeId(listDataSpecialReminder.get(position).getId());
                        context.startActivity(intent);
                        break;
                    }
                    case "积分奖励信息": {
                        Intent intent = new Intent(context, SpecialBonusListActivity.class);
                        App.getInstance().saveSpecialTypeId(listDataSpecialReminder.get(position).getId());
                        context.startActivity(intent);
                        break;
                    }
                    case "客户充值记录": {
                        Intent intent = new Intent(context, SpecialRechargeListActivity.class);
                        App.getInstance().saveSpecialTypeId(listDataSpecialReminder.get(position).getId());
                        context.startActivity(intent);
                        break;
                    }
                    case "赠送兑换记录": {
                        Intent intent = new Intent(context, SpecialExchangeListActivity.class);
                        App.getInstance().saveSpecialTypeId(listDataSpecialReminder.get(position).getId());
                        context.startActivity(intent);
                        break;
                    }
                }
                // Ends the outer case after the inner switch, whether or not a module matched.
                break;
            }
        }
    }
    }
