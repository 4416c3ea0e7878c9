/*
 * Shows the order-check list for the order id held by the application object, with
 * pull-to-refresh. setMD5 prepares the context, handler, request signature and empty list, and
 * getOrders relies on all of them, so initView must have run before initData. Both fetches send
 * the same login name, order id and signature, and refill the shared listData. The first fetch
 * builds a new adapter. A pull refresh keeps the existing adapter and asks MyHandler to notify it
 * through message 123.
 */
package com.zallerio.superschool.activity.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.MyOrderListAdapter;
import com.zallerio.superschool.api.GetOrderCheckListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetOrderChecckListEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderCheckListDetailActivity extends Screen {

	@BindView(R.id.relative_layout_common_back)
	RelativeLayout relativeLayoutBack;
	@BindView(R.id.text_view_common_client_title)
	TextView textViewCommonClientTitle;
	@BindView(R.id.text_view_common_client_add)
	TextView textViewCommonClientAdd;

	@BindView(R.id.list_view_client_order_check)
	ListView listViewClientOrderCheck;
	@BindView(R.id.xrefresh_view_client_order_check)
	XRefreshView xrefreshViewClientOrderCheck;

	private Context context;
	private String stringSign;
	private String md5Sign;
	private String stringUserName;
	private MyHandler myHandler;

	private MyOrderListAdapter myOrderListAdapter;

	private List<GetOrderChecckListEntity.ResultBean> listData;

	private int clientOrderId;
	/**
	 * Static, so every instance of this activity shares it. A newly opened screen restores the
	 * time of the last refresh done in any earlier one, and it stays 0 until a refresh has
	 * happened.
	 */
	private static long lastRefreshTime;

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_order_check_list_layout);
		textViewCommonClientTitle.setText("订单审核");
		textViewCommonClientAdd.setVisibility(View.GONE);

		setMD5();

	}

	@Override
	protected void initData() {
		super.initData();
		getOrders();

		setDataRefersh();
	}

	/**
	 * The signature covers the login name, the order id and a fixed key. For user amy and order
	 * 42, the signed text is loginName=amy&orderId=42&key= followed by the key, which is hashed
	 * and then upper-cased. The order id is read once here, so both fetches use this value.
	 */
	public void setMD5() {

		context = this;
		myHandler = new MyHandler(this);

		// 获取用户名用MD5进行加密
		stringUserName = App.getInstance().getUserName();
		clientOrderId = App.getApp().getClientOrderID();
		stringSign = "loginName=" + stringUserName + "&orderId=" + clientOrderId + "&key=SIGN_KEY_PLACEHOLDER";
		md5Sign = MD5Util.encrypt(stringSign).toUpperCase();

		// Must exist before getOrders or getOrdersRefresh run, since both clear it first.
		listData = new ArrayList<>();
	}

	public void setDataRefersh() {   // 刷新下啦方法

		xrefreshViewClientOrderCheck.setPullRefreshEnable(true);
		xrefreshViewClientOrderCheck.setPullLoadEnable(true);
		xrefreshViewClientOrderCheck.restoreLastRefreshTime(lastRefreshTime);           //  用来还原上一次刷新的时间。
		xrefreshViewClientOrderCheck.setAutoRefresh(false);   //  不自动刷新

		xrefreshViewClientOrderCheck.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh(boolean isPullDown) {

				// A Handler created here uses the current thread's looper, so the runnable runs
				// 500 ms later. stopRefresh is called right after the request is started, not when
				// its response arrives.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						getOrdersRefresh();  // 更新数据
						xrefreshViewClientOrderCheck.stopRefresh();  // 停止刷新

						// Stored in the static field so the next instance can restore it.
						lastRefreshTime = xrefreshViewClientOrderCheck.getLastRefreshTime();  // 获取上一次刷新的时间
					}
				}, 500);

			}

			@Override
			public void onLoadMore(boolean isSilence) {
				super.onLoadMore(isSilence);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Only hides the load-more indicator after 500 ms; no further rows are
						// requested.
						xrefreshViewClientOrderCheck.stopLoadMore();

					}
				}, 500);
			}
		});
	}

	public void getOrders() {

		// The list stays empty until the response arrives.
		listData.clear();

		GetOrderCheckListApi getOrderCheckListApi = new GetOrderCheckListApi(new HttpOnNextListener<GetOrderChecckListEntity>() {

			@Override
			public void onNext(GetOrderChecckListEntity getOrderChecckListEntity) {

				// Rows are added only when success equals 1. Otherwise setListData still runs with
				// the empty list, so the screen shows no rows.
				if(getOrderChecckListEntity.getSuccess() == 1){
					for(int i = 0;i < getOrderChecckListEntity.getResult().size();i++){
						GetOrderChecckListEntity.ResultBean resultBean = getOrderChecckListEntity.getResult().get(i);
						listData.add(resultBean);
					}					
				}
				
				// Each call builds a fresh adapter over the same listData.
				setListData();
			}
		}, this);

		getOrderCheckListApi.setLoginName(stringUserName);
		getOrderCheckListApi.setOrderid(clientOrderId);
		getOrderCheckListApi.setStrSign(md5Sign);

		HttpManager.getInstance().doHttpDeal(getOrderCheckListApi);

	}

	public void getOrdersRefresh() {   //  netowkr 刷新数据
		
		// Clearing and notifying right away shows an empty list while waiting, so the adapter
		// never shows rows the list no longer holds.
		listData.clear();
		if(myOrderListAdapter!=null){
			myOrderListAdapter.notifyDataSetChanged();
		}

		GetOrderCheckListApi getOrderCheckListApi = new GetOrderCheckListApi(new HttpOnNextListener<GetOrderChecckListEntity>() {

			@Override
			public void onNext(GetOrderChecckListEntity getOrderChecckListEntity) {
				if(getOrderChecckListEntity.getSuccess() == 1){
					for(int i = 0;i < getOrderChecckListEntity.getResult().size();i++){
						GetOrderChecckListEntity.ResultBean resultBean = getOrderChecckListEntity.getResult().get(i);
						listData.add(resultBean);
					}					
				}
				
				// The adapter is not touched from this callback; message 123 asks myHandler to
				// notify it instead.
				Message message = new Message();
				message.what = 123;
				myHandler.sendMessage(message);
			}
		}, this);

		getOrderCheckListApi.setLoginName(stringUserName);
		getOrderCheckListApi.setOrderid(clientOrderId);
		getOrderCheckListApi.setStrSign(md5Sign);

		HttpManager.getInstance().doHttpDeal(getOrderCheckListApi);

	}

	/**
	 * Replaces any existing adapter, so the refresh path's myOrderListAdapter reference always
	 * points to the adapter built by the latest getOrders.
	 */
	public void setListData() {
		myOrderListAdapter = new MyOrderListAdapter(context,listData);

		listViewClientOrderCheck.setAdapter(myOrderListAdapter);

		myOrderListAdapter.notifyDataSetChanged();

	}

	@OnClick(R.id.relative_layout_common_back)
	public void onClick() {
		finish();
	}
	
	/**
	 * Holds the activity only weakly, and handleMessage does nothing once that reference has been
	 * cleared.
	 */
	private class MyHandler extends Handler{

		WeakReference<Activity> mActivityReference;
		
		public MyHandler(Activity activity) {
			mActivityReference=new WeakReference<Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// 此方法在主线程执行
			final Activity activity=mActivityReference.get();
			if(activity!=null){

				if(msg.what==123){
					// Null until the first getOrders response has built the adapter, in which case
					// the message is ignored.
					if(myOrderListAdapter!=null){
						myOrderListAdapter.notifyDataSetChanged();	
					}
				}
				
			}
		}
		
	}
}
