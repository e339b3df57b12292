/*
 * Validates a card expiry date entered as separate month and year fields, first running optional
 * per-field validators and then checking the parsed month and year against the current date.
 * validate() shows the result on the fields and isValid() only reports it.
 */
package com.fenvevo.merchant.validators;

import android.widget.EditText;

import java.util.Calendar;

/**
 * Convenience class, binding two {@link android.widget.EditText}s to validate
 * an expiry date, with the month and year provided in separate
 * {@link android.widget.EditText}s. Optional field validators for the month and year
 * can be supplied as well.
 */
public class ExpiryValidator extends Validator {
    public final String mErrorMessage;
    public final EditText mMonth;
    public final EditText mYear;
    public FieldValidator mMonthValidator;
    public FieldValidator mYearValidator;

    public ExpiryValidator(EditText monthText, EditText yearText, String errorMessage) {
        super(monthText.getCurrentTextColor());
        this.mMonth = monthText;
        this.mYear = yearText;
        this.mErrorMessage = errorMessage;
    }

    public ExpiryValidator(Validator monthValidator,
                           EditText monthText,
                           Validator yearValidator,
                           EditText yearText,
                           String errorMessage) {
        this(monthText, yearText, errorMessage);
        // Both validators must be FieldValidator instances or null, because the cast throws for
        // any other Validator subclass.
        this.mMonthValidator = (FieldValidator) monthValidator;
        this.mYearValidator = (FieldValidator) yearValidator;
    }

    /**
     * Checks only the per-field validators and sets no error, so a well-formed but expired date
     * still passes here.
     */
    @Override
    public boolean isValid() {
        return isMonthValid() && isYearValid();
    }

    @Override
    public boolean validate() {
        // validateYear runs only if validateMonth passes, so the year field's error state is
        // refreshed only after the month passes.
        final boolean isValid = validateMonth() && validateYear();
        boolean isExpiryDateValid = isValidExpiryDate();
        // When a field validator fails, its own error message stays in place instead of the expiry
        // message.
        if (isValid) {
            setErrorMessage(mMonth, isExpiryDateValid, mErrorMessage);
            setErrorMessage(mYear, isExpiryDateValid, mErrorMessage);
        }
        return isValid && isExpiryDateValid;
    }

    private boolean isMonthValid() {
        return mMonthValidator == null || mMonthValidator.isValid();
    }

    private boolean isYearValid() {
        return mYearValidator == null || mYearValidator.isValid();
    }

    private boolean validateMonth() {
        return mMonthValidator == null || mMonthValidator.validate();
    }

    private boolean validateYear() {
        return mYearValidator == null || mYearValidator.validate();
    }

    private boolean isValidExpiryDate() {
        String month = mMonth.getText().toString();
        String year = mYear.getText().toString();
        int expMonth, expYear;
        try {
            expMonth = Integer.valueOf(month);
            expYear = Integer.valueOf(year);
        } catch (NumberFormatException e) {
            return false;
        }

        return !ValidationUtils.isExpired(Calendar.getInstance(), expMonth, expYear);
    }
}
