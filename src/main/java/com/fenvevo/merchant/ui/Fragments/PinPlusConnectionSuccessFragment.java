/*
 * Success screen of the reader setup: it shows the connected status, hides the close button and
 * offers a Next button that reports success to the hosting setup activity. The firmware version
 * passed in the fragment arguments is kept in mFirmwareVersion.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.ui.Activities.PinPlusSetupActivity;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;

import f.h.e.a;

/**
 * This fragment tells the user that the connection was successful.
 */
public class PinPlusConnectionSuccessFragment extends PinPlusSetupStatusFragment {

    /**
     * Bundle key that onCreate reads the firmware version from.
     */
    public static final String EXTRA_FIRMWARE_VERSION = "firmware_version";

    public String mFirmwareVersion;

    @Override public String getStatusText() {
        return getString(R.string.sumup_pp_setup_connected);
    }

    /**
     * Flag on gives the vector connected icon over a success-tinted circle; flag off gives the
     * legacy success image and no background.
     */
    @Override public Drawable getStatusImageIcon() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return f.u.a.a.f_2.b(getResources(), R.drawable.sumup_vector_connected, null);
        }
        return a.e(getContext(), R.drawable.sumup_setup_success);
    }

    @Override
    public Drawable getStatusImageBackground() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return DrawableUtils.getColoredDrawable(getContext(), R.drawable.generic_circle, R.attr.sumupColorSuccess);
        }
        return null;
    }

    @Override public int getLeftButtonText() {
        return R.string.sumup_btn_next;
    }

    /**
     * The host activity must be a PinPlusSetupActivity, or the cast fails.
     */
    @Override public void handleLeftButtonClick() {
        ((PinPlusSetupActivity) getActivity()).onSetupSuccessful();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowCloseButton(false);
        Bundle args = getArguments();
        // With no arguments, or no value under the key, mFirmwareVersion is null.
        if (args != null) {
            mFirmwareVersion = args.getString(EXTRA_FIRMWARE_VERSION);
        }
    }
}
