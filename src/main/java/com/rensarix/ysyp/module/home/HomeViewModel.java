/*
 * Loads the coupon list from the server and publishes it through couponLiveData for HomeFragment
 * to observe. Each getCoupons call queues one asynchronous Retrofit request; a response with a
 * body posts its data, while a missing body or a network failure posts null, which the observer
 * treats as no coupons.
 */
package com.rensarix.ysyp.module.home;

import androidx.lifecycle.MutableLiveData;

import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.Response;
import com.rensarix.ysyp.common.data.RetrofitService;
import com.rensarix.ysyp.common.viewmodel.BaseViewModel;
import com.rensarix.ysyp.data.entity.Coupon;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class HomeViewModel extends BaseViewModel {
    /**
     * Holds the latest list or null; postValue lets the callbacks set it from any thread, with
     * observers notified later on the main thread.
     */
    public MutableLiveData<List<Coupon>> couponLiveData = new MutableLiveData<>();

    public HomeViewModel() {

    }

    public void getCoupons() {
        RetrofitService
                .getInterface()
                .getCoupons(AppConstant.URL.COUPONS)
                .enqueue(new Callback<Response<List<Coupon>>>() {
                    @Override
                    public void onResponse(Call<Response<List<Coupon>>> call, retrofit2.Response<Response<List<Coupon>>> response) {
                        // 非 2xx 响应没有 body
                        if (response.body() == null) {
                            couponLiveData.postValue(null);
                            return;
                        }
                        // The wrapper's data field is posted as is, without further checks.
                        couponLiveData.postValue(response.body().data);
                    }

                    @Override
                    public void onFailure(Call<Response<List<Coupon>>> call, Throwable t) {
                        couponLiveData.postValue(null);
                    }
                });
    }
}
