package com.rensarix.ysyp.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open activities in start order; BaseActivity pushes in onCreate and pops in onDestroy.
 */
public class ActivityStackManager {

    private static final ActivityStackManager instance = new ActivityStackManager();

    private final Stack<Activity> activities = new Stack<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstnce() {
        return instance;
    }

    public void push(Activity activity) {
        activities.push(activity);
    }

    public void pop(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Closes the current activity and removes it.
     */
    public void pop() {
        if (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }

    public void popAll() {
        while (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }

    public Activity current() {
        return activities.isEmpty() ? null : activities.peek();
    }
}
