/*
 * Holds the tab fragments and the results of two background requests: an update check and a VIP
 * lookup. loadFragment builds the fragment list and publishes it through fragmentsLiveData.
 * checkUpdate publishes the server's Version, or null, through versionLiveData. getVipInfo
 * publishes nothing; it writes the expiry date into the UserManager singleton, where MineFragment
 * reads it to show or hide its VIP icon. Both requests are enqueued, so their results arrive after
 * the call returns.
 */
package com.rensarix.ysyp.module.main;

import androidx.lifecycle.MutableLiveData;

import com.rensarix.ysyp.common.cache.UserManager;
import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.Response;
import com.rensarix.ysyp.common.data.RetrofitService;
import com.rensarix.ysyp.common.data.bean.Version;
import com.rensarix.ysyp.common.fragment.LazyLoadingFragment;
import com.rensarix.ysyp.common.viewmodel.BaseViewModel;
import com.rensarix.ysyp.domain.response.VipInfoResponse;
import com.rensarix.ysyp.module.home.HomeFragment;
import com.rensarix.ysyp.module.mine.MineFragment;
import com.rensarix.ysyp.module.product.ProductFragment;
import com.rensarix.ysyp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class MainViewModel extends BaseViewModel {

    /**
     * Each loadFragment call sets a fresh list of three new fragment instances, always in the
     * order home, product, mine.
     */
    public final MutableLiveData<List<LazyLoadingFragment>> fragmentsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Version> versionLiveData = new MutableLiveData<>();

    public void loadFragment() {
        List<LazyLoadingFragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ProductFragment());
        fragments.add(new MineFragment());
        // postValue lets this run from any thread, and observers receive the list on the main
        // thread.
        fragmentsLiveData.postValue(fragments);
    }

    /**
     * Posts the server's Version to versionLiveData, or null when there is nothing newer.
     * isManualClick only decides whether the "already latest" or failure toast is shown.
     */
    public void checkUpdate(boolean isManualClick) {
        RetrofitService.getInterface()
                .update(AppConstant.URL.UPDATE)
                .enqueue(new Callback<Response<Version>>() {
                    @Override
                    public void onResponse(Call<Response<Version>> call, retrofit2.Response<Response<Version>> response) {
                        // Retrofit gives a null body for a non-2xx HTTP status, so that case is
                        // handled like a failed check: observers receive null, and only a manual
                        // check shows the retry toast.
                        if (response.body() != null) {
                            if (response.body().data == null && isManualClick) {
                                ToastUtil.showShortToast("已是最新版本");
                            }
                            // Every path of this callback posts exactly one value, so an observer
                            // gets one result per check whether or not a newer version exists.
                            versionLiveData.postValue(response.body().data);
                        } else {
                            if (isManualClick) {
                                ToastUtil.showShortToast("检查更新失败，请重试");
                            }
                            versionLiveData.postValue(null);
                        }
                    }

                    // A network failure is reported only on a manual check, so the automatic
                    // check on launch stays silent.
                    @Override
                    public void onFailure(Call<Response<Version>> call, Throwable t) {
                        versionLiveData.postValue(null);
                        if (isManualClick) {
                            ToastUtil.showLongToast("检查更新失败，请重试");
                        }
                    }
                });
    }

    /**
     * 请求会员信息
     */
    public void getVipInfo() {
        RetrofitService.getInterface()
                .getVipInfo(AppConstant.URL.VIP_INFO)
                .enqueue(new Callback<Response<VipInfoResponse>>() {
                    @Override
                    public void onResponse(Call<Response<VipInfoResponse>> call, retrofit2.Response<Response<VipInfoResponse>> response) {
                        // A missing body or missing data stores an empty string, which
                        // MineFragment's TextUtils.isEmpty check turns into a hidden VIP icon.
                        if (response.body() != null && response.body().data != null) {
                            UserManager.getInstance().setVipExpireDate(response.body().data.getVipExpireDate());
                        } else {
                            UserManager.getInstance().setVipExpireDate("");
                        }
                    }

                    // A network failure leaves the previously stored expiry date untouched.
                    @Override
                    public void onFailure(Call<Response<VipInfoResponse>> call, Throwable t) {

                    }
                });
    }
}
