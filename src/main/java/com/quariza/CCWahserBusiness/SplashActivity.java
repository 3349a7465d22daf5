/*
 * Splash screen that picks the next screen from the cached login and opens it after 3 seconds.
 * initData clears the global login state and defaults to the sign-in screen. A cached user whose
 * limit time is later than common._TIMESTAMP10 and whose login flag is 0 becomes the global user,
 * and the target becomes MainActivity instead. onStart schedules the jump and onStop cancels it,
 * so the delayed run always uses the intent that onCreate chose.
 */
package com.quariza.CCWahserBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quariza.CCWahserBusiness.common.common;
import com.quariza.CCWahserBusiness.model.user.User;
import com.quariza.CCWahserBusiness.util.cache.CacheData;
import com.quariza.CCWahserBusiness.views.SigninActivity;

public class SplashActivity extends BaseActivity {
    private Intent intent;
    private Handler handler;

    /**
     * @Method onCreate,初始化Activity
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be initialized before setContentView inflates this layout's
        // SimpleDraweeView.
        Fresco.initialize(this);
        setContentView(R.layout.splash_activity);
        initData();
    }

    /**
     * @Method initData(),初始化参数
     */
    private void initData() {
        //获取广告页面
        getSplashImage();
        //查找用户登录信息
        common._USER_FLAG = false;
        common._USER = null;
        intent = new Intent(this, SigninActivity.class);
        if (common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "cacheData User Flag is:"+common._USER_FLAG);
        CacheData cacheData = new CacheData(getBaseContext());
        if(cacheData.getUserCache() != null)
        {
            if(cacheData.getUserCache().size() > 0 && cacheData.getUserCache().get(0) != null)
            {
                User user = cacheData.getUserCache().get(0);
                // Only the first cached entry is checked. The limit time is a string of seconds
                // read with Long.parseLong, so a non-numeric value throws NumberFormatException.
                // LoginSuccess stores the login time plus 604800 s (7 days), and Signout sets the
                // flag to 1, so either expiry or sign-out leaves the target as SigninActivity.
                if(Long.parseLong(user.getUserLimitTime()) > common._TIMESTAMP10 && user.getUserLoginFlag() == 0)
                {
                    common._USER = user;
                    common._USER_FLAG = true;
                    intent = new Intent(this, MainActivity.class);
                }
            }
        }
        else if(common._USER != null)
        {
            cacheData.saveUserCache(common._USER);
            common._USER_FLAG = true;
            intent = new Intent(this, MainActivity.class);
        }
    }

    /**
     * @Method onStart()，Activity控件逻辑
     */
    protected void onStart() {
        super.onStart();
        // A new Handler is created on each start on the main thread's looper, so the runnable runs
        // on the UI thread.
        handler = new Handler();
        // Waits 3000 ms while visible, then opens whichever target initData chose. onStop cancels
        // the wait, and the next onStart begins it again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                enterHomeActivity();
            }
        }, 3000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A null token removes every pending callback and message on this handler, including the
        // delayed jump.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * @Method getSplashImage(),获取广告图片
     */
    private void getSplashImage() {
        SimpleDraweeView adImage = findViewById(R.id.splashLayout_adImage);
        adImage.setImageDrawable(getResources().getDrawable(R.mipmap.splash_bg));
    }

    /**
     * @Method enterHomeActivity(),进入主页
     */
    private void enterHomeActivity() {
        startActivity(intent);
        // Closes the splash through BaseActivity's shared AppManager field after the next screen
        // has been started.
        appManager.finishActivity(this);
    }
}
