/*
 * Carries what the signature step displays: the signature type, business name, amount, card
 * holder, card number, legal and button texts, and an image map. The type can be set from an enum
 * or from its name in any case. The legal text falls back from the plain text to the long text.
 * toString masks the holder name and card number, and card scheme logos are read from a nested map
 * under "card_scheme_logo" in the images.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

public class SignatureData extends RefEntity implements Serializable {

    /**
     * Public string constant used as a key name. Nothing in this class reads it.
     */
    public static final String SIGNATURE_SCREEN_TYPE = "signature_screen_type";

    public enum Type {
        SIGNATURE_CREDIT,
        SIGNATURE_ELV,
        SIGNATURE_ELV_LONG
    }

    private Type mType;
    private String mToBusiness;
    private String mAmount;
    private String mCardholderName;
    private String mCardSchemeLogo;
    private String mCardNumber;
    private String mLegalText;
    private String mShortLegalText;
    private String mLongLegalText;
    private String mPayButtonText;
    private String mCancelButtonText;
    /**
     * Untyped map. getCardSchemeLogos expects the "card_scheme_logo" entry to be a map of strings.
     */
    private Map<String, Object> mImages;

    /**
     * Getter.
     * @return Type.
     */
    public Type getType() {
        return mType;
    }

    public String getToBusiness() {
        return mToBusiness;
    }

    public String getAmount() {
        return mAmount;
    }

    public String getCardholderName() {
        return mCardholderName;
    }

    public String getCardSchemeLogo() {
        return mCardSchemeLogo;
    }

    public Map<String, String> getCardSchemeLogos() {

        // Returns null when there are no images or no such key. The cast is unchecked, so a value
        // that is a Map with non-string entries only fails later, where an entry is used as a
        // String.
        if (mImages != null && mImages.containsKey("card_scheme_logo")) {
            //noinspection unchecked
            return (Map<String, String>) mImages.get("card_scheme_logo");
        } else {
            return null;
        }
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public String getLegalText() {
        // Prefers mLegalText and falls back to mLongLegalText when it is null. An empty string is
        // not null, so it still wins over the long text.
        return mLegalText != null ? mLegalText : mLongLegalText;
    }

    public String getShortLegalText() {
        return mShortLegalText;
    }

    public String getPayButtonText() {
        return mPayButtonText;
    }

    public String getCancelButtonText() {
        return mCancelButtonText;
    }

    public String getSubstringOfCardNumber(int chars) {
        // Returns the last chars characters, e.g. "ABCDEF" with chars 2 gives "EF". It throws
        // StringIndexOutOfBoundsException if chars is negative or longer than the number, and
        // NullPointerException if the number is unset.
        return mCardNumber.substring(mCardNumber.length() - chars, mCardNumber.length());
    }

    public void setType(String type) {
        // Locale.US keeps upper-casing independent of the device locale, so "signature_elv" always
        // maps to SIGNATURE_ELV. An unknown name throws IllegalArgumentException and null throws
        // NullPointerException.
        mType = Type.valueOf(type.toUpperCase(Locale.US));
    }

    public void setType(Type type) {
        mType = type;
    }

    public void setToBusiness(String toBusiness) {
        mToBusiness = toBusiness;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public void setCardholderName(String cardholderName) {
        mCardholderName = cardholderName;
    }

    public void setCardSchemeLogo(String cardSchemeLogo) {
        mCardSchemeLogo = cardSchemeLogo;
    }

    public void setCardNumber(String cardNumber) {
        mCardNumber = cardNumber;
    }

    public void setLegalText(String legalText) {
        mLegalText = legalText;
    }

    public void setLongLegalText(String longLegalText) {
        mLongLegalText = longLegalText;
    }

    public void setShortLegalText(String shortLegalText) {
        mShortLegalText = shortLegalText;
    }

    public void setPayButtonText(String payButtonText) {
        mPayButtonText = payButtonText;
    }

    public void setCancelButtonText(String cancelButtonText) {
        mCancelButtonText = cancelButtonText;
    }

    public void setImages(Map<String, Object> images) {
        mImages = images;
    }

    @NonNull
    @Override
    public String toString() {
        // The card number and the cardholder name are redacted, since this string may be logged.
        return "SignatureData{" +
                "mType=" + mType +
                ", mToBusiness='" + mToBusiness + '\'' +
                ", mAmount='" + mAmount + '\'' +
                ", mCardholderName='" + redact(mCardholderName) + '\'' +
                ", mCardSchemeLogo='" + mCardSchemeLogo + '\'' +
                ", mCardNumber='" + redact(mCardNumber) + '\'' +
                ", mLegalText='" + mLegalText + '\'' +
                ", mShortLegalText='" + mShortLegalText + '\'' +
                ", mLongLegalText='" + mLongLegalText + '\'' +
                ", mPayButtonText='" + mPayButtonText + '\'' +
                ", mCancelButtonText='" + mCancelButtonText + '\'' +
                ", mImages=" + mImages +
                '}';
    }

    private static String redact(String value) {
        // A present value becomes "***" and null stays null, so logs show whether a value exists
        // but not its content.
        return value == null ? null : "***";
    }
}
