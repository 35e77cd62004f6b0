/*
 * Fetches the order history for one level from the server and publishes it through two LiveData
 * fields: the order list on success, or an error message plus a null list on any failure, so each
 * request ends with one list update for observers.
 */
package com.rensarix.ysyp.module.mine;

import androidx.lifecycle.MutableLiveData;

import com.rensarix.ysyp.common.constant.AppConstant;
import com.rensarix.ysyp.common.data.Response;
import com.rensarix.ysyp.common.data.RetrofitService;
import com.rensarix.ysyp.common.viewmodel.BaseViewModel;
import com.rensarix.ysyp.data.entity.Order;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class PayHistoryViewModel extends BaseViewModel {

    public MutableLiveData<List<Order>> orderLiveData = new MutableLiveData<>();

    public MutableLiveData<String> errorMsgLiveData = new MutableLiveData<>();

    /**
     * Appends the level as a path segment, e.g. level 2 requests AppConstant.URL.ORDER + "/2". The
     * call runs asynchronously, and results arrive only through the LiveData fields.
     */
    public void getOrder(int level) {
        Call<Response<List<Order>>> call = RetrofitService.getInterface()
                .getOrders(AppConstant.URL.ORDER + "/" + level);

        call.enqueue(new Callback<Response<List<Order>>>() {
            @Override
            public void onResponse(Call<Response<List<Order>>> call,
                                   retrofit2.Response<Response<List<Order>>> response) {
                if (response.body() != null) {
                    // Only code 200 counts as success; any other code forwards the server's msg
                    // and clears the list.
                    if (response.body().code == 200) {
                        orderLiveData.postValue(response.body().data);
                    } else {
                        errorMsgLiveData.postValue(response.body().msg);
                        orderLiveData.postValue(null);
                    }
                } else {
                    errorMsgLiveData.postValue("获取订单记录失败");
                    orderLiveData.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<Response<List<Order>>> call, Throwable t) {
                errorMsgLiveData.postValue("获取订单记录失败");
                orderLiveData.postValue(null);
            }
        });
    }
}
