/*
 * Loads the current user's clue reminders from the server and drives one collapsible section of
 * the message page with them. getHomeClueList sends the request; on a successful non-empty reply
 * it writes the count into the badge TextView, broadcasts that count over RxBus through
 * clueNumsChange, refills the shared row list and rebuilds the ListView adapter via
 * setListViewClue. An empty reply hides the panel and the badge and broadcasts zero instead.
 * clueListShowOrNot opens or closes the panel only while the badge is visible, and tapping a row
 * stores that row's id on App before opening the client detail screen.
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
import com.zallerio.superschool.api.GetHomeClueApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.entity.GetHomeClueEntity;
import com.zallerio.superschool.event.ClueHomeEvent;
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

public class MessageCluePresent extends MessageBasePresent implements AdapterView.OnItemClickListener {

    //标记是否打开“线索提醒”列表
    private boolean isShowClue = false;
    private Context context;
    /**
     * Handed to every request built in getHomeClueList, together with its listener.
     */
    private RxFragment rxFragment;
    //结合控件
    private RelativeLayout relativeLayoutDetailClueReminder;
    private TextView textViewClueReminder;
    private ImageView imageViewClueReminderPull;
    private ListView listViewMessageDetailClueReminder;
    /**
     * Replaced by setListViewClue after every non-empty reply and stays null until the first one
     * arrives.
     */
    private CommonAdapter<GetHomeClueEntity.ResultBean> commonAdapterClueReminder;
    /**
     * One list instance lives as long as this object: replies clear and refill it rather than
     * replace it, so the adapter and the positions used in onItemClick index the same rows.
     */
    private List<GetHomeClueEntity.ResultBean> listDataClueReminder;
    /**
     * Holds the last event sent; clueNumsChange replaces it on every call.
     */
    private ClueHomeEvent clueHomeEvent;
    /**
     * Copied into each request's username field, and sign into its sign field.
     */
    private String  userName;
    private String  sign;

    /**
     * 初始化类参数
     */
    public MessageCluePresent(RxFragment rxFragment, String userName,String sign,Context context, RelativeLayout relativeLayoutDetailClueReminder, TextView textViewClueReminder,
                              ImageView imageViewClueReminderPull, ListView listViewMessageDetailClueReminder) {
        this.rxFragment = rxFragment;
        this.userName=userName;
        this.sign=sign;
        this.context = context;
        this.relativeLayoutDetailClueReminder = relativeLayoutDetailClueReminder;
        this.textViewClueReminder = textViewClueReminder;
        this.imageViewClueReminderPull = imageViewClueReminderPull;
        this.listViewMessageDetailClueReminder = listViewMessageDetailClueReminder;

        listDataClueReminder = new ArrayList<>();
    }


    /**
     * 获取网络请求的数据
     */
    public void getHomeClueList() {
        GetHomeClueApi getHomeClueApi = new GetHomeClueApi(new HttpOnNextListener<GetHomeClueEntity>() {
            @Override
            public void onNext(GetHomeClueEntity homeClueEntity) {
                // Any reply whose success flag is not 1 is dropped, leaving badge, panel and list
                // exactly as they were.
                if (homeClueEntity.getSuccess() != 1) {
                    return;
                }
                if (homeClueEntity.getResult().size() == 0) {
                    //关闭显示的界面
                    relativeLayoutDetailClueReminder.setVisibility(View.GONE);
                    //数量标识隐藏掉
                    textViewClueReminder.setVisibility(View.INVISIBLE);
                    //关闭下拉箭头图标改变
                    imageViewClueReminderPull.setBackgroundResource(R.mipmap.not_open_message_new);
                    // The badge is already INVISIBLE here, so the broadcast count is 0 even though
                    // its text may still hold the previous number.
                    clueNumsChange();
                } else {
                    textViewClueReminder.setVisibility(View.VISIBLE);
                    // The badge text must be set before clueNumsChange runs, because that method
                    // reads it back; for example 4 results set "4" and the event carries 4.
                    textViewClueReminder.setText(homeClueEntity.getResult().size() + "");
                    clueNumsChange();
                    //先清除数据 再去添加
                    listDataClueReminder.clear();
                    // Entries are copied into the existing list instead of assigning a new one,
                    // keeping the list the adapter is built on.
                    for (int i = 0; i < homeClueEntity.getResult().size(); i++) {
                        GetHomeClueEntity.ResultBean resultBean = homeClueEntity.getResult().get(i);
                        listDataClueReminder.add(resultBean);
                    }
                    //初始化listview的数据源
                    setListViewClue();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures go only to the base listener and the debug log; the badge and list keep
                // their previous state.
                super.onError(e);
                LogUtils.d("网络请求错误，消息页面", e.getMessage());
            }
        }, rxFragment);
        getHomeClueApi.setUsername(userName);
        getHomeClueApi.setSign(sign);
        // The user id comes from the App singleton, not from the constructor arguments.
        getHomeClueApi.setUserid(App.getInstance().getUserID());
        // The call returns at once; the reply arrives later in onNext or onError.
        HttpManager.getInstance().doHttpDealFragment(getHomeClueApi);
    }
    /**
     * 初始化listview的数据源
     */
    public void setListViewClue() {
        // A fresh adapter over listDataClueReminder is created on each load; each row shows the
        // entry's name and workflow type, and the + "" concatenation turns a null into the text
        // "null".
        commonAdapterClueReminder = new CommonAdapter<GetHomeClueEntity.ResultBean>(context, listDataClueReminder, R.layout.item_work_reminder_layout) {
            @Override
            public void setViewData(ViewHolder holder, GetHomeClueEntity.ResultBean TagData, int position) {
                TextView textViewName = (TextView) holder.getView(R.id.text_view_work_reminder_name);
                TextView textViewContent = (TextView) holder.getView(R.id.text_view_work_reminder_content);
                setTextViewShowText(textViewName, TagData.getName() + "");
                setTextViewShowText(textViewContent, TagData.getWorkflowtype() + "");
            }
        };
        //与 listview关联
        listViewMessageDetailClueReminder.setAdapter(commonAdapterClueReminder);
        commonAdapterClueReminder.notifyDataSetChanged();
        // Registers this object, so taps arrive in onItemClick, which filters on the list's view
        // id.
        listViewMessageDetailClueReminder.setOnItemClickListener(this);
    }
    /**
     * 需要执行方法 改变数量
     */
    public void clueNumsChange() {
        //读取数量标识中的数量
        int tagClueNums = StringUtil.toInt(textViewClueReminder.getText().toString());
        //使用rxbus 改变主页底部的显示
        clueHomeEvent = new ClueHomeEvent();
        // Visibility, not the text, decides the count: an INVISIBLE or GONE badge always sends 0,
        // whatever number it still shows.
        if (textViewClueReminder.getVisibility() != View.VISIBLE) {
            clueHomeEvent.setNum(0);
        } else {
            clueHomeEvent.setNum(tagClueNums);
        }
        // Every call posts a new event, even when the count has not changed.
        RxBus.getBus().send(clueHomeEvent);
    }
    /**
     * 打开或者关闭 消息提醒的 线索提醒的 列表布局
     */
    public void clueListShowOrNot() {
        //第一步 判断是否存在数据量标识
        if (textViewClueReminder.getVisibility() == View.VISIBLE) {
            //已经存在数据量标识
            //判断是否是已经打开了相应列表界面
            if (!isShowClue) {
                relativeLayoutDetailClueReminder.setVisibility(View.VISIBLE);
                imageViewClueReminderPull.setBackgroundResource(R.mipmap.open_message_new);
            } else {
                relativeLayoutDetailClueReminder.setVisibility(View.GONE);
                imageViewClueReminderPull.setBackgroundResource(R.mipmap.not_open_message_new);
            }
            // Flipped after either branch, so successive calls alternate between showing the panel
            // with the open arrow and hiding it with the closed arrow.
            isShowClue = !isShowClue;
        } else {
            //进行提示提示并且不需要 关闭或者打开界面
            App.showToast("暂无数据");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the list's view id; a click from any other list matches no case and does
        // nothing.
        switch (parent.getId()) {
            case R.id.list_view_message_detail_clue_reminder: {//线索提醒相关的界面
                //跳转相应的客户详情界面
                Intent intent = new Intent(context, ClientDetailActivity.class);
                // The row id is turned into text, parsed with StringUtil.toInt and stored on App
                // before the activity starts, since the intent itself carries no extras.
                App.getInstance().saveClientID(StringUtil.toInt(listDataClueReminder.get(position).getId() + ""));
                context.startActivity(intent);
                break;
            }
        }
    }
    }
