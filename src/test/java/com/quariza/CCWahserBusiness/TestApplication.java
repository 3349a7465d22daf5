package com.quariza.CCWahserBusiness;

import android.app.Application;

import com.facebook.soloader.SoLoader;

/**
 * The host's part that a device does for Fresco: on the JVM SoLoader has no native library folder.
 */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SoLoader.setInTestMode();
    }
}
