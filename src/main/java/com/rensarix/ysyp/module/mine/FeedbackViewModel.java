/*
 * Sends feedback content to the server and reduces the outcome to one boolean on resultLiveData,
 * which FeedbackActivity observes.
 */
package com.rensarix.ysyp.module.mine;

import androidx.lifecycle.MutableLiveData;

import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.Response;
import com.rensarix.ysyp.common.data.RetrofitService;
import com.rensarix.ysyp.common.viewmodel.BaseViewModel;
import com.rensarix.ysyp.domain.request.FeedbackRequest;

import retrofit2.Call;
import retrofit2.Callback;

public class FeedbackViewModel extends BaseViewModel {

    /**
     * Each submit posts exactly one value, so the observer can rely on it to end the loading
     * state.
     */
    public MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();

    public void submitFeedback(String content) {
        RetrofitService.getInterface()
                .submitFeedback(AppConstant.URL.FEEDBACK, new FeedbackRequest(content))
                .enqueue(new Callback<Response<Void>>() {
                    @Override
                    public void onResponse(Call<Response<Void>> call, retrofit2.Response<Response<Void>> response) {
                        if (response.body() != null) {
                            // Success requires a body whose own code field equals 200. Any other
                            // code, a null body from a non-2xx status, or a network failure all
                            // post false.
                            if (response.body().code == 200) {
                                resultLiveData.postValue(true);
                            } else {
                                resultLiveData.postValue(false);
                            }
                        } else {
                            resultLiveData.postValue(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<Void>> call, Throwable t) {
                        resultLiveData.postValue(false);
                    }
                });
    }
}
