/*
 * Converts a map to an instance of the given class by writing the map to JSON with Gson and
 * parsing that JSON back as the class.
 */
package com.rensarix.ysyp.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.Map;

public class BeanUtil {

    private static final Gson gson =
            new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public static <T> T mapToObj(Map<String, Object> map, Class<T> clazz) {
        return gson.fromJson(gson.toJson(map), clazz);
    }
}
