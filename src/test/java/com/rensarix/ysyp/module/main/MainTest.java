/*
 * Checks MainActivity's three-page pager and tab checkboxes, the double back press that leaves,
 * and what the screen does by itself five seconds after start. The first test stores a past VIP
 * date and uses the default server data, then expects the update dialog and an emptied VIP date.
 * The second sets the server's latest version code to 4 and expects no dialog and no toast.
 */
package com.rensarix.ysyp.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.rensarix.ysyp.AppTestCase;
import com.rensarix.ysyp.R;
import com.rensarix.ysyp.common.cache.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The main screen's tabs, back to leave, and the checks 5 s after start. */
public class MainTest extends AppTestCase {

    private MainActivity main;

    /**
     * Asserts that the pager shows page and that only checkedTab is ticked, the other two being
     * unticked.
     */
    private void assertTab(int page, int checkedTab) {
        assertEquals(page, ((ViewPager) main.findViewById(R.id.vp_home)).getCurrentItem());
        for (int id : new int[]{R.id.chb_tab_home, R.id.chb_tab_product, R.id.chb_tab_mine}) {
            assertEquals(id == checkedTab, ((CheckBox) main.findViewById(id)).isChecked());
        }
    }

    @Test
    public void tabsBackAndDelayedChecks() throws Exception {
        signIn();
        UserManager.getInstance().setVipExpireDate("2020-01-01");
        main = launch(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_home);
        assertEquals(3, pager.getAdapter().getCount());
        assertTab(0, R.id.chb_tab_home);

        // Tab clicks move the pager, and setting the pager moves the ticked tab back, so the two
        // stay in step both ways.
        main.findViewById(R.id.chb_tab_product).performClick();
        assertTab(1, R.id.chb_tab_product);
        main.findViewById(R.id.chb_tab_mine).performClick();
        assertTab(2, R.id.chb_tab_mine);
        pager.setCurrentItem(0);
        assertTab(0, R.id.chb_tab_home);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The dialog and the emptied VIP date may appear in either order, so one poll waits for
        // both.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && "".equals(UserManager.getInstance().getVipExpireDate()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复已知问题", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString().trim());
        assertEquals("稍后", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // The first back press only warns with a toast; the second, with no idle between, finishes
        // the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void noNewerVersionStaysSilent() throws Exception {
        JsonObject data = data();
        // Code 4 means no newer version, so nothing should be shown.
        data.getAsJsonObject("latestVersion").addProperty("code", 4);
        startServer(data.toString());
        signIn();
        main = launch(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Waiting until versionLiveData is set proves that the check has run before the test
        // asserts that nothing was shown.
        waitFor(() -> new ViewModelProvider(main).get(MainViewModel.class).versionLiveData.isInitialized());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
