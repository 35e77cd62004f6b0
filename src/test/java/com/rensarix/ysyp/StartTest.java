/*
 * Relies on AppTestCase.resetApp clearing the stored user before the test, so the launcher runs
 * without a token.
 */
package com.rensarix.ysyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rensarix.ysyp.module.login.LoginActivity;
import com.rensarix.ysyp.module.main.MainActivity;

import org.junit.Test;

/** The launcher activity sends a user without a token to the login screen. */
public class StartTest extends AppTestCase {

    @Test
    public void launcherWithoutTokenShowsLogin() {
        MainActivity main = launch(MainActivity.class);
        // The intent is taken from the shadow and launched by hand, because Robolectric records
        // started activities without running them.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        LoginActivity login = launch(LoginActivity.class, next);
        assertTrue(texts(login.getWindow().getDecorView()).contains("获取验证码"));
    }
}
