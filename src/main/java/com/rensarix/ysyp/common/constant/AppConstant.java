/*
 * Groups the fixed values the app shares: the token-invalid error code, MMKV key names, the server
 * host, the app id and the request URLs. Each URL is a static string built once from
 * Host.getServer() when URL is first loaded.
 */
package com.rensarix.ysyp.common.constant;

public class AppConstant {

    public static final class ErrorCode {

        /**
         * isTokenInvalid compares a code against this value, which is separate from the codes in
         * Status.
         */
        public static final int TOKEN_INVALID = 1001 ;

        public static boolean isTokenInvalid(int code) {
            return code == TOKEN_INVALID;
        }

    }

    public static final class SP_KEY {
        public static final String USER_TOKEN = "user_token" ;
        public static final String USER_VIP_EXPIRE_DATE = "user_vip_expire" ;
        public static final String USER_MOBILE = "user_mobile" ;

        public static final String DOWNLOAD_TASK_ID = "app_upgrade_download_id" ;
    }

    public static final class Host {

        private static final String DEVELOPMENT_SERVER = "http://192.168.31.185:8081";
        private static final String PRODUCTION_SERVER = "https://www.coupon-app.example";

        /**
         * Returns the production host unless the system property ysyp.server names another one,
         * such as a server on this machine; both the URL constants and RetrofitService's base
         * URL come from this.
         */
        public static String getServer() {
            return System.getProperty("ysyp.server", PRODUCTION_SERVER);
        }
    }

    public static final class AppKey {
        public static final int APP_ID = 1001;
        public static final String APP_SECRET_KEY = "";
    }

    public static final class URL {

        /**
         * Base for the app endpoints; for example, LOGIN is the host followed by
         * /coupon/api/app/login.
         */
        public static final String FULL_PATH = Host.getServer() + "/coupon/api/app";

        public static final String UPDATE = FULL_PATH + "/version/latest";
        public static final String COUPONS = FULL_PATH + "/coupons";
        public static final String LOGIN = FULL_PATH + "/login";
        public static final String LOGIN_SMS = FULL_PATH + "/login/sms";
        public static final String ORDER = FULL_PATH + "/orders";
        public static final String VIP_INFO = FULL_PATH + "/user/vip/info";
        public static final String MOBILE_CHARGE_DENOMINATION = FULL_PATH + "/mobile/charge/domination";
        public static final String MAKE_MOBILE_CHARGE_ORDER = FULL_PATH + "/order/mobile/charge";
        /**
         * Same path string as MAKE_MOBILE_CHARGE_ORDER.
         */
        public static final String GET_MOBILE_CHARGE_ORDER = FULL_PATH + "/order/mobile/charge";
        public static final String FEEDBACK = FULL_PATH+ "/user/feedback" ;

        /**
         * The agreement pages use the /coupon/api/web prefix instead of FULL_PATH and pass APP_ID
         * as the appId query parameter.
         */
        public static final String USER_AGREEMENT = Host.getServer() + "/coupon/api/web/agreement/app/user?appId=" + AppKey.APP_ID;
        public static final String PRIVACY_AGREEMENT = Host.getServer() + "/coupon/api/web/agreement/app/privacy?appId=" + AppKey.APP_ID;
        public static final String ONLINE_CUSTOMER_SERVICE = FULL_PATH + "/service/online" ;
    }
}
