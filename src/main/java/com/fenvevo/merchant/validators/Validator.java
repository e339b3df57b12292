package com.fenvevo.merchant.validators;

import android.text.TextUtils;
import android.widget.EditText;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.R;

import java.util.regex.Pattern;

/**
 * Base validator implementation. Concrete extensions of {@link com.fenvevo.merchant.validators.Validator}
 * are used to validate input fields, according to the respective constraints set by
 * {@link com.fenvevo.merchant.serverdriven.model.Validation}.
 *
 */
public abstract class Validator {
    public final int mDefaultEditTextColour;
    public final int mErrorColour;

    public Validator(int defaultEditTextColour) {
        // Reads the shared context at construction, so CoreState must be set up before any
        // validator is created.
        mErrorColour = CoreState.Instance().getContext().getResources().getColor(R.color.sumup_error);
        mDefaultEditTextColour = defaultEditTextColour;
    }

    public final boolean isValidAsRequired(String inputValue, boolean isOptional) {
        // Optional fields accept empty input; required ones need at least one character.
        return isOptional || !TextUtils.isEmpty(inputValue);
    }

    public final boolean isValidOnPattern(String inputValue, Pattern inputPattern) {
        // With no pattern, any input passes; matches() needs the whole input to match, not just a
        // part of it.
        return inputPattern == null || inputPattern.matcher(inputValue).matches();
    }

    /**
     * Sets the error message on the respective {@link android.widget.EditText}, or clears it
     * and restores the default text colour when the validation passed.
     *
     * @param editText     The {@link android.widget.EditText} to display the error message
     * @param isValid      The status of the validation
     * @param errorMessage The error message to set
     */
    public void setErrorMessage(EditText editText, boolean isValid, String errorMessage) {
        if (isValid) {
            // Reset to the default text colour.
            editText.setTextColor(mDefaultEditTextColour);
            editText.setError(null);
        } else {
            editText.setTextColor(mErrorColour);
            editText.setError(errorMessage);
        }
    }

    /**
     * Checks the current state without changing what is displayed.
     */
    public abstract boolean isValid();

    /**
     * Checks the state and also updates the error text and colour shown on the field.
     */
    public abstract boolean validate();
}
