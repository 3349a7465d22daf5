/*
 * Tracks whether the device has a connected mobile or Wi-Fi network and publishes the result in
 * the shared static common._NET_STATUS, rewritten on every connectivity broadcast. The static
 * registerReceiver and unregisterReceiver keep one dynamically registered instance, and
 * receiveFlag makes repeated register calls no-ops until unregister runs. Exceptions from
 * registering or unregistering are printed and logged, not thrown.
 */
package com.quariza.CCWahserBusiness.util.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.quariza.CCWahserBusiness.common.common;

public class ConnectStatusReciver extends BroadcastReceiver {
    /**
     * Static, so it is shared by every caller in the process regardless of which Context
     * registered the receiver.
     */
    private static boolean receiveFlag = false;
    private static ConnectStatusReciver myReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A device may lack one of the network types, in which case its info is null
        if ((mobNetInfo == null || !mobNetInfo.isConnected()) && (wifiNetInfo == null || !wifiNetInfo.isConnected())) {
            // Offline only when neither type is connected; a single connected network of either
            // type counts as online.
            common._NET_STATUS = false;
            if (common._DEBUG_FLAG) {
                Log.i(common._DEBUG_TITLE, "网络不可以用");
            }
        } else {
            common._NET_STATUS = true;
            if (common._DEBUG_FLAG) {
                Log.i(common._DEBUG_TITLE, "网络可用");
            }
        }
    }

    public static void registerReceiver(Context context) {
        if (!receiveFlag) {
            try {
                receiveFlag = true;
                IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                myReceiver = new ConnectStatusReciver();
                context.registerReceiver(myReceiver, filter);
                if (common._DEBUG_FLAG) {
                    Log.i(common._DEBUG_TITLE, "RECEIVER SUCCESS!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (common._DEBUG_FLAG) {
                    Log.i(common._DEBUG_TITLE, e.toString());
                }
            }
        }
    }

    /**
     * Unregistering through a Context other than the one that registered makes the platform throw,
     * which the catch below only logs.
     */
    public static void unregisterReceiver(Context context) {
        if (myReceiver != null && receiveFlag) {
            try {
                // The flag is cleared but myReceiver is kept, so getReceiver still returns the old
                // instance after unregistering.
                receiveFlag = false;
                context.unregisterReceiver(myReceiver);
                if (common._DEBUG_FLAG) {
                    Log.i(common._DEBUG_TITLE, "UNRECEIVER SUCCESS!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (common._DEBUG_FLAG) {
                    Log.i(common._DEBUG_TITLE, e.toString());
                }
            }
        }
    }

    public static boolean isReceived() {
        return receiveFlag;
    }

    public static ConnectStatusReciver getReceiver() {
        return myReceiver;
    }
}
