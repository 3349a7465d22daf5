package com.quariza.CCWahserBusiness.views;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quariza.CCWahserBusiness.BaseActivity;
import com.quariza.CCWahserBusiness.MainActivity;
import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.common.common;
import com.quariza.CCWahserBusiness.util.widget.TitleBar.GoBackTitleBar;

/**
 * A screen like WasherStoreInfoActivity: a GoBackTitleBar over a WebView page that, once it has
 * loaded, gets the values that JSInterface put on the screen's Intent.
 */
public abstract class GoBackWebActivity extends BaseActivity {

    /**
     * Shows a layout holding gobackweb_goBackTitleBar and gobackweb_webView, and the page at url.
     * Unless jsFunction is null, each finished load calls it with the values, each a quoted string.
     */
    protected void initView(int layoutId, String url, final String jsFunction, final String... values) {
        setContentView(layoutId);
        GoBackTitleBar goBackTitleBar = findViewById(R.id.gobackweb_goBackTitleBar);
        goBackTitleBar.getTitleBarLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As WasherStoreInfoActivity: back to the screen under this one, else the main one.
                if (appManager.pervActivity() == null) {
                    startActivity(new Intent(GoBackWebActivity.this, MainActivity.class));
                }
                appManager.finishActivity(GoBackWebActivity.this);
            }
        });
        WebView webView = findViewById(R.id.gobackweb_webView);
        common.showWebPage(webView, this, url);
        if (jsFunction == null) return;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                StringBuilder js = new StringBuilder("javascript:" + jsFunction + "(");
                for (int i = 0; i < values.length; i++) {
                    js.append(i == 0 ? "'" : ",'").append(WasherStoreInfoActivity.escapeJs(values[i])).append("'");
                }
                view.loadUrl(js.append(")").toString());
            }
        });
    }
}
