/*
 * Lists one day's abnormal attendance records, each row showing the clock-in type with its time
 * and a button to apply for a make-up sign-in. Rows are recycled through convertView and a holder
 * stored in the view tag. Tapping the button opens AttandceApplyActivity with the week and date
 * given to the constructor plus the row's shown text, type and frequency. Rows whose label already
 * reads as pending only show a toast.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.addance.AttandceApplyActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.entity.GetAbnormalSignEntity;

import java.util.List;

public class ListInnerAdapterSign extends BaseAdapter {
    private Context context;
    private List<GetAbnormalSignEntity.ResultBean.AbnormalListBean.AttendanceinfolistBean> productList;
    private LayoutInflater inflater;
    private String stringWeek;
    private String stringDate;
    private GetAbnormalSignEntity.ResultBean.AbnormalListBean.AttendanceinfolistBean bean;

    public ListInnerAdapterSign(Context context, List<GetAbnormalSignEntity.ResultBean.AbnormalListBean.AttendanceinfolistBean> productList, String stringWeek, String stringDate) {
        this.context = context;
        this.productList = productList;
        inflater = LayoutInflater.from(context);
        this.stringWeek = stringWeek;
        this.stringDate = stringDate;
    }

    public int getCount() {
        return productList.size();
    }

    public Object getItem(int position) {
        return productList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the list reference rather than appending to it, despite the name.
     */
    public void addAll(List<GetAbnormalSignEntity.ResultBean.AbnormalListBean.AttendanceinfolistBean> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    /**
     * Clears in place, so the list passed in by the caller is emptied too.
     */
    public void clearAll() {
        productList.clear();
        notifyDataSetChanged();
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its holder stored as the tag only when there is no view to
        // recycle. Otherwise the tag supplies the holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.inner_item_innormal_day_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textViewType = (TextView) convertView.findViewById(R.id.text_inner_type_time);
            viewHolder.textViewButton = (TextView) convertView.findViewById(R.id.text_inner_type_button);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Attendance_type 0 prefixes the time with "下班" (off duty) and 1 with "上班" (on duty),
        // followed by two spaces. Type 1 at "08:30" shows "上班  08:30". Isapproved 0 labels the
        // button as "apply for make-up", and 1 labels it as "applying".
        if (productList.get(position).getAttendance_type() == 0) {
            viewHolder.textViewType.setText("下班  " + productList.get(position).getAttendancetime());
        } else if (productList.get(position).getAttendance_type() == 1) {
            viewHolder.textViewType.setText("上班  " + productList.get(position).getAttendancetime());
        }if(productList.get(position).getIsapproved()==0){
            viewHolder.textViewButton.setText("申请补签");
            viewHolder.textViewButton.setBackgroundResource(R.color.color_radio_button_bottom_press);
        }else if(productList.get(position).getIsapproved()==1){
            viewHolder.textViewButton.setText("申请中");
            viewHolder.textViewButton.setBackgroundResource(R.color.common_innormal_inside_addance);
        }
        // The anonymous listener needs a final reference to the holder.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.textViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice rests on the button's current label, not on the data, so a row
                // labelled "申请中" only shows the "already applied" toast.
                if(finalViewHolder.textViewButton.getText().toString().equals("申请中")){
                    App.showToast("已经申请补签");
                }else{
                    Intent intent = new Intent(context, AttandceApplyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("week", stringWeek);
                    bundle.putString("date", stringDate);
                    // "frequency" carries the shown text, such as "上班  08:30", while "fre" carries
                    // the record's numeric frequency.
                    bundle.putString("frequency", finalViewHolder.textViewType.getText().toString());
                    bundle.putInt("type", productList.get(position).getAttendance_type());
                    bundle.putInt("fre", productList.get(position).getFrequency());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView textViewType;
        private TextView textViewButton;
    }
}
