/*
 * Fetches charge denominations and coupons and places mobile charge orders through Retrofit. Each
 * call runs asynchronously and publishes its outcome on a LiveData field with postValue, so
 * observers get it on the main thread whatever thread the callback ran on. A failure publishes
 * null rather than keeping the old value, so observers must treat null as the failure signal. Only
 * the order call also posts a message to errorMsgLiveData.
 */
package com.rensarix.ysyp.module.product;

import androidx.lifecycle.MutableLiveData;

import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.Response;
import com.rensarix.ysyp.common.data.RetrofitService;
import com.rensarix.ysyp.common.viewmodel.BaseViewModel;
import com.rensarix.ysyp.data.entity.Coupon;
import com.rensarix.ysyp.data.entity.MobileCharge;
import com.rensarix.ysyp.domain.request.MobileChargeRequest;
import com.rensarix.ysyp.domain.response.ChargePayLinkResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class ProductViewModel extends BaseViewModel {
    /**
     * Gets the pay link data when the server code is 200. Gets null on any other code, a missing
     * body or a network failure.
     */
    public MutableLiveData<ChargePayLinkResponse> chargeResponseMutableLiveData = new MutableLiveData<>();

    /**
     * Unlike the other two results, this takes the body's data without checking the code, so a
     * non-200 reply still posts whatever data it carries.
     */
    public MutableLiveData<List<Coupon>> couponLiveData = new MutableLiveData<>();

    /**
     * Null when the server code is not 200, the body is missing or the call fails.
     */
    public MutableLiveData<List<MobileCharge>> denominationLiveData = new MutableLiveData<>();

    /**
     * Filled only by charge(): with the server's msg on a non-200 code, or with a fixed retry
     * message when there is no body or the call fails.
     */
    public MutableLiveData<String> errorMsgLiveData = new MutableLiveData<>();

    /**
     * Set when an order is sent, and cleared by the fragment once it has handled the reply.
     */
    public boolean orderPending;

    public void charge(String mobile, float quota, String couponSN) {
        // Set before the request is enqueued, so the flag is already true when any callback posts
        // its result.
        orderPending = true;

        MobileChargeRequest request = new MobileChargeRequest();
        request.setMobile(mobile);
        request.setQuota(quota);
        request.setCouponSN(couponSN);
        RetrofitService.getInterface()
                .charge(AppConstant.URL.MAKE_MOBILE_CHARGE_ORDER, request)
                .enqueue(new Callback<Response<ChargePayLinkResponse>>() {
                    @Override
                    public void onResponse(Call<Response<ChargePayLinkResponse>> call, retrofit2.Response<Response<ChargePayLinkResponse>> response) {
                        // Retrofit leaves body() null for non-2xx HTTP replies, so this branch
                        // covers server errors as well as empty replies.
                        if (response.body() != null) {
                            if (response.body().code == 200) {
                                chargeResponseMutableLiveData.postValue(response.body().data);
                            } else {
                                // Null is posted before the message, so the order observer sees
                                // the failed result together with its reason.
                                chargeResponseMutableLiveData.postValue(null);
                                errorMsgLiveData.postValue(response.body().msg);
                            }
                        } else {
                            chargeResponseMutableLiveData.postValue(null);
                            errorMsgLiveData.postValue("下单失败，请重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<ChargePayLinkResponse>> call, Throwable t) {
                        chargeResponseMutableLiveData.postValue(null);
                        errorMsgLiveData.postValue("下单失败，请重试");
                    }
                });
    }

    /**
     * Publishes no error text; a caller learns of a failure only from the null posted to
     * denominationLiveData.
     */
    public void getDenominations() {

        RetrofitService.getInterface()
                .getDenominations(AppConstant.URL.MOBILE_CHARGE_DENOMINATION)
                .enqueue(new Callback<Response<List<MobileCharge>>>() {
                    @Override
                    public void onResponse(Call<Response<List<MobileCharge>>> call, retrofit2.Response<Response<List<MobileCharge>>> response) {
                        if (response.body() != null) {
                            if (response.body().code == 200) {
                                denominationLiveData.postValue(response.body().data);
                            } else {
                                denominationLiveData.postValue(null);
                            }
                        } else {
                            denominationLiveData.postValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<List<MobileCharge>>> call, Throwable t) {
                        denominationLiveData.postValue(null);
                    }
                });
    }

    public void getCoupons() {
        RetrofitService.getInterface()
                .getCoupons(AppConstant.URL.COUPONS)
                .enqueue(new Callback<Response<List<Coupon>>>() {
                    @Override
                    public void onResponse(Call<Response<List<Coupon>>> call, retrofit2.Response<Response<List<Coupon>>> response) {
                        couponLiveData.postValue(response.body() != null ? response.body().data : null);
                    }

                    @Override
                    public void onFailure(Call<Response<List<Coupon>>> call, Throwable t) {
                        couponLiveData.postValue(null);
                    }
                });
    }
}
