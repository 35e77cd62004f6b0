package com.rensarix.ysyp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rensarix.ysyp.common.cache.UserManager;
import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.RetrofitService;
import com.rensarix.ysyp.common.data.bean.LoginResponse;
import com.rensarix.ysyp.domain.request.LoginRequest;
import com.rensarix.ysyp.domain.request.LoginSMSRequest;
import com.rensarix.ysyp.domain.request.MobileChargeRequest;
import com.rensarix.ysyp.module.App;
import com.rensarix.ysyp.util.ActivityStackManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.CouponApiServer;

/**
 * The host's part for every test: the API server stand-in on this machine, started before any app
 * class reads AppConstant, and the activities a test starts, destroyed after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    public static final String DATA_FILE = "stubs/server/data.json";
    protected static CouponApiServer server;
    private static int port;
    private static int mobileCount = 0;

    static {
        try {
            startServer(data().toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** The data file, to start the server on other data. */
    protected static JsonObject data() throws Exception {
        return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8),
                JsonObject.class);
    }

    /** Starts the server on the given data, on the port the app already points at. */
    protected static void startServer(String dataJson) throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new CouponApiServer(dataJson);
        String base = server.start(port);
        port = Integer.parseInt(base.substring(base.lastIndexOf(':') + 1));
        System.setProperty("ysyp.server", base);
    }

    @Before
    public void resetApp() {
        UserManager.getInstance().clear();
        App.setLoginShowed(false);
    }

    @After
    public void destroyActivities() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the test
            }
        }
        ActivityStackManager.getInstnce().popAll();
    }

    /** A number no other test has used. */
    protected static String newMobile() {
        return String.format("137%08d", ++mobileCount * 7919 + (int) (System.nanoTime() % 7919));
    }

    /** Signs a new number in through the server, and stores the user as the login screen does. */
    protected static String signIn() throws Exception {
        return signIn(newMobile());
    }

    protected static String signIn(String mobile) throws Exception {
        RetrofitService.getInterface().getSMS(AppConstant.URL.LOGIN_SMS, new LoginSMSRequest(mobile)).execute();
        LoginResponse login = RetrofitService.getInterface()
                .login(AppConstant.URL.LOGIN, new LoginRequest(mobile, server.smsCode(mobile))).execute().body().data;
        UserManager.getInstance().setMobile(mobile);
        UserManager.getInstance().setToken(login.getToken());
        UserManager.getInstance().setVipExpireDate(login.getVipExpireDate());
        return mobile;
    }

    /** Orders a top-up through the server, as the product screen does. */
    protected static void charge(String mobile, float quota, String couponSN) throws Exception {
        MobileChargeRequest request = new MobileChargeRequest();
        request.setMobile(mobile);
        request.setQuota(quota);
        request.setCouponSN(couponSN);
        RetrofitService.getInterface().charge(AppConstant.URL.MAKE_MOBILE_CHARGE_ORDER, request).execute();
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        controllers.add(controller);
        return controller.setup().get();
    }

    protected <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, null);
    }

    /** Runs the main looper until the condition holds, while replies come in on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The row that the list shows at this position, as its adapter binds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Every text the view shows, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
