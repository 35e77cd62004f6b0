/*
 * Drives the home tab end to end. The test signs in, spends coupons through top-ups on the server,
 * launches MainActivity and reads the coupon list's rows, the total, the unused filter and the use
 * button. Spending the first coupon before launch, and the second while the screen is open, shows
 * how row state, the filter and a pull-to-refresh work together. Each wait idles the main looper
 * so that replies posted back to it reach the views before the assertions read them.
 */
package com.rensarix.ysyp.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.ysyp.AppTestCase;
import com.rensarix.ysyp.R;
import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.RetrofitService;
import com.rensarix.ysyp.data.entity.Coupon;
import com.rensarix.ysyp.module.charge.MobileChargeActivity;
import com.rensarix.ysyp.module.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** The home tab lists the user's coupons, filters the unused ones and opens the coupon top-up. */
public class HomeTest extends AppTestCase {

    /**
     * Reads the text of the TextView with the given id inside a list row; a ClassCastException
     * follows if the id names another view type.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void couponsWithTotalFilterAndUse() throws Exception {
        String mobile = signIn();
        // the 5 off 50 coupon is used up by a top-up of 50
        List<Coupon> coupons = RetrofitService.getInterface().getCoupons(AppConstant.URL.COUPONS).execute().body().data;
        // The list is fetched through Retrofit before the screen opens, so the spend happens first
        // and the screen's first load already shows that coupon as used.
        charge(mobile, 50, coupons.get(0).getSn());

        MainActivity main = launch(MainActivity.class);
        // Half a second of posted work lets the tab start its coupon request; waitFor then polls
        // until the adapter holds all three rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = main.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("35元", ((TextView) main.findViewById(R.id.tvAmount)).getText().toString());

        View used = row(list, 0);
        assertEquals("5元话费券", text(used, R.id.tvDiscountName));
        assertEquals("满50减5", text(used, R.id.tvDiscountRule));
        assertEquals("已使用", text(used, R.id.btnStatus));
        assertEquals("这张话费券已经被使用了.", text(used, R.id.tvTips));
        // A used coupon's button must not take clicks while the usable one must, and their quota
        // colours must differ too.
        assertFalse(used.findViewById(R.id.btnStatus).isClickable());
        View usable = row(list, 1);
        assertEquals("立即使用", text(usable, R.id.btnStatus));
        assertEquals("已完成激活了，可以使用了！！", text(usable, R.id.tvTips));
        assertTrue(usable.findViewById(R.id.btnStatus).isClickable());
        assertFalse(((TextView) used.findViewById(R.id.tvDiscountQuota)).getCurrentTextColor()
                == ((TextView) usable.findViewById(R.id.tvDiscountQuota)).getCurrentTextColor());

        // The unused filter applies in place with no wait, so the count drops from 3 to 2 at once
        // and the 100 coupon comes first.
        main.findViewById(R.id.rb_not_used).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("满100减10", text(row(list, 0), R.id.tvDiscountRule));
        // a refresh keeps to the filter
        charge(mobile, 100, coupons.get(1).getSn());
        // The second coupon is spent on the server only; the idle lets the refresh layout settle
        // so autoRefresh can start, and it returns false if it cannot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Waits until the count leaves 2, then expects 1: the refreshed list must keep the unused
        // filter, leaving only the 200 coupon.
        waitFor(() -> list.getAdapter().getItemCount() != 2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("满200减20", text(row(list, 0), R.id.tvDiscountRule));
        // Switching back to all shows the three rows again with no new wait.
        main.findViewById(R.id.rb_all).performClick();
        assertEquals(3, list.getAdapter().getItemCount());

        // The row view captured before filtering is still clicked, and its button starts
        // MobileChargeActivity, read from the next started intent.
        usable.findViewById(R.id.btnStatus).performClick();
        assertEquals(MobileChargeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
