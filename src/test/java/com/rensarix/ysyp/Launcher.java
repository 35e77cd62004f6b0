package com.rensarix.ysyp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.module.main.MainActivity;

import org.junit.Test;

/**
 * The app's start, run by the README's start command: the host's part and no more. AppTestCase
 * starts the API server stand-in on this machine and points the app at it; Robolectric runs the
 * Application from the manifest, then the launcher activity; the screen that shows is printed.
 */
public class Launcher extends AppTestCase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        System.out.println("API server stand-in: " + AppConstant.Host.getServer());
        Activity activity = launch(MainActivity.class);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing() && next != null) {
            activity = launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
