/*
 * Shows all orders as rows, one GetAllOrderEntity.ResultBean per row. It uses the same row layout
 * and the same ViewHolder recycling as the client order history adapter. Most fields are read from
 * getOrderMainInfo(), while the check state comes from getOrder_pay_state() and the product rows
 * come from getOrderSubInfoList(). Within getView, the pay-state string decides the state colour,
 * the state text, and whether the finish marker is visible.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.entity.GetAllOrderEntity;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.net.DoubleUtils;

import java.util.List;

/**
 * 历史订单的适配器
 */

public class MyListAdapterTotalOrder extends BaseAdapter implements ListAdapter {
    private List<GetAllOrderEntity.ResultBean> orderListBeanList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * This field is reassigned on each getView call, so it only refers to the inner adapter of the
     * row bound most recently.
     */
    private ListInnerAdapterTotal adapter;

    public MyListAdapterTotalOrder(Context context, List<GetAllOrderEntity.ResultBean> orderListBeanList) {
        this.context = context;
        this.orderListBeanList = orderListBeanList;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return orderListBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return orderListBeanList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View rootView;
        // When there is no recycled view, the shared order row layout is inflated and all seven
        // child views are cached in the holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            rootView = inflater.inflate(R.layout.item_list_view_client_order, parent, false);
            viewHolder.textViewAddTime = (TextView) rootView.findViewById(R.id.text_view_item_client_order_add_time);
            viewHolder.textViewBuyTime = (TextView) rootView.findViewById(R.id.text_view_item_client_order_buy_time);
            viewHolder.textViewReceieveMoney = (TextView) rootView.findViewById(R.id.text_view_item_client_order_received_money);
            viewHolder.textViewLimitTime = (TextView) rootView.findViewById(R.id.text_order_limit_date);
            viewHolder.textViewCheckState = (TextView) rootView.findViewById(R.id.text_order_check_state);
            viewHolder.myListView = (MyListView) rootView.findViewById(R.id.list_view_item_client_order_product);
            viewHolder.textViewFinishState = (TextView) rootView.findViewById(R.id.text_order_finish_state);
            rootView.setTag(viewHolder);
        } else {
            rootView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Remark4 fills the add-time slot, and a value equal to the text "null" is shown as empty.
        if (orderListBeanList.get(position).getOrderMainInfo().getRemark4().equals("null")) {
            viewHolder.textViewAddTime.setText("");
        } else {
            viewHolder.textViewAddTime.setText(orderListBeanList.get(position).getOrderMainInfo().getRemark4());
        }
        viewHolder.textViewBuyTime.setText(orderListBeanList.get(position).getOrderMainInfo().getOrder_purchase_date());
        // The actual amount goes through DoubleUtils.doubleTrans2 before display, unlike the
        // client adapter, which shows the raw string.
        viewHolder.textViewReceieveMoney.setText(DoubleUtils.doubleTrans2(orderListBeanList.get(position).getOrderMainInfo().getActual_amount()));

        // Unlike the string checks in this method, this one tests for a real null reference. A
        // non-null value is turned into text by concatenating it onto an empty string.
        if (orderListBeanList.get(position).getOrderMainInfo().getNext_trace_time() == null) {
            viewHolder.textViewLimitTime.setText("");
        } else {
            viewHolder.textViewLimitTime.setText("" + orderListBeanList.get(position).getOrderMainInfo().getNext_trace_time());
        }
        // The colour is chosen from the pay state: "作废" and "审批通过" give blue, and "退回" and "审核中"
        // give orange. getOrder_pay_state must be non-null here, because equals is called on it
        // before the "null" text check that follows.
        if (orderListBeanList.get(position).getOrder_pay_state().equals("作废") ||
                orderListBeanList.get(position).getOrder_pay_state().equals("审批通过")) {
            //作废蓝色
            viewHolder.textViewCheckState.setTextColor(Color.parseColor("#00a6eb"));
        }
        if (orderListBeanList.get(position).getOrder_pay_state().equals("退回") ||
                orderListBeanList.get(position).getOrder_pay_state().equals("审核中")) {
            // 退回和审核中是橙色 eb9000
            viewHolder.textViewCheckState.setTextColor(Color.parseColor("#eb9000"));
        }
        // A pay state that arrives as the word "null" is shown as blank, and any other state is
        // shown as it is.
        if (orderListBeanList.get(position).getOrder_pay_state().equals("null")) {
            viewHolder.textViewCheckState.setText("");
        } else {
            viewHolder.textViewCheckState.setText("" + orderListBeanList.get(position).getOrder_pay_state());
        }


        // The finish marker is shown only when the pay state is "审批通过". It maps is_finish 0 to
        // "(未完成)" and 1 to "(完成)", and any other value keeps the previous text.
        if (orderListBeanList.get(position).getOrder_pay_state().equals("审批通过")) {
            viewHolder.textViewFinishState.setVisibility(View.VISIBLE);
            viewHolder.textViewFinishState.setTextColor(Color.parseColor("#00a6eb"));
            switch (orderListBeanList.get(position).getOrderMainInfo().getIs_finish()) {
                case 0:
                    viewHolder.textViewFinishState.setText("(未完成)");
                    break;
                case 1:
                    viewHolder.textViewFinishState.setText("(完成)");
                    break;
            }
        } else {
            viewHolder.textViewFinishState.setVisibility(View.INVISIBLE);
        }

        // A new inner adapter is built for each bind from this order's sub-info list.
        adapter = new ListInnerAdapterTotal(context, orderListBeanList.get(position).getOrderSubInfoList());
        viewHolder.myListView.setAdapter(adapter);
        // 内部列表不响应点击
        viewHolder.myListView.setEnabled(false);
        viewHolder.myListView.setClickable(false);
        return rootView;
    }


    /**
     * 优化
     */
    class ViewHolder {
        /**
         * These fields cache the views of one inflated row.
         */
        private MyListView myListView;
        private TextView textViewAddTime;
        private TextView textViewBuyTime;
        private TextView textViewReceieveMoney;
        private TextView textViewLimitTime;
        private TextView textViewCheckState;
        private TextView textViewFinishState;
    }
}
