/*
 * Validates and normalises mobile numbers against a CountryValidationRule, taken either from a
 * PhoneSpec's local country or from CountryRule by code. Normalising keeps only digits and "+" and
 * rewrites the number into the form "00" plus calling prefix plus subscriber digits. Validation
 * then removes that full prefix and matches the rest against the rule's mobile regex and length
 * bounds. normalisePhoneNumber first uses isForeignNumber to decide whether the home rule applies
 * or another CountryRule must be found by scanning the table.
 */
package com.fenvevo.base.common.phonenumber.validator;

import android.text.TextUtils;

import com.fenvevo.base.network.serverdriven.cube.CountryValidationRule;
import com.fenvevo.base.network.serverdriven.cube.model.PhoneSpec;

import java.util.Locale;

public abstract class PhoneNumberValidator {
    /**
     * For example, "00" and "33" give "0033".
     */
    public static String getFullCountryPrefix(CountryValidationRule countryValidationRule) {
        return countryValidationRule.getInternationalPrefix() + countryValidationRule.getCountryPrefix();
    }

    /**
     * A number counts only if it is non-empty and longer than four characters, counted before
     * spaces or symbols are stripped. When phoneSpec is given, countryCode is ignored; without
     * one, an unknown code makes the number invalid.
     */
    public static boolean isPhoneValidForCountry(String phone, PhoneSpec phoneSpec, String countryCode) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (phoneSpec == null) {
            String number = phone.toString();
            if (number != null && number.length() > 4) {
                CountryRule countryRule = CountryRule.forCode(countryCode);
                return countryRule != null && isValidMobilePhoneNumberForRule(number, countryRule);
            }
            return false;
        }
        String number = phone.toString();
        if (number != null && number.length() > 4) {
            return isValidMobilePhoneNumberForRule(number, phoneSpec.getLocalCountry());
        }
        return false;
    }

    /**
     * For DE, "0151 2345678" strips to "01512345678", passes the gate through trunk "0" and
     * normalises to "00491512345678". Removing "0049" leaves "1512345678", which matches
     * "^(1[5-7])[0-9]{8,9}$".
     */
    public static boolean isValidMobilePhoneNumberForRule(String phoneNumber, CountryValidationRule countryValidationRule) {
        String regex;
        boolean matches;
        String digits = phoneNumber.replaceAll("[^0-9+]", "");
        // Unless the rule has no trunk, a number must start with the trunk or with this country's
        // prefix; for DE, "1512345678" is rejected here.
        if (countryValidationRule.getNationalTrunk().isEmpty() || digits.startsWith(countryValidationRule.getInternationalPrefix() + countryValidationRule.getCountryPrefix()) || digits.startsWith("+" + countryValidationRule.getCountryPrefix()) || digits.startsWith(countryValidationRule.getNationalTrunk())) {
            String subscriberNumber = normalisePhoneNumberWithRule(digits, countryValidationRule);
            String fullCountryPrefix = getFullCountryPrefix(countryValidationRule);
            // A number in another country's international form, such as "0033…" under DE, keeps
            // its prefix and then fails the mobile-prefix match.
            if (subscriberNumber.startsWith(fullCountryPrefix)) {
                subscriberNumber = subscriberNumber.substring(fullCountryPrefix.length());
            }
            String mobilePrefix = "^(" + countryValidationRule.getMobilePrefixRegex() + ")";
            // A bound below 1 allows one or more digits of any count after the mobile prefix.
            if (countryValidationRule.getSubscriberNumberLengthMin() < 1 || countryValidationRule.getSubscriberNumberLengthMax() < 1) {
                regex = mobilePrefix + "[0-9]+$";
            } else if (countryValidationRule.getSubscriberNumberLengthMin() == countryValidationRule.getSubscriberNumberLengthMax()) {
                regex = String.format(Locale.US, "%s[0-9]{%d}$", mobilePrefix, Integer.valueOf(countryValidationRule.getSubscriberNumberLengthMin()));
            } else {
                regex = String.format(Locale.US, "%s[0-9]{%d,%d}$", mobilePrefix, Integer.valueOf(countryValidationRule.getSubscriberNumberLengthMin()), Integer.valueOf(countryValidationRule.getSubscriberNumberLengthMax()));
            }
            matches = subscriberNumber.matches(regex);
            return matches;
        }
        return false;
    }

    public static String normalisePhoneNumber(String phoneNumber, String countryCode) {
        if (isForeignNumber(phoneNumber, countryCode)) {
            CountryRule[] rules = CountryRule.values();
            int length = rules.length;
            int i = 0;
            // Scans in declaration order and returns the first rule whose full prefix the
            // normalised number starts with; "+33 612345678" ends at FR as "0033612345678".
            while (true) {
                if (i < length) {
                    CountryRule countryRule = rules[i];
                    if (isInternationalNumber(phoneNumber, countryRule) && normalisePhoneNumberWithRule(phoneNumber, countryRule).startsWith(getFullCountryPrefix(countryRule))) {
                        return normalisePhoneNumberWithRule(phoneNumber, countryRule);
                    }
                    i++;
                } else {
                    break;
                }
            }
            // When no rule matches, the input comes back unchanged, with its formatting characters
            // kept.
            String normalised = normalisePhoneNumberWithRule(phoneNumber, (CountryValidationRule) null);
            return normalised;
        }
        // forCode cannot return null here, because isForeignNumber is true for an unknown code.
        String normalised = normalisePhoneNumberWithRule(phoneNumber, CountryRule.forCode(countryCode));
        return normalised;
    }

    /**
     * True when the code has no rule, or when the number is in "+" or "00" form but normalises to
     * another prefix. With "de", "+33 6…" is foreign, while "+49 151…" and "0151…" are not.
     */
    public static boolean isForeignNumber(String phoneNumber, String countryCode) {
        CountryRule countryRule = CountryRule.forCode(countryCode);
        return countryRule == null || (isInternationalNumber(phoneNumber, countryRule) && !normalisePhoneNumberWithRule(phoneNumber, countryRule).startsWith(getFullCountryPrefix(countryRule)));
    }

    /**
     * Whether the number starts with "+" or the international prefix of the given rule.
     */
    private static boolean isInternationalNumber(String phoneNumber, CountryValidationRule countryValidationRule) {
        // A null number or a null rule counts as not international.
        if (phoneNumber == null || countryValidationRule == null) {
            return false;
        }
        String digits = phoneNumber.replaceAll("[^0-9+]", "");
        return digits.startsWith("+") || digits.startsWith(countryValidationRule.getInternationalPrefix());
    }

    public static String normalisePhoneNumberWithRule(String phoneNumber, CountryValidationRule countryValidationRule) {
        // Without a rule the input is returned as given; with a rule, phoneNumber must be non-null
        // or replaceAll throws.
        if (countryValidationRule == null) {
            return phoneNumber;
        }
        String number = phoneNumber.replaceAll("[^0-9+]", "");
        String internationalPrefix = countryValidationRule.getInternationalPrefix();
        if (number.startsWith("+")) {
            // The first character is the "+", so "+4915…" becomes "004915…".
            number = number.replaceFirst(".", internationalPrefix);
        }
        String fullCountryPrefix = getFullCountryPrefix(countryValidationRule);
        String nationalTrunk = countryValidationRule.getNationalTrunk();
        // Swaps a leading trunk for the full prefix but skips numbers already in "00" form. With
        // an empty trunk the empty pattern matches at the start, so ES "612345678" becomes
        // "0034612345678".
        if (!number.startsWith(fullCountryPrefix) && !number.startsWith(internationalPrefix) && number.startsWith(nationalTrunk)) {
            number = number.replaceFirst(nationalTrunk, fullCountryPrefix);
        }
        // Removes a trunk written after the country prefix: "+49 (0)151…" becomes "004901512…" and
        // then "00491512…". With an empty trunk this step changes nothing.
        String prefixWithTrunk = fullCountryPrefix + nationalTrunk;
        if (number.startsWith(prefixWithTrunk)) {
            number = number.replaceFirst(prefixWithTrunk, fullCountryPrefix);
        }
        return number;
    }
}
