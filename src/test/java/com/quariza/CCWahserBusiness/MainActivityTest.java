/*
 * Checks MainActivity's bottom bar and pager. Each of the three buttons must make its own page
 * current and give the active image only to itself, and the pager must ignore touches. Both tests
 * sign in before starting the screen. assertPage checks the pager index and all three button
 * images together.
 */
package com.quariza.CCWahserBusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.quariza.CCWahserBusiness.util.widget.BottomBarBtn.bottomBarBtn;
import com.quariza.CCWahserBusiness.views.ViewPager.noscrollViewPager;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {
    /**
     * Indexed by page: button i opens page i.
     */
    private static final int[] BUTTONS = {R.id.storeBtn, R.id.wealthBtn, R.id.meBtn};
    /**
     * IMAGES[page][i] is the drawable that button i shows while that page is current. Only the
     * current page's button has its act image; for example, row 1 (wealth) is store unact, wealth
     * act, me unact.
     */
    private static final int[][] IMAGES = {
            {R.drawable.storebtn_act_btn, R.drawable.wealthbtn_unact_btn, R.drawable.mebtn_unact_btn},
            {R.drawable.storebtn_unact_btn, R.drawable.wealthbtn_act_btn, R.drawable.mebtn_unact_btn},
            {R.drawable.storebtn_unact_btn, R.drawable.wealthbtn_unact_btn, R.drawable.mebtn_act_btn}};

    @Test
    public void eachBottomButtonShowsItsPageAndSwapsTheImages() {
        signIn();
        MainActivity main = start(MainActivity.class);
        noscrollViewPager pager = main.findViewById(R.id.viewPager);
        assertPage(main, pager, 0);
        // Goes to 1, then 2, then back to 0. This clicks every button once and checks that the
        // first page gets its act image back after losing it.
        for (int page : new int[]{1, 2, 0}) {
            main.findViewById(BUTTONS[page]).performClick();
            assertPage(main, pager, page);
        }
    }

    @Test
    public void thePagerTakesNoSwipe() {
        signIn();
        noscrollViewPager pager = start(MainActivity.class).findViewById(R.id.viewPager);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at x 300, y 100. Neither handler may claim it, and the page must
        // stay at 0.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        assertEquals(0, pager.getCurrentItem());
    }

    private static void assertPage(MainActivity main, noscrollViewPager pager, int page) {
        assertEquals(page, pager.getCurrentItem());
        for (int i = 0; i < BUTTONS.length; i++) {
            bottomBarBtn button = main.findViewById(BUTTONS[i]);
            // Compares the resource id each drawable was created from, via the Robolectric shadow,
            // because drawables cannot be compared by value.
            assertEquals(IMAGES[page][i], shadowOf(button.getBtn().getDrawable()).getCreatedFromResId());
        }
    }
}
