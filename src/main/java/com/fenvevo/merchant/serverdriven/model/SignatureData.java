/*
 * Carries what a signature screen shows: amount, payee, cardholder name, card number and scheme
 * logo, legal texts, button labels and a signature type. Most getters return stored values. Three
 * derive their result: getLegalText falls back to the long text, getCardSchemeLogos unwraps a
 * nested map from mImages, and getSubstringOfCardNumber takes the tail of the card number.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

public class SignatureData extends RefEntity implements Serializable {

    public static final String SIGNATURE_SCREEN_TYPE = "signature_screen_type";
    public String mAmount;
    public String mCancelButtonText;
    public String mCardNumber;
    public String mCardSchemeLogo;
    public String mCardholderName;
    public Map<String, Object> mImages;
    public String mLegalText;
    public String mLongLegalText;
    public String mPayButtonText;
    public String mShortLegalText;
    public String mToBusiness;
    public Type mType;

    public String getAmount() {
        return mAmount;
    }

    public String getCancelButtonText() {
        return mCancelButtonText;
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public String getCardSchemeLogo() {
        return mCardSchemeLogo;
    }

    /**
     * Returns null when mImages is unset or has no "card_scheme_logo" entry. The cast is
     * unchecked. If the entry is not a Map, ClassCastException is thrown here. If it is a Map with
     * non-String values, the failure appears only when the caller reads a value as String.
     */
    public Map<String, String> getCardSchemeLogos() {
        if (mImages == null || !mImages.containsKey("card_scheme_logo")) {
            return null;
        }

        @SuppressWarnings("unchecked")
        Map<String, String> scheme_logos = (Map<String, String>) mImages.get("card_scheme_logo");
        return scheme_logos;
    }

    public String getCardholderName() {
        return mCardholderName;
    }

    /**
     * mLegalText wins whenever it is non-null, even when empty. Only a null mLegalText falls back
     * to mLongLegalText. mShortLegalText is not consulted here.
     */
    public String getLegalText() {
        if (mLegalText != null) {
            return mLegalText;
        } else {
            return mLongLegalText;
        }
    }

    public String getPayButtonText() {
        return mPayButtonText;
    }

    public String getShortLegalText() {
        return mShortLegalText;
    }

    /**
     * Returns the last index characters; for "123456789" and index 4 it gives "6789", and index 0
     * gives "". Requires mCardNumber non-null and 0 <= index <= its length. Otherwise substring
     * throws StringIndexOutOfBoundsException.
     */
    public String getSubstringOfCardNumber(int index) {
        return mCardNumber.substring(mCardNumber.length() - index, mCardNumber.length());
    }

    public String getToBusiness() {
        return mToBusiness;
    }

    public Type getType() {
        return mType;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public void setCancelButtonText(String cancelButtonText) {
        mCancelButtonText = cancelButtonText;
    }

    public void setCardNumber(String cardNumber) {
        mCardNumber = cardNumber;
    }

    public void setCardSchemeLogo(String cardSchemeLogo) {
        mCardSchemeLogo = cardSchemeLogo;
    }

    public void setCardholderName(String cardholderName) {
        mCardholderName = cardholderName;
    }

    public void setImages(Map<String, Object> images) {
        mImages = images;
    }

    public void setLegalText(String legalText) {
        mLegalText = legalText;
    }

    public void setLongLegalText(String longLegalText) {
        mLongLegalText = longLegalText;
    }

    public void setPayButtonText(String payButtonText) {
        mPayButtonText = payButtonText;
    }

    public void setShortLegalText(String shortLegalText) {
        mShortLegalText = shortLegalText;
    }

    public void setToBusiness(String toBusiness) {
        mToBusiness = toBusiness;
    }

    public void setType(Type type) {
        mType = type;
    }

    /**
     * Uses Locale.US so that "signature_elv" becomes SIGNATURE_ELV whatever the device locale.
     * Locale-specific case rules, such as the Turkish dotted i, would otherwise break the match.
     * An unknown name makes valueOf throw IllegalArgumentException, and a null string throws
     * NullPointerException.
     */
    public void setType(String type) {
        mType = Type.valueOf(type.toUpperCase(Locale.US));
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SignatureData{");
        sb.append("mType=").append(mType);
        sb.append(", mToBusiness='").append(mToBusiness).append('\'');
        sb.append(", mAmount='").append(mAmount).append('\'');
        sb.append(", mCardholderName='").append(redact(mCardholderName)).append('\'');
        sb.append(", mCardSchemeLogo='").append(mCardSchemeLogo).append('\'');
        // The card number and cardholder name are redacted, since this string may be logged.
        sb.append(", mCardNumber='").append(redact(mCardNumber)).append('\'');
        sb.append(", mLegalText='").append(mLegalText).append('\'');
        sb.append(", mShortLegalText='").append(mShortLegalText).append('\'');
        sb.append(", mLongLegalText='").append(mLongLegalText).append('\'');
        sb.append(", mPayButtonText='").append(mPayButtonText).append('\'');
        sb.append(", mCancelButtonText='").append(mCancelButtonText).append('\'');
        sb.append(", mImages=").append(mImages);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Null stays null, so a log still shows whether the value was present. Any other value, even
     * an empty string, becomes "***".
     */
    private static String redact(String value) {
        return value == null ? null : "***";
    }

    public enum Type {
        SIGNATURE_CREDIT, SIGNATURE_ELV, SIGNATURE_ELV_LONG,
    }
}
