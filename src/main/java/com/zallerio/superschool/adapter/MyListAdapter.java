/*
 * Shows a client's order history as a list in which each row holds one OrderListBean. getView
 * inflates a row layout once, keeps its TextViews and nested MyListView in a ViewHolder stored as
 * the view's tag, and reuses that holder when Android passes back a recycled row. The order's
 * times, amount and check state are filled in, and the check state's text colour is picked by
 * comparing it with fixed state strings. The row's product list is shown through a new
 * ListInnerAdapter set on the nested list.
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
import com.zallerio.superschool.bean.OrderListBean;
import com.zallerio.superschool.util.MyListView;

import java.util.List;

/**
 * 历史订单的适配器
 */

public class MyListAdapter extends BaseAdapter implements ListAdapter {
    /**
     * The caller's list is used directly rather than copied, so its size and order decide what is
     * shown.
     */
    private List<OrderListBean> orderListBeanList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * This is replaced on every getView call, so it only ever holds the inner adapter of the row
     * bound most recently.
     */
    private ListInnerAdapter adapter;

    /**
     * The LayoutInflater is fetched once here so that each getView call does not have to look it
     * up again.
     */
    public MyListAdapter(Context context, List<OrderListBean> orderListBeanList) {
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
        // The row id is just the index, so ids move when the list is edited.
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
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are found once and cached in a new holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Passing the parent with attachToRoot set to false lets the row use the parent's
            // layout params without the inflater adding the row to the list itself.
            rootView = inflater.inflate(R.layout.item_list_view_client_order, parent, false);
            viewHolder.textViewAddTime = (TextView) rootView.findViewById(R.id.text_view_item_client_order_add_time);
            viewHolder.textViewBuyTime = (TextView) rootView.findViewById(R.id.text_view_item_client_order_buy_time);
            viewHolder.textViewReceieveMoney = (TextView) rootView.findViewById(R.id.text_view_item_client_order_received_money);
            viewHolder.textViewLimitTime = (TextView) rootView.findViewById(R.id.text_order_limit_date);
            viewHolder.textViewCheckState = (TextView) rootView.findViewById(R.id.text_order_check_state);
            viewHolder.myListView = (MyListView) rootView.findViewById(R.id.list_view_item_client_order_product);
            viewHolder.textViewFinishState = (TextView) rootView.findViewById(R.id.text_order_finish_state);
            // The holder is stored as the tag so the else branch can get the cached views back
            // without calling findViewById again.
            rootView.setTag(viewHolder);
        } else {
            rootView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textViewAddTime.setText(orderListBeanList.get(position).getAdd_time());
        viewHolder.textViewBuyTime.setText(orderListBeanList.get(position).getOrder_purchase_date());
        viewHolder.textViewReceieveMoney.setText(orderListBeanList.get(position).getActual_amount());
        // The check is against the literal text "null", not a null reference, so a limit time that
        // arrives as that word is shown as blank. getLimitTime must not return null, because
        // equals is called on its result.
        if(orderListBeanList.get(position).getLimitTime().equals("null")){
            viewHolder.textViewLimitTime.setText("");
        }else{
            viewHolder.textViewLimitTime.setText("" + orderListBeanList.get(position).getLimitTime());
        }
        // Only "作废" and "审批通过" turn the state text blue, and only "退回" and "审核中" turn it orange.
        if(orderListBeanList.get(position).getOrderCheck().equals("作废") ||
                orderListBeanList.get(position).getOrderCheck().equals("审批通过")){
            //作废蓝色
            viewHolder.textViewCheckState.setTextColor(Color.parseColor("#00a6eb"));
        }
        if(orderListBeanList.get(position).getOrderCheck().equals("退回") ||
                orderListBeanList.get(position).getOrderCheck().equals("审核中")){
            // 退回和审核中是橙色 eb9000
            viewHolder.textViewCheckState.setTextColor(Color.parseColor("#eb9000"));
        }


        // The finish marker appears only for "审批通过". An is-finish value of 0 gives "(未完成)" and 1
        // gives "(完成)", while any other value leaves the text as it was.
        if(orderListBeanList.get(position).getOrderCheck().equals("审批通过")){
            viewHolder.textViewFinishState.setVisibility(View.VISIBLE);
            viewHolder.textViewFinishState.setTextColor(Color.parseColor("#00a6eb"));
            switch (orderListBeanList.get(position).getIsFinish()){
                case 0:
                    viewHolder.textViewFinishState.setText("(未完成)");
                    break;
                case 1:
                    viewHolder.textViewFinishState.setText("(完成)");
                    break;
            }
        }else{
            // INVISIBLE hides the marker but still reserves its space, so the row layout keeps the
            // same shape.
            viewHolder.textViewFinishState.setVisibility(View.INVISIBLE);
        }

        viewHolder.textViewCheckState.setText(orderListBeanList.get(position).getOrderCheck());
        // Each bind builds a fresh inner adapter over this order's product list, so a recycled row
        // never shows the products of a different order.
        adapter = new ListInnerAdapter(context, orderListBeanList.get(position).getProductList());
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
         * These fields cache the views of a single inflated row and are filled only in the
         * convertView == null branch.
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
