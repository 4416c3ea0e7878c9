/*
 * Builds one editable order line per OrderSubInfoBean and turns every change into an
 * OrderSubProductBean sent to the handler with what = 124. getView shows the line's product name,
 * quantity and unit price, then hooks a product picker and one watcher shared by both inputs. Both
 * paths end in send, which reads the two inputs afresh and derives the line's quantities and
 * totals from them.
 */
package com.zallerio.superschool.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.bean.OrderSubInfoBean;
import com.zallerio.superschool.bean.OrderSubProductBean;
import com.zallerio.superschool.entity.GetProductListEntity;
import com.zallerio.superschool.util.StringUtil;

import java.util.List;

/**
 * 新建订单的商品行: 选择商品, 填数量和单价; 每次改动以消息 124 交给界面的 handler 重算合计
 */
public class AddOrderMutiAdapter extends BaseAdapter {
    private List<OrderSubInfoBean> numberList;
    private Context context;
    private List<GetProductListEntity.ResultBean> productList;
    private Handler handler;

    public AddOrderMutiAdapter(List<OrderSubInfoBean> numberList, Context context, List<GetProductListEntity.ResultBean> productList, Handler handler) {
        this.numberList = numberList;
        this.context = context;
        this.productList = productList;
        this.handler = handler;
    }

    public void update(List<OrderSubInfoBean> numberList) {
        this.numberList = numberList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return numberList.size();
    }

    @Override
    public Object getItem(int position) {
        return numberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // a fresh row each time, so no text watcher of another row stays attached
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_order_muti_layout, parent, false);
        final OrderSubInfoBean row = numberList.get(position);
        final TextView textViewProduct = (TextView) view.findViewById(R.id.text_view_item_add_order_product);
        final EditText editTextQuantity = (EditText) view.findViewById(R.id.edit_text_item_add_order_quantity);
        final EditText editTextPrice = (EditText) view.findViewById(R.id.edit_text_item_add_order_price);
        // The name is found by matching the row's product id in productList; with no match the
        // field keeps its layout text, and with several matches the last one wins.
        for (GetProductListEntity.ResultBean product : productList) {
            if (product.getId() == row.getBuy_product()) {
                textViewProduct.setText(product.getProducts_name());
            }
        }
        // Values are filled in before the watcher is attached, so restoring a line sends no
        // message.
        if (row.getQuantity() > 0) {
            editTextQuantity.setText("" + row.getQuantity());
        }
        if (row.getUnit_price() > 0) {
            editTextPrice.setText("" + row.getUnit_price());
        }
        textViewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] names = new String[productList.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = productList.get(i).getProducts_name();
                }
                // Dialog item indices match productList, so which picks the product directly.
                new AlertDialog.Builder(context).setTitle("选择商品").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textViewProduct.setText(productList.get(which).getProducts_name());
                        send(position, productList.get(which).getId(), editTextQuantity, editTextPrice);
                    }
                }).show();
            }
        });
        // One watcher serves both inputs and sends the product id held in the row bean.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                send(position, row.getBuy_product(), editTextQuantity, editTextPrice);
            }
        };
        editTextQuantity.addTextChangedListener(watcher);
        editTextPrice.addTextChangedListener(watcher);
        return view;
    }

    /**
     * The ordered, real and deposit quantities all take the same typed quantity, and the price is
     * also kept as text in remark1.
     */
    private void send(int position, int productId, EditText editTextQuantity, EditText editTextPrice) {
        int quantity = StringUtil.StringToInt(editTextQuantity.getText().toString());
        double price = StringUtil.StringToDouble(editTextPrice.getText().toString());
        OrderSubProductBean bean = new OrderSubProductBean();
        bean.setPosition(position);
        bean.buy_product = productId;
        bean.setQuantity(quantity);
        bean.setReal_quantity(quantity);
        bean.setDeposits_quantity(quantity);
        bean.setUnit_price(price);
        bean.setRemark1("" + price);
        bean.setIs_member_price("false");
        // Example: quantity 3 and price 12.5 give 37.5 as both all_price_after and actual_amount,
        // with is_member_price sent as the text false.
        bean.setAll_price_after(quantity * price);
        bean.setActual_amount(quantity * price);
        Message message = new Message();
        message.what = 124;
        message.obj = bean;
        handler.sendMessage(message);
    }
}
