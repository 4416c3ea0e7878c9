/*
 * Lists abnormal sign-in days, one row per AbnormalListBean. Each row shows the sign-in date
 * followed by the weekday. A nested MyListView shows that day's attendance entries through a
 * ListInnerAdapterSign, which also receives the date and the weekday. Rows are recycled through a
 * ViewHolder that is stored as the view's tag.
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
import com.zallerio.superschool.entity.GetAbnormalSignEntity;
import com.zallerio.superschool.util.MyListView;

import java.util.List;

/**
 * 异常签到的适配器
 */

public class MyListAdapterSign extends BaseAdapter implements ListAdapter {
    /**
     * The list of abnormal sign-in days is used as passed in, without copying.
     */
    private List<GetAbnormalSignEntity.ResultBean.AbnormalListBean> orderListBeanList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * This field is overwritten on every bind and keeps only the last inner adapter that was
     * created.
     */
    private ListInnerAdapterSign adapter;

    public MyListAdapterSign(Context context, List<GetAbnormalSignEntity.ResultBean.AbnormalListBean> orderListBeanList) {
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
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The row layout is inflated only when there is no recycled view, and the two views it
            // needs are cached in the holder.
            rootView = inflater.inflate(R.layout.item_innormal_sign_layout, parent, false);
            viewHolder.textViewAddTime = (TextView) rootView.findViewById(R.id.text_view_item_innormal_sign);
            viewHolder.myListView = (MyListView) rootView.findViewById(R.id.list_view_item_innormal_sign);
            rootView.setTag(viewHolder);
        } else {
            rootView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The date and the weekday are joined with a run of six spaces, for example "<date>
        // <week>".
        viewHolder.textViewAddTime.setText(orderListBeanList.get(position).getSignindata() + "      " +
                orderListBeanList.get(position).getWeek());
        // The weekday and the date are passed in together with the attendance list, so the inner
        // adapter can show them beside each entry without going back to the outer bean.
        adapter = new ListInnerAdapterSign(context, orderListBeanList.get(position).getAttendanceinfolist(),
                orderListBeanList.get(position).getWeek(), orderListBeanList.get(position).getSignindata());
        viewHolder.myListView.setAdapter(adapter);
        return rootView;
    }


    /**
     * 优化
     */
    class ViewHolder {
        /**
         * This holder caches the nested list and the date text of one row.
         */
        private MyListView myListView;
        private TextView textViewAddTime;

    }
}
