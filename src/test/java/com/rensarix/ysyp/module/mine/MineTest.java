/*
 * Tests the mine tab of MainActivity: the signed in number, the VIP badge, and which screen each
 * entry row opens. showMineTab launches the activity and switches to the tab; open clicks an entry
 * and returns the intent it started. main must be set by showMineTab before open is called.
 */
package com.rensarix.ysyp.module.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rensarix.ysyp.AppTestCase;
import com.rensarix.ysyp.R;
import com.rensarix.ysyp.common.cache.UserManager;
import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.module.browser.BrowserActivity;
import com.rensarix.ysyp.module.main.MainActivity;

import org.junit.Test;

/** The mine tab shows the user and opens its screens. */
public class MineTest extends AppTestCase {

    private MainActivity main;

    /**
     * The tab is chosen by clicking its checkbox, which also moves the pager.
     */
    private MainActivity showMineTab() {
        main = launch(MainActivity.class);
        main.findViewById(R.id.chb_tab_mine).performClick();
        return main;
    }

    /**
     * Returns null when the click started nothing, and the caller's getComponent then throws.
     */
    private Intent open(int entry) {
        main.findViewById(entry).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void mineTabShowsUserAndOpensEntries() throws Exception {
        String mobile = signIn();
        // A future expiry date makes the badge VISIBLE; with no date set, as in the second test,
        // it is GONE.
        UserManager.getInstance().setVipExpireDate("2027-12-31");
        showMineTab();
        assertEquals(mobile, ((TextView) main.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_vip).getVisibility());

        Intent payHistory = open(R.id.layoutPayHistory);
        assertEquals(PayHistoryActivity.class.getName(), payHistory.getComponent().getClassName());
        // Order history opens PayHistoryActivity with type 1; the default of 0 would mean the
        // extra is missing.
        assertEquals(1, payHistory.getIntExtra("type", 0));
        assertEquals(MobileChargeOrderActivity.class.getName(), open(R.id.layoutMobileChargeHistory).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), open(R.id.layoutSetting).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), open(R.id.layoutAbout).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), open(R.id.layoutFeedback).getComponent().getClassName());

        // online service
        Intent service = open(R.id.layoutOnlineService);
        // The service page opens in BrowserActivity with the mobile number and fromApp=true added
        // as query parameters.
        assertEquals(BrowserActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("客服中心", service.getStringExtra("title"));
        assertEquals(AppConstant.URL.ONLINE_CUSTOMER_SERVICE + "?mobile=" + mobile + "&fromApp=true", service.getStringExtra("url"));
    }

    @Test
    public void vipBadgeHiddenForNonMember() throws Exception {
        signIn();
        showMineTab();
        assertEquals(View.GONE, main.findViewById(R.id.iv_vip).getVisibility());
    }
}
