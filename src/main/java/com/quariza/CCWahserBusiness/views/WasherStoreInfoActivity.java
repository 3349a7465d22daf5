/*
 * Shows details of one car-wash store in a WebView. onCreate reads six string extras from the
 * launching Intent, then initView wires the back icon and sets up the WebView, which loads the
 * detail URL. When the page finishes, the six values go in a fixed order as single-quoted string
 * arguments to the page's getWashStoreDetail function. The back icon finishes this activity
 * through the appManager it inherits, first starting MainActivity when no earlier activity is
 * recorded.
 */
package com.quariza.CCWahserBusiness.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quariza.CCWahserBusiness.BaseActivity;
import com.quariza.CCWahserBusiness.MainActivity;
import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.common.JSInterface;
import com.quariza.CCWahserBusiness.common.common;
import com.quariza.CCWahserBusiness.util.widget.TitleBar.GoBackTitleBar;

public class WasherStoreInfoActivity extends BaseActivity {

    private GoBackTitleBar goBackTitleBar;
    private WebView webView;
    private WebSettings webSettings;

    //web数据
    private String
            carwash_id,
            partner_name,
            product_number,
            carwash_count,
            carwash_status,
            today_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.washerstoreinfo_activity);
        // The launching Intent must carry extras, since getExtras() is dereferenced directly; a
        // missing key leaves the field null, which escapeJs later turns into the text null.
        carwash_id = this.getIntent().getExtras().getString("CARWASH_ID");
        partner_name = this.getIntent().getExtras().getString("PARTNER_NAME");
        product_number = this.getIntent().getExtras().getString("PRODUCT_NUMBER");
        carwash_count = this.getIntent().getExtras().getString("CARWASH_COUNT");
        carwash_status = this.getIntent().getExtras().getString("CARWASH_STATUS");
        today_money = this.getIntent().getExtras().getString("TODAY_MONEY");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initView() {
        goBackTitleBar = this.findViewById(R.id.washerstoreinfo_goBackTitleBar);
        webView = this.findViewById(R.id.washerstoreinfo_webView);

        goBackTitleBar.getTitleBarLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (common._DEBUG_FLAG)Log.i(common._DEBUG_TITLE,"clicked TitleBarLeftIcon!");
                // If the app manager holds an earlier activity, just finish this one. Otherwise
                // start MainActivity so the user lands on the main screen, then finish this one.
                if (appManager.pervActivity()!=null){
                    appManager.finishActivity(WasherStoreInfoActivity.this);
                }else {
                    Intent intent = new Intent(WasherStoreInfoActivity.this,MainActivity.class);
                    WasherStoreInfoActivity.this.startActivity(intent);
                    appManager.finishActivity(WasherStoreInfoActivity.this);
                }
            }
        });
        initWeb();
    }

    //初始化Web
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void initWeb() {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置允许执行JavaScript
        //缩放操作
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);

        //其他细节操作
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setDatabaseEnabled(true);//开启 database storage API 功能
        webSettings.setAppCacheEnabled(true);//开启 Application Caches 功能
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存,
        // Overrides the enable two lines up, so application caches end up off.
        webSettings.setAppCacheEnabled(false);//关闭 Application Caches 功能
        webSettings.setAllowFileAccess(false);//禁止WebView 访问文件数据
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);//不允许脚本自动打开窗口
        webSettings.setLoadsImagesAutomatically(true);//自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        // The activity itself serves as the JSInterface context, and scripts reach it under the
        // global name CCWasherBusiness, the same name the profile fragment uses.
        webView.addJavascriptInterface(new JSInterface(WasherStoreInfoActivity.this), "CCWasherBusiness");
        webView.loadUrl(common._WEB_DETAIL);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The argument order must match the parameters of getWashStoreDetail in the page:
                // id, partner name, product number, wash count, status, today's money. Each value
                // is escaped and quoted, so a status of Open'24 arrives as the string Open'24.
                super.onPageFinished(view, url);
                // Only carwash_id is logged, though all six values go to the page.
                if (common._DEBUG_FLAG)Log.i(common._DEBUG_TITLE,"JS getWashStoreDetail:\n" + carwash_id);
                //向网页传递门店数据
                webView.loadUrl("javascript:getWashStoreDetail("
                        + "'" + escapeJs(carwash_id) + "'" + ","
                        + "'" + escapeJs(partner_name) + "'" + ","
                        + "'" + escapeJs(product_number) + "'" + ","
                        + "'" + escapeJs(carwash_count) + "'" + ","
                        + "'" + escapeJs(carwash_status) + "'" + ","
                        + "'" + escapeJs(today_money) + "'"
                        + ")");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    //转义后放入单引号包围的JS字符串中
    static String escapeJs(String value) {
        // Returns the bare word null, but the caller wraps it in quotes, so the page receives the
        // four-letter string 'null' rather than a JavaScript null.
        if (value == null) {
            return "null";
        }
        // Backslashes go first so the ones added for quotes and line breaks are not doubled: x\y
        // becomes x\\y and a'b becomes a\'b. With the first two replaces reversed, a'b would
        // become a\\'b and end the string early.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
