/*
 * Asks the server for the latest version and publishes the result in versionLiveData, where null
 * means there is no update to offer.
 */
package com.rensarix.ysyp.module.mine;

import androidx.lifecycle.MutableLiveData;

import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.Response;
import com.rensarix.ysyp.common.data.RetrofitService;
import com.rensarix.ysyp.common.data.bean.Version;
import com.rensarix.ysyp.common.viewmodel.BaseViewModel;
import com.rensarix.ysyp.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;

public class SettingViewModel extends BaseViewModel {

    public final MutableLiveData<Version> versionLiveData = new MutableLiveData<>();

    public void checkUpdate() {
        Call<Response<Version>> call = RetrofitService.getInterface()
                .update(AppConstant.URL.UPDATE);
        call.enqueue(new Callback<Response<Version>>() {
            @Override
            public void onResponse(Call<Response<Version>> call, retrofit2.Response<Response<Version>> response) {
                if (response.body() != null) {
                    // The data field is posted whatever the body's code is, so a body without data
                    // also reaches the observer as null and is shown as already up to date.
                    versionLiveData.postValue(response.body().data);
                } else {
                    ToastUtil.showShortToast("检查更新失败，请重试");
                }
            }

            @Override
            public void onFailure(Call<Response<Version>> call, Throwable t) {
                // A failure is reported as such, not as having the latest version.
                ToastUtil.showShortToast("检查更新失败，请重试");
            }
        });
    }
}
