/*
 * Reuses ListInnerAdapter unchanged for the products of one order in the order records; only the
 * type differs.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;

import com.zallerio.superschool.entity.OrderMainInfoEntity;

import java.util.List;

/**
 * 订单记录中一个订单的商品: 与历史订单的商品列表相同
 */
public class ListInnerAdapterTotal extends ListInnerAdapter {
    public ListInnerAdapterTotal(Context context, List<OrderMainInfoEntity.ResultBean.OrderSubInfoListBean> productList) {
        super(context, productList);
    }
}
