package com.rensarix.ysyp.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SignatureUtil {

    /**
     * The MD5 digest of data followed by key, as 32 lower-case hex digits.
     */
    public static String sign(String data, String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest((data + key).getBytes(StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
