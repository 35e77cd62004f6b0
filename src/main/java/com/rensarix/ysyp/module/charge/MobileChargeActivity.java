/*
 * Charge screen that hosts a ProductFragment, built with newInstance(true), in its frameLayout
 * container.
 */
package com.rensarix.ysyp.module.charge;

import android.os.Bundle;

import com.rensarix.ysyp.R;
import com.rensarix.ysyp.databinding.ActivityChargeBinding;
import com.rensarix.ysyp.module.BaseActivity;
import com.rensarix.ysyp.module.product.ProductFragment;

public class MobileChargeActivity extends BaseActivity {
    private ChargeViewModel chargeViewModel;

    private ActivityChargeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // commitNow applies the replace before onCreate returns, and replace swaps out any
        // fragment already in the container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout, ProductFragment.newInstance(true))
                .commitNow();
    }
}
