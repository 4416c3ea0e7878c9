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
import com.zallerio.superschool.activity.addance.AttandceCheckActivity;
import com.zallerio.superschool.activity.workTodo.ApplyForMoneyDetailActivity;
import com.zallerio.superschool.activity.workTodo.BonusCoinsDetailActivity;
import com.zallerio.superschool.activity.workTodo.BusinessTripDetailActivity;
import com.zallerio.superschool.activity.workTodo.ClientAskForLeaveDetailActivity;
import com.zallerio.superschool.activity.workTodo.ClientGiveAndExchangeDetailActivity;
import com.zallerio.superschool.activity.workTodo.ExpenseAccountDetailActivity;
import com.zallerio.superschool.activity.workTodo.OrderTodoActivity;
import com.zallerio.superschool.activity.workTodo.RechargeManagerDetailActivity;
import com.zallerio.superschool.activity.workTodo.WorkOverTimeDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetApproveListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.entity.GetApproveListEntity;
import com.zallerio.superschool.event.ToDoNumsChangeEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.RxBus;
import com.zallerio.superschool.util.StringUtil;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageTodoDataPresent extends MessageBasePresent implements AdapterView.OnItemClickListener{

    //点击之后listview 隐藏还是显示
    private boolean isShowTodo = false;

    private RxFragment rxFragment;
    /**
     * Sent as the request's name and sign on every getToDoList call; both are fixed at
     * construction.
     */
    private String userName;
    private String sign;

    private Context context;
    private RelativeLayout relativeLayoutDetailTodo;//待办消息
    private TextView textViewTodo;
    private ImageView imageViewTodoPull;//待办消息标题栏右边的图标
    private ListView listViewMessageDetailTodo;//待办消息列表

    //待办消息列表
    private List<GetApproveListEntity.ResultBean> listDataTodo;
    //待办消息适配器
    private CommonAdapter<GetApproveListEntity.ResultBean> commonAdapterToDo;

    //待办消息数量改变，数量改变发送出去
    private ToDoNumsChangeEvent toDoNumsChangeEvent;

    //订单次数
    private String cichu;


    /**
     * Only stores the views and credentials. Nothing is fetched or bound until getToDoList is
     * called, so until then the list is empty and has no adapter or click listener.
     */
    public MessageTodoDataPresent( RxFragment rxFragment, String userName,
                                  String sign, Context context, RelativeLayout relativeLayoutDetailTodo, TextView textViewTodo,
                                  ImageView imageViewTodoPull, ListView listViewMessageDetailTodo) {
        this.rxFragment = rxFragment;

        this.userName = userName;
        this.sign = sign;
        this.context = context;
        this.relativeLayoutDetailTodo = relativeLayoutDetailTodo;
        this.textViewTodo = textViewTodo;
        this.imageViewTodoPull = imageViewTodoPull;
        this.listViewMessageDetailTodo = listViewMessageDetailTodo;

        // Created once and reused; each successful non-empty load clears and refills this same
        // list.
        listDataTodo = new ArrayList<>();
    }


    /**
     * 获取待办列表
     */
    public void getToDoList() {


        // The listener runs on each reply. A reply whose success flag is not 1 leaves the badge,
        // panel and list unchanged.
        GetApproveListApi getApproveListApi = new GetApproveListApi(new HttpOnNextListener<GetApproveListEntity>() {
            @Override
            public void onNext(GetApproveListEntity getApproveListEntity) {

                if(getApproveListEntity.getSuccess() == 1) {
                    if(getApproveListEntity.getResult().size() == 0) {
                        relativeLayoutDetailTodo.setVisibility(View.GONE);
                        textViewTodo.setVisibility(View.INVISIBLE);
                        imageViewTodoPull.setBackgroundResource(R.mipmap.not_open_message_new);

                        // Must come after the visibility change above, otherwise the previous
                        // count would be published.
                        toDoNumsChange();
                    } else {
                        textViewTodo.setVisibility(View.VISIBLE);
                        textViewTodo.setText(getApproveListEntity.getResult().size() + "");

                        //待办消息改变
                        toDoNumsChange();

                        // Cleared first so items from an earlier load are not kept; items are
                        // copied in reply order, so list positions match the reply.
                        listDataTodo.clear();
                        for(int i = 0; i < getApproveListEntity.getResult().size(); i++) {

                            GetApproveListEntity.ResultBean resultBean = getApproveListEntity.getResult().get(i);
                            listDataTodo.add(resultBean);
                        }

                        setListViewRefershToDo();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only logs; the badge and list keep whatever the last successful load set.
                super.onError(e);
                LogUtils.d("网络请求错误，消息页面", e.getMessage());
            }
        },rxFragment);
        getApproveListApi.setStringName(userName);
        getApproveListApi.setStringSign(sign);
        // Hands the configured request to the shared HttpManager; the listener above receives the
        // reply.
        HttpManager.getInstance().doHttpDealFragment(getApproveListApi);
    }


    /**
     * 待办适配器，刷新数据
     */
    public void setListViewRefershToDo() {

        // A new adapter is created on every refresh, over listDataTodo and the item_to_do row
        // layout.
        commonAdapterToDo = new CommonAdapter<GetApproveListEntity.ResultBean>(context, listDataTodo, R.layout.item_to_do) {
            @Override
            public void setViewData(ViewHolder holder, GetApproveListEntity.ResultBean resultBeanData, int position) {
                TextView textViewToDoName = holder.getView(R.id.text_view_to_do_name);
                TextView textViewToDoContent = holder.getView(R.id.text_view_to_do_content);

                // String concatenation turns each value into text, so a null name or type shows as
                // "null".
                setTextViewShowText(textViewToDoName, "" + resultBeanData.getName());
                setTextViewShowText(textViewToDoContent, "" + resultBeanData.getWorkflowtype());
            }
        };

        listViewMessageDetailTodo.setAdapter(commonAdapterToDo);
        commonAdapterToDo.notifyDataSetChanged();

        // Registered again on each refresh; clicks are handled by this presenter's onItemClick.
        listViewMessageDetailTodo.setOnItemClickListener(this);

    }


    /**
     * 待办消息数量改变
     */
    public void toDoNumsChange() {

        // The count comes from the badge, not from listDataTodo, so callers must set the badge
        // text and visibility first.
        String todoNumsStr = textViewTodo.getText().toString();

        int todoNumsInt = StringUtil.toInt(todoNumsStr);

        toDoNumsChangeEvent = new ToDoNumsChangeEvent();

        // A badge that is not VISIBLE (INVISIBLE or GONE) always reports 0, whatever text it still
        // holds.
        if(textViewTodo.getVisibility() != View.VISIBLE) {
            toDoNumsChangeEvent.setNum(0);
        } else {
            toDoNumsChangeEvent.setNum(todoNumsInt);
        }

        // A new event object is sent on every call, even when the count has not changed.
        RxBus.getBus().send(toDoNumsChangeEvent);

    }

    /**
     * 隐藏或者是显示待办消息列表
     */
    public void toDoListShowOrNot() {

        // The panel toggles only while the badge is visible, that is, after a non-empty load.
        // Otherwise a toast is shown and isShowTodo is left as it is.
        if(textViewTodo.getVisibility() == View.VISIBLE) {
            if(!isShowTodo) {
                relativeLayoutDetailTodo.setVisibility(View.VISIBLE);
                imageViewTodoPull.setBackgroundResource(R.mipmap.open_message_new);
            } else {
                relativeLayoutDetailTodo.setVisibility(View.GONE);
                imageViewTodoPull.setBackgroundResource(R.mipmap.not_open_message_new);
            }

            // Flipped after each toggle so the next call does the opposite: the first call opens
            // the panel, the second closes it.
            isShowTodo = !isShowTodo;
        } else {
            App.showToast("暂无数据");
        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the id of the list view that was clicked; only the to-do list is handled.
        switch (parent.getId()) {

            case R.id.list_view_message_detail_todo://点击进入待办
                // position indexes listDataTodo, the list behind the adapter. A null workflow
                // type becomes the text "null", which matches no case. Types with no matching
                // case do nothing.
                switch (String.valueOf(listDataTodo.get(position).getWorkflowtype())) {
                    // Each branch stores the item's id through App and then starts the matching
                    // detail screen; the id is not put in the intent.
                    case "奖励积分":
                        Intent intentRewardCoins = new Intent(context, BonusCoinsDetailActivity.class);
                        //奖励积分id
                        App.getInstance().saveIntegerRewardCoinsID(listDataTodo.get(position).getId());
                        context.startActivity(intentRewardCoins);
                        break;
                    case "报销":
                        Intent intentExpenseAccount = new Intent(context, ExpenseAccountDetailActivity.class);
                        //报销id
                        App.getInstance().saveExpenseAccountID(listDataTodo.get(position).getId());
                        context.startActivity(intentExpenseAccount);
                        break;
                    case "充值":
                        Intent intent = new Intent(context, RechargeManagerDetailActivity.class);
                        //充值id
                        App.getInstance().saveRechargeMoneyID(listDataTodo.get(position).getId());
                        context.startActivity(intent);
                        break;
                    case "出差":
                        Intent intentBusinessTrip = new Intent(context, BusinessTripDetailActivity.class);
                        //出差id
                        App.getInstance().saveBusinessTripID(listDataTodo.get(position).getId());
                        context.startActivity(intentBusinessTrip);
                        break;
                    // Order items are the only ones that also pass data in the intent, as the
                    // "cishu" extra.
                    case "订单":
                        //订单id
                        App.getInstance().saveClientOrderID(listDataTodo.get(position).getId());
                        // When frequency is null, cichu keeps the value from the last order click,
                        // or null if there was none, and that value is what gets sent.
                        if(listDataTodo.get(position).getFrequency() != null) {
                            cichu = listDataTodo.get(position).getFrequency() + "";
                        }
                        Intent orderIntent = new Intent(context, OrderTodoActivity.class);
                        orderIntent.putExtra("cishu", cichu);//传给下一个页面
                        context.startActivity(orderIntent);
                        break;
                    case "加班":
                        Intent intentWorkOverTime = new Intent(context, WorkOverTimeDetailActivity.class);
                        //加班id
                        App.getInstance().saveWorkOverTimeID(listDataTodo.get(position).getId());
                        context.startActivity(intentWorkOverTime);
                        break;
                    case "请假":
                        Intent intentAskForLeave = new Intent(context, ClientAskForLeaveDetailActivity.class);
                        //请假id
                        App.getInstance().saveAskForLeaveID(listDataTodo.get(position).getId());
                        context.startActivity(intentAskForLeave);
                        break;
                    case "考勤补签":
                        Intent intentAskForAttandence = new Intent(context, AttandceCheckActivity.class);
                        /**
                         * 考勤补签ID
                         */
                        App.getInstance().setAttdenceSignId(listDataTodo.get(position).getId());
                        context.startActivity(intentAskForAttandence);
                        break;
                    case "赠送/兑换":
                        Intent intentGiveAndExchange = new Intent(context, ClientGiveAndExchangeDetailActivity.class);
                        //赠送兑换id
                        App.getInstance().saveGiveExchangeID(listDataTodo.get(position).getId());
                        context.startActivity(intentGiveAndExchange);
                        break;
                    case "请款":
                        Intent intentApplyForMoney = new Intent(context, ApplyForMoneyDetailActivity.class);
                        //请款id
                        App.getInstance().saveApplyMoneyID(listDataTodo.get(position).getId());
                        context.startActivity(intentApplyForMoney);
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
