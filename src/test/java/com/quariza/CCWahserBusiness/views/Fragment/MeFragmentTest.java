/*
 * Drives MainActivity's me tab after signIn. The tab's web view loads common._WEB_ME and, once
 * loaded, receives the user as JSON. Both the title bar's right text and the page's Signout bridge
 * call must end in the same signed-out state, which assertSignedOutTo checks. With nobody signed
 * in, MainActivity goes straight to SigninActivity and finishes itself.
 */
package com.quariza.CCWahserBusiness.views.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quariza.CCWahserBusiness.AppTestBase;
import com.quariza.CCWahserBusiness.MainActivity;
import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.common.common;
import com.quariza.CCWahserBusiness.model.user.User;
import com.quariza.CCWahserBusiness.util.cache.CacheData;
import com.quariza.CCWahserBusiness.util.widget.TitleBar.TextFunctionTitleBar;
import com.quariza.CCWahserBusiness.views.SigninActivity;

import org.junit.Test;

public class MeFragmentTest extends AppTestBase {

    @Test
    public void theMePageGetsTheUserAndTheTitleBarSignsOut() {
        User user = signIn();
        MainActivity main = start(MainActivity.class);
        WebView webView = main.findViewById(R.id.me_frag_webView);
        assertEquals(common._WEB_ME, loadedUrl(webView));
        String json = JSON.toJSONString(user);
        // The name contains an apostrophe, so the expected call below checks that each ' in the
        // JSON becomes \'. That keeps it from closing the single-quoted JavaScript string.
        assertTrue(json.contains("O'Neil"));
        assertEquals("javascript:getUserJson('" + json.replace("'", "\\'") + "')", afterLoad(webView));

        TextView signout = ((TextFunctionTitleBar) main.findViewById(R.id.me_frag_textfunctionTitleBar)).getTitleBarRightText2();
        assertEquals(View.VISIBLE, signout.getVisibility());
        signout.performClick();
        assertSignedOutTo(main);
    }

    @Test
    public void withNobodySignedInTheMeTabSendsToSignin() {
        MainActivity main = start(MainActivity.class);
        assertEquals(SigninActivity.class.getName(), nextStartedClass());
        assertTrue(main.isFinishing());
    }

    @Test
    public void thePageSignsOutToSignin() {
        signIn();
        MainActivity main = start(MainActivity.class);
        bridge((WebView) main.findViewById(R.id.me_frag_webView)).Signout();
        assertSignedOutTo(main);
    }

    /**
     * Signing out keeps the cached user record, with id 7 and login flag 1 instead of the 0 a
     * fresh sign-in stores. It clears the in-memory user and flag, starts SigninActivity and
     * finishes the calling screen.
     */
    private static void assertSignedOutTo(Activity main) {
        User cached = new CacheData(main).getUserCache().get(0);
        assertEquals(7, cached.getUserId());
        assertEquals(1, cached.getUserLoginFlag());
        assertNull(common._USER);
        assertFalse(common._USER_FLAG);
        assertEquals(SigninActivity.class.getName(), nextStartedClass());
        assertTrue(main.isFinishing());
    }
}
