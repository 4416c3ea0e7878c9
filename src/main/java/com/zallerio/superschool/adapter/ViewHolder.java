/*
 * A reusable holder for list rows that finds child views by id on first request and caches them in
 * a SparseArray, so repeat lookups on the same row cost one map read. Each setter returns the
 * holder itself so calls can be chained, and it skips its work when the view is missing or has the
 * wrong type. Clicks on views registered through setOnclickListener go to the AdapterClickBack
 * with the position last stored by setPosition, so the adapter must call setPosition on every
 * bind.
 */
package com.zallerio.superschool.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallerio.superschool.callback.AdapterClickBack;

/**
 * 通用ViewHolder
 */

public class ViewHolder implements View.OnClickListener {

    private final String mTag = getClass().getName();

    private SparseArray<View> mSparseArray;//每个item的布局元素集合
    private AdapterClickBack mAdapterClickBack;//监听item 点击事件
    private View mConvertView;//填充item的布局
    private int mPosition;

    public ViewHolder(AdapterClickBack listener, View view) {
        this.mSparseArray = new SparseArray<>();
        this.mAdapterClickBack = listener;
        this.mConvertView = view;

        if (mConvertView != null) {
            // The holder stores itself in the view's tag so that an adapter can get it back from a
            // recycled view.
            mConvertView.setTag(this);
        }

    }

    public View getConvertView(){
        return mConvertView;
    }

    public ViewHolder setConvertViewBackGround(int res) {
        if (mConvertView != null) {
            mConvertView.setBackgroundResource(res);
        }
        return this;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    /**
     * Logs and returns null when there is no row view or no view with that id. A view that is
     * found is put in the cache before it is returned.
     */
    private <T extends View> T findViewById(int resId) {
        if (mConvertView == null) {
            Log.e(mTag, "Error, mConvertView is null !!!");
            return null;
        } else {
            View view = mConvertView.findViewById(resId);
            if (view == null) {
                Log.e(mTag, "Error, viewId is not found !!!");
                return null;
            }

            mSparseArray.put(resId, view);
            return (T) view;
        }
    }

    public <T extends View> T getView(int viewId) {

        View view = mSparseArray.get(viewId);
        if (view != null) {
            return (T) view;
        }

        // The return value is ignored here. On a miss, nothing is cached for that id, so null is
        // returned and the next call searches again.
        findViewById(viewId);
        return (T) mSparseArray.get(viewId);
    }

    /**
     * 通过资源ID显示TextView
     * @param textId 文字ID
     */
    public ViewHolder setText(int textId, int viewId) {
        View view = getView(viewId);

        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(textId);
        }

        return this;
    }

    /**
     * 通过字符串显示TextView
     * @param text 字符串
     */
    public ViewHolder setText(CharSequence text, int viewId) {
        View view = getView(viewId);

        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(text);
        }

        return this;
    }

    /**
     * 通过位图显示ImageView
     * @param bitmap 位图
     */
    public ViewHolder setImageBitmap(Bitmap bitmap, int viewId) {

        // A null bitmap is logged and skipped, so the ImageView keeps whatever image it already
        // had.
        if (bitmap == null) {
            Log.e(mTag, "Error, bitmap is null !!!");
            return this;
        }

        View view = getView(viewId);

        if (view != null && view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        }

        return this;
    }

    /**
     * 通过ID显示ImageView
     */
    public ViewHolder setImageRes(int resId, int viewId) {
        View view = getView(viewId);

        if (view != null && view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }

        return this;
    }

    public ViewHolder setOnclickListener(int viewId) {
        View view = getView(viewId);

        if (view != null) {
            view.setOnClickListener(this);
        }

        return this;
    }

    public ViewHolder setVisible(boolean show, int viewId) {
        View view = getView(viewId);

        if (view != null) {
            // Hiding uses GONE, so the view also gives up its layout space.
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        return this;
    }

    @Override
    public void onClick(View v) {
        if (mAdapterClickBack != null) {
            // Nothing happens when no listener was passed to the constructor.
            mAdapterClickBack.onClickBack(v, mPosition, this);
        }
    }
}
