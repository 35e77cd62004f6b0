/*
 * Stand-in for the coupon API server that the app calls (AppConstant.URL, Api), which can't be had
 * here: a small working replacement on the JDK's HTTP server and Gson, with only the calls the app
 * makes. It keeps users, SMS codes, coupons, orders and feedback in memory, starting from a data
 * file (stubs/server/data.json), and computes every reply from the request and that state.
 * The SMS gateway behind it is the console: each code sent is printed there and kept for smsCode().
 * Payment is billing and is not rebuilt: a pay link points at this server and orders stay unpaid.
 * Run alone: java stubserver.CouponApiServer [port] [data file]; it prints its base address.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

public class CouponApiServer {

    static final String PREFIX = "/coupon/api/app";
    static final long SMS_INTERVAL_MS = 60_000;
    static final long SMS_VALID_MS = 5 * 60_000;

    static class Denomination {
        float denomination;
        float price;
    }

    static class Coupon {
        String sn;
        int status;
        float discount;
        float threshold;
    }

    static class Version {
        int code;
        String name;
        String desc;
        String downloadUrl;
        boolean forceUpdate;
    }

    static class ChargeOrder {
        int denomination;
        float price;
        int discount;
        String mobile;
        int status;
        String createDate;
    }

    static class OrderRecord {
        int type;
        String goodsName;
        float nowPrice;
        int status;
        String createDate;
    }

    /** The data file: what the server starts from. */
    static class Data {
        List<Denomination> denominations = new ArrayList<>();
        List<Coupon> newUserCoupons = new ArrayList<>();
        Map<String, String> members = new HashMap<>();
        Version latestVersion;
        Map<String, List<ChargeOrder>> mobileChargeOrders = new HashMap<>();
        Map<String, List<OrderRecord>> orderRecords = new HashMap<>();
    }

    static class User {
        String token;
        String vipExpireDate;
        final List<Coupon> coupons = new ArrayList<>();
        final List<ChargeOrder> chargeOrders = new ArrayList<>();
        final List<OrderRecord> records = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();
    }

    static class Sms {
        final String code;
        final long sentAt;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    /** The reply every call gets, as the app's common.data.Response reads it. */
    static class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Data data;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Sms> smsByMobile = new HashMap<>();
    private int couponCount = 0;
    private HttpServer http;
    private String base;

    public CouponApiServer(String dataJson) {
        data = gson.fromJson(dataJson, Data.class);
    }

    /** Listens on 127.0.0.1 (port 0: any free one) and returns the base address. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(PREFIX + "/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code the SMS gateway sent to this number, or null. */
    public synchronized String smsCode(String mobile) {
        Sms sms = smsByMobile.get(mobile);
        return sms == null ? null : sms.code;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            JsonElement json = "POST".equals(exchange.getRequestMethod())
                    ? gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonElement.class)
                    : null;
            JsonObject body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            synchronized (this) {
                reply = route(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(PREFIX.length()),
                        body, exchange.getRequestHeaders());
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, "系统错误", null);
        }
        byte[] bytes = reply == null ? new byte[0] : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(String call, JsonObject body, Headers headers) {
        switch (call) {
            case "POST /login/sms":
                return sendSms(text(body, "mobile"));
            case "POST /login":
                return login(text(body, "mobile"), text(body, "smsCode"));
            case "GET /mobile/charge/domination":
                return ok(data.denominations);
            case "GET /version/latest":
                return latestVersion(headers.getFirst("versionCode"));
            case "GET /coupons":
            case "GET /user/vip/info":
            case "POST /order/mobile/charge":
            case "GET /order/mobile/charge":
            case "POST /user/feedback":
                break;
            default:
                if (!call.matches("GET /orders/\\d+")) {
                    return null;
                }
        }
        User user = usersByToken.get(headers.getFirst("Authorization"));
        if (user == null) {
            return new Reply(1001, "登录已失效，请重新登录", null);
        }
        switch (call) {
            case "GET /coupons":
                return ok(user.coupons);
            case "GET /user/vip/info":
                return ok(Collections.singletonMap("vipExpireDate", user.vipExpireDate));
            case "POST /order/mobile/charge":
                return charge(user, text(body, "mobile"), body.has("quota") ? body.get("quota").getAsFloat() : 0,
                        text(body, "couponSN"));
            case "GET /order/mobile/charge":
                return ok(user.chargeOrders);
            case "POST /user/feedback":
                return feedback(user, text(body, "content"));
            default:
                int type = Integer.parseInt(call.substring("GET /orders/".length()));
                return ok(user.records.stream().filter(r -> r.type == type).collect(Collectors.toList()));
        }
    }

    private Reply sendSms(String mobile) {
        if (!isMobile(mobile)) {
            return new Reply(201, "手机号码不正确", null);
        }
        long now = System.currentTimeMillis();
        Sms last = smsByMobile.get(mobile);
        if (last != null && now - last.sentAt < SMS_INTERVAL_MS) {
            return new Reply(203, "60秒内只能获取一次短信", null);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsByMobile.put(mobile, new Sms(code, now));
        System.out.println("[SMS] " + mobile + ": 您的验证码是" + code + "，5分钟内有效");
        Map<String, Object> result = new HashMap<>();
        result.put("success", true);
        result.put("message", "验证码已发送");
        return ok(result);
    }

    private Reply login(String mobile, String smsCode) {
        Sms sms = smsByMobile.get(mobile);
        if (sms == null) {
            return new Reply(209, "短信验证码错误", null);
        }
        if (System.currentTimeMillis() - sms.sentAt > SMS_VALID_MS) {
            return new Reply(210, "短信验证码已过期", null);
        }
        if (!sms.code.equals(smsCode)) {
            return new Reply(211, "短信验证码不正确", null);
        }
        User user = users.computeIfAbsent(mobile, this::newUser);
        usersByToken.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(user.token, user);
        Map<String, Object> result = new HashMap<>();
        result.put("token", user.token);
        result.put("vipExpireDate", user.vipExpireDate);
        return ok(result);
    }

    /** A first login creates the user with the new user's coupons and any earlier orders of the number. */
    private User newUser(String mobile) {
        User user = new User();
        user.vipExpireDate = data.members.getOrDefault(mobile, "");
        for (Coupon template : data.newUserCoupons) {
            Coupon coupon = new Coupon();
            coupon.sn = String.format("CP%08d", ++couponCount);
            coupon.discount = template.discount;
            coupon.threshold = template.threshold;
            user.coupons.add(coupon);
        }
        user.chargeOrders.addAll(data.mobileChargeOrders.getOrDefault(mobile, Collections.emptyList()));
        user.records.addAll(data.orderRecords.getOrDefault(mobile, Collections.emptyList()));
        return user;
    }

    private Reply latestVersion(String versionCode) {
        Version latest = data.latestVersion;
        int current;
        try {
            current = Integer.parseInt(versionCode);
        } catch (NumberFormatException e) {
            return new Reply(213, "缺少必要的参数", null);
        }
        if (latest == null || latest.code <= current) {
            return ok(null);
        }
        Version version = gson.fromJson(gson.toJson(latest), Version.class);
        version.downloadUrl = version.downloadUrl.replace("{base}", base);
        return ok(version);
    }

    /**
     * A coupon whose threshold the quota meets takes its discount off the price and is used up; one
     * below its threshold gives no discount and stays unused.
     */
    private Reply charge(User user, String mobile, float quota, String couponSN) {
        if (!isMobile(mobile)) {
            return new Reply(201, "手机号码不正确", null);
        }
        Denomination denomination = data.denominations.stream()
                .filter(d -> d.denomination == quota).findFirst().orElse(null);
        if (denomination == null) {
            return new Reply(500, "充值面额不存在", null);
        }
        Coupon coupon = null;
        if (couponSN != null && !couponSN.isEmpty()) {
            coupon = user.coupons.stream().filter(c -> c.sn.equals(couponSN) && c.status == 0).findFirst().orElse(null);
            if (coupon == null) {
                return new Reply(500, "优惠券不可用", null);
            }
        }
        ChargeOrder order = new ChargeOrder();
        order.denomination = (int) quota;
        order.mobile = mobile;
        order.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (coupon != null && quota >= coupon.threshold) {
            order.discount = (int) coupon.discount;
            coupon.status = 1;
        }
        order.price = denomination.price - order.discount;
        user.chargeOrders.add(0, order);
        OrderRecord record = new OrderRecord();
        record.type = 1;
        record.goodsName = "话费充值" + order.denomination + "元";
        record.nowPrice = order.price;
        record.status = 1;
        record.createDate = order.createDate;
        user.records.add(0, record);
        return ok(Collections.singletonMap("payLink", base + "/pay?order=" + user.chargeOrders.size() + "&mobile=" + mobile));
    }

    private Reply feedback(User user, String content) {
        if (content == null || content.trim().isEmpty()) {
            return new Reply(213, "缺少必要的参数", null);
        }
        user.feedback.add(content);
        return ok(null);
    }

    private static Reply ok(Object data) {
        return new Reply(200, "操作成功", data);
    }

    private static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{11}");
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        String dataFile = args.length > 1 ? args[1] : "stubs/server/data.json";
        CouponApiServer server = new CouponApiServer(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        System.out.println(server.start(port));
    }
}
