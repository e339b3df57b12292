/*
 * Status screen that asks the user to confirm Bluetooth pairing with the reader. It supplies the
 * pairing-confirmation image and a prompt that names the device as a phone or a tablet.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.graphics.drawable.Drawable;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.Utils;

import androidx.core.content.ContextCompat;

/**
 * Asks the user to confirm the Bluetooth pairing with the reader
 */
public class PinPlusBtPairingFragment extends PinPlusSetupStatusFragment {

    @Override
    public Drawable getStatusImageIcon() {
        if(FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            // Returns the pairing-confirmation drawable for the current context.
            return ContextCompat.getDrawable(getContext(), R.drawable.pp_setup_bonding_confirm_air);
        }
        return ContextCompat.getDrawable(getContext(), R.drawable.pp_setup_bonding_confirm_air);
    }

    @Override
    public String getStatusText() {
        return getString(R.string.sumup_confirm_pairing_air, Utils.getPhoneOrTablet(getContext()));
    }

    @Override
    public Drawable getStatusImageBackground() {
        // Returns null, so this screen supplies no background image behind the icon.
        return null;
    }
}
