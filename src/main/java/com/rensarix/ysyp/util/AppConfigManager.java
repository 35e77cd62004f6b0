/*
 * Holds the app's version code, version name and store channel. They are read once, because the
 * singleton is built eagerly in a static field, so App.getContext() must be ready before the first
 * getInstance().
 */
package com.rensarix.ysyp.util;

import com.rensarix.ysyp.module.App;

public class AppConfigManager {

    private static AppConfigManager instance = new AppConfigManager();

    private String versionCode;

    private String versionName;
    private String appStore;

    private AppConfigManager() {
        // A failed lookup is stored as "0", from AppUtil's fallback.
        versionCode = String.valueOf(AppUtil.getVersionCode(App.getContext()));
        versionName = AppUtil.getVersionName(App.getContext());
        appStore = AppUtil.getChannel();
    }

    public static AppConfigManager getInstance() {
        return instance;
    }

    public String getAppStore() {
        return appStore;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
