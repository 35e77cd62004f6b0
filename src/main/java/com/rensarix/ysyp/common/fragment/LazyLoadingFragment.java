/*
 * Base fragment that holds back a subclass's fetchData until two conditions both hold: the view
 * exists and the user-visible hint is true. onViewCreated and setUserVisibleHint both funnel into
 * one guard, because either event may arrive last. The two loading-dialog methods pass through to
 * the host activity only when it is a BaseActivity.
 */
package com.rensarix.ysyp.common.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rensarix.ysyp.module.BaseActivity;

/**
 * fetchData() runs once, the first time the fragment is visible to the user with its view created.
 */
public abstract class LazyLoadingFragment extends Fragment {

    /**
     * Set before fetchData is called and never reset, so recreating the view or toggling
     * visibility again does not fetch a second time.
     */
    private boolean dataFetched = false;

    public abstract void fetchData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tryFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryFetchData();
    }

    private void tryFetchData() {
        // Example: if the hint turns true before the view exists, the getView check fails; the
        // later onViewCreated call then passes all three checks and fetches.
        if (!dataFetched && getUserVisibleHint() && getView() != null) {
            dataFetched = true;
            fetchData();
        }
    }

    public void showLoadingDialog() {
        // Does nothing when the fragment is detached or hosted by another activity type, because
        // instanceof is false for null and for non-BaseActivity hosts.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }
}
