/*
 * Sends the login and SMS-code requests with Retrofit and turns their callbacks into LiveData
 * posts for LoginActivity. smsResult, counterDown and errorMsg are shared fields that the activity
 * observes, while login hands back a new LiveData for each call. A successful SMS answer leads the
 * activity to call startCountDown, which counts counterDown down to 0. The activity calls
 * stopCountDown when it is destroyed.
 */
package com.rensarix.ysyp.module.login;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.rensarix.ysyp.common.cache.UserManager;
import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.Response;
import com.rensarix.ysyp.common.data.RetrofitService;
import com.rensarix.ysyp.common.data.bean.LoginResponse;
import com.rensarix.ysyp.common.viewmodel.BaseViewModel;
import com.rensarix.ysyp.domain.request.LoginRequest;
import com.rensarix.ysyp.domain.request.LoginSMSRequest;
import com.rensarix.ysyp.domain.response.GetSMSResponse;

import retrofit2.Call;
import retrofit2.Callback;

public class LoginViewModel extends BaseViewModel {

    /**
     * Carries each SMS outcome. The activity dismisses its dialog on any value and starts the
     * countdown only on true.
     */
    public MutableLiveData<Boolean> smsResult = new MutableLiveData<>();
    /**
     * Holds the seconds left in the resend wait; 0 marks the end.
     */
    public MutableLiveData<Integer> counterDown = new MutableLiveData<>();
    /**
     * Holds toast text, posted on any failed login or SMS request.
     */
    public MutableLiveData<String> errorMsg = new MutableLiveData<>();

    private CountDownTimer countDownTimer;

    public MutableLiveData<LoginResponse> login(String mobile, String smsCode) {

        // A new instance is made for each call, so the results of separate login attempts never
        // mix.
        MutableLiveData<LoginResponse> loginResult = new MutableLiveData<>();

        RetrofitService.getInterface().login(AppConstant.URL.LOGIN, new LoginRequest(mobile, smsCode)).enqueue(new Callback<Response<LoginResponse>>() {
            @Override
            public void onResponse(Call<Response<LoginResponse>> call, retrofit2.Response<Response<LoginResponse>> response) {
                // Retrofit gives a null body for a non-2xx reply. That case and a network failure
                // both post null and a generic message.
                if (response.body()!=null) {
                    if (response.body().data != null) {
                        // The mobile number, token and VIP expiry are stored before the result is
                        // posted, so observers find them already saved.
                        UserManager.getInstance().setMobile(mobile);
                        UserManager.getInstance().setToken(response.body().data.getToken());
                        UserManager.getInstance().setVipExpireDate(response.body().data.getVipExpireDate());
                        loginResult.postValue(response.body().data);
                    }
                    else{
                        // A body without data posts only the server message. loginResult gets no
                        // value, and the activity relies on errorMsg to close its dialog.
                        errorMsg.postValue(response.body().msg);
                    }
                } else {
                    loginResult.postValue(null);
                    errorMsg.postValue("登录失败，请重试");
                }
            }

            @Override
            public void onFailure(Call<Response<LoginResponse>> call, Throwable t) {

                loginResult.postValue(null);
                errorMsg.postValue("登录失败，请重试");
            }
        });

        return loginResult;
    }

    public void getSMS(String mobile) {

        // Each branch below posts to smsResult, so the activity's loading dialog always closes.
        // Only a 200 code whose data reports success posts true.
        RetrofitService.getInterface().getSMS(AppConstant.URL.LOGIN_SMS, new LoginSMSRequest(mobile)).enqueue(new Callback<Response<GetSMSResponse>>() {
            @Override
            public void onResponse(Call<Response<GetSMSResponse>> call, retrofit2.Response<Response<GetSMSResponse>> response) {
                if (response.body() != null) {

                    // Only code 200 is read as a server answer. With 200 but null data, the request
                    // counts as failed, so the loading dialog closes.
                    if(response.body().code == 200){
                        if (response.body().data != null) {
                            if (response.body().data.isSuccess()) {
                                smsResult.postValue(true);
                            } else {
                                smsResult.postValue(false);
                                errorMsg.postValue(response.body().data.getMessage());
                            }
                        } else {
                            errorMsg.postValue("获取验证码失败，请重试");
                            smsResult.postValue(false);
                        }
                    }else{
                        // A non-200 body shows the server message when there is one, and the
                        // generic text otherwise.
                        errorMsg.postValue(response.body().msg!=null?response.body().msg:"获取验证码失败，请重试");
                        smsResult.postValue(false);
                    }

                } else {
                    errorMsg.postValue("获取验证码失败，请重试");
                    smsResult.postValue(false);
                }
            }

            @Override
            public void onFailure(Call<Response<GetSMSResponse>> call, Throwable t) {
                smsResult.postValue(false);
                errorMsg.postValue("获取验证码失败，请重试");
            }
        });
    }

    public void startCountDown() {

        // Each call starts a new 60-second timer with one tick per second, kept so that
        // stopCountDown can cancel it. The first tick posts 59 or 60, depending on how
        // millisUntilFinished / 1000 truncates.
        countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 42700 ms left posts 42.
                counterDown.postValue(Long.valueOf(millisUntilFinished / 1000).intValue());
            }

            @Override
            public void onFinish() {
                // This last 0 lets the activity re-enable the code button.
                counterDown.postValue(0);
            }
        }.start();
    }

    /**
     * Cancels the started timer, so it stops posting after the screen closes.
     */
    public void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
