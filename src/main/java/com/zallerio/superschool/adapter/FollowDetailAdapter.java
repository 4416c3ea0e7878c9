/*
 * Shows a list of bitmaps in a RecyclerView, one image per item. It reuses the photo-grid item
 * layout with its delete label hidden, so the images can only be viewed. Each holder's views are
 * bound through ButterKnife when the holder is built.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallerio.superschool.R;

import java.util.ArrayList;
import java.util.List;

public class FollowDetailAdapter extends RecyclerView.Adapter<FollowDetailAdapter.MyViewHolder> {

    /**
     * Refers only to the most recently created holder; onBindViewHolder works on its own parameter
     * instead.
     */
    private MyViewHolder holder;
    private Context mContext;
    private List<Bitmap> mList;
    private LayoutInflater inflater;

    public FollowDetailAdapter(Context context, List<Bitmap> list) {

        this.mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.mList = list != null ? list : new ArrayList<Bitmap>();
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_grid_show_photo_layout, parent, false);
        holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Hidden on every bind because this screen has no delete action, and a recycled holder
        // must hide the label too.
        holder.textViewDeletePhoto.setVisibility(View.INVISIBLE);
        // The image at a position comes straight from the list, so the list's order is the display
        // order.
        holder.imageGridView.setImageBitmap(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_grid_view)
        ImageView imageGridView;
        @BindView(R.id.text_view_delete_photo)
        TextView textViewDeletePhoto;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
