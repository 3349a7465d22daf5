/*
 * Shows the coupon-grant page under a go-back title bar. After each load it passes COUPON_ID,
 * PRICE, ADDTIME and ENDTIME from the launching Intent, in that order, to the page's
 * getCouponGrantInfo.
 */
package com.quariza.CCWahserBusiness.views;

import android.os.Bundle;

import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.common.common;

/**
 * 卡券发放
 */
public class CouponGrantInfoActivity extends GoBackWebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.coupongrantinfo_activity, common._WEB_GRANT, "getCouponGrantInfo",
                getIntent().getStringExtra("COUPON_ID"), getIntent().getStringExtra("PRICE"),
                getIntent().getStringExtra("ADDTIME"), getIntent().getStringExtra("ENDTIME"));
    }
}
