/*
 * Shows the add-client fields in a ListView by borrowing a RecyclerView adapter for the rows.
 * ClientAddMultiRecyclerAdapter picks each row's view type, creates its holder and binds the
 * field, while this class only supplies the ListView plumbing. The holder is stored as the row's
 * tag, so a recycled row is rebound instead of rebuilt.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zallerio.superschool.activity.client.ClientAddClientActivity;
import com.zallerio.superschool.entity.FiledNameEntity;

import java.util.List;

/**
 * 新增客户的字段列表(ListView)：每行由ClientAddMultiRecyclerAdapter按字段类型生成并绑定，
 * 所填的值以AddClientBean(what = 124)发给handler
 */
public class AddClientListAdapter extends BaseAdapter {

    private final List<FiledNameEntity.ResultBean> list;
    private final ClientAddMultiRecyclerAdapter rows;

    public AddClientListAdapter(Context context, List<FiledNameEntity.ResultBean> list, Handler handler, ClientAddClientActivity activity) {
        this.list = list;
        // The same list is shared with the row adapter, so a position here and there always means
        // the same field.
        this.rows = new ClientAddMultiRecyclerAdapter(context, list, handler);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView reads this count once, and every type returned by getItemViewType must lie in
        // 0..5.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView only hands back a row of the same view type, so a holder found in the tag can
        // be rebound to this position.
        RecyclerView.ViewHolder holder = convertView == null ? null : (RecyclerView.ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = rows.createViewHolder(parent, rows.getItemViewType(position));
            holder.itemView.setTag(holder);
        }
        rows.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
