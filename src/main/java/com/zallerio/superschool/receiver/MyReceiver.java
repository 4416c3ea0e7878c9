/*
 * Handles a push broadcast by parsing the JSON in its extra, storing the pushed record id in the
 * App singleton under a slot chosen by the type label, and starting the matching screen in the
 * pushactivity package. The type picks both the storage call and the activity class name, which is
 * built by string concatenation. Broadcasts whose extra is missing, unparseable or of unknown type
 * start nothing.
 */
package com.zallerio.superschool.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zallerio.superschool.app.App;
import com.zallerio.superschool.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	/**
	 * Static, so the last parsed type and id are shared by every receiver instance and overwritten
	 * on each broadcast.
	 */
	private static String type = "";
	private static String id = "";
	private JSONObject jsonObject;
	private String extra;


	/**
	 * 点开推送:读出附加的 JSON(type、id,订单另有 cishu),存下 id 后打开对应的推送页面
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		extra = intent.getStringExtra("cn.jpush.android.EXTRA");
		try {
			// A null extra becomes an empty string, which JSONObject rejects, so it takes the same
			// log-and-return path as malformed JSON or a missing type or id key.
			jsonObject = new JSONObject(extra == null ? "" : extra);
			type = jsonObject.getString("type");
			id = jsonObject.getString("id");
		} catch (JSONException e) {
			Log.e(TAG, "推送内容无法解析: " + extra);
			return;
		}
		int pushId = StringUtil.StringToInt(id);
		String screen;
		switch (type) {
			case "请款": App.getInstance().saveApplyMoneyID(pushId); screen = "PushApplyForMoneyDetailActivity"; break;
			case "请假": App.getInstance().saveAskForLeaveID(pushId); screen = "PushAskForLeaveDetailActivity"; break;
			case "奖励积分": App.getInstance().saveIntegerRewardCoinsID(pushId); screen = "PushBonusDetailActivity"; break;
			case "公司新闻": App.getInstance().saveNewsID(pushId); screen = "PushCompanyNewsDetailsActivity"; break;
			case "报销": App.getInstance().saveExpenseAccountID(pushId); screen = "PushExpenseAccountDetailActivity"; break;
			case "跟踪提醒": App.getInstance().saveFollowID(pushId); screen = "PushFollowDetailActivity"; break;
			case "赠送/兑换": App.getInstance().saveGiveExchangeID(pushId); screen = "PushGiveAndExchangeDetailActivity"; break;
			case "订单提醒": App.getInstance().saveClientOrderID(pushId); screen = "PushOrderDetailActivity"; break;
			// Both order labels store the id in the same client-order slot but open different
			// screens.
			case "订单": App.getInstance().saveClientOrderID(pushId); screen = "PushOrderTodoActivity"; break;
			case "充值": App.getInstance().saveRechargeMoneyID(pushId); screen = "PushRechargeManagerDetailActivity"; break;
			case "考勤补签": App.getInstance().setAttdenceSignId(pushId); screen = "PushResignCheckActivity"; break;
			case "加班": App.getInstance().saveWorkOverTimeID(pushId); screen = "PushWorkOverTimeDetailActivity"; break;
			case "工作日志": App.getInstance().saveWorkDialyRecoredID(pushId); screen = "PushWorkDialyDetailActivity"; break;
			default: Log.i(TAG, "没有对应页面的推送: " + type); return;
		}
		// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity;
		// optString returns null when cishu is absent, so the screen then receives a null extra.
		context.startActivity(new Intent().setClassName(context, "com.zallerio.superschool.pushactivity." + screen)
				.putExtra("cishu", jsonObject.optString("cishu", null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
