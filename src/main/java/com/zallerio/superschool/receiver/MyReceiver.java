package com.zallerio.superschool.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	private static String type = "";
	private static String id = "";
	private JSONObject jsonObject;
	private String extra;


	/**
	 * Only fetches the extras and drops the result, so the fields are never assigned here.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		intent.getExtras();
	}
}
