/*
 * Native bridge that web pages call from JavaScript. common.showWebPage registers it under the
 * name "CCWasherBusiness". It reads and writes the global login state in common: LoginSuccess
 * builds a User from the page's JSON, caches it and sets the globals, and Signout marks the cached
 * user as signed out and clears them. Most other methods open a native screen with the page's
 * strings as intent extras, but only while a user is logged in. Bad or missing arguments are
 * ignored without any reply to the page.
 */
package com.quariza.CCWahserBusiness.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quariza.CCWahserBusiness.MainActivity;
import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.model.user.User;
import com.quariza.CCWahserBusiness.util.cache.CacheData;
import com.quariza.CCWahserBusiness.views.CouponGrantInfoActivity;
import com.quariza.CCWahserBusiness.views.Dialog.IconInfoDialog;
import com.quariza.CCWahserBusiness.views.MyCouponPackageActivity;
import com.quariza.CCWahserBusiness.views.SigninActivity;
import com.quariza.CCWahserBusiness.views.WasherStoreInfoActivity;
import com.quariza.CCWahserBusiness.views.WasherStoreRepairListActivity;
import com.quariza.CCWahserBusiness.views.WasherStoreWealthDetailActivity;

public class JSInterface {

    private Context context;
    private Activity activity;

    public JSInterface(Context context) {
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException; the Activity is
        // needed later for finish() and overridePendingTransition.
        this.activity = (Activity)this.context;
    }

    /**
     * @Method 警告提示
     * @param info
     */
    @JavascriptInterface
    public void PageAlert(int type, String info) {
        if (common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "Method PageAlert,info is:"+info);
        // Type 1 shows a red ticket icon; any other value shows the blue success icon. Either
        // dialog closes after 1500 ms.
        if(type == 1)
        {
            common.showIconInfoDialog(info, R.string.icon_ticket_fromline, R.color.textColorRed, R.color.textColorRed, context, 1500);
        }
        else
        {
            common.showIconInfoDialog(info, R.string.icon_success, R.color.textColorBlue, R.color.textColorBlue, context, 1500);
        }
    }

    /**
     * @Method 成功提示
     * @param info
     */
    @JavascriptInterface
    public void PageAlertClose(String info) {
        if (common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "Method PageAlertClose,info is:"+info);
        // Unlike PageAlert, this dialog has no scheduled close; after 1500 ms the runnable below
        // leaves the page.
        final IconInfoDialog.Builder builder = new IconInfoDialog.Builder(context);
        builder.setIconView(context.getResources().getText(R.string.icon_success).toString(), context.getResources().getColor(R.color.textColorBlue));
        builder.setInfoText(info, context.getResources().getColor(R.color.textColorBlue));
        builder.create().show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // When AppManager's pervActivity returns non-null, only this page's activity class
                // is finished; otherwise MainActivity is started first, so closing the page still
                // leaves a screen open.
                if(AppManager.getAppManager().pervActivity() != null)
                {
                    AppManager.getAppManager().finishActivity(context.getClass());
                }
                else
                {
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                    activity.finish();
                }
            }
        }, 1500);
    }

    /**
     * @Method 登录验证
     * @param userJson
     */
    @JavascriptInterface
    public void LoginSuccess(String userJson) {
        if (common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "Method LoginSuccess");
        // A null argument throws NullPointerException here, because equals is called on it.
        if(userJson.equals("") || userJson.isEmpty()) return;
        JSONObject res = JSON.parseObject(userJson);
        // Expects
        // {"data":{"partner_id":…,"partner_name":…,"partner_phone":…,"partner_img":…},"info":{"token":…}}.
        // The method returns silently if either object is missing, if partner_id is missing or ≤
        // 0, or if the token is null or empty.
        if(res.getJSONObject("data") == null || res.getJSONObject("info") == null
                || res.getJSONObject("data").getInteger("partner_id") == null || res.getJSONObject("data").getInteger("partner_id") <= 0
                || res.getJSONObject("info").getString("token") == null || res.getJSONObject("info").getString("token").isEmpty())
            return;
        User user = new User();
        user.setUserId(res.getJSONObject("data").getInteger("partner_id"));
        user.setUserUUID(res.getJSONObject("info").getString("token"));
        user.setUserNickName(res.getJSONObject("data").getString("partner_name"));
        user.setUserPhone(res.getJSONObject("data").getString("partner_phone"));
        if(res.getJSONObject("data").getString("partner_img") != null && !res.getJSONObject("data").getString("partner_img").isEmpty())
            user.setUserHeadImg(res.getJSONObject("data").getString("partner_img"));
        // The limit is seven days past the class-load timestamp. For example, with _TIMESTAMP10 =
        // 1000000 the stored limit is "1604800", which SplashActivity later compares against its
        // own _TIMESTAMP10.
        user.setUserLimitTime(String.valueOf(common._TIMESTAMP10 + 604800));
        user.setUserLoginFlag(0);
        CacheData cacheData = new CacheData(context);
        // The old cache file is removed first, so getUserCache().get(0) in SplashActivity returns
        // this user.
        cacheData.deleteFile(cacheData.getUserCachePath());
        // The globals change only if the save succeeds, but the jump to MainActivity below happens
        // either way.
        if(cacheData.saveUserCache(user)) {
            common._USER = user;
            common._USER_FLAG = true;
        }
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        AppManager.getAppManager().finishActivity(context.getClass());
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * @Method 退出登录
     */
    @JavascriptInterface
    public void Signout() {
        if (common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "Method Signout");
        // Does nothing unless a user is logged in with a non-negative id.
        if(!common._USER_FLAG || common._USER == null || common._USER.getUserId() < 0){
        }else{
            // Login flag 1 makes SplashActivity reject this cached user on the next start.
            common._USER.setUserLoginFlag(1);
            CacheData cacheData = new CacheData(context);
            // The globals are cleared only after the signed-out user is saved; if the save fails,
            // the session stays logged in while navigation still goes ahead.
            if(cacheData.saveUserCache(common._USER)) {
                common._USER = null;
                common._USER_FLAG = false;
            }
            // This uses the same rule as PageAlertClose, except that the fallback screen is
            // SigninActivity.
            if(AppManager.getAppManager().pervActivity() != null)
            {
                AppManager.getAppManager().finishActivity(context.getClass());
            }
            else
            {
                Intent intent = new Intent(context, SigninActivity.class);
                context.startActivity(intent);
                activity.finish();
            }
        }
    }

    /**
     * @Method 打开洗车店详情
     */
    @JavascriptInterface
    public void WasherStoreInfo(String carwash_id, String partner_name, String product_number, String carwash_count,
                                String carwash_status, String today_money) {
        if (common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "Method WasherStoreInfo");
        // All six values must be non-null and non-empty and a user must be logged in; otherwise
        // the call is ignored.
        if(!common._USER_FLAG || common._USER == null || common._USER.getUserId() < 0 ||
                carwash_id == null || carwash_id.isEmpty() || partner_name == null || partner_name.isEmpty() ||
                product_number == null || product_number.isEmpty() || carwash_count == null || carwash_count.isEmpty() ||
                carwash_status == null || carwash_status.isEmpty() || today_money == null || today_money.isEmpty()){
        }else{
            // The values are passed unchanged under upper-case extra keys.
            Intent intent = new Intent(context, WasherStoreInfoActivity.class);
            intent.putExtra("CARWASH_ID", carwash_id);
            intent.putExtra("PARTNER_NAME", partner_name);
            intent.putExtra("PRODUCT_NUMBER", product_number);
            intent.putExtra("CARWASH_COUNT", carwash_count);
            intent.putExtra("CARWASH_STATUS", carwash_status);
            intent.putExtra("TODAY_MONEY", today_money);
            context.startActivity(intent);
        }
    }

    /**
     * @Method 打开洗车店维修列表
     */
    @JavascriptInterface
    public void WasherStoreRepairList(String carwash_id) {
        if (common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "Method WasherStoreRepairList");
        // Opens the repair list only for a logged-in user and a non-empty carwash_id.
        if(!common._USER_FLAG || common._USER == null || common._USER.getUserId() < 0 ||
                carwash_id == null || carwash_id.isEmpty()){
        }else{
            Intent intent = new Intent(context, WasherStoreRepairListActivity.class);
            intent.putExtra("CARWASH_ID", carwash_id);
            context.startActivity(intent);
        }
    }

    /**
     * @Method 打开洗车店账务明细
     */
    @JavascriptInterface
    public void WasherStoreWealthDetail(String carwash_id) {
        if (common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "Method WasherStoreInfo");
        // Opens the wealth detail under the same guard as WasherStoreRepairList.
        if(!common._USER_FLAG || common._USER == null || common._USER.getUserId() < 0 ||
                carwash_id == null || carwash_id.isEmpty()){
        }else{
            Intent intent = new Intent(context, WasherStoreWealthDetailActivity.class);
            intent.putExtra("CARWASH_ID", carwash_id);
            context.startActivity(intent);
        }
    }

    /**
     * @Method 打开我的卡券包
     */
    @JavascriptInterface
    public void MyCouponPackage() {
        if (common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "Method MyCouponPackage");
        // Requires only a logged-in user, because no arguments are passed.
        if(!common._USER_FLAG || common._USER == null || common._USER.getUserId() < 0){
        }else{
            Intent intent = new Intent(context, MyCouponPackageActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * @Method 卡券发放
     */
    @JavascriptInterface
    public void CouponGrant(String coupon_id, String price, String addtime, String endtime) {
        if (common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "Method CouponGrant");
        // All four coupon values must be non-empty and a user must be logged in, or nothing
        // happens.
        if(!common._USER_FLAG || common._USER == null || common._USER.getUserId() < 0 ||
                coupon_id == null || coupon_id.isEmpty() || price == null || price.isEmpty() || addtime == null || addtime.isEmpty() || endtime == null || endtime.isEmpty()){
        }else{
            Intent intent = new Intent(context, CouponGrantInfoActivity.class);
            intent.putExtra("COUPON_ID", coupon_id);
            intent.putExtra("PRICE", price);
            intent.putExtra("ADDTIME", addtime);
            intent.putExtra("ENDTIME", endtime);
            context.startActivity(intent);
        }
    }

    /**
     * @Method 拨打客服电话
     */
    @JavascriptInterface
    public void CallPhone() {
        if (common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "Method CallPhone");
        // ACTION_DIAL only fills in the number in the dialer and places no call, so it needs no
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
        // FLAG_ACTIVITY_NEW_TASK lets the dialer start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
