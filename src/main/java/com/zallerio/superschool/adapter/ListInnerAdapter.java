/*
 * Lists the products of one order in a nested ListView, one row per sub-order showing the product
 * and its quantity. A convertView handed back by the list is rebound rather than inflated again.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.entity.OrderMainInfoEntity;

import java.util.List;

/**
 * 历史订单中一个订单的商品: 商品名和数量
 */
public class ListInnerAdapter extends BaseAdapter {
    private List<OrderMainInfoEntity.ResultBean.OrderSubInfoListBean> productList;
    private LayoutInflater inflater;

    public ListInnerAdapter(Context context, List<OrderMainInfoEntity.ResultBean.OrderSubInfoListBean> productList) {
        this.productList = productList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return productList == null ? 0 : productList.size();
    }

    @Override
    public Object getItem(int position) {
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No holder is kept, so the views are found on every bind; both TextViews are overwritten,
        // so nothing of a previous row remains.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_children_list_view_order_layout, parent, false);
        ((TextView) view.findViewById(R.id.text_view_item_product_name_left)).setText(productList.get(position).getBuy_product());
        ((TextView) view.findViewById(R.id.text_view_child_item_client_order_product_name)).setText("" + productList.get(position).getQuantity());
        return view;
    }
}
