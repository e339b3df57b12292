/*
 * Setup screen shown when connecting to the reader failed. Its text includes the support phone
 * number from the injected UserModel, the secondary left button dials support, and the right
 * button resets the fragment counter and retries in the current connection mode. For a GMX reader
 * on cable that the activity reports as not Lite, onCreateView adds a button calling the
 * activity's switchGmxConnectionMode.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.ui.Activities.PinPlusSetupActivity;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.OSUtils;
import com.fenvevo.readerlib.model.ConnectionMode;
import com.fenvevo.readerlib.model.ReaderType;

import f.h.e.a;

import javax.inject.Inject;

public class PinPlusErrorFragment extends PinPlusSetupStatusFragment {

    /**
     * Set by CoreState.Instance().inject in onCreate; getStatusText dereferences it, so it must
     * not run before onCreate.
     */
    @Inject public UserModel mUserModel;

    @Override public String getStatusText() {
        return getString(R.string.sumup_pp_setup_connection_failed, mUserModel.getUserVisibleSupportPhoneNumber());
    }

    @Override public Drawable getStatusImageIcon() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return f.u.a.a.f_2.b(getResources(), R.drawable.sumup_vector_support, null);
        }
        return a.e(getContext(), R.drawable.sumup_setup_support);
    }

    @Override
    public Drawable getStatusImageBackground() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return DrawableUtils.getColoredDrawable(getContext(), R.drawable.generic_circle, R.attr.sumupColorError);
        }
        return null;
    }

    @Override public int getLeftButtonLayout() {
        return R.layout.button_setup_secondary;
    }

    @Override public int getLeftButtonText() {
        return SetupFragment.getPhoneButtonTextOrDisable(getActivity());
    }

    @Override public int getRightButtonText() {
        return R.string.sumup_btn_retry;
    }

    @Override public void handleLeftButtonClick() {
        OSUtils.startIntentDialSupportAction(getActivity());
    }

    @Override public void handleRightButtonClick() {
        // Resets the counter first, then starts a new connection attempt with the mode currently
        // set.
        resetFragmentCounter();
        attemptConnection(getConnectionMode());
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreState.Instance().inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Declared final so the anonymous click listener below can capture it.
        final PinPlusSetupActivity activity = (PinPlusSetupActivity) getActivity();
        // The switch-mode button is only added for a GMX reader, a non-Lite device as the activity
        // reports it, and cable mode; otherwise the base view is returned untouched.
        if (getReaderType() == ReaderType.PINPLUS_GMX && activity.isNotPinPlusLite()
                && getConnectionMode() == ConnectionMode.CABLE) {
            // Inflating with a non-null root attaches the button to the base view, which must be a
            // ViewGroup for the cast to succeed; findViewById then finds it below.
            LayoutInflater.from(getActivity()).inflate(R.layout.button_switch_mode, (ViewGroup) view);
            TextView tryBtLayout = (TextView) view.findViewById(R.id.switch_mode);
            tryBtLayout.setText(R.string.sumup_pp_setup_try_bluetooth);
            tryBtLayout.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    activity.switchGmxConnectionMode();
                }
            });
        }
        return view;
    }
}
