/*
 * Adds no state or behaviour to BaseViewModel; its constructor does nothing.
 */
package com.rensarix.ysyp.module.charge;

import com.rensarix.ysyp.common.viewmodel.BaseViewModel;

public class ChargeViewModel extends BaseViewModel {


    public ChargeViewModel() {

    }

}
