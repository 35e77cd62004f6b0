/*
 * Declares nothing of its own, so it behaves as BaseViewModel.
 */
package com.rensarix.ysyp.module.mine;

import com.rensarix.ysyp.common.viewmodel.BaseViewModel;

public class MineViewModel extends BaseViewModel {
}
