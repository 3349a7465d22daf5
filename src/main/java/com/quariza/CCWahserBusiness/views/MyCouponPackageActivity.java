/*
 * Shows the coupon-package page under a go-back title bar. The JS function is null, so nothing is
 * passed to the page after it loads.
 */
package com.quariza.CCWahserBusiness.views;

import android.os.Bundle;

import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.common.common;

/**
 * 我的卡券包
 */
public class MyCouponPackageActivity extends GoBackWebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.mycouponpackage_activity, common._WEB_COUPON, null);
    }
}
