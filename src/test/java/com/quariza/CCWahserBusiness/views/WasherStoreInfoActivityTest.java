/*
 * Checks the store detail screen both when it is opened from the store tab and when it is started
 * directly, and checks the guards on the bridge calls that open screens. WasherStoreInfo passes
 * six strings that reappear, escaped and in order, in the page's getWashStoreDetail call. The back
 * icon returns to the screen beneath, or starts MainActivity when there is none.
 */
package com.quariza.CCWahserBusiness.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.quariza.CCWahserBusiness.AppTestBase;
import com.quariza.CCWahserBusiness.MainActivity;
import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.common.JSInterface;
import com.quariza.CCWahserBusiness.common.common;
import com.quariza.CCWahserBusiness.util.widget.TitleBar.GoBackTitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WasherStoreInfoActivityTest extends AppTestBase {

    @Test
    public void theStorePageOpensTheStoreDetailWhichGetsTheValuesAndGoesBack() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        WebView store = main.findViewById(R.id.store_frag_webView);
        assertEquals(common._WEB_INDEX, loadedUrl(store));
        // The Java literal holds O'Neil\Wash, and the expected call carries O\'Neil\\Wash. So
        // backslashes are doubled and apostrophes escaped before the value is put in quotes.
        bridge(store).WasherStoreInfo("12", "O'Neil\\Wash", "3", "40", "1", "99.5");

        Activity detail = start(nextStarted());
        WebView webView = detail.findViewById(R.id.washerstoreinfo_webView);
        assertEquals(common._WEB_DETAIL, loadedUrl(webView));
        assertEquals("javascript:getWashStoreDetail('12','O\\'Neil\\\\Wash','3','40','1','99.5')", afterLoad(webView));
        backIcon(detail).performClick();
        assertTrue(detail.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void theBackIconOpensMainWhenNothingIsUnderTheDetail() throws Exception {
        // There is no signIn and no MainActivity here: the detail is started alone with only the
        // CARWASH_ID extra, so nothing sits under it when back is pressed.
        Activity detail = start(new Intent(RuntimeEnvironment.getApplication(), WasherStoreInfoActivity.class)
                .putExtra("CARWASH_ID", "12"));
        backIcon(detail).performClick();
        assertEquals(MainActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void thePagesOpenNothingForAnEmptyValueOrWithNobodySignedIn() {
        signIn();
        JSInterface bridge = bridge((WebView) start(MainActivity.class).findViewById(R.id.store_frag_webView));
        // An empty fifth argument, an empty id, a null id and an empty third CouponGrant argument
        // must each open nothing even while signed in.
        bridge.WasherStoreInfo("12", "Li", "3", "40", "", "99.5");
        bridge.WasherStoreRepairList("");
        bridge.WasherStoreWealthDetail(null);
        bridge.CouponGrant("c1", "9.9", "", "2026-12-31");
        // Clearing only the sign-in flag makes even complete calls open nothing, including
        // MyCouponPackage, which takes no arguments.
        common._USER_FLAG = false;
        bridge.WasherStoreInfo("12", "Li", "3", "40", "1", "99.5");
        bridge.WasherStoreRepairList("12");
        bridge.WasherStoreWealthDetail("12");
        bridge.MyCouponPackage();
        bridge.CouponGrant("c1", "9.9", "2026-01-01", "2026-12-31");
        // A single check covers all nine calls, so any one of them starting a screen fails the
        // test.
        assertNull(nextStarted());
    }

    private static View backIcon(Activity screen) {
        return ((GoBackTitleBar) screen.findViewById(R.id.washerstoreinfo_goBackTitleBar)).getTitleBarLeftIcon();
    }
}
