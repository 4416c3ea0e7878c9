/*
 * Base fragment that wraps a subclass's layout in a RelativeLayout root, binds its views and
 * drives setup through fixed hooks. onCreateView builds the root once and reuses it whenever the
 * view is created again. onViewCreated then calls initView and initData, marks the layout
 * prepared, tries lazyLoad and calls initEvent, in that order. lazyLoad runs downData once, the
 * first time the layout is prepared and the fragment is visible. dismissLoadingView and
 * dismissResultView remove overlay views from the root and set the content view's visibility.
 */
package com.zallerio.superschool.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class  StateRxFragment extends LazyFragment {


    private AppCompatActivity activity;
    private boolean isPrepared;//布局是否准备
    /**
     * Cleared by the first lazyLoad that gets past its checks, so downData runs at most once per
     * instance.
     */
    private boolean isFirst = true;// 是否首次加载

    private View mLoadingView;
    private View mResultView;
    private View mContentView;
    private RelativeLayout mRootView;

    public final int TYPE_INIT = 0;
    public final int TYPE_RELOAD = 1;
    public final int TYPE_NEXT = 2;


    public final int RESULT_NODATA = 0;
    public final int RESULT_ERROR = 1;
    public final int RESULT_NO_WIFI = 2;
    public final int RESULT_NO_CART = 3;
    public final int RESULT_NO_COUPON = 4;
    public final int RESULT_NO_ORDER_LIST = 5;


    @Override
    protected  void lazyLoad(){

        // A missing condition returns without clearing isFirst, so a later lazyLoad call can still
        // load.
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        }
        isFirst = false;
        downData();
    }

    protected  void downData(){

    }

    protected abstract int getContentView();

    protected void initView(View view) {
    }

    protected void initData(Bundle savedInstanceState) {
    }
    public  void  onRefresh(){}

    public void initEvent() {
    }

    public AppCompatActivity  getInstance(){
        return
                activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        this.activity=(AppCompatActivity)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root is detached from its old parent first, because a view can have only one
        // parent when the framework adds it again.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        } else {
            mRootView = new RelativeLayout(getActivity());
            // A layout id of 0 falls back to the superclass view instead of inflating one.
            if (getContentView() == 0) {
                // 填充自布局
                mContentView = super.onCreateView(inflater, container, savedInstanceState);
            } else {
                mContentView = inflater.inflate(getContentView(), container, false);
            }
            mRootView.addView(mContentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        //采用butterKnife进行控件绑定
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(mRootView);
        initData(savedInstanceState);
        // Set before lazyLoad so that this call can load right away if the fragment is already
        // visible.
        isPrepared=true;
        lazyLoad();
        initEvent();
    }


    /**
     * 隐藏加载页面
     */
    public void dismissLoadingView() {
        // Does nothing while the fragment is detached.
        if(getActivity()==null){
            return;
        }
        if (mLoadingView != null) {
            mRootView.removeView(mLoadingView);
        }
        mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏结果页面
     *
     * @param isShowContentView 是否显示内容布局
     */
    public void dismissResultView(boolean isShowContentView) {
        if(getActivity()==null){
            return;
        }
        if (mResultView != null) {
            mRootView.removeView(mResultView);
        }
        if (isShowContentView) {
            mContentView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the content but keeps its space in the layout.
            mContentView.setVisibility(View.INVISIBLE);
        }
    }


    public interface OnRefreshListener {
        void onRefreshComplete(Object values);
    }

    public interface OnTabChangeListener {
        void changeTab(int position);
    }


}
