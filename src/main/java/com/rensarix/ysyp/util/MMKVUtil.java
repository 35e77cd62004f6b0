/*
 * Reads and writes strings and longs in the default MMKV store, which App.onCreate must initialise
 * first; each getter returns the given default when its key is absent.
 */
package com.rensarix.ysyp.util;

import com.tencent.mmkv.MMKV;

public class MMKVUtil {

    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public static void saveString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }

    public static void saveLong(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
