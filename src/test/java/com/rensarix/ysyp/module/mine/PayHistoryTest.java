/*
 * Tests the two record lists: PayHistoryActivity with type 1 shows order records, and
 * MobileChargeOrderActivity shows top-up records. signInWithOrders copies one sample record eight
 * times with status 0 to 7 under a new number, so each row shows a different status. Each test
 * waits for the eight rows, then checks one row's fields and each status label. The order test
 * also pulls to refresh after a new top-up, and again after the server forgets the token.
 */
package com.rensarix.ysyp.module.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rensarix.ysyp.AppTestCase;
import com.rensarix.ysyp.R;
import com.rensarix.ysyp.module.App;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Order records and top-up records, from the user's earlier orders on the server. */
public class PayHistoryTest extends AppTestCase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lets the refresh layout's animations run to the refresh. */
    private static void refresh() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The first idle lets the layout settle so autoRefresh can start; the second lets the refresh
     * run through to its load.
     */
    private static void pullToRefresh(SmartRefreshLayout refreshLayout) {
        refresh();
        refreshLayout.autoRefresh();
        refresh();
    }

    /** Starts the server with earlier orders of a new number, one in each status 0 to 7, and signs it in. */
    private static String signInWithOrders(String listName) throws Exception {
        String mobile = newMobile();
        JsonObject data = data();
        // The sample is the first record of a number present in the default data; if that list
        // were absent, getAsJsonArray would give null and the chain would throw.
        JsonObject sample = data.getAsJsonObject(listName).getAsJsonArray("13900000001").get(0).getAsJsonObject();
        JsonArray orders = new JsonArray();
        for (int status = 0; status <= 7; status++) {
            // deepCopy keeps the eight orders apart; adding status to one shared object would
            // leave all eight rows with status 7.
            JsonObject order = sample.deepCopy();
            order.addProperty("status", status);
            orders.add(order);
        }
        // Stored under the new number, so other numbers' records stay as they were.
        data.getAsJsonObject(listName).add(mobile, orders);
        startServer(data.toString());
        return signIn(mobile);
    }

    @Test
    public void orderRecordsWithStatusLabelsRefreshAndError() throws Exception {
        String mobile = signInWithOrders("orderRecords");
        // type 1 selects the order records, and the screen's title is checked to match.
        PayHistoryActivity activity = launch(PayHistoryActivity.class,
                new Intent(App.getContext(), PayHistoryActivity.class).putExtra("type", 1));
        RecyclerView list = activity.findViewById(R.id.recycleView);
        refresh();
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("订单记录", text(activity.getWindow().getDecorView(), R.id.tvTitle));
        View row = row(list, 1);
        assertEquals("话费充值50元", text(row, R.id.tvName));
        // The paid amount shows as a decimal, 44.0, and the date as month-day hour:minute.
        assertEquals("44.0", text(row, R.id.tvQuota));
        assertEquals("11-02 10:15", text(row, R.id.tvDate));
        // Only statuses 0 to 5 are checked here, and both 0 and 5 show "--".
        String[] labels = {"--", "已下单", "实付", "已退款", "退款中", "--"};
        for (int status = 0; status < labels.length; status++) {
            assertEquals(labels[status], text(row(list, status), R.id.tvStatus));
        }

        // A top-up of 30 with no coupon adds a ninth order, which the refresh puts first.
        charge(mobile, 30, null);
        SmartRefreshLayout refreshLayout = activity.findViewById(R.id.refreshLayout);
        pullToRefresh(refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        assertEquals("话费充值30元", text(row(list, 0), R.id.tvName));

        startServer(data().toString()); // the new server knows no token: the refresh is refused
        pullToRefresh(refreshLayout);
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // A refused refresh keeps the nine rows already shown.
        assertEquals(9, list.getAdapter().getItemCount());
    }

    @Test
    public void topUpRecordsWithStatusTextIconAndBackground() throws Exception {
        signInWithOrders("mobileChargeOrders");
        MobileChargeOrderActivity activity = launch(MobileChargeOrderActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycleView);
        refresh();
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        View row = row(list, 2);
        assertEquals("话费充值50元", text(row, R.id.tvName));
        assertEquals("44.0", text(row, R.id.tvQuota));
        // The coupon amount shows with a minus sign, and the mobile with its label.
        assertEquals("-5", text(row, R.id.tvCouponAmount));
        assertEquals("手机号：13900000001", text(row, R.id.tvMobile));
        assertEquals("11-02 10:15", text(row, R.id.tvDate));
        String[] texts = {"已下单", "充值中", "充值成功", "失败", "异常", "已取消", "未知", "部分成功"};
        for (int status = 0; status < texts.length; status++) {
            row = row(list, status);
            // Statuses 0, 1, 2 and 7 count as success for the icon and the background, while 3 to
            // 6 use the failed ones; status 3, for example, gets listicon_recharge2 and the failed
            // background.
            boolean success = status <= 2 || status == 7;
            assertEquals(texts[status], text(row, R.id.tvStatus));
            assertEquals(success ? R.mipmap.listicon_recharge1 : R.mipmap.listicon_recharge2,
                    shadowOf(((ImageView) row.findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId());
            assertEquals(success ? R.drawable.mobile_charge_status_success_bg : R.drawable.mobile_charge_status_failed_bg,
                    shadowOf(row.findViewById(R.id.tvStatus).getBackground()).getCreatedFromResId());
        }
    }
}
