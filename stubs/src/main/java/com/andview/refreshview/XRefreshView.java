// Stand-in for XRefreshView: a vertical container; a pull past the top or bottom edge asks its listener to refresh or load more.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class XRefreshView extends LinearLayout {
    private final int touchSlop;
    private boolean pullRefreshEnable = true, pullLoadEnable, refreshing, loadingMore;
    private long lastRefreshTime = -1;
    private SimpleXRefreshListener listener;
    private float downY = Float.NaN;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            post(new Runnable() {
                @Override
                public void run() {
                    startRefresh(false);
                }
            });
        }
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        refreshing = false;
        lastRefreshTime = System.currentTimeMillis();
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void restoreLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    /**
     * A refresh starts as soon as the drag passes the touch slop, with no header view, pull
     * animation or release step, unlike XRefreshView, which pulls out a header and refreshes when
     * it is released past it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && pullRefreshEnable && !childCanScroll(-1)) {
                downY = Float.NaN;
                startRefresh(true);
            } else if (dy < -touchSlop && pullLoadEnable && !childCanScroll(1)) {
                downY = Float.NaN;
                startLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    private boolean childCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(direction)) return true;
        }
        return false;
    }

    private void startRefresh(boolean pullDown) {
        if (refreshing || listener == null) return;
        refreshing = true;
        listener.onRefresh(pullDown);
    }

    private void startLoadMore() {
        if (loadingMore || listener == null) return;
        loadingMore = true;
        listener.onLoadMore(false);
    }

    public static class SimpleXRefreshListener {
        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }
}
