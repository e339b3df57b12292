/*
 * Null-tolerant string helpers: defaulting, digit-only integer parsing, camel-case conversion,
 * image URL rewriting and case-insensitive comparison.
 */
package com.fenvevo.merchant.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Matches one or two capitalised words of ASCII letters, e.g. "Visa" or "MasterCard"; "ABC" or
     * three words do not match.
     */
    public static final Pattern CAMEL_CASE_PATTERN = Pattern.compile("^[A-Z][a-z]+([A-Z][a-z]+)?$");

    public static String getSafeString(String value) {
        return (value != null) ? value : "";
    }

    public static String getAltString(String text, String altText) {
        // Falls back to altText when text is null or empty, and to "" when altText is null too.
        return getSafeString((text == null) || text.isEmpty() ? altText : text);
    }

    /**
     * Keeps only digit characters and parses them, so "-1,234" gives 1234 and "a1b2" gives 12.
     * Null or digit-free input gives 0, and a digit run too large for an int gives
     * Integer.MAX_VALUE.
     */
    public static int toSafeInteger(String rawValue) {
        if (rawValue == null) {
            return 0;
        }
        StringBuilder cleanIntBuilder = new StringBuilder();
        char[] chars = rawValue.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            if (Character.isDigit(chars[i])) {
                cleanIntBuilder.append(chars[i]);
            }
        }
        try {
            if (cleanIntBuilder.length() > 0) {
                return Integer.parseInt(cleanIntBuilder.toString());
            } else {
                return 0;
            }
        } catch (NumberFormatException e) {
            if (cleanIntBuilder.length() > 0) {
                return Integer.MAX_VALUE;
            } else {
                throw e;
            }
        }
    }

    public static String emptyToNull(String string) {
        return TextUtils.isEmpty(string) ? null : string;
    }

    /**
     * Camel-case values pass through unchanged. A value with no underscore gets its first letter
     * raised and the rest lowered. Otherwise each underscore-separated word is capitalised and the
     * words are joined, e.g. "CARD_READER" gives "CardReader". Empty input, or an empty word from
     * a leading or doubled underscore, makes upperCaseFirstLetter throw.
     */
    public static String convertToCamelCase(String value){
        if (isCamelCase(value))
            return value;

        if (!value.contains("_"))
            return upperCaseFirstLetter(value);

        String[] words = value.toLowerCase().split("_");
        StringBuilder stringBuilder = new StringBuilder();

        for (String word : words) {
            stringBuilder.append(upperCaseFirstLetter(word));
        }
        return stringBuilder.toString();
    }

    /**
     * Rewrites the image paths in the given url to their SumUp 2.0 form.
     *
     * @return the replaced string
     */
    public static String convertToSumUp20Url(String urlString) {
        // The steps run in order: the images folder is renamed, a cards/.../cardreader stretch
        // collapses to /card/card, the three-letter segment after cash/ is dropped
        // (".../cash/eur/x.png" becomes ".../cash/x.png"), the mobile payment stretch is replaced,
        // and every @1x is removed. The .* parts are greedy, so they reach the last cardreader or
        // mobilepayment in the string.
        return urlString.replace("/images/","/images_s20/")
                .replaceFirst("/cards/.*/cardreader","/card/card")
                .replaceFirst("cash/[a-z]{3}/","cash/")
                .replaceFirst("/mobile_payment/.*/mobilepayment","/mobile_payment/sms")
                .replace("@1x","");
    }

    public static String upperCaseFirstLetter(String word){
        return word.substring(0,1).toUpperCase()+word.substring(1).toLowerCase();
    }

    public static boolean isCamelCase(String value){
        return CAMEL_CASE_PATTERN.matcher(value).matches();
    }

    public static String removeWhiteSpaces(String s) {
        // \\s covers spaces, tabs and line breaks.
        return s.replaceAll("\\s","");
    }

    public static boolean equalsIgnoreCase(String left, String right) {
        if (left == null) {
            return right == null;
        } else {
            return left.equalsIgnoreCase(right);
        }
    }

    /**
     * Scans start positions from the last possible one down to 0. An empty search string always
     * matches, and a null on either side never does.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        if (str == null || searchStr == null) {
            return false;
        }

        final int length = searchStr.length();
        if (length == 0) {
            return true;
        }

        for (int i = str.length() - length; i >= 0; i--) {
            if (str.regionMatches(true, i, searchStr, 0, length)) {
                return true;
            }
        }
        return false;
    }
}
