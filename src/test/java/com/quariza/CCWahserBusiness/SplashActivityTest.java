/*
 * Checks where the splash goes after its 3 s wait, depending on the cached user. A valid,
 * signed-in cache opens MainActivity and becomes the in-memory user. No cache, a signed-out user,
 * an expired user or an unreadable file all open SigninActivity with no user set. cache writes a
 * user with id 7 and the given limit and flag through CacheData.
 */
package com.quariza.CCWahserBusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quariza.CCWahserBusiness.common.AppManager;
import com.quariza.CCWahserBusiness.common.common;
import com.quariza.CCWahserBusiness.model.user.User;
import com.quariza.CCWahserBusiness.util.cache.CacheData;
import com.quariza.CCWahserBusiness.views.SigninActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void aSignedInCachedUserOpensMainAfterThreeSeconds() {
        // The limit is 60 s past _TIMESTAMP10, and flag 0 marks the user as signed in.
        cache(common._TIMESTAMP10 + 60, 0);
        SplashActivity splash = start(SplashActivity.class);
        // The ad image already has a drawable as soon as the splash is set up.
        assertNotNull(((SimpleDraweeView) splash.findViewById(R.id.splashLayout_adImage)).getDrawable());
        // At 2.9 s nothing has started yet. The further 0.1 s reaches 3 s, and then Main starts.
        idle(2900);
        assertNull(nextStarted());
        idle(100);
        assertEquals(MainActivity.class.getName(), nextStartedClass());
        assertTrue(splash.isFinishing());
        // The splash has also left AppManager's pool.
        assertNull(AppManager.getAppManager().findActivity(SplashActivity.class));
        assertEquals(7, common._USER.getUserId());
        assertTrue(common._USER_FLAG);
    }

    @Test
    public void noCachedUserASignedOutOneAnExpiredOneOrABrokenFileOpenSignin() throws Exception {
        // First case: nothing has been cached yet in this test.
        assertOpensSignin();
        // Flag 1: the user is signed out.
        cache(common._TIMESTAMP10 + 60, 1);
        assertOpensSignin();
        // A limit equal to _TIMESTAMP10, rather than 60 s past it, counts as expired.
        cache(common._TIMESTAMP10, 0);
        assertOpensSignin();
        String path = new CacheData(RuntimeEnvironment.getApplication()).getUserCachePath();
        // Overwrites the cache file with bytes that are not a saved user list.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write("not a user list".getBytes());
        }
        assertOpensSignin();
    }

    private static void cache(long limitTime, int loginFlag) {
        User user = new User();
        user.setUserId(7);
        user.setUserLimitTime(String.valueOf(limitTime));
        user.setUserLoginFlag(loginFlag);
        // Requires the save to succeed, so a later case cannot silently test a missing file
        // instead.
        assertTrue(new CacheData(RuntimeEnvironment.getApplication()).saveUserCache(user));
    }

    /**
     * Starts a fresh splash, lets its 3 s pass, then expects SigninActivity next and no user in
     * memory.
     */
    private static void assertOpensSignin() {
        start(SplashActivity.class);
        idle(3000);
        assertEquals(SigninActivity.class.getName(), nextStartedClass());
        assertNull(common._USER);
    }
}
