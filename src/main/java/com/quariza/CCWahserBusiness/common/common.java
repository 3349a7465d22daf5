/*
 * App-wide static state and helpers. Debug switches, network and login globals and timestamps are
 * read and written directly by the activities and by JSInterface. showIconInfoDialog shows a
 * dialog that closes itself after a timeout. showWebPage prepares a WebView, attaches a
 * JSInterface bridge and loads a page. The URLs list the bundled HTML pages, and two keys name the
 * extras that carry a page title and URL.
 */
package com.quariza.CCWahserBusiness.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.quariza.CCWahserBusiness.model.user.User;
import com.quariza.CCWahserBusiness.views.Dialog.IconInfoDialog;

public class common {
    //调试用
    public static boolean _DEBUG_FLAG = true;
    public static String _DEBUG_TITLE = "AppDebug";

    //Http请求参数
    public static String _SERVER_HOST = "http://www.server.example";//服务器地址
    public static boolean _NET_STATUS = false;//网络状态
    public static Thread asynThread;//异步请求子线程
    /**
     * Created when the class initializes, on the looper of the thread that first loads this class.
     */
    public static Handler asynHandler = new Handler() ;
    /**
     * Evaluated once at class initialization, so it holds the load time in seconds, not the
     * current time. The 13-digit millisecond value is divided by 1000 to give 10 digits.
     */
    public static long _TIMESTAMP10 = System.currentTimeMillis()/1000;//10位时间戳
    /**
     * Also fixed at class initialization, in milliseconds.
     */
    public static long _TIMESTAMP13 = System.currentTimeMillis();//13位时间戳
    /**
     * The icon and colors are resource ids resolved through the context. closeTimeout is in
     * milliseconds; PageAlert passes 1500.
     */
    public static void showIconInfoDialog(final String infoText, final int infoIcon, final int infoIconColor, final int infoTextColor, final Context context, final int closeTimeout)
    {
        final IconInfoDialog.Builder builder = new IconInfoDialog.Builder(context);
        builder.setIconView(context.getResources().getText(infoIcon).toString(), context.getResources().getColor(infoIconColor));
        builder.setInfoText(infoText, context.getResources().getColor(infoTextColor));
        builder.create().show();
        // The close runs on a Handler tied to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                builder.close();
            }
        }, closeTimeout);
    }


    //在WebView中打开页面，页面通过"CCWasherBusiness"调用原生对象
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static void showWebPage(WebView webView, Context context, String url) {
        // JavaScript must be enabled for pages to reach the bridge, and DOM storage allows pages
        // to use localStorage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Each call attaches a new JSInterface, so the context must be an Activity. Pages call its
        // methods as CCWasherBusiness.MethodName(...).
        webView.addJavascriptInterface(new JSInterface(context), "CCWasherBusiness");
        // The interface is added before loading, so the loaded page can see it.
        webView.loadUrl(url);
    }

    //用户参数
    public static boolean _USER_FLAG = false;//登录参数
    /**
     * Valid only while _USER_FLAG is true; SplashActivity, LoginSuccess and Signout set the two
     * fields together.
     */
    public static User _USER;//登录用户

    //以下为WebpageUrl的定义
    public static String _WEB_INDEX = "file:///android_asset/webpage/index.html";
    /**
     * These pages are loaded from the APK's assets/webpage folder.
     */
    public static String _WEB_INFO = "file:///android_asset/webpage/info.html";
    public static String _WEB_WEALTH = "file:///android_asset/webpage/wealth.html";
    public static String _WEB_WEALTH_DETAIL = "file:///android_asset/webpage/wealth-detail.html";
    public static String _WEB_CASH = "file:///android_asset/webpage/cash.html";
    public static String _WEB_COUPON = "file:///android_asset/webpage/coupon.html";
    public static String _WEB_COUPON_ISSUED = "file:///android_asset/webpage/coupon-issued.html";
    public static String _WEB_PURCHASE = "file:///android_asset/webpage/purchase.html";
    public static String _WEB_GRANT = "file:///android_asset/webpage/grant.html";
    public static String _WEB_REPAIR = "file:///android_asset/webpage/Repair.html";
    public static String _WEB_ME = "file:///android_asset/webpage/me.html";
    public static String _WEB_DETAIL = "file:///android_asset/webpage/detail.html";
    public static String _WEB_LOGIN = "file:///android_asset/webpage/login.html";
    //以下用于传递WebpageTitle，WebpageUrl
    public static String _WEBPAGE_TITLE_BUNDLE_KEY = "FullWebPageTitle";
    /**
     * Intent extra keys for passing a page title and URL between screens.
     */
    public static String _WEBPAGE_URL_BUNDLE_KEY = "FullWebPageUrl";
}
