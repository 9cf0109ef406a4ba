/*
 * Base class for the app's fragments: onCreateView inflates the subclass's getLayout(), binds its
 * ButterKnife fields to that view, and then calls initUI. initUI runs at once, or 300 ms later
 * through a posted Runnable when isDelayLoadUI() returns true. onDestroy unbinds the views,
 * cancels a delayed init that has not run yet, and then calls the reset() hook. The toast and
 * loading-dialog helpers forward to ToastUtils and DialogUtils with the hosting Activity.
 */
package com.brilaria.rrenji.frame.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;

public abstract class BaseFragment extends Fragment {
    /**
     * Set from getFragment() at each onCreateView, before initUI runs.
     */
    protected Fragment curFragment;
    /**
     * Set only when a delayed init is scheduled, so that onDestroy can cancel it.
     */
    private Handler handler;
    private Runnable delayedRunnable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        curFragment = getFragment();
        final View view = inflater.inflate(getLayout(), container, false);
        // Binding happens before either branch calls init, so initUI can rely on the bound fields.
        ButterKnife.bind(this, view);
        if (isDelayLoadUI()) {
            handler = new Handler();
            delayedRunnable = new Runnable() {
                @Override
                public void run() {
                    init(savedInstanceState, view);
                }
            };
            handler.postDelayed(delayedRunnable, 300);
        } else {
            init(savedInstanceState, view);
        }
        return view;
    }

    private void init(Bundle savedInstanceState, View view) {
        initUI(savedInstanceState, view);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Both are non-null only when isDelayLoadUI() was true. Removing the callback stops initUI
        // from running on a destroyed fragment when destruction comes within the 300 ms.
        if (handler != null && delayedRunnable != null) {
            handler.removeCallbacks(delayedRunnable);
            handler = null;
            delayedRunnable = null;
        }
        // Runs after unbinding, so an override of reset() finds its bound view fields already set
        // to null.
        reset();
    }

    protected void reset() {

    }

    protected boolean isDelayLoadUI() {
        return false;
    }

    protected abstract Fragment getFragment();

    protected abstract void initUI(Bundle savedInstanceState, View view);

    protected abstract int getLayout();


    protected void showShortToast(String toastText) {
        ToastUtils.showToast(getActivity(), toastText);
    }



    public void showProgress(String message) {
        DialogUtils.get().showLoadDialog(getActivity(), message);

    }

    public void dissmssProgress() {
        DialogUtils.get().closeLoadDialog();
    }
}
