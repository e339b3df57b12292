package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.ui.Activities.PinPlusSetupActivity;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;

import f.h.e.a;

/**
 * Shows the user that the firmware file upload failed. The user has the options to try again,
 * or cancel upload (and with that the entire setup process).
 */
public class PinPlusFirmwareUploadFailedFragment extends PinPlusSetupStatusFragment {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The close button is hidden so that the user must pick retry or abort.
        setShowCloseButton(false);
    }

    @Override public String getStatusText() {
        return getString(R.string.sumup_pp_setup_text_firmware_update_failed);
    }

    @Override public Drawable getStatusImageIcon() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return f.u.a.a.f_2.b(getResources(), R.drawable.sumup_vector_setup_failed, null);
        }
        return a.e(getContext(), R.drawable.sumup_setup_error);
    }

    @Override
    public Drawable getStatusImageBackground() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return DrawableUtils.getColoredDrawable(getContext(), R.drawable.generic_circle, R.attr.sumupColorError);
        }
        return null;
    }

    @Override public int getLeftButtonText() {
        return R.string.sumup_btn_retry;
    }

    @Override public int getRightButtonLayout() {
        return R.layout.button_setup_secondary;
    }

    @Override public int getRightButtonText() {
        return R.string.sumup_pp_btn_fw_abort;
    }

    @Override public void handleLeftButtonClick() {
        ((PinPlusSetupActivity) getActivity()).retryUpdate();
    }

    @Override public void handleRightButtonClick() {
        // Reader firmware update has failed and user decides to cancel the whole setup flow.
        getActivity().finish();
    }
}
