/*
 * Shows clients in a RecyclerView built on the refresh view library's BaseRecyclerAdapter: name,
 * number and an avatar chosen by sex. Tapping the number opens the phone dialer. setData replaces
 * the list, while clear and insert pass this adapter's list to the base class helpers.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.zallerio.superschool.R;
import com.zallerio.superschool.bean.ClientResource;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyClientListAdaper extends BaseRecyclerAdapter<MyClientListAdaper.MyViewHolder> {

    private List<ClientResource> arrayListData;
    private Context context;
    /**
     * Holds the most recently created holder; it is only written here.
     */
    private MyViewHolder myViewHolder;

    public MyClientListAdaper(Context context, List<ClientResource> arrayListData) {
        this.context = context;
        this.arrayListData = arrayListData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType, boolean hasHeaderAndFooter) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_client_list_view, viewGroup, false);
        // Passing true makes the holder look up the item's child views.
        myViewHolder = new MyViewHolder(view, true);
        return myViewHolder;
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return null;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position, boolean updateList) {
        // Concatenation turns the value into text, so a null reference shows as "null".
        holder.textViewPhone.setText(arrayListData.get(position).getNumber()+"");
        holder.textViewName.setText(arrayListData.get(position).getName()+"");
        // "男" (male) picks head_01, "女" (female) picks head_02, and anything else picks head_03.
        // getSex must not return null, since equals is called on it.
        if(arrayListData.get(position).getSex().equals("男")){
            holder.imageView.setImageResource(R.mipmap.head_01);
        }else if(arrayListData.get(position).getSex().equals("女")) {
            holder.imageView.setImageResource(R.mipmap.head_02);
        }else{
            holder.imageView.setImageResource(R.mipmap.head_03);
        }

        // The listener captures the entry bound now, so it dials that entry's number until the row
        // is bound again.
        final ClientResource client = arrayListData.get(position);
        holder.textViewPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 客户电话
                String number = client.getNumber();
                // Empty numbers are ignored. ACTION_DIAL with a "tel:" URI, such as "tel:123",
                // opens the dialer with the number filled in without placing the call.
                if(!StringUtil.isEmpty(number)){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + number);
                    intent.setData(data);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return arrayListData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textViewName;
        public TextView textViewPhone;
        public ImageView imageViewPhone;

        public MyViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                imageView = (ImageView) view.findViewById(R.id.image_view_item_client_list);
                textViewName = (TextView) view.findViewById(R.id.text_view_name_item_client_list);
                textViewPhone = (TextView) view.findViewById(R.id.text_view_number_item_client_list);
                imageViewPhone = (ImageView) view.findViewById(R.id.image_view_call_item_client_list);
            }
        }
    }

    /**
     * Keeps the passed list by reference and redraws every item.
     */
    public void setData(ArrayList<ClientResource> data) {
        arrayListData = data;
        this.notifyDataSetChanged();
    }

    public void clear() {
        clear(arrayListData);
    }

    public void insert(ClientResource class3File, int position) {
        insert(arrayListData, class3File, position);
    }
}
