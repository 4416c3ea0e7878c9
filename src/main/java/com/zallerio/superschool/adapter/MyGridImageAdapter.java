/*
 * Shows picked bitmaps in a grid, followed by one extra cell for adding a photo. Each photo cell
 * has a delete control. It removes that bitmap from the list shared with the caller, sends the
 * handler a DELETE_PHOTO message with the removed index, and redraws.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallerio.superschool.R;

import java.util.List;

public class MyGridImageAdapter extends BaseAdapter {
    /**
     * The message.what value the handler receives when a photo is deleted.
     */
    public static final int DELETE_PHOTO = 7;
    private Context mContext;
    private List<Bitmap> list;
    private LayoutInflater inflater;
    private Handler handler;

    public MyGridImageAdapter(Context mContext, List<Bitmap> list, Handler handler) {
        this.mContext = mContext;
        this.list = list;
        this.handler=handler;
        inflater = LayoutInflater.from(mContext);
    }

    public int getCount() { // 末尾多出一项用作添加图片
        // The extra cell is the add-photo cell, so 3 bitmaps give 4 cells. Past 100 the add cell
        // is dropped: 99 bitmaps give 100 cells including it, and 100 bitmaps give 100 cells
        // without it.
        int number = list == null ? 1 : list.size() + 1;
        if (number > 100) {
            return list.size();
        } else {
            return number;
        }
    }

    public Object getItem(int item) {
        return list.get(item);
    }

    public long getItemId(int id) {
        return id;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_grid_show_photo_layout, parent, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_grid_view);
        final TextView textViewDelete = (TextView) view.findViewById(R.id.text_view_delete_photo);
        // The index equal to the list size is the add-photo cell. INVISIBLE hides its delete
        // control while keeping its space in the layout.
        if (position<list.size()) {
            imageView.setImageBitmap(list.get(position));
            textViewDelete.setVisibility(View.VISIBLE);
            textViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bitmap is removed before the message is sent, so the handler sees the
                    // shortened list. arg1 is the removed index, for example 2 when the third
                    // photo is deleted.
                    list.remove(position);
                    Message message = new Message();
                    message.what=DELETE_PHOTO;
                    message.arg1=position;
                    handler.sendMessage(message);
                    notifyDataSetChanged();
                }
            });
        } else {
            imageView.setBackgroundResource(R.drawable.add_photo_send);
            textViewDelete.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
