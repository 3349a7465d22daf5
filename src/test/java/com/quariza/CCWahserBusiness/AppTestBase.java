package com.quariza.CCWahserBusiness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.quariza.CCWahserBusiness.common.AppManager;
import com.quariza.CCWahserBusiness.common.JSInterface;
import com.quariza.CCWahserBusiness.common.common;
import com.quariza.CCWahserBusiness.model.user.User;
import com.quariza.CCWahserBusiness.util.receiver.ConnectStatusReciver;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Stack;

/**
 * Starts each test from a clean process state and does the host's part: it starts the screens
 * that the app asks for and calls a page's bridge and load events, as a device would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetProcessState() throws Exception {
        common._USER = null;
        common._USER_FLAG = false;
        common._NET_STATUS = false;
        ((Stack<?>) staticField(AppManager.class, "activityStack").get(null)).clear();
        staticField(ConnectStatusReciver.class, "receiveFlag").set(null, false);
    }

    private static Field staticField(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The in-memory state that a sign-in leaves. */
    protected static User signIn() {
        User user = new User();
        user.setUserId(7);
        user.setUserUUID("token-7");
        user.setUserNickName("O'Neil");
        user.setUserLimitTime(String.valueOf(common._TIMESTAMP10 + 604800));
        common._USER = user;
        common._USER_FLAG = true;
        return user;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Starts the screen that an Intent asks for, as Android would. */
    protected static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String nextStartedClass() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static JSInterface bridge(WebView webView) {
        return (JSInterface) shadowOf(webView).getJavascriptInterface("CCWasherBusiness");
    }

    protected static String loadedUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** Tells the screen that its page has loaded; gives the last URL that the WebView then loaded. */
    protected static String afterLoad(WebView webView) {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, loadedUrl(webView));
        return loadedUrl(webView);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
