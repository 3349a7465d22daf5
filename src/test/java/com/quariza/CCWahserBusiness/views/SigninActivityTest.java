/*
 * Feeds LoginSuccess on the sign-in page's bridge with server answers in JSON and checks what is
 * cached and started. A complete answer produces a cached User, the in-memory user and flag, a
 * started MainActivity and a push-left transition. An answer that is empty, or lacks a nonzero
 * partner_id or a non-empty token, changes none of these.
 */
package com.quariza.CCWahserBusiness.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.quariza.CCWahserBusiness.AppTestBase;
import com.quariza.CCWahserBusiness.MainActivity;
import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.common.JSInterface;
import com.quariza.CCWahserBusiness.common.common;
import com.quariza.CCWahserBusiness.model.user.User;
import com.quariza.CCWahserBusiness.util.cache.CacheData;

import org.junit.Test;

public class SigninActivityTest extends AppTestBase {

    @Test
    public void aValidAnswerCachesTheUserForSevenDaysAndOpensMain() {
        SigninActivity signin = start(SigninActivity.class);
        WebView webView = signin.findViewById(R.id.signin_webView);
        assertEquals(common._WEB_LOGIN, loadedUrl(webView));
        bridge(webView).LoginSuccess("{\"data\":{\"partner_id\":12,\"partner_name\":\"Li\",\"partner_phone\":\"138\"},"
                + "\"info\":{\"token\":\"abc\"}}");

        User cached = new CacheData(signin).getUserCache().get(0);
        assertEquals(12, cached.getUserId());
        assertEquals("abc", cached.getUserUUID());
        assertEquals("Li", cached.getUserNickName());
        // The expiry is the ten-digit timestamp plus 604800 seconds, seven days of 86400 seconds
        // each, stored as a string.
        assertEquals(String.valueOf(common._TIMESTAMP10 + 604800), cached.getUserLimitTime());
        // Flag 0 marks a signed-in record; signing out, as the me-page tests show, sets it to 1.
        assertEquals(0, cached.getUserLoginFlag());
        assertEquals(12, common._USER.getUserId());
        assertTrue(common._USER_FLAG);
        assertEquals(MainActivity.class.getName(), nextStartedClass());
        assertTrue(signin.isFinishing());
        assertEquals(R.anim.push_left_in, shadowOf(signin).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.push_left_out, shadowOf(signin).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void anEmptyOrIncompleteAnswerChangesNothing() {
        SigninActivity signin = start(SigninActivity.class);
        JSInterface bridge = bridge((WebView) signin.findViewById(R.id.signin_webView));
        // Four rejected answers: an empty string, no info object, a partner_id of 0 and an empty
        // token. The assertions run only after all four, so any one of them being accepted fails
        // the test.
        bridge.LoginSuccess("");
        bridge.LoginSuccess("{\"data\":{\"partner_id\":12}}");
        bridge.LoginSuccess("{\"data\":{\"partner_id\":0},\"info\":{\"token\":\"abc\"}}");
        bridge.LoginSuccess("{\"data\":{\"partner_id\":12},\"info\":{\"token\":\"\"}}");

        assertTrue(new CacheData(signin).getUserCache().isEmpty());
        assertNull(common._USER);
        assertFalse(common._USER_FLAG);
        assertNull(nextStarted());
        assertFalse(signin.isFinishing());
    }
}
