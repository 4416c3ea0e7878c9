/*
 * Listens for Wi-Fi and connectivity broadcasts. The two Wi-Fi actions are only logged, while a
 * connectivity change shows a toast and posts an UpdataNetWorkStateEvent on RxBus. The event's
 * netOk flag is set true only for a connected, available Wi-Fi or mobile network, and false for
 * any network not in that state.
 */
package com.zallerio.superschool.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

import com.zallerio.superschool.app.App;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.util.RxBus;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private UpdataNetWorkStateEvent event;


    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Falls back to 0 when the extra is absent; the value is only logged.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                    0);
            Log.e("TAG", "wifiState:" + wifiState);
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent
                .getAction())) {
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;

                Log.e("TAG", "isConnected:" + isConnected);
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            event = new UpdataNetWorkStateEvent();
            NetworkInfo netInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // With no NetworkInfo extra neither branch runs, and the event is posted without
            // setNetOk being called.
            if (netInfo != null) {
                if (NetworkInfo.State.CONNECTED == netInfo.getState() && netInfo.isAvailable()) {
                    // A connected network of any other type shows no toast and leaves netOk unset,
                    // though the event is still posted.
                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI || netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        Log.i("TAG", getConnectionType(netInfo.getType()) + "连上");
                        App.showToast("已连接" + getConnectionType(netInfo.getType()));
                        event.setNetOk(true);
                    }
                } else {
                    // getConnectionType returns an empty string for other types, so the toast then
                    // shows only the disconnected text.
                    Log.i("TAG", getConnectionType(netInfo.getType()) + "断开");
                    App.showToast(getConnectionType(netInfo.getType()) + "断开");
                    event.setNetOk(false);
                }
            }
            RxBus.getBus().send(event);
        }
    }

    /**
     * Maps only TYPE_MOBILE and TYPE_WIFI to a label; every other type gives an empty string.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "数据网络";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }
}
