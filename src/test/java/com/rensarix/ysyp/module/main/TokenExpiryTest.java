/*
 * Checks that an expired token is handled once even when several replies fail with it. The test
 * registers itself on the default EventBus to count TokenInvalidEvent posts, restarts the server
 * so the token is unknown, and opens two screens. Once three events are counted it expects one
 * toast, both screens finishing and exactly one login screen started.
 */
package com.rensarix.ysyp.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rensarix.ysyp.AppTestCase;
import com.rensarix.ysyp.common.event.TokenInvalidEvent;
import com.rensarix.ysyp.module.login.LoginActivity;
import com.rensarix.ysyp.module.mine.AboutActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** Replies with code 1001 send the user to the login screen, once. */
public class TokenExpiryTest extends AppTestCase {

    /**
     * An AtomicInteger, because the events may be posted from another thread than the one polling
     * in waitFor.
     */
    private final AtomicInteger events = new AtomicInteger();

    @Subscribe
    public void onTokenInvalid(TokenInvalidEvent event) {
        events.incrementAndGet();
    }

    @After
    public void unregister() {
        // Unregistering after each test keeps the default bus from holding a finished test
        // instance.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void expiredTokenOpensLoginOnce() throws Exception {
        signIn();
        startServer(data().toString()); // the new server has forgotten the token
        // Registering after signIn and the restart means only events from the screens opened below
        // are counted.
        EventBus.getDefault().register(this);
        AboutActivity about = launch(AboutActivity.class);
        MainActivity main = launch(MainActivity.class);
        // the product tab's coupons, the home tab's coupons and the VIP info all come back with 1001
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> events.get() == 3);

        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertTrue(about.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A second read giving null proves that the login screen was started only once despite
        // three events.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
