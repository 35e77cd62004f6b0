/*
 * Lists the server result codes with their messages: 200 means success, and the rest cover login,
 * SMS, identity and system failures. getErrorMessage maps a code to its message for display.
 */
package com.rensarix.ysyp.common.data;

public enum Status {

    SUCCESS(200, "操作成功"),

    _201(201, "手机号码不正确"),
    _202(202, "图形验证码错误"),
    _203(203, "60秒内只能获取一次短信"),
    _204(204, "找不到注册短信模板"),
    _205(205, "号码黑名单"),
    _206(206, "验证码发送太频繁"),
    _207(207, "验证码接收超过当天限制"),
    _208(208, "老用户登录"),
    _209(209, "短信验证码错误"),
    _210(210, "短信验证码已过期"),

    _211(211, "短信验证码不正确"),
    _212(212, "导流渠道已经被禁用"),
    _213(213, "缺少必要的参数"),
    _214(214, "Token失效"),

    _215(215, "身份证和姓名不匹配"),
    _216(216, "身份证格式错误"),
    _217(217, "身份证图片质量过低"),
    _218(218, "请先进行身份认证"),

    _500(500, "系统错误");

    private int code;
    private String message;

    Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Searches all values in order; a code with no entry, such as 999, falls back to the 500
     * message.
     */
    public static String getErrorMessage(int code) {
        for (Status status : Status.values()) {
            if (status.code == code) {
                return status.getMessage();
            }
        }
        return _500.getMessage();
    }


    /**
     * Gives the same text that getErrorMessage returns for an unknown code.
     */
    public static String getDefaultMessage() {
        return _500.getMessage();
    }
}
