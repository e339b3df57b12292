package com.fenvevo.merchant.util;

import com.fenvevo.merchant.Models.OrderModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

/**
 * Local number formatting utils
 */

public class LocalMoneyFormatUtils {

    public static final String ISO_CODE_BGN = "BGN";
    public static final String ISO_CODE_BRL = "BRL";
    public static final String ISO_CODE_CZK = "CZK";
    public static final String ISO_CODE_DKK = "DKK";
    public static final String ISO_CODE_EUR = "EUR";
    public static final String ISO_CODE_GBP = "GBP";
    public static final String ISO_CODE_PLN = "PLN";
    public static final String ISO_CODE_SEK = "SEK";
    public static final String ISO_CODE_USD = "USD";
    public static final String ISO_CODE_HUF = "HUF";
    public static final String ISO_CODE_RON = "RON";
    public static final String ISO_CODE_CLP = "CLP";
    public static final String ISO_CODE_NOK = "NOK";

    public static final String ISO_CODE_VND = "VND";
    public static final String ISO_CODE_KRW = "KRW";
    public static final String ISO_CODE_UGX = "UGX";
    public static final String ISO_CODE_PYG = "PYG";
    public static final String ISO_CODE_VUV = "VUV";
    public static final String ISO_CODE_DJF = "DJF";
    public static final String ISO_CODE_RWF = "RWF";
    public static final String ISO_CODE_BIF = "BIF";
    public static final String ISO_CODE_MGA = "MGA";
    public static final String ISO_CODE_JPY = "JPY";
    public static final String ISO_CODE_GNF = "GNF";
    public static final String ISO_CODE_KMF = "KMF";
    public static final String ISO_CODE_XPF = "XPF";
    public static final String ISO_CODE_XOF = "XOF";
    public static final String ISO_CODE_XAF = "XAF";
    public static final int NO_DECIMAL_PLACES = 0;
    public static final int DECIMAL_PLACES = 2;

    /**
     * Caches one NumberFormat per currency code, filled lazily by getNumberFormat. It is a plain
     * HashMap with no locking, and an entry keeps the default locale that was current when it was
     * first built.
     */
    public static final HashMap<String, NumberFormat> CURRENCY_MAP = new HashMap<>();

    /**
     * Same as {@link #formatAmount(double, String)}
     */
    public static String formatAmount(BigDecimal value, String currencyCode) {
        // A null amount is formatted as zero rather than throwing.
        return formatAmount(value == null ? 0 : value.doubleValue(), currencyCode);
    }

    /**
     * Format the amount according to the currency code and apply special currency symbols
     * where needed
     */
    public static String formatAmount(double value, String currencyCode) {
        // currency instance
        String formattedValue = getNumberFormat(currencyCode).format(value);

        // check if we ended up with a ":" as separator
        if (formattedValue.contains(":")) {
            // Any ':' in the formatted text is turned into ','.
            formattedValue = formattedValue.replace(":", ",");
        }

        // in case there isn't a localized currency symbol for this currency, we fallback to
        // a manually defined symbol or the ISO currency code
        if (formattedValue.contains("\u00A4") || formattedValue.contains(currencyCode)) {
            // The fallback symbol depends on the amount only for RON, which picks singular or
            // plural.
            final String currencySymbol = getFallbackCurrencySymbol(currencyCode, value);

            if (formattedValue.contains("\u00A4")) {
                formattedValue = formattedValue.replace("\u00A4", currencySymbol);
            } else {
                // This branch handles formats that printed the ISO code itself instead of the
                // generic currency sign.
                formattedValue = formattedValue.replace(currencyCode, currencySymbol);
            }
        }

        // show the brazilian real as R$ instead of BR$
        if (currencyCode.equalsIgnoreCase(ISO_CODE_BRL)) {
            // This runs after the fallback step, so it also fixes "BR$" when that came straight
            // from the locale's own symbol.
            formattedValue = formattedValue.replace("BR$", "R$");
        }

        return formattedValue;
    }

    /**
     * @return the currency symbol for the given currency, falling back to the ISO code
     * if there is no symbol available
     */
    public static String getCurrencySymbol(final String currencyCode) {
        // This uses the Currency set on the cached format, so the symbol follows the JVM default
        // locale.
        String currencySymbol = getNumberFormat(currencyCode).getCurrency().getSymbol();

        if (currencySymbol == null) {
            currencySymbol = currencyCode;
        }

        return currencySymbol;
    }

    /**
     * @return the number of digits past the decimal separator for the current currency instance
     */
    public static int getDecimalPlaces() {
        // This depends on OrderModel holding a non-empty currency code, otherwise getNumberFormat
        // throws.
        return getNumberFormat(OrderModel.Instance().getCurrency()).getMinimumFractionDigits();
    }

    /**
     * Gets the same formatted value from {@link #formatAmount} but with a minus (-) sign in
     * front of it
     */
    public static String formatAsNegativeAmount(double value, String currencyCode) {
        // The sign is U+2212 MINUS SIGN followed by a space, not an ASCII hyphen. The value is not
        // negated, so a negative input shows two signs.
        return String.format("\u2212 %s", formatAmount(value, currencyCode));
    }

    /**
     * In some cases, the {@link java.text.DecimalFormat} does not provide a localised currency
     * symbol, therefore we have to manually set the symbol for currencies that do not have
     * a localised symbol
     */
    public static String getFallbackCurrencySymbol(final String currencyCode, final double value) {
        switch (currencyCode) {
            case ISO_CODE_USD:
            case ISO_CODE_CLP:
                return "$";
            case ISO_CODE_EUR:
                return "\u20ac";
            case ISO_CODE_GBP:
                return "\u00A3";
            case ISO_CODE_BRL:
                return "R$";
            case ISO_CODE_PLN:
                return "zł";
            case ISO_CODE_SEK:
            case ISO_CODE_NOK:
                return "kr";
            case ISO_CODE_CZK:
                return "Kč";
            case ISO_CODE_DKK:
                return "kr.";
            case ISO_CODE_HUF:
                return "Ft";
            case ISO_CODE_BGN:
                return "лв.";
            case ISO_CODE_RON:
                final String romanianPluralCurrency = "Lei";
                final String romanianSingularCurrency = "Leu";

                // Only amounts strictly above 1 are plural, so 1 and 0.5 both give "Leu" and 1.01
                // gives "Lei".
                return value > 1 ? romanianPluralCurrency : romanianSingularCurrency;
            default:
                // Unknown codes come back unchanged, so formatAmount shows the ISO code as the
                // symbol.
                return currencyCode;
        }
    }

    /**
     * Returns the shared cached instance, so callers must not change its settings. A null code
     * throws NullPointerException, and an unknown code makes Currency.getInstance throw
     * IllegalArgumentException.
     */
    public static NumberFormat getNumberFormat(final String currencyCode) {
        if (currencyCode.isEmpty()) {
            throw new IllegalArgumentException("Currency code can not be empty");
        }

        NumberFormat format = CURRENCY_MAP.get(currencyCode);

        if (format == null) {
            // The locale decides separators and symbol placement, while the currency below decides
            // which symbol is used.
            format = NumberFormat.getCurrencyInstance(Locale.getDefault());

            int decimalPlaces = DECIMAL_PLACES;

            // special rule for currencies that do not have any minor digits
            if (currencyCode.equalsIgnoreCase(ISO_CODE_CLP) || currencyCode.equalsIgnoreCase(ISO_CODE_HUF)) {
                // Only CLP and HUF get zero digits here, unlike getNumberOfMinorDigits, which
                // gives HUF 2 and also covers JPY and others.
                decimalPlaces = NO_DECIMAL_PLACES;
            }

            format.setMinimumFractionDigits(decimalPlaces);
            // Setting min and max to the same value fixes the digit count, so 5 with EUR prints as
            // 5.00.
            format.setMaximumFractionDigits(decimalPlaces);
            // This must come after the fraction digits are set, because NumberFormat.setCurrency
            // may reset them to the currency's default.
            format.setCurrency(Currency.getInstance(currencyCode));

            CURRENCY_MAP.put(currencyCode, format);
        }

        return format;
    }

    public static BigDecimal roundAmount(BigDecimal amount) {
        // The scale comes from the current order currency through the format, not from
        // getNumberOfMinorDigits.
        final int numDigits = getDecimalPlaces();

        return roundAmount(amount, numDigits);
    }

    /**
     * @return the number of digits following the decimal separator for the provided ISO code
     */
    public static int getNumberOfMinorDigits(String currencyCode) {

        // A null code throws NullPointerException in the string switch. Codes are matched
        // case-sensitively, unlike getNumberFormat.
        switch (currencyCode) {
            case ISO_CODE_BIF:
            case ISO_CODE_CLP:
            case ISO_CODE_DJF:
            case ISO_CODE_GNF:
            case ISO_CODE_JPY:
            case ISO_CODE_KMF:
            case ISO_CODE_KRW:
            case ISO_CODE_MGA:
            case ISO_CODE_PYG:
            case ISO_CODE_RWF:
            case ISO_CODE_UGX:
            case ISO_CODE_VND:
            case ISO_CODE_VUV:
            case ISO_CODE_XAF:
            case ISO_CODE_XOF:
            case ISO_CODE_XPF:
                return 0;
            default:
                return 2;
        }
    }

    public static BigDecimal roundAmount(BigDecimal amount, int decimalPlaces) {
        if (amount == null) {
            return BigDecimal.ZERO;
        }

        // HALF_UP rounds 2.345 to 2.35 and 2.344 to 2.34, and rounds negative halves away from
        // zero.
        return amount.setScale(decimalPlaces, RoundingMode.HALF_UP);
    }

}
