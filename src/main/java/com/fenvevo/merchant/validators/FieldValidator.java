package com.fenvevo.merchant.validators;

import android.text.Editable;
import android.widget.EditText;

import com.fenvevo.merchant.serverdriven.model.Validation;
import com.fenvevo.merchant.util.StringUtils;
import com.fenvevo.merchant.util.Utils;

import java.util.regex.Pattern;

/**
 * Handles validation of a single {@link android.widget.EditText}, binding it to
 * a {@link Validation}. On validation it checks the contents of the field
 * against the expected {@link com.fenvevo.merchant.serverdriven.model.Validation.Type},
 * e.g. Regex, etc, making sure that it matches the defined pattern.
 * In order to validate in real time, while the user is typing the entry of the
 * {@link android.widget.EditText} (for cases where this is necessary, e.g re-formatting of some
 * information like credit cards, etc) a custom text watcher is added internally, which
 * validates while the user is typing acting as visual feedback.
 * <p/>
 * Note that validation parameters are (currently )taken into account in the following
 * {@link com.fenvevo.merchant.serverdriven.model.Validation} accessors:
 * <ul>
 * <li>{@link com.fenvevo.merchant.serverdriven.model.Validation#getErrorMessage()}</li>
 * <li>{@link com.fenvevo.merchant.serverdriven.model.Validation#getErrorDuringTyping()}</li>
 * <li>{@link com.fenvevo.merchant.serverdriven.model.Validation#getType()}</li>
 * <li>{@link com.fenvevo.merchant.serverdriven.model.Validation#getRegexPattern()}</li>
 * <li>{@link com.fenvevo.merchant.serverdriven.model.Validation#isOptional()}</li>
 * </ul>
 *
 */
public class FieldValidator extends Validator {
    public final Validation mValidation;
    public final EditText mField;
    // Monitors if the input data is valid, during the user is typing.
    public boolean mValidWhenTyping = true;

    public FieldValidator(EditText field, Validation validation) {
        super(field.getCurrentTextColor());
        mField = field;
        mValidation = validation;
        // Runs from the constructor, so the typing check is attached once for each validator
        // instance.
        addValidationWhileTyping();
    }

    private void addValidationWhileTyping() {
        // Only validate while typing if the validation defines a regex for it.
        if (mValidation.getRegexDuringTyping() != null) {

            mField.addTextChangedListener(
                    new Utils.AfterTextChangedOnlyTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            // Spaces are removed before LUHN fields are matched, so a typed "4111
                            // 1111" is checked as "41111111".
                            String inputData = FieldValidator.this.prepareForValidation(s.toString());
                            Pattern pattern = mValidation.getRegexWhileTypingPattern();
                            // This result is kept and gates both isValid() and validate() until
                            // the next edit changes it.
                            mValidWhenTyping = isValidOnPattern(inputData, pattern);
                            // The typing error message is shown live while the user edits,
                            // separate from the final error message.
                            setErrorMessage(mField, mValidWhenTyping, mValidation.getErrorDuringTyping());
                        }
                    }
            );
        }
    }

    private String prepareForValidation(String fieldText) {
        return requiresLuhnValidation() ? StringUtils.removeWhiteSpaces(fieldText) : fieldText;
    }

    private boolean requiresLuhnValidation() {
        return Validation.Type.LUHN.equals(mValidation.getType());
    }

    @Override
    public boolean isValid() {
        String inputData = prepareForValidation(mField.getText().toString());
        // The Luhn checksum is not tested here; only validate() runs it.
        return mValidWhenTyping &&
                isValidAsRequired(inputData, mValidation.isOptional()) &&
                isValidOnPattern(inputData, mValidation.getRegexPattern());
    }

    @Override
    public boolean validate() {
        String inputData = prepareForValidation(mField.getText().toString());
        // When the typing check already failed, the field keeps its typing error and no final
        // message is set.
        boolean isRegularValid = true; // Defaults to true because we are only going to check if mValidWhenTyping, or not.
        if (mValidWhenTyping) {
            isRegularValid = isValidAsRequired(inputData, mValidation.isOptional()) &&
                    isValidOnPattern(inputData, mValidation.getRegexPattern());
            // The Luhn check is skipped when the field is empty and optional, or already failed
            // the pattern, so an empty optional card field passes.
            if (isRegularValid && requiresLuhnValidation()) {
                isRegularValid = Utils.LuhnCheck.isValid(inputData);
            }
            setErrorMessage(mField, isRegularValid, mValidation.getErrorMessage());
        }
        // A failing typing state always makes the result false, even if the final checks would
        // pass.
        return mValidWhenTyping && isRegularValid;
    }
}
