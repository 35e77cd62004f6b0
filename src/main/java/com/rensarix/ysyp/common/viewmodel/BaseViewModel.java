/*
 * Empty ViewModel subclass that adds no state or behavior of its own.
 */
package com.rensarix.ysyp.common.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
