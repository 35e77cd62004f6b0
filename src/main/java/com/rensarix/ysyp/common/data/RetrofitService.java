/*
 * Builds one Retrofit instance on class load with the host from AppConstant, a Gson converter and
 * the shared OkHttp client, and hands out Api proxies from it.
 */
package com.rensarix.ysyp.common.data;

import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.util.okhttp.OkHttpManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitService {

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(AppConstant.Host.getServer())
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpManager.getInstance().getClient())
            .build();

    public static Api getInterface() {
        return retrofit.create(Api.class);
    }
}
