/*
 * Builds one editable row per gift or exchange line and reports every edit to the screen's handler
 * as a TotalCoinsProductBean. getView fills the row from its ProductNumberBean, then attaches the
 * product picker, the text watchers and the gift checkbox listener. Each of them calls send, which
 * reads all four inputs of the row afresh, so every message carries the row's full current state
 * and differs only in its what code. The screen replaces the data through update, which redraws
 * every row.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.bean.ProductNumberBean;
import com.zallerio.superschool.bean.TotalCoinsProductBean;
import com.zallerio.superschool.entity.GetProductListEntity;
import com.zallerio.superschool.util.StringUtil;

import java.util.List;

/**
 * 新建赠送兑换的商品行：选择商品，填数量、单价、单个积分，勾选赠品；
 * 改动以消息交给页面的handler：124 选了商品或改了单价/积分，127 改了赠品，128 改了数量
 */
public class AddGiveAndExchangeAdapter extends BaseAdapter {
    /**
     * Rows in display order; a row's index is the position sent back in each of its messages.
     */
    private List<ProductNumberBean> numberList;
    private Context context;
    /**
     * Choices offered by the product picker; the dialog's item indices match this list.
     */
    private List<GetProductListEntity.ResultBean> productList;
    private Handler handler;

    public AddGiveAndExchangeAdapter(List<ProductNumberBean> numberList, Context context, List<GetProductListEntity.ResultBean> productList, Handler handler) {
        this.numberList = numberList;
        this.context = context;
        this.productList = productList;
        this.handler = handler;
    }

    /**
     * Replaces the whole row list and redraws it, so every row is inflated again from the new
     * beans.
     */
    public void update(List<ProductNumberBean> numberList) {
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
        // a fresh row each time, so no listener of another row stays attached
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_give_and_exchange_layout, parent, false);
        final ProductNumberBean row = numberList.get(position);
        final TextView textViewProduct = (TextView) view.findViewById(R.id.text_view_item_add_give_product);
        final EditText editTextNumber = (EditText) view.findViewById(R.id.edit_text_item_add_give_number);
        final EditText editTextPrice = (EditText) view.findViewById(R.id.edit_text_item_add_give_price);
        final EditText editTextCoins = (EditText) view.findViewById(R.id.edit_text_item_add_give_coins);
        final CheckBox checkBoxGift = (CheckBox) view.findViewById(R.id.check_box_item_add_give_gift);
        ((TextView) view.findViewById(R.id.text_view_item_add_give_title)).setText("商品" + row.getNumber());
        // Saved values are written before any listener is attached, so restoring a row sends no
        // message; a number of zero or less leaves its field empty.
        if (row.getProducts_name() != null) {
            textViewProduct.setText(row.getProducts_name());
        }
        if (row.getQuqntity() > 0) {
            editTextNumber.setText("" + row.getQuqntity());
        }
        if (row.getUnit_price() > 0) {
            editTextPrice.setText("" + row.getUnit_price());
        }
        if (row.getExchange_integral() > 0) {
            editTextCoins.setText("" + row.getExchange_integral());
        }
        checkBoxGift.setChecked(row.ischecked());
        // One-element arrays let the picker change the product that the watchers created here send
        // later, because anonymous classes can only read final locals; they start from the row's
        // saved product.
        final int[] productId = {row.getId()};
        final String[] productName = {row.getProducts_name()};
        textViewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are rebuilt on every click, so the dialog follows the current contents of
                // productList; an empty list gives a dialog with no items.
                String[] names = new String[productList.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = productList.get(i).getProducts_name();
                }
                new AlertDialog.Builder(context).setTitle("选择商品").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        productId[0] = productList.get(which).getId();
                        productName[0] = productList.get(which).getProducts_name();
                        textViewProduct.setText(productName[0]);
                        // Choosing a product sends 124 together with the row's current number,
                        // price and coins.
                        send(124, position, productId[0], productName[0], editTextNumber, editTextPrice, editTextCoins, checkBoxGift);
                    }
                }).show();
            }
        });
        editTextNumber.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                send(128, position, productId[0], productName[0], editTextNumber, editTextPrice, editTextCoins, checkBoxGift);
            }
        });
        // Price and coins share one watcher, so an edit to either reports as 124.
        Watcher priceWatcher = new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                send(124, position, productId[0], productName[0], editTextNumber, editTextPrice, editTextCoins, checkBoxGift);
            }
        };
        editTextPrice.addTextChangedListener(priceWatcher);
        editTextCoins.addTextChangedListener(priceWatcher);
        checkBoxGift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                send(127, position, productId[0], productName[0], editTextNumber, editTextPrice, editTextCoins, checkBoxGift);
            }
        });
        return view;
    }

    private void send(int what, int position, int productId, String productName, EditText editTextNumber,
                      EditText editTextPrice, EditText editTextCoins, CheckBox checkBoxGift) {
        Message message = new Message();
        message.what = what;
        // Arguments go in the order position, product id, name, price, coins, number, gift flag,
        // so the number comes after price and coins; the flag is 1 when checked and 0 otherwise.
        message.obj = new TotalCoinsProductBean(position, productId, productName,
                StringUtil.StringToDouble(editTextPrice.getText().toString()),
                StringUtil.StringToDouble(editTextCoins.getText().toString()),
                StringUtil.StringToInt(editTextNumber.getText().toString()),
                checkBoxGift.isChecked() ? 1 : 0);
        // The handler processes the message later on its own looper, after the edit that caused it
        // has finished.
        handler.sendMessage(message);
    }

    /**
     * Empty before and on callbacks, so each watcher above only has to supply afterTextChanged.
     */
    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
