/*
 * Builds an alert dialog whose title, message and up to two buttons appear only when set. The
 * Builder just stores values; create() inflates the default layout or takes a supplied view, fills
 * or hides each part, and wires each button to dismiss the dialog before calling its listener.
 * show() then narrows the window to 70% of the screen width.
 */
package com.rensarix.ysyp.util.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.rensarix.ysyp.R;
import com.rensarix.ysyp.util.DeviceUtil;

/**
 * 仿IOS风格的Alert弹出框
 */
public class iOSAlertDialog extends Dialog {

    public iOSAlertDialog(Context context) {
        super(context);
    }

    public iOSAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public void show() {
        // Width is set after super.show(), and any failure there is ignored, so the dialog still
        // appears at its theme's size; on a 1080-pixel-wide screen the width becomes (int)(1080 *
        // 0.7) = 756.
        super.show();
        try {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = (int) (DeviceUtil.getScreenWidth() * .7);
            getWindow().setAttributes(layoutParams);
        } catch (Exception ignored) {

        }
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        /**
         * Applied to the message view in create() even when there is no message and the view is
         * hidden.
         */
        private int messageGravity = Gravity.CENTER;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;
        /**
         * A button is shown with its listener only when both its text and its listener are
         * non-null.
         */
        private DialogInterface.OnClickListener
                positiveButtonClickListener,
                negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置文字对齐方式
         *
         * @param messageGravity
         * @return
         */
        public Builder setMessageGravity(int messageGravity) {
            this.messageGravity = messageGravity;
            return this;
        }

        /**
         * Sets the alert dialog title from String
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         *
         * @param v
         * @return
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveButtonText
         * @return
         */
        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param negativeButtonText
         * @return
         */
        public Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public iOSAlertDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The dialog is always created with the DialogStyle theme, whichever constructor the
            // class also offers.
            final iOSAlertDialog dialog = new iOSAlertDialog(context, R.style.DialogStyle);
            // A supplied view must contain views with the ids title, message, positiveButton and
            // negativeButton, since each lookup below is used without a null check.
            View layout = contentView;
            if (layout == null)
                layout = inflater.inflate(R.layout.layout_ios_alert_dialog, null);
            // set the dialog title
            TextView textView = layout.findViewById(R.id.title);
            // A null title hides the view; an empty string keeps it shown but blank.
            if (title == null)
                textView.setVisibility(View.GONE);
            else textView.setText(title);
            // set the dialog message
            textView = layout.findViewById(R.id.message);
            if (message == null)
                textView.setVisibility(View.GONE);
            else
                textView.setText(message);
            textView.setGravity(messageGravity);
            // set the confirm button
            Button button = layout.findViewById(R.id.positiveButton);
            // With text but no listener the button is hidden here, though the single-button case
            // below may show it again.
            if (positiveButtonText != null && positiveButtonClickListener != null) {
                button.setText(positiveButtonText);
                button.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        // Dismissal happens before the listener runs, so the listener gets an
                        // already dismissed dialog plus BUTTON_POSITIVE.
                        dialog.dismiss();
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            } else {
                // if no confirm button just set the visibility to GONE
                button.setVisibility(View.GONE);
            }
            // set the cancel button
            Button negativeButton = layout.findViewById(R.id.negativeButton);

            if (negativeButtonText != null && negativeButtonClickListener != null) {
                negativeButton.setText(negativeButtonText);

                negativeButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // As with the positive button, the dialog is dismissed first and the
                        // listener receives BUTTON_NEGATIVE.
                        dialog.dismiss();
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            } else {
                // if no cancel button just set the visibility to GONE
                negativeButton.setVisibility(View.GONE);
            }
            // 无取消按钮/无监听器，只有确定按钮，作为警告弹框使用
            if (positiveButtonText != null && negativeButtonText == null && positiveButtonClickListener == null) {
                button.setVisibility(View.VISIBLE);
                button.setText(positiveButtonText);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Must come before setContentView, since Android rejects window feature requests once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The layout is added with WRAP_CONTENT in both directions; show() later fixes the
            // window width.
            dialog.setContentView(layout, params);
            // Returned without showing, so call show() on it to get the width adjustment.
            return dialog;
        }

    }
}
