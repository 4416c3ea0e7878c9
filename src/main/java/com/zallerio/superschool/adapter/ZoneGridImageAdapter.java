/*
 * Fills a grid with images that Glide loads from a list of strings, and forces each cell to a
 * square of the width given to the constructor. A new cell is inflated on every getView call.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;

import java.util.List;

public class ZoneGridImageAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mList;
    private int itemWidth;

    public ZoneGridImageAdapter(Context context, int with, List<String> list) {
        this.mContext = context;
        mList = list;
        this.itemWidth = with;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list gives zero cells.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_grid_show_img, parent, false);
        MyViewHolder holder = new MyViewHolder();
        holder.imageView = (ImageView) view.findViewById(R.id.image_grid_view);

        // Square cells of the given width
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        // Width and height both take itemWidth, so 200 gives a 200 by 200 cell. The layout params
        // come from inflating the layout against parent.
        params.height = itemWidth;
        params.width = itemWidth;
        holder.imageView.setLayoutParams(params);
        view.setTag(holder);
        // Each string is passed to Glide as the image source, and a failed load shows
        // error_picture.
        Glide.with(mContext).load(mList.get(position)).skipMemoryCache(false).error(R.mipmap.error_picture).into(holder.imageView);

        return view;
    }

    private class MyViewHolder {
        private ImageView imageView;
    }
}
