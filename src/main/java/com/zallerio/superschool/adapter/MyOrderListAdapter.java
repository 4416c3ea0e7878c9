/*
 * Lists orders for checking, one GetOrderChecckListEntity.ResultBean per row. It shows the add
 * time, the cash and card amounts, the payment amount and date, a remark, and the pay state. Each
 * row's sub-products are shown in a nested MyListView through an anonymous CommonAdapter that
 * fills in each product's name and real quantity. Rows are recycled through an inner ViewHolder
 * stored as the view tag.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.entity.GetOrderChecckListEntity;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.net.DoubleUtils;

import java.util.List;

public class MyOrderListAdapter extends BaseAdapter implements ListAdapter {
    /**
     * The caller's list is kept by reference, not copied.
     */
    private List<GetOrderChecckListEntity.ResultBean> orderListBeanList;
    private Context context;
    private LayoutInflater inflater;

    public MyOrderListAdapter(Context context, List<GetOrderChecckListEntity.ResultBean> orderListBeanList) {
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
        // The check-list row layout is inflated only for a new row, and its eight views are cached
        // in the holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            rootView = inflater.inflate(R.layout.item_order_check_list_layout, parent, false);
            viewHolder.textViewAddTime = (TextView) rootView.findViewById(R.id.text_view_item_client_order_add_time_check);
            viewHolder.textViewCash = (TextView) rootView.findViewById(R.id.text_view_order_cash_right);
            viewHolder.textViewCard = (TextView) rootView.findViewById(R.id.text_view_order_card_right);
            viewHolder.textViewRecieveMoneyNum = (TextView) rootView.findViewById(R.id.text_view_order_recieve_money_right);
            viewHolder.textViewRecieveRemark = (TextView) rootView.findViewById(R.id.text_view_order_recieve_money_remark_right);
            viewHolder.textViewRecieveMoneyDate = (TextView) rootView.findViewById(R.id.text_view_order_recieve_money_date_right);
            viewHolder.textViewCheckState = (TextView) rootView.findViewById(R.id.text_view_check_list_state_right);
            viewHolder.myListView = (MyListView) rootView.findViewById(R.id.list_view_item_client_order_product_check);
            rootView.setTag(viewHolder);
        } else {
            rootView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textViewAddTime.setText(orderListBeanList.get(position).getAdd_time());
        // The cash and card amounts are parsed from strings by StringUtil.StringToDouble and then
        // formatted by DoubleUtils.doubleTrans2.
        viewHolder.textViewCash.setText(DoubleUtils.doubleTrans2(StringUtil.StringToDouble(orderListBeanList.get(position).getCash_consume_amount())));
        viewHolder.textViewCard.setText(DoubleUtils.doubleTrans2(StringUtil.StringToDouble(orderListBeanList.get(position).getCard_consume_amount())));
        // Concatenating onto an empty string means a null pay state is displayed as the word
        // "null".
        viewHolder.textViewCheckState.setText("" + orderListBeanList.get(position).getOrder_pay_state());
        // Concatenating onto an empty string means a null reference reaches StringUtil.isNull as
        // the text "null", not as null. The same pattern guards the payment amount and the remark
        // below.
        if (StringUtil.isNull("" + orderListBeanList.get(position).getTo_account_time())) {
            viewHolder.textViewRecieveMoneyDate.setText("");
        } else {
            viewHolder.textViewRecieveMoneyDate.setText("" + orderListBeanList.get(position).getTo_account_time());
        }

        if (StringUtil.isNull("" + orderListBeanList.get(position).getPayment_amount())) {
            viewHolder.textViewRecieveMoneyNum.setText("");
        } else {
            // The payment amount is parsed and formatted only after the emptiness check passes.
            viewHolder.textViewRecieveMoneyNum.setText(DoubleUtils.doubleTrans2(StringUtil.StringToDouble(orderListBeanList.get(position).getPayment_amount())));
        }
        if (StringUtil.isNull("" + orderListBeanList.get(position).getRemark1())) {
            viewHolder.textViewRecieveRemark.setText("");
        } else {
            viewHolder.textViewRecieveRemark.setText("" + orderListBeanList.get(position).getRemark1());
        }
        // This holder is the package-level com.zallerio.superschool.adapter.ViewHolder, written
        // out in full because the inner class below has the same simple name. The position passed
        // to setViewData is the sub-product's index, not the outer row's index.
        CommonAdapter<GetOrderChecckListEntity.ResultBean.SubProducrtLsitBean> adapter = new CommonAdapter<GetOrderChecckListEntity.ResultBean.SubProducrtLsitBean>(context, orderListBeanList.get(position).getSubProducrtLsit(), R.layout.item_children_list_view_order_layout) {
            @Override
            public void setViewData(com.zallerio.superschool.adapter.ViewHolder holder, GetOrderChecckListEntity.ResultBean.SubProducrtLsitBean subProducrtLsitBean, int position) {
                holder.setText(subProducrtLsitBean.getProduct_name(), R.id.text_view_item_product_name_left);
                // Concatenating onto an empty string turns the quantity into a String before it is
                // passed to setText.
                holder.setText("" + subProducrtLsitBean.getReal_quantity(), R.id.text_view_child_item_client_order_product_name);
            }
        };
        viewHolder.myListView.setAdapter(adapter);
        // 内部列表不响应点击
        viewHolder.myListView.setEnabled(false);
        viewHolder.myListView.setClickable(false);
        return rootView;
    }


    /**
     * 优化
     */
    public class ViewHolder {
        private MyListView myListView;
        private TextView textViewAddTime;
        private TextView textViewCash;
        private TextView textViewCard;
        private TextView textViewRecieveMoneyNum;
        private TextView textViewRecieveRemark;
        private TextView textViewCheckState;
        private TextView textViewRecieveMoneyDate;
    }
}
