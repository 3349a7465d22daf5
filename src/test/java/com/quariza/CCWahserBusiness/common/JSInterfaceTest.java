/*
 * Drives the page bridge the way page script would, by calling JSInterface on a screen's WebView.
 * PageAlert shows the icon dialog for 1.5 s, red with the ticket icon for type 1 and blue with the
 * success icon otherwise. PageAlertClose also finishes its screen and starts MainActivity when
 * nothing lies under it in the pool. The last test covers CallPhone and requires every public
 * instance method to be callable from pages. assertAlert checks the newest dialog and then waits
 * for it to close.
 */
package com.quariza.CCWahserBusiness.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.quariza.CCWahserBusiness.AppTestBase;
import com.quariza.CCWahserBusiness.MainActivity;
import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.views.SigninActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JSInterfaceTest extends AppTestBase {

    @Test
    public void pageAlertShowsRedForTypeOneElseBlueAndClosesAfterOneAndAHalfSeconds() {
        Activity screen = start(SigninActivity.class);
        // The bridge is the object the screen registered on its WebView under the name
        // CCWasherBusiness.
        JSInterface bridge = bridge((WebView) screen.findViewById(R.id.signin_webView));
        // Type 1: ticket icon, with the icon and the text both red.
        bridge.PageAlert(1, "failed");
        assertAlert(screen, R.string.icon_ticket_fromline, R.color.textColorRed, R.color.textColorRed, "failed");
        // Any other type, here 0: success icon, with both views blue.
        bridge.PageAlert(0, "done");
        assertAlert(screen, R.string.icon_success, R.color.textColorBlue, R.color.textColorBlue, "done");
        // Calls the dialog helper directly with two different colors. This shows the icon color
        // and the text color go to separate views, which PageAlert cannot show because it passes
        // one color for both.
        common.showIconInfoDialog("mixed", R.string.icon_success, R.color.textColorRed, R.color.textColorBlue, screen, 1500);
        assertAlert(screen, R.string.icon_success, R.color.textColorRed, R.color.textColorBlue, "mixed");
    }

    @Test
    public void pageAlertCloseShowsBlueThenClosesTheScreen() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        // WasherStoreInfo only records an Intent. The test then starts that screen, as Android
        // would.
        bridge((WebView) main.findViewById(R.id.store_frag_webView)).WasherStoreInfo("12", "Li", "3", "40", "1", "99.5");
        Activity detail = start(nextStarted());
        bridge((WebView) detail.findViewById(R.id.washerstoreinfo_webView)).PageAlertClose("saved");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("saved", ((TextView) dialog.findViewById(R.id.iconInfoDialog_infoText)).getText().toString());
        assertEquals(screenColor(detail, R.color.textColorBlue), ((TextView) dialog.findViewById(R.id.iconInfoDialog_icon)).getCurrentTextColor());
        // At 1.4 s the screen is still open; at 1.5 s it finishes, while main, which is under it,
        // stays.
        idle(1400);
        assertFalse(detail.isFinishing());
        idle(100);
        assertTrue(detail.isFinishing());
        assertFalse(main.isFinishing());

        // Main has nothing under it in the pool, so closing it starts a new MainActivity before
        // main itself finishes.
        bridge((WebView) main.findViewById(R.id.store_frag_webView)).PageAlertClose("alone");
        idle(1500);
        assertEquals(MainActivity.class.getName(), nextStartedClass());
        assertTrue(main.isFinishing());
    }

    @Test
    public void callPhoneOpensTheDialerAndEveryBridgeMethodIsOpenToPages() {
        Activity screen = start(SigninActivity.class);
        bridge((WebView) screen.findViewById(R.id.signin_webView)).CallPhone();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4001234567"), dial.getData());
        // Only public, non-static methods are checked. Without @JavascriptInterface, a page cannot
        // call a method on API 17 and later.
        for (Method method : JSInterface.class.getDeclaredMethods()) {
            if (Modifier.isPublic(method.getModifiers()) && !Modifier.isStatic(method.getModifiers())) {
                assertTrue(method.getName(), method.isAnnotationPresent(JavascriptInterface.class));
            }
        }
    }

    /**
     * Checks the latest dialog's icon string, its two colors and its text. After 1.5 s of
     * main-looper time, the dialog must be closed.
     */
    private static void assertAlert(Activity screen, int icon, int iconColor, int infoColor, String info) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView iconView = dialog.findViewById(R.id.iconInfoDialog_icon);
        TextView infoText = dialog.findViewById(R.id.iconInfoDialog_infoText);
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(icon), iconView.getText().toString());
        assertEquals(screenColor(screen, iconColor), iconView.getCurrentTextColor());
        assertEquals(screenColor(screen, infoColor), infoText.getCurrentTextColor());
        assertEquals(info, infoText.getText().toString());
        idle(1500);
        assertFalse(dialog.isShowing());
    }

    private static int screenColor(Activity screen, int color) {
        // Resolves the resource to an ARGB int so it can be compared with getCurrentTextColor.
        return screen.getResources().getColor(color);
    }
}
