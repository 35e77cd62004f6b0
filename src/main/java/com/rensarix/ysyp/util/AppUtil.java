/*
 * Static helpers that read this app's package data and channel, build the device model text and
 * launch another app. The lookups return a fallback of 0, an empty string or null instead of
 * throwing; openApp is the one helper that throws.
 */
package com.rensarix.ysyp.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.rensarix.ysyp.module.App;

public class AppUtil {
    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Any failure is rethrown as a plain Exception with no message or cause. This includes a
     * package with no launch intent, where getLaunchIntentForPackage gives null and addFlags
     * throws.
     */
    public static void openApp(Context context, String packageName) throws Exception {
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        } catch (Exception e) {
            throw new Exception();
        }
    }

    /**
     * Reads the APP_STORE entry from the application's manifest meta-data. A missing meta-data
     * bundle or a failed lookup is caught and yields null.
     */
    public static String getChannel() {
        try {
            ApplicationInfo appInfo = App.getContext().getPackageManager()
                    .getApplicationInfo(App.getContext().getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("APP_STORE");
        } catch (Exception e) {
        }
        return null;
    }

    public static boolean isVivo() {
        // The null check makes a missing channel give false; each call reads the manifest twice
        // through getChannel().
        return getChannel() != null && getChannel().equals("vivo");
    }

    public static boolean is360() {
        return getChannel() != null && getChannel().equals("_360");
    }
}
