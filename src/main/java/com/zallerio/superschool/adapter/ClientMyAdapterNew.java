package com.zallerio.superschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.bean.ClientResource;

import java.util.List;

/**
 * 我的行业/产品客户列表(ListView)的行：头像(按性别)、姓名、电话
 */
public class ClientMyAdapterNew extends BaseAdapter {

    private final Context context;
    private final List<ClientResource> list;

    public ClientMyAdapterNew(Context context, List<ClientResource> list) {
        this.context = context;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_client_list_view, parent, false);
        ClientResource client = list.get(position);
        ((TextView) view.findViewById(R.id.text_view_name_item_client_list)).setText(client.getName() + "");
        ((TextView) view.findViewById(R.id.text_view_number_item_client_list)).setText(client.getNumber() + "");
        ((ImageView) view.findViewById(R.id.image_view_item_client_list)).setImageResource(
                "男".equals(client.getSex()) ? R.mipmap.head_01 : "女".equals(client.getSex()) ? R.mipmap.head_02 : R.mipmap.head_03);
        return view;
    }
}
