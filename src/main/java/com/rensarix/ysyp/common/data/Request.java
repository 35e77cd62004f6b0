/*
 * Describes one server call: a relative path plus a parameter map that becomes a signed body.
 * Create it with Builder, then call getParamAsBody. That call adds a timestamp, sorts the keys,
 * joins them into a query-style string, signs the string and returns the map with a sign entry
 * added.
 */
package com.rensarix.ysyp.common.data;

import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.util.BeanUtil;
import com.rensarix.ysyp.util.SignatureUtil;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Request {

    private String path;

    private Object body;

    private Map<String, Object> param;

    public Map<String, Object> getParam() {
        return param;
    }

    /**
     * A copy of param is signed, as the sort step clears the map it gets, so a second call signs
     * the same parameters with a fresh timestamp. When param is null, the body set by build is
     * returned.
     */
    public Object getParamAsBody() {
        if (param != null) {
            //设置时间戳
            param.put("timestamp", System.currentTimeMillis());
            body = BeanUtil.mapToObj(sign(new HashMap<>(param)), Object.class);
        }
        return body;
    }

    public String getPath() {
        return path;
    }

    public String getFullPath() {
        return AppConstant.Host.getServer() + path;
    }

    /**
     * Keys are ordered by String.compareTo, so the signed string is the same whatever order the
     * parameters were added in.
     */
    private Map<String, Object> sort(Map<String, Object> map) {
        Map<String, Object> sortedMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String key1, String key2) {
                return key1.compareTo(key2);
            }
        });
        sortedMap.putAll(map);
        map.clear();
        return sortedMap;
    }

    private Map<String, Object> sign(Map<String, Object> map) {
        Map<String, Object> sortedMap = sort(map);
        StringBuilder builder = new StringBuilder();
        Object[] keys = sortedMap.keySet().toArray();
        int size = sortedMap.size();
        for (int i = 0; i < size; i++) {
            // Example: {b=2, a=1} plus timestamp T gives a=1&b=2&timestamp=T, with no trailing
            // ampersand.
            if (i == (size - 1)) {
                builder.append(keys[i]).append("=").append(sortedMap.get(keys[i]));
            } else {
                builder.append(keys[i]).append("=").append(sortedMap.get(keys[i])).append("&");
            }
        }
        String signData = "";
        // If signing throws, the stack trace is printed and sign is stored as an empty string; the
        // map is still returned.
        try {
            signData = SignatureUtil.sign(builder.toString(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        sortedMap.put("sign", signData);
        return sortedMap;
    }

    public static class Builder {

        private String path;

        private Object body;

        private final Map<String, Object> param;

        public Builder() {
            param = new HashMap<>();
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder param(String key, Object value) {
            param.put(key, value);
            return this;
        }

        public Request build() {
            Request request = new Request();
            request.body = body;
            request.param = param;
            request.path = path;
            return request;
        }
    }
}
