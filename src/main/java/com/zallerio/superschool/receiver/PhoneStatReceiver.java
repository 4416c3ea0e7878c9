/*
 * Turns phone-state broadcasts into a broadcast with action CaptureActivity, carrying type 1 while
 * ringing and type 2 while off-hook; an idle state sends nothing.
 */
package com.zallerio.superschool.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public class PhoneStatReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Reads the current call state from TelephonyManager rather than from the received
		// intent's extras.
		int state = manager.getCallState();
				switch (state) {
				case TelephonyManager.CALL_STATE_RINGING:
					Intent intent1 = new Intent("CaptureActivity");
					intent1.putExtra("type", 1);
					context.sendBroadcast(intent1);
					break;
				case TelephonyManager.CALL_STATE_OFFHOOK:
					Intent intent2 = new Intent("CaptureActivity");
					intent2.putExtra("type", 2);
					context.sendBroadcast(intent2);
					break;
				case TelephonyManager.CALL_STATE_IDLE:
					break;
				}
	}
}
