/*
 * Built-in table of mobile-number rules, keyed by constant name, that PhoneNumberValidator falls
 * back to when no PhoneSpec is given. Each constant holds a calling prefix, a national trunk, a
 * regex for the leading mobile digits and a min/max count of the digits after them. The
 * international prefix is "00" for every constant. forCode finds a constant by name, and the
 * validator reads the values through the CountryValidationRule getters.
 */
package com.fenvevo.base.common.phonenumber.validator;

import com.fenvevo.base.network.serverdriven.cube.CountryValidationRule;

import java.util.Locale;

enum CountryRule implements CountryValidationRule {
    /**
     * Arguments are calling prefix, trunk, mobile regex, min, max. Lengths count digits after the
     * regex match: AT "0664 1234567" ends as "6641234567", that is "6" plus 9 digits, within 3 to
     * 12.
     */
    AT("43", "0", "6", 3, 12),
    AU("61", "0", "[45]", 3, 13),
    BE("32", "0", "4", 8, 8),
    /**
     * An empty trunk lets any digit string into validation, and normalisation then prepends the
     * full prefix instead of replacing a trunk.
     */
    BR("55", "", "[1-9][0-9][6-9]", 7, 8),
    CH("41", "0", "7[4-9]", 7, 7),
    CL("56", "0", "9[4-9]", 7, 7),
    DE("49", "0", "1[5-7]", 8, 9),
    ES("34", "", "6[0-9]|7[1-9]", 7, 7),
    FR("33", "0", "[67]", 8, 8),
    GB("44", "0", "7", 9, 9),
    IE("353", "0", "8[35-9]", 7, 7),
    IT("39", "", "3", 8, 10),
    NL("31", "0", "6", 8, 8),
    PL("48", "", "(50|51|53|57|60|66|69|72|73|78|79|88)", 7, 7),
    PT("351", "", "9", 8, 8),
    RU("7", "8", "9[0-9][0-9]", 7, 7),
    SE("46", "0", "7", 6, 8),
    /**
     * US and CA hold identical values; forCode tells them apart only by name, and
     * normalisePhoneNumber's scan reaches US first.
     */
    US("1", "", "[2-9][0-9][0-9][2-9]", 6, 6),
    CA("1", "", "[2-9][0-9][0-9][2-9]", 6, 6),
    BG("359", "0", "8[7-9]", 3, 10),
    CY("357", "0", "9[45679]", 3, 10),
    CZ("420", "0", "(60[1-8]|702|7[237][0-9]|790)", 3, 10),
    DK("45", "0", "(2[0-9]|3[01]|4[0-2]|5[0-3]|6[01]|71|81)", 3, 10),
    EE("372", "0", "5[0-9]", 3, 10),
    FI("358", "0", "[45]", 3, 10),
    GR("30", "0", "69[03456789]", 3, 10),
    HR("385", "0", "9", 8, 8),
    HU("36", "0", "[3267]0", 3, 10),
    LV("371", "0", "2", 3, 10),
    LT("370", "8", "6", 3, 10),
    LU("352", "0", "6[2-9][1-8]", 3, 10),
    MT("356", "0", "(77|79|98|99)", 3, 10),
    MX("52", "0", "[1-9]", 10, 13),
    NO("47", "0", "[49]", 3, 10),
    PE("51", "", "9", 3, 10),
    RO("40", "0", "7[1-8]", 3, 10),
    SI("386", "0", "[3-7][0-9]", 3, 10),
    SK("421", "0", "9(0[1-9]|1[0-8]|40|44|48|49|50)", 3, 10),
    CO("57", "", "3", 9, 9);

    /**
     * With mPrefix this forms the full prefix, e.g. "0049" for DE.
     */
    private final String mInternationalPrefix = "00";
    private final String mNationalTrunk;
    private final String mPrefix;
    private final String mMobilePrefixRegex;
    private final int mMinLength;
    private final int mMaxLength;

    CountryRule(String prefix, String nationalTrunk, String mobilePrefixRegex, int minLength, int maxLength) {
        this.mPrefix = prefix;
        this.mNationalTrunk = nationalTrunk;
        this.mMobilePrefixRegex = mobilePrefixRegex;
        this.mMinLength = minLength;
        this.mMaxLength = maxLength;
    }

    /**
     * Upper-cases the code in the English locale, then compares it with each constant's name, so
     * "de" finds DE; a null or unknown code yields null.
     */
    public static CountryRule forCode(String countryCode) {
        if (countryCode != null) {
            countryCode = countryCode.toUpperCase(Locale.ENGLISH);
        }
        for (CountryRule countryRule : values()) {
            if (countryRule.getCountryCode().equals(countryCode)) {
                return countryRule;
            }
        }
        return null;
    }

    public String getCountryCode() {
        return name();
    }

    @Override
    public String getCountryPrefix() {
        return this.mPrefix;
    }

    @Override
    public String getInternationalPrefix() {
        return this.mInternationalPrefix;
    }

    @Override
    public String getMobilePrefixRegex() {
        return this.mMobilePrefixRegex;
    }

    @Override
    public String getNationalTrunk() {
        return this.mNationalTrunk;
    }

    @Override
    public int getSubscriberNumberLengthMax() {
        return this.mMaxLength;
    }

    @Override
    public int getSubscriberNumberLengthMin() {
        return this.mMinLength;
    }
    /**
     * A table entry is never an empty rule.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
