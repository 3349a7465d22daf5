/*
 * Base for the app's screens. On creation each screen turns on translucent status and navigation
 * bars on Android 4.4 (API 19) and later and adds itself to an AppManager, and it removes itself
 * on destroy. While a screen is in the foreground it keeps the network status receiver registered:
 * onResume registers it and onPause unregisters it, guarded by ConnectStatusReciver's own flags.
 * When common._DEBUG_FLAG is set, lifecycle steps log the activities that AppManager reports.
 */
package com.quariza.CCWahserBusiness;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import com.quariza.CCWahserBusiness.common.AppManager;
import com.quariza.CCWahserBusiness.common.common;
import com.quariza.CCWahserBusiness.util.receiver.ConnectStatusReciver;

public class BaseActivity extends AppCompatActivity {
    /**
     * Static, so every subclass shares it; SplashActivity closes itself through this field.
     */
    public static AppManager appManager;

    /**
     * @Method onCreate,初始化Activity
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every onCreate replaces the shared field with a fresh AppManager, so later calls through
        // it, from any screen, reach the most recently created instance.
        appManager = new AppManager();
        // Android4.4及更高版本,设置状态栏透明色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //transparent statusbar and navigation bar
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        //加入该Activity至实例池
        appManager.addActivity(this);
        //调试用，打印进程中所有Activity信息
        if(common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "onCreate:"+appManager.findAllActivity());
    }

    /**
     * @Method onStart,Activity可见
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "onStart:"+appManager.findAllActivity());
    }

    /**
     * @Method onDestroy，销毁Activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除该Activity从实例池
        appManager.finishActivity(this);
    }

    /**
     * @Method onPause，注销网络状态广播
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Unregisters only when a receiver exists and is marked as registered, so a pause with no
        // prior registration makes no unregister call.
        if (ConnectStatusReciver.getReceiver() != null && ConnectStatusReciver.isReceived() == true) {
            ConnectStatusReciver.unregisterReceiver(this);
        }
    }

    /**
     * @Method onResume，注册网络状态广播
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 注册广播
        if (ConnectStatusReciver.isReceived() == false) {
            // The isReceived check stops a later resume from registering again while the receiver
            // is still marked as registered.
            ConnectStatusReciver.registerReceiver(this);
        }
        if(common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "onResume:"+appManager.findAllActivity());
    }

    /**
     * @Method onRestart，重新启动Activity
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "onRestart:"+appManager.findAllActivity());
    }
}
