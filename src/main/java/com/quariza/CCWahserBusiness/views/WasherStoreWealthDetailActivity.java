/*
 * Shows the store wealth-detail page under a go-back title bar. After each load it calls the
 * page's getWashStoreWealthDetail with the CARWASH_ID extra as one quoted string.
 */
package com.quariza.CCWahserBusiness.views;

import android.os.Bundle;

import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.common.common;

/**
 * 洗车店账务明细
 */
public class WasherStoreWealthDetailActivity extends GoBackWebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.washerstorewealthdetail_activity, common._WEB_WEALTH_DETAIL, "getWashStoreWealthDetail",
                getIntent().getStringExtra("CARWASH_ID"));
    }
}
