/*
 * Fills each client row of a CommonAdapter list with name, number and a head image chosen by sex.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;

import com.zallerio.superschool.R;
import com.zallerio.superschool.bean.ClientResource;

import java.util.List;

/**
 * 我的行业/产品客户列表(ListView)的行：头像(按性别)、姓名、电话
 */
public class ClientMyAdapterNew extends CommonAdapter<ClientResource> {

    public ClientMyAdapterNew(Context context, List<ClientResource> list) {
        super(context, list, R.layout.item_client_list_view);
    }

    @Override
    public void setViewData(ViewHolder holder, ClientResource client, int position) {
        // Appending "" turns a null name into the text null instead of passing null on.
        holder.setText(client.getName() + "", R.id.text_view_name_item_client_list);
        holder.setText(client.getNumber() + "", R.id.text_view_number_item_client_list);
        // "男" selects head_01, "女" head_02, and anything else, null included, head_03; equals is
        // called on the constant, so a null sex never throws.
        holder.setImageRes("男".equals(client.getSex()) ? R.mipmap.head_01 : "女".equals(client.getSex()) ? R.mipmap.head_02 : R.mipmap.head_03,
                R.id.image_view_item_client_list);
    }
}
