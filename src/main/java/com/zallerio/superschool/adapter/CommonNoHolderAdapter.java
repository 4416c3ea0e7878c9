/*
 * Lets subclasses bind a row through its plain View: the holder-based hook of CommonAdapter passes
 * the holder's row view to the View-based overload, so rows are still recycled as in
 * CommonAdapter.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 通用适配器,子类在setViewData中直接用行的View填充每一行
 */
public abstract class CommonNoHolderAdapter<T> extends CommonAdapter<T> {

    public CommonNoHolderAdapter(Context context, List<T> data, int layoutId) {
        super(context, data, layoutId);
    }

    public abstract void setViewData(View convertView, T item, int position);

    @Override
    public void setViewData(ViewHolder holder, T item, int position) {
        setViewData(holder.getConvertView(), item, position);
    }
}
