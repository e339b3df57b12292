/*
 * Checks a phone input after each edit. It tints the text with an error colour when the number is
 * invalid, enables the button while the field has text, and when the field is empty shows an error
 * and shakes the field. While the feature flag is on, the error colour, message and shake are
 * skipped.
 */
package com.fenvevo.merchant.validators;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.serverdriven.model.PhoneSpec;
import com.fenvevo.merchant.util.FeatureUtils;
import com.fenvevo.merchant.util.Utils;
import com.fenvevo.merchant.util.ViewUtils;

public class ValidPhoneWatcher extends Utils.AfterTextChangedOnlyTextWatcher {

    public Activity mActivity;
    public EditText mEditText;
    public View mButton;
    public PhoneSpec mSpec;
    public String mBusinessCountryCode;
    public int mDefaultEditTextColour;
    public int mErrorColour;

    public ValidPhoneWatcher(Activity activity, EditText editText, View button, PhoneSpec spec, String businessCountryCode) {
        mActivity = activity;
        mEditText = editText;
        mButton = button;
        mSpec = spec;
        mBusinessCountryCode = businessCountryCode;
        // The colour is captured once here, so later valid input restores the field to this
        // starting colour.
        mDefaultEditTextColour = mEditText.getCurrentTextColor();
        mErrorColour = mActivity.getResources().getColor(R.color.sumup_error);

    }

    @Override
    public void afterTextChanged(Editable input) {
        // The error colour needs both an invalid number and the flag off. For example, "123" stays
        // in the default colour when the flag is on.
        int colour = (!PhoneNumberValidator.isPhoneValid(input, mSpec, mBusinessCountryCode)) && !FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0") ?
                mErrorColour : mDefaultEditTextColour;
        mEditText.setTextColor(colour);

        boolean isEnabled = input.length() > 0;
        // The button's state is left unchanged while it is pressed.
        if (!mButton.isPressed()) {
            ViewUtils.setEnabled(mButton, isEnabled);
        }
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            return;
        }
        if (!isEnabled) {
            mEditText.setError(mActivity.getString(R.string.sumup_l10n_err_must_provide_data));
            ViewUtils.shakeView(mEditText);
        }
    }
}
