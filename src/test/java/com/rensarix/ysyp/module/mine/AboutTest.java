/*
 * Launches AboutActivity without signing in, checks its version label, then clicks the user
 * agreement and privacy rows. Each click is checked by reading the started intent for
 * BrowserActivity with its title and url extras.
 */
package com.rensarix.ysyp.module.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.rensarix.ysyp.AppTestCase;
import com.rensarix.ysyp.R;
import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.module.browser.BrowserActivity;

import org.junit.Test;

/** The about screen's version, and its agreement rows. */
public class AboutTest extends AppTestCase {

    @Test
    public void versionAndAgreements() {
        AboutActivity about = launch(AboutActivity.class);
        // The label has two spaces between the app name and the version.
        assertEquals("云上优品  v1.0.4", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());

        about.findViewById(R.id.layoutUserAgreement).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("用户注册协议", intent.getStringExtra("title"));
        assertEquals(AppConstant.URL.USER_AGREEMENT, intent.getStringExtra("url"));
        // getNextStartedActivity consumes the intent it returns, so this read gets the privacy
        // row's intent and not the earlier one.
        about.findViewById(R.id.layoutPrivacyAgreement).performClick();
        intent = shadowOf(about).getNextStartedActivity();
        assertEquals("用户隐私政策", intent.getStringExtra("title"));
        assertEquals(AppConstant.URL.PRIVACY_AGREEMENT, intent.getStringExtra("url"));
    }
}
