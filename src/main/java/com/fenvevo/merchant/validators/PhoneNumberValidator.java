package com.fenvevo.merchant.validators;

import android.text.TextUtils;

import com.fenvevo.merchant.serverdriven.model.PhoneSpec;

import java.util.Locale;

/**
 * A number of methods to support the normalisation of phone numbers entered (and readable)
 * by the user. The methods are fairly generic, but the main purpose is to help to normalise
 * number that begin with +<Prefix> to the international prefix used in the respective country,
 * and to support other small use-cases.
 */
public class PhoneNumberValidator {

    public enum CountryRule implements CountryValidationRule {

        AT("00", "43", "0", "6", 3, 12),

        BE("00", "32", "0", "4", 8, 8),

        BR("00", "55", "", "[1-9][0-9][6-9]", 7, 8),

        CH("00", "41", "0", "7[4-9]", 7, 7),

        CL("00", "56", "0", "9[4-9]", 7, 7),

        DE("00", "49", "0", "1[5-7]", 8, 9),

        ES("00", "34", "", "6[0-9]|7[1-9]", 7, 7),

        FR("00", "33", "0", "[67]", 8, 8),

        GB("00", "44", "0", "7", 9, 9),

        IE("00", "353", "0", "8[35-9]", 7, 7),

        IT("00", "39", "", "3", 8, 10),

        NL("00", "31", "0", "6", 8, 8),

        PL("00", "48", "", "(50|51|53|57|60|66|69|72|73|78|79|88)", 7, 7),

        PT("00", "351", "", "9", 8, 8),

        RU("00", "7", "8", "9[0-9][0-9]", 7, 7),

        SE("00", "46", "0", "7", 6, 8),

        US("00", "1", "", "[2-9][0-9][0-9][2-9]", 6, 6),

        BG("00", "359", "0", "8[7-9]", 3, 10),

        CY("00", "357", "0", "9[45679]", 3, 10),

        CZ("00", "420", "0", "(60[1-8]|702|7[237][0-9]|790)", 3, 10),

        DK("00", "45", "0", "(2[0-9]|3[01]|4[0-2]|5[0-3]|6[01]|71|81)", 3, 10),

        EE("00", "372", "0", "5[0-9]", 3, 10),

        FI("00", "358", "0", "[45]", 3, 10),

        GR("00", "30", "0", "69[03456789]", 3, 10),

        HR("00", "385", "0", "(9[12589]|97[6-9])", 3, 10),

        HU("00", "36", "0", "[3267]0", 3, 10),

        LV("00", "371", "0", "2", 3, 10),

        LT("00", "370", "8", "6", 3, 10),

        LU("00", "352", "0", "6[2-9][1-8]", 3, 10),

        MT("00", "356", "0", "(77|79|98|99)", 3, 10),

        NO("00", "47", "0", "[49]", 3, 10),

        RO("00", "40", "0", "7[1-8]", 3, 10),

        SI("00", "386", "0", "[3-7][0-9]", 3, 10),

        SK("00", "421", "0", "9(0[1-9]|1[0-8]|40|44|48|49|50)", 3, 10);

        public final String mInternationalPrefix;
        public final String mPrefix;
        public final String mNationalTrunk;
        public final String mMobilePrefixRegex;
        public final int mMinLength;
        public final int mMaxLength;

        /*
         * Parameter values have the following meaning:-
         *
         * Parameter internationalPrefix: the digits to access international dialling from this country
         * Parameter countryPrefix: the digits to access from another country
         * Parameter nationalTrunk : the digits to prepend for a local number
         * Parameter mobilePrefixRegex : regex matching the first part of a mobile number
         * Parameter minLen,
         * Parameter maxLen : minimum and maximum number of digits for a mobile number
         */
        CountryRule(
                String internationalPrefix, String countryPrefix,
                String nationalTrunk, String mobilePrefixRegex,
                int minLen, int maxLen
        ) {
            mInternationalPrefix = internationalPrefix;
            mPrefix = countryPrefix;
            mNationalTrunk = nationalTrunk;
            mMobilePrefixRegex = mobilePrefixRegex;
            mMinLength = minLen;
            mMaxLength = maxLen;
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        public static CountryRule forCode(String countryCode) {
            if (countryCode != null) {
                countryCode = countryCode.toUpperCase(Locale.ENGLISH);
            }
            for (CountryRule rule : CountryRule.values()) {
                if (rule.getCountryCode().equals(countryCode)) {
                    return rule;
                }
            }
            return null;
        }

        public final String getCountryCode() {
            return name();
        }

        @Override
        public final String getInternationalPrefix() {
            return mInternationalPrefix;
        }

        @Override
        public final String getCountryPrefix() {
            return mPrefix;
        }

        @Override
        public final String getNationalTrunk() {
            return mNationalTrunk;
        }

        @Override
        public final String getMobilePrefixRegex() {
            return mMobilePrefixRegex;
        }

        @Override
        public final int getSubscriberNumberLengthMin() {
            return mMinLength;
        }

        @Override
        public final int getSubscriberNumberLengthMax() {
            return mMaxLength;
        }
    }

    public static String normalisePhoneNumberWithRule(String phoneNumber, CountryValidationRule rule) {
        if (rule == null) {
            return phoneNumber;
        }

        // Every character except digits and '+' is removed, e.g. "+49 (0)151-234" becomes
        // "+490151234".
        String normalisedNumber = phoneNumber.replaceAll("[^0-9+]", "");

        String internationalPrefix = rule.getInternationalPrefix();
        String fullCountryPrefix = getFullCountryPrefix(rule);
        String nationalTrunk = rule.getNationalTrunk();

        // First convert the leading '+' to the defined international prefix of the country, e.g. '00'.
        if (normalisedNumber.startsWith("+")) {
            // replaceFirst takes a regex: "." matches the leading '+', which is replaced by the
            // prefix, e.g. "+49..." becomes "0049...".
            normalisedNumber = normalisedNumber.replaceFirst(".", internationalPrefix);
        }

        // If the entered number is not an international number, replace a leading national trunk
        // prefix with the full country prefix.
        if (!normalisedNumber.startsWith(fullCountryPrefix) && !normalisedNumber.startsWith(internationalPrefix)) {
            // With an empty trunk this always matches, and replaceFirst("") puts the full prefix
            // in front, e.g. IT "3..." becomes "00393...".
            if (normalisedNumber.startsWith(nationalTrunk)) {
                // The trunk is used as a regex, which works because every trunk is plain digits;
                // e.g. DE "0151..." becomes "0049151...".
                normalisedNumber = normalisedNumber.replaceFirst(nationalTrunk, fullCountryPrefix);
            }
        }

        // Replace combined international and national prefixes like '+490' or '00490' with
        // the expected country-specific int.prefix/country-code sequence, e.g. '+49' or '0049' in
        // case of Germany.
        String combinedPrefix = fullCountryPrefix + nationalTrunk;
        // This removes a trunk written after the country code, e.g. DE "00490151" becomes
        // "0049151". With an empty trunk the replacement does nothing.
        if (normalisedNumber.startsWith(combinedPrefix)) {
            normalisedNumber = normalisedNumber.replaceFirst(combinedPrefix, fullCountryPrefix);
        }

        return normalisedNumber;
    }

    /**
     * Tests phone number for a telephone country prefix that indicates an international
     * phone number. Not whether the number is valid.
     */
    public static boolean startsWithInternationalDialPrefix(String phoneNumber, CountryRule rule) {
        if (phoneNumber == null || rule == null) {
            return false;
        }
        String normalisedNumber = phoneNumber.replaceAll("[^0-9+]", "");
        // Any leading '+' counts as international, whatever the rule says.
        if (normalisedNumber.startsWith("+")) {
            return true;
        }

        return normalisedNumber.startsWith(rule.getInternationalPrefix());
    }

    public static boolean startsWithPrefixForCountry(String phoneNumber, CountryRule rule) {
        if (!startsWithInternationalDialPrefix(phoneNumber, rule)) {
            return false;
        }

        // The input already starts with '+' or the international prefix, so normalising never adds
        // a prefix and this only tests the country code.
        return normalisePhoneNumberWithRule(phoneNumber, rule).startsWith(getFullCountryPrefix(rule));
    }

    public static CountryRule getCountryRuleForPhoneNumber(String phoneNumber) {
        // The first match in declaration order wins.
        for (CountryRule rule : CountryRule.values()) {
            if (startsWithPrefixForCountry(phoneNumber, rule)) {
                return rule;
            }
        }
        return null;
    }

    public static boolean isForeignNumber(String phoneNumber, String shopCountryCode) {
        final CountryRule shopCountryRule = CountryRule.forCode(shopCountryCode);
        // An unknown shop country means every number is treated as foreign.
        if (shopCountryRule == null) {
            return true;
        }

        return startsWithInternationalDialPrefix(phoneNumber, shopCountryRule) && !startsWithPrefixForCountry(phoneNumber, shopCountryRule);
    }

    public static String normalisePhoneNumber(String phoneNumber, PhoneSpec spec, String countryCode) {
        // A spec whose local country reports isEmpty() is ignored, and the plain country code is
        // used instead.
        return (spec == null || spec.getLocalCountry().isEmpty()) ?
                normalisePhoneNumber(phoneNumber, countryCode) :
                normalisePhoneNumberWithRule(phoneNumber, spec.getLocalCountry());
    }

    public static String normalisePhoneNumber(String phoneNumber, String shopCountryCode) {
        if (isForeignNumber(phoneNumber, shopCountryCode)) {
            return normalisePhoneNumber(phoneNumber);
        }
        CountryRule rule = CountryRule.forCode(shopCountryCode);
        return normalisePhoneNumberWithRule(phoneNumber, rule);
    }

    public static String normalisePhoneNumber(String phoneNumber) {
        return normalisePhoneNumberWithRule(phoneNumber, getCountryRuleForPhoneNumber(phoneNumber));
    }

    public static boolean isLongEnoughForMobilePhone(String phoneNumber) {
        // Checks only the raw length, so separators count; "12 34" (length 5) passes.
        return phoneNumber != null && phoneNumber.length() > 4;
    }

    /**
     * Normalise first to a purely numeric number string, and then check to see if the number
     * corresponds to a valid mobile number in the specified country.
     * <br> For example, a mobile number in Ireland may be given in any of these forms:-
     * <br> 0831234567 -- local with national trunk code
     * <br> 00353831234567 -- national with international dial prefix
     * <br> +353831234567 -- national with international dial prefix
     */
    public static boolean isValidMobilePhoneNumberForCountry(String phoneNumber, String shopCountryCode) {
        if (!isLongEnoughForMobilePhone(phoneNumber)) {
            return false;
        }

        final CountryRule rule = CountryRule.forCode(shopCountryCode);
        if (rule == null) {
            // An unsupported shop country is always invalid here; isPhoneValid also tries the
            // number's own prefix.
            return false;
        }
        return isValidMobilePhoneNumberForRule(phoneNumber, rule);
    }

    public static boolean isValidMobilePhoneNumberForSpec(String phoneNumber, PhoneSpec spec) {
        if (!isLongEnoughForMobilePhone(phoneNumber)) {
            return false;
        }

        // Unlike isValidMobilePhoneNumberForCountry, this throws if spec is null, because it does
        // not check for it.
        return isValidMobilePhoneNumberForRule(phoneNumber, spec.getLocalCountry());
    }

    public static boolean isValidMobilePhoneNumberForRule(String phoneNumber, CountryValidationRule rule) {
        String normalizePhoneNumber = phoneNumber.replaceAll("[^0-9+]", "");

        // Rules with a trunk reject bare subscriber numbers, e.g. GB "7123456789" without a
        // leading 0.
        if (!isValidCountryPrefix(normalizePhoneNumber, rule)) {
            return false;
        }

        normalizePhoneNumber = normalisePhoneNumberWithRule(normalizePhoneNumber, rule);

        // strip the country prefix if it is present.
        String countryPrefix = getFullCountryPrefix(rule);
        if (normalizePhoneNumber.startsWith(countryPrefix)) {
            // What remains must be the subscriber number, e.g. GB "00447123456789" becomes
            // "7123456789".
            normalizePhoneNumber = normalizePhoneNumber.substring(countryPrefix.length());
        }

        return normalizePhoneNumber.matches(getNationalNumberRegex(rule));
    }

    /**
     * Checks that the supplied phone number begins with either a valid international dialing
     * prefix followed by the destination country's dialing prefix, or with '+' followed by the
     * destination country's dialing prefix, or with the national trunk prefix. Rules without a
     * national trunk prefix always pass.
     */
    public static boolean isValidCountryPrefix(String normalizePhoneNumber, CountryValidationRule rule) {
        // Rules without a trunk pass any number, so only the final regex decides.
        if (rule.getNationalTrunk().isEmpty()) {
            return true;
        }
        return normalizePhoneNumber.startsWith(String.format("%s%s", rule.getInternationalPrefix(), rule.getCountryPrefix())) ||
                normalizePhoneNumber.startsWith(String.format("+%s", rule.getCountryPrefix())) ||
                normalizePhoneNumber.startsWith(rule.getNationalTrunk());
    }

    /**
     * Returns a regex similar to the following :- "^(8[35-9])[0-9]{7}$"
     * Where the leading group is the mobile number prefix that applies in the shop's country
     */
    public static String getNationalNumberRegex(CountryValidationRule rule) {
        String prefix = String.format("^(%s)", rule.getMobilePrefixRegex());
        // With min 7 and max 7 this gives "^(9[4-9])[0-9]{7}$", with 3 and 10 it gives
        // "[0-9]{3,10}$", and a non-positive bound allows one or more digits.
        String digitGroups = rule.getSubscriberNumberLengthMin() > 0 && rule.getSubscriberNumberLengthMax() > 0 ?
                (rule.getSubscriberNumberLengthMin() == rule.getSubscriberNumberLengthMax() ?
                        String.format(Locale.US, "%s[0-9]{%d}$", prefix, rule.getSubscriberNumberLengthMin()) :
                        String.format(Locale.US, "%s[0-9]{%d,%d}$", prefix, rule.getSubscriberNumberLengthMin(), rule.getSubscriberNumberLengthMax())) :
                String.format("%s[0-9]+$", prefix);
        return digitGroups;
    }

    /**
     * Extract the <int-access-code> and <country-calling-code> from the validation rule.
     */
    public static String getFullCountryPrefix(CountryValidationRule rule) {
        return rule.getInternationalPrefix() + rule.getCountryPrefix();
    }

    public static boolean isPhoneValid(CharSequence input, String countryCode) {
        // A number written with a foreign country code may pass even if it does not fit the shop's
        // country.
        return isValidMobilePhoneNumberForCountry(input.toString(), countryCode) || isValidMobilePhoneNumberForSupportedCountry(input.toString());
    }

    public static boolean isPhoneValid(CharSequence input, PhoneSpec phoneSpec, String countryCode) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        return (phoneSpec == null) ?
                isPhoneValid(input, countryCode) :
                (isValidMobilePhoneNumberForSpec(input.toString(), phoneSpec) || isValidMobilePhoneNumberForSupportedCountry(input.toString()));
    }

    public static boolean isPhoneValidForCountry(CharSequence input, PhoneSpec phoneSpec, String countryCode) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        return (phoneSpec == null) ?
                isValidMobilePhoneNumberForCountry(input.toString(), countryCode) :
                isValidMobilePhoneNumberForSpec(input.toString(), phoneSpec);
    }

    public static boolean isValidMobilePhoneNumberForSupportedCountry(String phoneNumber) {
        CountryRule countryRule = getCountryRuleForPhoneNumber(phoneNumber);
        // The number is checked against the rule found from its own prefix, not against the shop's
        // country.
        return countryRule != null && isValidMobilePhoneNumberForCountry(phoneNumber, countryRule.getCountryCode());
    }
}
