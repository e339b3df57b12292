/*
 * Describes one input field: its title, placeholder, default and allowed values, optional
 * validation, and the disabled, hashed and masked flags. The KeyboardType enum maps each keyboard
 * kind to an Android input-type value and a raw-input flag, so rendering code can configure an
 * editor from the field.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import android.view.inputmethod.EditorInfo;

import java.io.Serializable;
import java.util.List;

public class Field extends RefEntity implements Serializable {

    /**
     * Starts as DEFAULT, which has the same text input type as TEXT. This class has no setter for
     * it, so code here never changes it.
     */
    private KeyboardType mKeyboardType = KeyboardType.DEFAULT;
    private String mDefaultValue;
    private boolean mDisabled;
    /**
     * Null until set; no empty list is created by default.
     */
    private List<String> mPossibleValues;
    private String mPlaceholderText;
    private String mTitle;
    private Type mType;
    private Validation mValidation;
    private boolean mHashed;
    private boolean mMasked;
    private String mInfoUrl;

    /**
     * An explicit no-argument constructor in which each field keeps its declared default: the
     * keyboard type is DEFAULT and the booleans are false.
     */
    public Field() {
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

    /**
     * Lets callers skip validation when none was supplied, since getValidation returns null in
     * that case.
     */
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

    public void setDefaultValue(String defaultValue) {
        this.mDefaultValue = defaultValue;
    }

    public void setDisabled(boolean disabled) {
        this.mDisabled = disabled;
    }

    public void setHashed(boolean hashed) {
        this.mHashed = hashed;
    }

    public void setInfoUrl(String infoUrl) {
        this.mInfoUrl = infoUrl;
    }

    public void setMasked(boolean masked) {
        this.mMasked = masked;
    }

    public void setPlaceholderText(String placeholderText) {
        this.mPlaceholderText = placeholderText;
    }

    public void setPossibleValues(List<String> possibleValues) {
        this.mPossibleValues = possibleValues;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setType(Type type) {
        this.mType = type;
    }

    public void setValidation(Validation validation) {
        this.mValidation = validation;
    }


    /**
     * Lists every field declared in this class, including the keyboard type, but nothing from the
     * parent RefEntity, because super.toString is not called.
     */
    @Override
    public String toString() {
        return "Field{"
                + "title=" + "'" + mTitle + "'"
                + ", type=" + "'" + mType + "'"
                + ", keyboardType=" + "'" + mKeyboardType + "'"
                + ", disabled=" + mDisabled
                + ", defaultValue=" + "'" + mDefaultValue + "'"
                + ", possibleValues=" + mPossibleValues
                + ", placeholderText=" + "'" + mPlaceholderText + "'"
                + ", validation=" + mValidation
                + ", hashed=" + mHashed
                + ", masked=" + mMasked
                + ", infoUrl=" + "'" + mInfoUrl + "'"
                + '}';
    }

    /**
     * The int is an Android EditorInfo input-type flag meant for EditText.setInputType. EMAIL
     * combines TYPE_CLASS_TEXT with the email address variation flag.
     */
    public enum KeyboardType {
        PHONE (EditorInfo.TYPE_CLASS_PHONE, false),
        TEXT (EditorInfo.TYPE_CLASS_TEXT, false),
        /**
         * NUMPAD is the only constant with rawInput true; every other constant, including the
         * text-based ones, returns false from isRawInput.
         */
        NUMPAD (EditorInfo.TYPE_CLASS_NUMBER, true),
        /**
         * Has the same input type as TEXT, so the two differ only by name; new fields start with
         * this value.
         */
        DEFAULT (EditorInfo.TYPE_CLASS_TEXT, false),
        EMAIL (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);

        private int mKeyboardType;
        private boolean mRawInput;

        KeyboardType(int type, boolean rawInput) {
            this.mKeyboardType = type;
            this.mRawInput = rawInput;
        }

        public int getType() {
            return this.mKeyboardType;
        }

        public boolean isRawInput() {
            return this.mRawInput;
        }

    }

    /**
     * TEXT is the only declared field type.
     */
    public enum Type {
        TEXT
    }
}
