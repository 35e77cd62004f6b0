/*
 * Read-only holder of a version's code, name, description, download URL and force-update flag;
 * nothing in the class sets these fields, so their values come from outside it.
 */
package com.rensarix.ysyp.common.data.bean;

public class Version {

    private int code;
    private String name;
    private String desc;
    private String downloadUrl;
    private boolean forceUpdate;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
