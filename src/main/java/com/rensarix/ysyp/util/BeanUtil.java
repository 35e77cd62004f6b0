package com.rensarix.ysyp.util;

import com.google.gson.Gson;

import java.util.Map;

public class BeanUtil {

    private static final Gson gson = new Gson();

    public static <T> T mapToObj(Map<String, Object> map, Class<T> clazz) {
        return gson.fromJson(gson.toJson(map), clazz);
    }
}
