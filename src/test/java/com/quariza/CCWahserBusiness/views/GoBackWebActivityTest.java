/*
 * Follows each bridge call that opens a screen to the screen it starts. A test calls a JSInterface
 * method on the opening page's web view, starts the intent that call queued, then checks the
 * screen's class, the loaded page and the JavaScript call made after loading. The repair list,
 * wealth detail, coupon package and grant all use the same gobackweb layout ids, which the two
 * helpers at the end rely on. The back icon finishes the screen and leaves the one beneath open;
 * when AppManager holds nothing beneath, it starts MainActivity instead.
 */
package com.quariza.CCWahserBusiness.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.quariza.CCWahserBusiness.AppTestBase;
import com.quariza.CCWahserBusiness.MainActivity;
import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.common.AppManager;
import com.quariza.CCWahserBusiness.common.common;
import com.quariza.CCWahserBusiness.util.widget.TitleBar.GoBackTitleBar;

import org.junit.Before;
import org.junit.Test;

/** The screens that the pages open through the bridge, each from the page that opens it. */
public class GoBackWebActivityTest extends AppTestBase {
    private MainActivity main;

    /**
     * Signing in first keeps MainActivity from sending to SigninActivity and finishing, as it does
     * with nobody signed in.
     */
    @Before
    public void openMain() {
        signIn();
        main = start(MainActivity.class);
    }

    @Test
    public void theStoreDetailOpensTheRepairList() throws Exception {
        // The detail screen is started from the store tab so that the repair list opened from it
        // has a screen under it. Pressing back must then finish only the repair list.
        bridge((WebView) main.findViewById(R.id.store_frag_webView)).WasherStoreInfo("12", "Li", "3", "40", "1", "99.5");
        Activity detail = start(nextStarted());
        bridge((WebView) detail.findViewById(R.id.washerstoreinfo_webView)).WasherStoreRepairList("12");
        Activity repair = start(nextStarted());
        assertTrue(repair instanceof WasherStoreRepairListActivity);
        assertEquals(common._WEB_REPAIR, loadedUrl(webView(repair)));
        assertEquals("javascript:getWashStoreRepairList('12')", afterLoad(webView(repair)));
        backIcon(repair).performClick();
        assertTrue(repair.isFinishing());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void theWealthTabOpensTheWealthDetail() throws Exception {
        WebView wealth = main.findViewById(R.id.wealth_frag_webView);
        assertEquals(common._WEB_WEALTH, loadedUrl(wealth));
        // The trailing apostrophe checks escaping: 5' arrives in the page as '5\'', so the quote
        // stays inside the JavaScript string.
        bridge(wealth).WasherStoreWealthDetail("5'");
        Activity detail = start(nextStarted());
        assertTrue(detail instanceof WasherStoreWealthDetailActivity);
        assertEquals(common._WEB_WEALTH_DETAIL, loadedUrl(webView(detail)));
        assertEquals("javascript:getWashStoreWealthDetail('5\\'')", afterLoad(webView(detail)));
    }

    @Test
    public void theMePageOpensTheCouponPackage() throws Exception {
        bridge((WebView) main.findViewById(R.id.me_frag_webView)).MyCouponPackage();
        Activity coupons = start(nextStarted());
        assertTrue(coupons instanceof MyCouponPackageActivity);
        assertEquals(common._WEB_COUPON, loadedUrl(webView(coupons)));
        backIcon(coupons).performClick();
        assertTrue(coupons.isFinishing());
    }

    @Test
    public void theCouponPackageOpensTheGrant() throws Exception {
        bridge((WebView) main.findViewById(R.id.me_frag_webView)).MyCouponPackage();
        Activity coupons = start(nextStarted());
        // All four strings reach getCouponGrantInfo in the same order, each single-quoted and
        // separated by commas.
        bridge(webView(coupons)).CouponGrant("c1", "9.9", "2026-01-01", "2026-12-31");
        Activity grant = start(nextStarted());
        assertTrue(grant instanceof CouponGrantInfoActivity);
        assertEquals(common._WEB_GRANT, loadedUrl(webView(grant)));
        assertEquals("javascript:getCouponGrantInfo('c1','9.9','2026-01-01','2026-12-31')", afterLoad(webView(grant)));
    }

    @Test
    public void theBackIconOpensMainWhenNothingIsUnderTheScreen() {
        // Finishing main through AppManager leaves no screen beneath the coupon package. That is
        // the case where the back icon starts MainActivity.
        AppManager.getAppManager().finishActivity(main);
        backIcon(start(MyCouponPackageActivity.class)).performClick();
        assertEquals(MainActivity.class.getName(), nextStartedClass());
    }

    /**
     * Works for every screen these tests open, since all of them share the gobackweb layout ids.
     */
    private static WebView webView(Activity screen) {
        return screen.findViewById(R.id.gobackweb_webView);
    }

    private static View backIcon(Activity screen) {
        return ((GoBackTitleBar) screen.findViewById(R.id.gobackweb_goBackTitleBar)).getTitleBarLeftIcon();
    }
}
