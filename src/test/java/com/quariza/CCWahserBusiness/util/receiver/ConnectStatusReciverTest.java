/*
 * Sends connectivity broadcasts while SigninActivity is in different lifecycle states and watches
 * common._NET_STATUS. In the foreground the flag is true if mobile or wifi is connected, and false
 * if neither is. While the screen is paused, broadcasts leave the flag unchanged, and after resume
 * it follows them again. broadcast sets both network states on the shadow ConnectivityManager
 * before sending each one.
 */
package com.quariza.CCWahserBusiness.util.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quariza.CCWahserBusiness.AppTestBase;
import com.quariza.CCWahserBusiness.common.common;
import com.quariza.CCWahserBusiness.views.SigninActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

public class ConnectStatusReciverTest extends AppTestBase {

    @Test
    public void aScreenInTheForegroundFollowsConnectivity() {
        // Keeps the controller so the test can pause and resume the screen later.
        ActivityController<SigninActivity> screen = Robolectric.buildActivity(SigninActivity.class).setup();
        // Wifi only: online.
        broadcast(false, true);
        assertTrue(common._NET_STATUS);
        broadcast(false, false);
        assertFalse(common._NET_STATUS);
        // Mobile only is also online, so either network is enough.
        broadcast(true, false);
        assertTrue(common._NET_STATUS);

        // While paused, an all-down broadcast leaves the last foreground value, true, in place.
        screen.pause();
        broadcast(false, false);
        assertTrue(common._NET_STATUS);
        // Once resumed, the same broadcast sets the flag to false.
        screen.resume();
        broadcast(false, false);
        assertFalse(common._NET_STATUS);
    }

    private static void broadcast(boolean mobile, boolean wifi) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both types are set on every call, so no state carries over from the previous broadcast.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, mobile));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, wifi));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // idle(0) runs the receiver's pending main-looper work without advancing the clock, so the
        // flag is settled when broadcast returns.
        idle(0);
    }

    private static NetworkInfo network(int type, boolean connected) {
        // The detailed state and the state agree. The subtype is 0 and isAvailable is true in both
        // cases.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }
}
