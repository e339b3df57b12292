/*
 * Status screen asking the user to raise the volume. It shows a volume icon, and a circle
 * background tied to the error theme attribute only when the feature flag is on.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.util.DrawableUtils;
import com.fenvevo.merchant.util.FeatureUtils;

import f.h.e.a;

public class PinPlusVolumeFragment extends PinPlusGenericConnectFragment {

    @Override
    public String getStatusText() {
        return getString(R.string.sumup_pp_setup_check_volume_1);
    }

    @Override
    public Drawable getStatusImageIcon() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            // The flag switches between the vector volume icon and the older increase-volume
            // image.
            return f.u.a.a.f_2.b(getResources(), R.drawable.sumup_vector_setup_volume, null);
        } else {
            return a.e(getContext(), R.drawable.pp_setup_increase_volume);
        }
    }

    @Override
    public Drawable getStatusImageBackground() {
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return DrawableUtils.getColoredDrawable(getContext(),
                    R.drawable.generic_circle,
                    R.attr.sumupColorError);
        }
        // With the flag off, null is returned, so there is no background.
        return null;
    }
}
