/*
 * Status screen shown during reader speed negotiation. Its text formats the estimated duration in
 * minutes into a string resource; the duration comes from the arguments via the generated builder.
 * The screen is kept on between onResume and onPause. The icon and background follow the feature
 * flag like the other status screens.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;

import f.h.e.a;

public class PinPlusSpeedNegotiationFragment extends PinPlusSetupStatusFragment {

    /**
     * Set by injectArguments in onCreate and 0 until then, so getStatusText gives a real estimate
     * only after onCreate.
     */
    public int mEstimatedDurationApproxMinutes;

    public static PinPlusSpeedNegotiationFragment newInstance(int estimatedDurationApproxMinutes) {
        return PinPlusSpeedNegotiationFragmentBuilder
                .newPinPlusSpeedNegotiationFragment(estimatedDurationApproxMinutes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws IllegalStateException if the fragment was not created with the duration argument.
        PinPlusSpeedNegotiationFragmentBuilder.injectArguments(this);
    }

    @Override
    public String getStatusText() {
        // The resource supplies the format pattern. For example, a value of 3 is placed into its
        // integer placeholder as 3.
        return String.format(
                getString(R.string.sumup_pp_setup_speed_negotiation),
                mEstimatedDurationApproxMinutes);
    }

    @Override
    public Drawable getStatusImageIcon() {
        Drawable drawable;
        // The flag chooses between the current and the legacy please-wait drawable.
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            drawable = a.e(getContext(), R.drawable.sumup_setup_please_wait);
        } else {
            drawable = a.e(getContext(),
                    R.drawable.sumup_setup_please_wait_legacy);
        }
        return drawable;
    }

    @Override
    public Drawable getStatusImageBackground() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return DrawableUtils.getColoredDrawable(getContext(),
                    R.drawable.generic_circle,
                    R.attr.colorPrimary);
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is kept on only while this screen is resumed. onPause clears the flag so it
        // does not carry over to later screens in the same window.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
