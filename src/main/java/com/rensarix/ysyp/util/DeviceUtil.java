/*
 * Gives the screen width in pixels from the application context's display metrics.
 */
package com.rensarix.ysyp.util;

import com.rensarix.ysyp.module.App;

public class DeviceUtil {

    public static int getScreenWidth() {
        return App.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
