package com.quariza.CCWahserBusiness.views;

import android.os.Bundle;

import com.quariza.CCWahserBusiness.BaseActivity;
import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.common.common;

/**
 * 登录页面: the page signs in and calls LoginSuccess on the bridge.
 */
public class SigninActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signin_activity);
        common.showWebPage(findViewById(R.id.signin_webView), this, common._WEB_LOGIN);
    }
}
