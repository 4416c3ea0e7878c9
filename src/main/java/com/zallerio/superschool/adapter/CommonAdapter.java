/*
 * Base ListView adapter that inflates one layout for every row, keeps one ViewHolder per row view
 * and leaves the binding to setViewData in subclasses. getView either inflates a new row with a
 * new holder or takes the holder of a recycled row, updates its position, then calls setViewData
 * with the item at that position.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用适配器,子类在setViewData中填充每一行
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    private Context mContext;
    private List<T> mData;
    private int mLayoutId;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    public abstract void setViewData(ViewHolder holder, T item, int position);

    /**
     * 替换数据并刷新
     */
    public void update(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new ViewHolder(null, convertView);
        } else {
            // Reuse depends on the row's tag holding the ViewHolder made when the row was
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is refreshed on each bind, because a recycled holder still has the position
        // of its previous row.
        holder.setPosition(position);
        setViewData(holder, getItem(position), position);
        return convertView;
    }
}
