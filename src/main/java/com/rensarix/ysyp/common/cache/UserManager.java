/*
 * Keeps the signed-in user's token, mobile number and VIP expiry date in memory and copies each
 * change into MMKV under the keys in AppConstant.SP_KEY. The single instance is built when the
 * class loads, so the stored values are read only once. After that, every setter updates the field
 * and the store together, and the getters never read the store.
 */
package com.rensarix.ysyp.common.cache;

import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.util.MMKVUtil;

public class UserManager {

    private static final UserManager instance = new UserManager();

    private String token ;
    private String mobile ;
    private String vipExpireDate ;

    private UserManager() {
        token = MMKVUtil.getString(AppConstant.SP_KEY.USER_TOKEN, "");
        mobile = MMKVUtil.getString(AppConstant.SP_KEY.USER_MOBILE, "");
        vipExpireDate = MMKVUtil.getString(AppConstant.SP_KEY.USER_VIP_EXPIRE_DATE, "") ;
    }

    public static UserManager getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        MMKVUtil.saveString(AppConstant.SP_KEY.USER_TOKEN, token);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        MMKVUtil.saveString(AppConstant.SP_KEY.USER_MOBILE, mobile);
    }

    public String getMobile() {
        return mobile;
    }

    public void setVipExpireDate(String vipExpireDate) {
        this.vipExpireDate = vipExpireDate;
        MMKVUtil.saveString(AppConstant.SP_KEY.USER_VIP_EXPIRE_DATE, vipExpireDate);
    }

    public String getVipExpireDate() {
        return vipExpireDate;
    }

    /**
     * The fields become null but the stored values become empty strings, so the getters return
     * null until the app restarts and return "" after that.
     */
    public void clear() {
        mobile = null;
        vipExpireDate = null ;
        token = null;
        MMKVUtil.saveString(AppConstant.SP_KEY.USER_VIP_EXPIRE_DATE, "");
        MMKVUtil.saveString(AppConstant.SP_KEY.USER_MOBILE, "");
        MMKVUtil.saveString(AppConstant.SP_KEY.USER_TOKEN, "");
    }

}
