/*
 * Signs in, opens MobileChargeActivity and waits for its product fragment's ViewModel to load,
 * then drives the coupon popup and the order button. Orders and coupons are checked by asking the
 * server directly. click idles the main looper after each tap, so posted UI work has run before
 * the next assertion.
 */
package com.rensarix.ysyp.module.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.ysyp.AppTestCase;
import com.rensarix.ysyp.R;
import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.RetrofitService;
import com.rensarix.ysyp.data.entity.Coupon;
import com.rensarix.ysyp.data.entity.MobileChargeOrder;
import com.rensarix.ysyp.module.product.ProductViewModel;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The coupon top-up picks a coupon in the bottom popup and sends it with the order. */
public class MobileChargeTest extends AppTestCase {

    private MobileChargeActivity activity;

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the popup and confirms the coupon at this position. */
    private void chooseCoupon(int position) {
        click(activity.findViewById(R.id.layoutChooseCoupon));
        // The popup is the view most recently added to the window manager.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        View popup = windows.get(windows.size() - 1);
        RecyclerView list = popup.findViewById(R.id.recyclerView);
        // The popup lists three coupons, and the tests use positions 0 to 2.
        assertEquals(3, list.getAdapter().getItemCount());
        click(row(list, position));
        // row binds a fresh holder, so a checked radio button here shows that the adapter itself
        // recorded the selection.
        assertTrue(((RadioButton) row(list, position).findViewById(R.id.rbSelect)).isChecked());
        click(popup.findViewById(R.id.btn_sure));
    }

    private MobileChargeOrder lastOrder() throws Exception {
        // The test reads index 0 as the order just placed.
        return RetrofitService.getInterface().getMobileChargeOrder(AppConstant.URL.GET_MOBILE_CHARGE_ORDER)
                .execute().body().data.get(0);
    }

    private List<Coupon> coupons() throws Exception {
        return RetrofitService.getInterface().getCoupons(AppConstant.URL.COUPONS).execute().body().data;
    }

    private String launchSignedIn() throws Exception {
        String mobile = signIn();
        activity = launch(MobileChargeActivity.class);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // ViewModelProvider on the same fragment returns the instance the fragment already holds,
        // so its LiveData can be watched.
        ProductViewModel viewModel = new ViewModelProvider(fragment).get(ProductViewModel.class);
        // Both lists load from replies on other threads, so the test waits until both hold values.
        waitFor(() -> viewModel.couponLiveData.getValue() != null && viewModel.denominationLiveData.getValue() != null);
        return mobile;
    }

    @Test
    public void couponTopUpWithThresholdWarning() throws Exception {
        launchSignedIn();
        assertEquals("优惠充值", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutChooseCoupon).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivBack).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvLevel1Now).getVisibility());

        chooseCoupon(1);
        assertEquals("满100减10", ((TextView) activity.findViewById(R.id.tv_select_coupon)).getText().toString());
        // layoutLevel3 picks a denomination; with the 满100减10 coupon, the assertions below expect
        // discount 10 and price 87.
        click(activity.findViewById(R.id.layoutLevel3));
        ((EditText) activity.findViewById(R.id.input_mobile)).setText("13800000001");
        click(activity.findViewById(R.id.btnChargeNow));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Consumes the started intent, so the later assertNull sees only a new start.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(10, lastOrder().getDiscount());
        assertEquals(87f, lastOrder().getPrice(), 0f);
        // Coupon 1 has status 1 once the order has used it.
        assertEquals(1, coupons().get(1).getStatus());

        // 满200减20 on a top-up of 100 asks first
        chooseCoupon(2);
        click(activity.findViewById(R.id.btnChargeNow));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你选择的优惠券不满足使用门槛，将无法享受充值折扣，确定继续充值吗？",
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // Cancelling the threshold dialog sends no order and starts nothing.
        click(dialog.findViewById(R.id.negativeButton));
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity.findViewById(R.id.btnChargeNow));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // After confirming, the order carries no discount and coupon 2 keeps status 0.
        assertEquals(0, lastOrder().getDiscount());
        assertEquals(0, coupons().get(2).getStatus());

        click(activity.findViewById(R.id.ivBack));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedOrderShowsServerMessage() throws Exception {
        String mobile = launchSignedIn();
        // Position 0 is the coupon that charge then spends, using its serial from coupons() at
        // quota 50.
        chooseCoupon(0);
        // the coupon is used up elsewhere before the order is sent
        charge(mobile, 50, coupons().get(0).getSn());

        ((EditText) activity.findViewById(R.id.input_mobile)).setText(mobile);
        click(activity.findViewById(R.id.btnChargeNow));
        // The refused order shows the server's message as a toast, leaves the latest dialog hidden
        // and starts no activity.
        waitFor(() -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
