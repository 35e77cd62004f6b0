/*
 * Provides a loading dialog with a transparent window and an optional message line. Instances come
 * only from its Builder, which creates the dialog as soon as the Builder is made, so later setters
 * change the live dialog. build() hands back that same dialog without showing it, so the caller
 * still has to call show().
 */
package com.rensarix.ysyp.util.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rensarix.ysyp.R;

public class ProgressDialog extends Dialog {

    /**
     * Private so that the Builder is the only way to get an instance.
     */
    private ProgressDialog(Context context) {
        super(context, R.style.progress_dialog);
        setContentView(R.layout.layout_loading_dialog_content);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);//透明背景
    }

    public static class Builder {

        private ProgressDialog progressDialog;

        public Builder(Context context) {
            // The dialog is created here, so setText can find the already-set layout before
            // anything is shown.
            progressDialog = new ProgressDialog(context);
        }

        public Builder setText(String loadMessage) {
            // The lookup works before show() because the constructor has already called
            // setContentView.
            TextView textView = progressDialog.findViewById(R.id.id_tv_loadingmsg);
            if (loadMessage != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(loadMessage);
            } else {
                // Passing null hides the label so it takes no space; an empty string keeps it
                // visible but blank.
                textView.setVisibility(View.GONE);
                textView.setText(null);
            }
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            progressDialog.setCancelable(cancelable);
            return this;
        }

        public ProgressDialog build() {
            // Returns the same dialog on every call and does not show it.
            return progressDialog;
        }
    }


}
