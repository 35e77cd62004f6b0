/*
 * Keeps one eagerly created OkHttp builder for the whole process, set to one-minute connect, read
 * and write timeouts with two application interceptors, and hands out clients built from it.
 */
package com.rensarix.ysyp.util.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpManager {

    private final static OkHttpManager instance = new OkHttpManager();

    private final OkHttpClient.Builder builder;

    private OkHttpManager() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Application interceptors run in the order added, so TokenInvalidInterceptor sees the
        // request before RequestInterceptor adds its headers and sees the response after it.
        builder = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(new TokenInvalidInterceptor())
                .addInterceptor(new RequestInterceptor())
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES);
    }

    public static OkHttpManager getInstance() {
        return instance;
    }

    public OkHttpClient getClient() {
        // Each call builds a new OkHttpClient from the shared builder, so a caller that wants one
        // client should keep the result.
        return builder.build();
    }



}
