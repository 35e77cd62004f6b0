package com.rensarix.ysyp.module;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

public class App extends Application {

    private static Context context;

    /**
     * Raised while a login screen is open, so a token-invalid event opens no second one.
     */
    private static boolean loginShowed = false;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MMKV.initialize(this);
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isLoginShowed() {
        return loginShowed;
    }

    public static void setLoginShowed(boolean loginShowed) {
        App.loginShowed = loginShowed;
    }
}
