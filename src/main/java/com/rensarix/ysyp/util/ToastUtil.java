/*
 * Both public methods go through show, which posts itself to the main looper when called
 * elsewhere, then inflates the custom layout and shows it with the given duration.
 */
package com.rensarix.ysyp.util;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.rensarix.ysyp.databinding.LayoutToastBinding;
import com.rensarix.ysyp.module.App;

/**
 * Shows a toast in the layout_toast view; callers on other threads are handed on to the main thread.
 */
public class ToastUtil {

    public static void showShortToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(message, duration));
            return;
        }
        // makeText only supplies a toast with the duration; its default view is replaced by the
        // inflated layout, whose message text is set to the same string.
        Toast toast = Toast.makeText(App.getContext(), message, duration);
        LayoutToastBinding binding = LayoutToastBinding.inflate(LayoutInflater.from(App.getContext()));
        binding.message.setText(message);
        toast.setView(binding.getRoot());
        toast.show();
    }
}
