/*
 * Fills in a PinPlusSetupStatusFragment status screen for a device that lacks Bluetooth 4.0
 * support. It shows fixed message text and an OK left button that acts as the back button, with no
 * close button. A FeatureUtils flag picks the images: when set, a vector failure icon over a
 * circle tinted with the theme's error colour attribute; when not, a bitmap error drawable and no
 * background.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;

public class PinPlusAirUnsupportedFragment extends PinPlusSetupStatusFragment  {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the close button hidden, the screen can be left through the OK button or the back
        // key.
        setShowCloseButton(false);
    }

    @Override
    public void handleLeftButtonClick() {
        // The OK button runs the activity's normal back handling rather than a separate exit path.
        getActivity().onBackPressed();
    }

    @Override
    public String getStatusText() {
        return "Your phone or tablet does not currently support Bluetooth 4.0. Please check if a system update is available or contact support";
    }

    @Override
    public Drawable getStatusImageBackground() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return DrawableUtils.getColoredDrawable(getContext(), R.drawable.generic_circle, R.attr.sumupColorError);
        } else {
            return null;
        }
    }

    @Override
    public Drawable getStatusImageIcon() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return VectorDrawableCompat.create(getResources(), R.drawable.sumup_vector_setup_failed, null);
        } else{
            return ContextCompat.getDrawable(getContext(), R.drawable.sumup_setup_error);
        }
    }

    @Override
    public int getLeftButtonText() {
        return R.string.sumup_btn_ok;
    }
}
