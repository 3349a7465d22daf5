/*
 * ViewPager whose swiping can be turned off while programmatic page changes keep working.
 */
package com.quariza.CCWahserBusiness.views.ViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that takes no swipe while paging is off; setCurrentItem still changes the page.
 */
public class noscrollViewPager extends ViewPager {
    /**
     * Starts true, so the pager swipes until setPagingEnabled(false) is called.
     */
    private boolean pagingEnabled = true;

    public noscrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits: while paging is off, super is never called. The pager then neither
        // intercepts its children's touches nor starts a drag, and the children still receive the
        // events.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled tells the parent this view did not consume the gesture.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
