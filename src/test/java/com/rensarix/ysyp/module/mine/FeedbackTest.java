/*
 * Tests the feedback form. Empty and blank text are refused with a toast and no progress dialog,
 * non-empty text is sent and the screen closes on success, and a refused send leaves the screen
 * open. submit types into the field, clicks send and idles the looper.
 */
package com.rensarix.ysyp.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.rensarix.ysyp.AppTestCase;
import com.rensarix.ysyp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The feedback form refuses empty text, sends the rest and closes on success. */
public class FeedbackTest extends AppTestCase {

    private FeedbackActivity activity;

    private void submit(String text) {
        ((EditText) activity.findViewById(R.id.etContent)).setText(text);
        activity.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackSentAndScreenClosed() throws Exception {
        signIn();
        activity = launch(FeedbackActivity.class);
        submit("");
        assertEquals("请输入您要反馈的内容", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes the next check prove that blank text is refused too, instead
        // of passing on the first toast.
        ShadowToast.reset();
        submit("   ");
        assertEquals("请输入您要反馈的内容", ShadowToast.getTextOfLatestToast());
        // No dialog at all means neither refusal reached the sending step.
        assertNull(ShadowDialog.getLatestDialog());

        submit("充值到账很快");
        waitFor(() -> "提交成功，感谢反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedFeedbackKeepsScreen() throws Exception {
        signIn();
        startServer(data().toString()); // the new server knows no token
        activity = launch(FeedbackActivity.class);
        submit("充值到账很快");
        // The failure is toasted while the screen stays open for another try.
        waitFor(() -> "提交失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
