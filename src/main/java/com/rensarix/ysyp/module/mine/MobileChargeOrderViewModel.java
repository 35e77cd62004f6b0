/*
 * Fetches the mobile top-up order list in one request and splits the outcome across two LiveData
 * fields. orders gets the list on success and null on any failure, while errorMsgLiveData gets a
 * message that the activity shows as a toast.
 */
package com.rensarix.ysyp.module.mine;

import androidx.lifecycle.MutableLiveData;

import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.Response;
import com.rensarix.ysyp.common.data.RetrofitService;
import com.rensarix.ysyp.common.viewmodel.BaseViewModel;
import com.rensarix.ysyp.data.entity.MobileChargeOrder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class MobileChargeOrderViewModel extends BaseViewModel {

    public MutableLiveData<List<MobileChargeOrder>> orders = new MutableLiveData<>();

    public MutableLiveData<String> errorMsgLiveData = new MutableLiveData<>();

    public void getMobileChargeOrder() {
        RetrofitService.getInterface()
                .getMobileChargeOrder(AppConstant.URL.GET_MOBILE_CHARGE_ORDER)
                .enqueue(new Callback<Response<List<MobileChargeOrder>>>() {
                    @Override
                    public void onResponse(Call<Response<List<MobileChargeOrder>>> call, retrofit2.Response<Response<List<MobileChargeOrder>>> response) {
                       if(response.body() != null){
                           // A body with a code other than 200 passes the server's msg field to
                           // the toast. A null body or a network failure uses a fixed message
                           // instead.
                           if(response.body().code == 200){
                               // data is posted as it arrives; if the server returns code 200 with
                               // null data, the activity keeps its old rows and shows no message.
                               orders.postValue(response.body().data);
                           }else{
                               errorMsgLiveData.postValue(response.body().msg);
                               orders.postValue(null);
                           }
                       }else{
                           errorMsgLiveData.postValue("获取订单记录失败");
                           orders.postValue(null);
                       }
                    }

                    @Override
                    public void onFailure(Call<Response<List<MobileChargeOrder>>> call, Throwable t) {
                        errorMsgLiveData.postValue("获取订单记录失败");
                        orders.postValue(null);
                    }
                });
    }
}
