/*
 * Screen shown after the firmware upload was cancelled: it hides the close button, shows the
 * cancellation text with an error icon, and its Next button finishes the hosting activity, ending
 * the setup flow.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;

import f.h.e.a;

public class PinPlusFirmwareUploadCancelledFragment extends PinPlusSetupStatusFragment {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowCloseButton(false);
    }

    @Override public String getStatusText() {
        return getString(R.string.sumup_firmware_update_canceled);
    }

    /**
     * Flag on gives the vector failure icon over an error-tinted circle; flag off gives the legacy
     * error image with no background.
     */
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
        return R.string.sumup_btn_next;
    }

    @Override public void handleLeftButtonClick() {
        getActivity().finish();
    }
}
