/*
 * Shows a grid of picked bitmaps followed by one extra "add photo" cell, so the item count is
 * always one more than the number of bitmaps, and a null list counts as empty. A click on a photo,
 * or on its delete label, is passed to the listener from setOnItemClickListener along with the
 * position and that total count, so the listener must be set before any click. update replaces the
 * bitmaps in place and redraws the whole list.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallerio.superschool.R;
import com.zallerio.superschool.present.AddFollowImagePresent;

import java.util.ArrayList;
import java.util.List;

public class SendPhotoAdapter extends RecyclerView.Adapter<SendPhotoAdapter.MyViewHolder> {
    private static final int DELETE_PHOTO = 7;
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> photoNameList;
    private List<Bitmap> mList;

    private int totalNumber = 0;
    /**
     * Holds only the holder that onCreateViewHolder created most recently.
     */
    private MyViewHolder holder;
    private AddFollowImagePresent present;
    private Handler handler;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int count);
    }

    private OnItemClickListener mOnItemClickListener;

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

    public SendPhotoAdapter(Context context, List<Bitmap> mList) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.photoNameList = new ArrayList<>();
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_grid_show_photo_layout, parent, false);
        holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.imageGridView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count passed here is mList.size() + 1, the same value getItemCount returns:
                // with 3 bitmaps it is 4, and the add cell sits at position 3.
                mOnItemClickListener.onItemClick(view, position, mList.size() + 1);
            }
        });
        holder.textViewDeletePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(view, position, mList.size() + 1);
            }
        });

        // The last position is the "add photo" slot
        if (position < mList.size()) {
            holder.imageGridView.setImageBitmap(mList.get(position));
            holder.textViewDeletePhoto.setVisibility(View.VISIBLE);
        } else {
            holder.imageGridView.setImageBitmap(null);
            // The add slot shows add_photo_send as its background and hides the delete label, and
            // INVISIBLE keeps the label's space in the layout.
            holder.imageGridView.setBackgroundResource(R.drawable.add_photo_send);
            holder.textViewDeletePhoto.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields one item, which is the add slot.
        return (null != mList ? (1 + mList.size()) : (1));
    }

    public void update(List<Bitmap> List) {
        // Clears and refills the same list object that was given to the constructor, so the
        // caller's list changes too. A null argument leaves only the add slot.
        this.mList.clear();
        if (null != List) {
            this.mList.addAll(List);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
