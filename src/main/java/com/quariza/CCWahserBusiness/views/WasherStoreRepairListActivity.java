/*
 * Shows the store repair-list page under a go-back title bar. After each load it calls the page's
 * getWashStoreRepairList with the CARWASH_ID extra as one quoted string.
 */
package com.quariza.CCWahserBusiness.views;

import android.os.Bundle;

import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.common.common;

/**
 * 洗车店维修列表
 */
public class WasherStoreRepairListActivity extends GoBackWebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.washerstorerepairlist_activity, common._WEB_REPAIR, "getWashStoreRepairList",
                getIntent().getStringExtra("CARWASH_ID"));
    }
}
