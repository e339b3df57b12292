/*
 * Asks whether the reader is plugged into the audio jack. No opens the more-help screen, and Yes
 * tells the host activity to switch the GMX connection mode. Both handlers cast the host to
 * PinPlusSetupActivity.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.ui.Activities.PinPlusSetupActivity;
import com.fenvevo.merchant.util.FeatureUtils;

import androidx.core.content.ContextCompat;

/**
 * Asks the user whether the reader is connected to the audio jack.
 */
public class PinPlusCableModeQuestionFragment extends PinPlusSetupStatusFragment {

    @Override
    public int getLeftButtonText() {
        return R.string.sumup_btn_no;
    }

    @Override
    public void handleLeftButtonClick() {
        ((PinPlusSetupActivity) getActivity()).showPinPlusMoreHelp();
    }

    @Override
    public int getRightButtonText() {
        return R.string.sumup_btn_yes;
    }

    @Override
    public void handleRightButtonClick() {
        ((PinPlusSetupActivity) getActivity()).switchGmxConnectionMode();
    }

    @Override
    public String getStatusText() {
        return getString(R.string.sumup_verify_audio_jack);
    }

    @Override
    public Drawable getStatusImageBackground() {
        // Returns null, so no background image is supplied behind the cable icon.
        return null;
    }

    @Override
    public Drawable getStatusImageIcon() {
        // Returns the cable-scan drawable for the current context.
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return ContextCompat.getDrawable(getContext(), R.drawable.pp_setup_scan_cable_pinplus);
        }
        return ContextCompat.getDrawable(getContext(), R.drawable.pp_setup_scan_cable_pinplus);
    }
}
