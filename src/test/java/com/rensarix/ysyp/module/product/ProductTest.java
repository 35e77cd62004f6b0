/*
 * Drives MainActivity under Robolectric through a direct mobile top-up on the product tab. The
 * test first checks the listed denominations and which one is highlighted, then moves the
 * selection to the third level. It then checks that an empty number and a ten-digit number are
 * each turned away with a toast. A valid number opens BrowserActivity with the pay link, and the
 * test finally reads the resulting order back through the app's Retrofit interface. The helpers
 * read views from the `main` field, so they only work after the test has assigned it.
 */
package com.rensarix.ysyp.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.rensarix.ysyp.AppTestCase;
import com.rensarix.ysyp.R;
import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.RetrofitService;
import com.rensarix.ysyp.data.entity.MobileChargeOrder;
import com.rensarix.ysyp.module.browser.BrowserActivity;
import com.rensarix.ysyp.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The product tab tops a number up directly, at the selected denomination. */
public class ProductTest extends AppTestCase {

    private MainActivity main;

    /**
     * The cast also works for EditText and Button views, since both extend TextView.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void directTopUpOpensPayLink() throws Exception {
        signIn();
        main = launch(MainActivity.class);
        main.findViewById(R.id.chb_tab_product).performClick();
        // The third level's label is filled last among those checked, so a non-empty value means
        // the denominations have loaded.
        waitFor(() -> text(R.id.tvLevel3Original).length() > 0);
        assertEquals("话费直充", text(R.id.tvTitle));
        assertEquals("30元", text(R.id.tvLevel1Original));
        assertEquals("会员价:29元", text(R.id.tvLevel1Now));
        assertEquals("50元", text(R.id.tvLevel2Original));
        assertEquals("会员价:97元", text(R.id.tvLevel3Now));
        // Selection shows only as text colour; the second level is the one highlighted by default.
        int checked = main.getResources().getColor(R.color.charge_quota_checked);
        assertEquals(checked, color(R.id.tvLevel2Original));
        assertNotEquals(checked, color(R.id.tvLevel1Original));

        main.findViewById(R.id.layoutLevel3).performClick();
        assertEquals(checked, color(R.id.tvLevel3Original));
        assertNotEquals(checked, color(R.id.tvLevel2Original));

        main.findViewById(R.id.btnChargeNow).performClick();
        // Runs the posted toast so that getTextOfLatestToast reads this click's message rather
        // than the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.input_mobile)).setText("1380000000");
        main.findViewById(R.id.btnChargeNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Neither rejected click may have started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        ((EditText) main.findViewById(R.id.input_mobile)).setText("13800000000");
        main.findViewById(R.id.btnChargeNow).performClick();
        // Peeking leaves the intent queued, so the next line still receives it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("话费充值", browser.getStringExtra("title"));
        assertEquals(AppConstant.Host.getServer() + "/pay?order=1&mobile=13800000000", browser.getStringExtra("url"));

        // Index 0 is the newest order, because the server inserts each one at the front. The price
        // of 97 is the member price shown for level 3 minus a discount of 0, since no coupon was
        // sent.
        MobileChargeOrder order = RetrofitService.getInterface()
                .getMobileChargeOrder(AppConstant.URL.GET_MOBILE_CHARGE_ORDER).execute().body().data.get(0);
        assertEquals(100, order.getDenomination());
        assertEquals(0, order.getDiscount());
        assertEquals(97f, order.getPrice(), 0f);
    }
}
