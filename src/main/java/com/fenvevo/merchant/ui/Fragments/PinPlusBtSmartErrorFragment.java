/*
 * Error screen shown after a connection attempt fails. It shows a connection-failed message with a
 * warning image, and its left button opens the Bluetooth help screen. Under a feature flag it uses
 * a vector warning icon on a circle tinted with the theme's warning color; otherwise it uses a
 * plain warning image with no background.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.tracking.EventTracker;
import com.fenvevo.merchant.ui.Activities.PinPlusSetupActivity;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import javax.inject.Inject;

/**
 * Fragment showed after connection attempt fails
 */
public class PinPlusBtSmartErrorFragment extends PinPlusErrorFragment {
    @Inject public EventTracker mTracker;

    @Override
    public String getStatusText() {
        return getString(R.string.sumup_pp_setup_connection_failed_no_support);
    }

    @Override
    public int getLeftButtonText() {
        return R.string.sumup_help;
    }

    @Override
    public void handleLeftButtonClick() {
        showHelpScreen();
    }

    private void showHelpScreen() {
        // Logs the tap before asking the host activity to show the help screen. The cast requires
        // the host to be PinPlusSetupActivity.
        mTracker.compatibilityEvent("bt_help_button_clicked");
        ((PinPlusSetupActivity) getActivity()).showBtHelpScreen();
    }

    @Override
    public Drawable getStatusImageIcon() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return VectorDrawableCompat.create(getResources(), R.drawable.sumup_vector_warning, null);
        }
        return ContextCompat.getDrawable(this.getContext(), R.drawable.pp_setup_warning);
    }

    @Override
    public Drawable getStatusImageBackground() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            // Tints the generic circle drawable with the theme's warning color attribute so that
            // it sits behind the vector icon.
            return DrawableUtils.getColoredDrawable(getContext(), R.drawable.generic_circle, R.attr.sumupColorWarning);
        }
        return null;
    }
}
