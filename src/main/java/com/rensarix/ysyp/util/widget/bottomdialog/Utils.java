/*
 * Gives the screen height in pixels from the given context's display metrics.
 */
package com.rensarix.ysyp.util.widget.bottomdialog;

import android.content.Context;

public class Utils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
