/*
 * Describes one input field for a server-defined form: its title, type, keyboard, default and
 * allowed values, placeholder, validation, accessories, info URL, and flags for disabled, hashed
 * and masked. KeyboardType maps each keyboard choice to an Android InputType value, plus a flag
 * for raw input. The field inherits its reference from RefEntity, so it can be found in a list
 * with RefEntity.getEntity. getAccessories turns an absent accessory list into an empty one, so
 * hasAccessories and callers never receive null.
 */
package com.fenvevo.merchant.serverdriven.model;

import android.text.InputType;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class Field extends RefEntity implements Serializable {

    /**
     * Each constant pairs an Android InputType value, read with getType, with a raw-input flag
     * read with isRawInput.
     */
    public enum KeyboardType {
        PHONE(InputType.TYPE_CLASS_PHONE, false),
        TEXT(InputType.TYPE_CLASS_TEXT, false),
        /**
         * NUMPAD is the only constant with raw input set to true.
         */
        NUMPAD(InputType.TYPE_CLASS_NUMBER, true),
        /**
         * DEFAULT has the same input type and flag as TEXT, so the two behave alike wherever only
         * getType and isRawInput are read.
         */
        DEFAULT(InputType.TYPE_CLASS_TEXT, false),
        /**
         * EMAIL combines TYPE_CLASS_TEXT with the email address variation, so the value is a full
         * input type on its own.
         */
        EMAIL(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);

        public boolean mRawInput;
        public int mKeyboardType;

        KeyboardType(final int keyboardType, final boolean rawInput) {
            mKeyboardType = keyboardType;
            mRawInput = rawInput;
        }

        public final int getType() {
            return mKeyboardType;
        }

        public final boolean isRawInput() {
            return mRawInput;
        }
    }

    public enum Type {
        TEXT
    }

    public String mTitle;
    public Type mType;
    /**
     * Starts as DEFAULT, so getKeyboardType returns a non-null value unless the public field is
     * overwritten with null.
     */
    public KeyboardType mKeyboardType = KeyboardType.DEFAULT;
    public boolean mDisabled;
    public String mDefaultValue;
    public List<String> mPossibleValues;
    public String mPlaceholderText;
    public Validation mValidation;
    public List<Accessory> mAccessories;
    public boolean mHashed;
    public String mInfoUrl;
    public boolean mMasked;

    public List<Accessory> getAccessories() {
        if (mAccessories == null) {
            // Collections.emptyList is immutable, so adding to the list returned here throws
            // UnsupportedOperationException; use setAccessories to supply a mutable list.
            mAccessories = Collections.emptyList();
        }
        return mAccessories;
    }

    public String getDefaultValue() {
        return mDefaultValue;
    }

    public String getInfoUrl() {
        return mInfoUrl;
    }

    public KeyboardType getKeyboardType() {
        return mKeyboardType;
    }

    public String getPlaceholderText() {
        return mPlaceholderText;
    }

    public List<String> getPossibleValues() {
        return mPossibleValues;
    }

    public String getTitle() {
        return mTitle;
    }

    public Type getType() {
        return mType;
    }

    public Validation getValidation() {
        return mValidation;
    }

    public boolean hasAccessories() {
        // Goes through getAccessories rather than the field, so a null list counts as empty
        // instead of throwing.
        return !getAccessories().isEmpty();
    }

    public boolean hasValidation() {
        return mValidation != null;
    }

    public boolean isDisabled() {
        return mDisabled;
    }

    public boolean isHashed() {
        return mHashed;
    }

    public boolean isMasked() {
        return mMasked;
    }

    public void setAccessories(final List<Accessory> accessories) {
        this.mAccessories = accessories;
    }

    public void setDefaultValue(final String defaultVal) {
        this.mDefaultValue = defaultVal;
    }

    public void setDisabled(final boolean disabled) {
        this.mDisabled = disabled;
    }

    public void setHashed(final boolean hashed) {
        this.mHashed = hashed;
    }

    public void setInfoUrl(final String infoUrl) {
        this.mInfoUrl = infoUrl;
    }

    public void setMasked(final boolean masked) {
        this.mMasked = masked;
    }

    public void setPlaceholderText(final String placeholderText) {
        this.mPlaceholderText = placeholderText;
    }

    public void setPossibleValues(final List<String> possibleValues) {
        this.mPossibleValues = possibleValues;
    }

    public void setTitle(final String title) {
        this.mTitle = title;
    }

    public void setType(final Type type) {
        this.mType = type;
    }

    public void setValidation(final Validation validation) {
        this.mValidation = validation;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("Field{");
        sb.append("title='").append(mTitle).append('\'');
        sb.append(", type='").append(mType).append('\'');
        sb.append(", keyboardType='").append(mKeyboardType).append('\'');
        sb.append(", disabled=").append(mDisabled);
        sb.append(", defaultValue='").append(mDefaultValue).append('\'');
        sb.append(", possibleValues=").append(mPossibleValues);
        sb.append(", placeholderText='").append(mPlaceholderText).append('\'');
        sb.append(", validation=").append(mValidation);
        // Reads the field directly, so this prints null when getAccessories has not yet replaced a
        // null list.
        sb.append(", accessories=").append(mAccessories);
        sb.append(", hashed=").append(mHashed);
        sb.append(", masked=").append(mMasked);
        sb.append(", infoUrl='").append(mInfoUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
