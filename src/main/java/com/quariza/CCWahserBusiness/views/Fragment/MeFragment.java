/*
 * Hosts the signed-in user's profile page in a WebView and handles sign-out. When the view is
 * created it checks the global login state held in common. Without a user it leaves, either
 * finishing through AppManager when an earlier activity exists or starting SigninActivity. With a
 * user it sets up the WebView, loads the profile URL and, when the page finishes, hands the user
 * as JSON to the page's getUserJson function. The title bar's second right text marks the user
 * logged out, saves that to the cache, clears the global user if the save worked and then leaves
 * the same way.
 */
package com.quariza.CCWahserBusiness.views.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.common.AppManager;
import com.quariza.CCWahserBusiness.common.JSInterface;
import com.quariza.CCWahserBusiness.common.common;
import com.quariza.CCWahserBusiness.util.cache.CacheData;
import com.quariza.CCWahserBusiness.util.widget.TitleBar.TextFunctionTitleBar;
import com.quariza.CCWahserBusiness.views.SigninActivity;

/**
 * 个人信息页面
 */

public class MeFragment extends Fragment {

    private View FragView;

    private TextFunctionTitleBar textFunctionTitleBar;
    private WebView webView;

    private WebSettings webSettings;
    private AppManager appManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        FragView = inflater.inflate(R.layout.me_fragment,container,false);
        initView();
        return FragView;
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The login check accepts a user id of 0, yet getWebPageUserJson needs an id above 0, so such
     * a user sees the page with an empty JSON string. The title bar and WebView are looked up only
     * on the logged-in branch and stay null otherwise.
     */
    private void initView() {
        //判断是否登录，未登陆就跳转到登录界面
        if (common._USER_FLAG && common._USER != null && common._USER.getUserId() >= 0){
            appManager = AppManager.getAppManager();
            textFunctionTitleBar = FragView.findViewById(R.id.me_frag_textfunctionTitleBar);
            webView = FragView.findViewById(R.id.me_frag_webView);

            initWeb();
            textFunctionTitleBar.getTitleBarRightText2().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (common._DEBUG_FLAG)Log.i(common._DEBUG_TITLE,"clicked TitleBarRightText2!");
                    //退出登陆时判断是否有登陆
                    if (common._USER_FLAG && common._USER != null && common._USER.getUserId() >= 0){
                        // Flag 1 is the logged-out mark: getWebPageUserJson sends JSON only when
                        // the flag is 0, and this state is what gets written to the cache.
                        common._USER.setUserLoginFlag(1);
                        CacheData cacheData = new CacheData(getContext());
                        //保存数据,存储登陆状态
                        boolean flag = cacheData.saveUserCache(common._USER);
                        // If the save fails the global user is kept, but its flag is already 1;
                        // the navigation below runs in both cases.
                        if (flag){
                            common._USER = null;
                            common._USER_FLAG = false;
                        }
                        // Passes the class of the host context, not of this fragment, to
                        // finishActivity when AppManager reports an earlier activity.
                        if (AppManager.getAppManager().pervActivity()!=null){
                            AppManager.getAppManager().finishActivity(getContext().getClass());
                        }else {
                            Intent intent = new Intent(getContext(),SigninActivity.class);
                            MeFragment.this.startActivity(intent);
                            MeFragment.this.getActivity().finish();
                        }
                    }
                }
            });

        }else {
            if (AppManager.getAppManager().pervActivity()!=null){
                AppManager.getAppManager().finishActivity(getContext().getClass());
            }else {
                Intent intent = new Intent(getContext(),SigninActivity.class);
                MeFragment.this.startActivity(intent);
                MeFragment.this.getActivity().finish();
            }
        }
    }


    // 初始化WebView
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWeb(){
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
        // This later call overrides the earlier enable, so application caches end up off while DOM
        // and database storage stay on.
        webSettings.setAppCacheEnabled(false);//关闭 Application Caches 功能
        webSettings.setAllowFileAccess(false);//禁止WebView 访问文件数据
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);//不允许脚本自动打开窗口
        webSettings.setLoadsImagesAutomatically(true);//自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        // Page scripts reach the JSInterface methods under the global name CCWasherBusiness.
        webView.addJavascriptInterface(new JSInterface(getContext()), "CCWasherBusiness");//设置js可以直接访问的原生对象
        webView.loadUrl(common._WEB_ME);

        //给WebView添加事件监听，注意与WebChromeClient的区别
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            //web页面开始
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //web页面结束
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after each finished page load; the page must define a global getUserJson
                // that takes one string. Escaping keeps the JSON inside the single quotes, so a
                // name O'Neil arrives as O\'Neil in the script text.
                super.onPageFinished(view, url);
                if (common._DEBUG_FLAG)Log.i(common._DEBUG_TITLE,"getWebPageUserJson:" + getWebPageUserJson());
                //向网页传递用户json数据
                webView.loadUrl("javascript:getUserJson('" + escapeJs(getWebPageUserJson()) + "')");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });

        //Android中WebChromeClient主要处理解析，渲染网页等浏览器做的事情
        webView.setWebChromeClient(new WebChromeClient() {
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

    /**
     * 获取发送到web上的用户json数据
     */
    private String getWebPageUserJson() {
        // Starts from an empty string so the page receives '' when no one is logged in; for
        // example a user with id 5 and login flag 0 is serialized, while the same user after
        // sign-out, with flag 1, yields ''.
        String str = "";
        if (common._USER != null && common._USER_FLAG)
            if (common._USER.getUserId() > 0 && common._USER.getUserLoginFlag() == 0)
                str = JSON.toJSONString(common._USER);
        return  str;
    }

    //转义后放入单引号包围的JS字符串中
    private static String escapeJs(String value) {
        // Backslashes are doubled first so the ones added for quotes and line breaks are not
        // doubled again: a'b\c becomes a\'b\\c. There is no null check here; its only caller,
        // getWebPageUserJson, returns either an empty string or the serialized user.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
