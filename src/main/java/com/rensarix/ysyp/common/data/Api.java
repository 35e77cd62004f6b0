/*
 * Declares the server calls as a Retrofit interface. Each method takes the full address through
 * @Url, which replaces the base URL. The JSON reply is read into the shared Response wrapper, with
 * the payload in data. POST methods send their request object as a JSON body.
 */
package com.rensarix.ysyp.common.data;

import com.rensarix.ysyp.common.data.bean.LoginResponse;
import com.rensarix.ysyp.common.data.bean.Version;
import com.rensarix.ysyp.data.entity.Coupon;
import com.rensarix.ysyp.data.entity.MobileCharge;
import com.rensarix.ysyp.data.entity.MobileChargeOrder;
import com.rensarix.ysyp.data.entity.Order;
import com.rensarix.ysyp.domain.response.ChargePayLinkResponse;
import com.rensarix.ysyp.domain.response.GetSMSResponse;
import com.rensarix.ysyp.domain.response.VipInfoResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface Api {

    /**
     * GET calls carry no body, so any parameters must already be in the URL string.
     */
    @GET
    Call<Response<List<Order>>> getOrders(@Url String url);

    @GET
    Call<Response<Version>> update(@Url String url);

    @POST
    Call<Response<GetSMSResponse>> getSMS(@Url String url, @Body Object request);

    @GET
    Call<Response<List<Coupon>>> getCoupons(@Url String url);

    @POST
    Call<Response<LoginResponse>> login(@Url String url, @Body Object request);

    @GET
    Call<Response<VipInfoResponse>> getVipInfo(@Url String url) ;

    @GET
    Call<Response<List<MobileCharge>>> getDenominations(@Url String url) ;

    @POST
    Call<Response<ChargePayLinkResponse>> charge(@Url String url, @Body Object request) ;

    @GET
    Call<Response<List<MobileChargeOrder>>> getMobileChargeOrder(@Url String url) ;

    /**
     * The payload is Void, so only the code and msg of the reply carry information.
     */
    @POST
    Call<Response<Void>> submitFeedback(@Url String url, @Body Object request) ;
}
