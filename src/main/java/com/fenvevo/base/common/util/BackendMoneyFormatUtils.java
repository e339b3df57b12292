/*
 * Two shared US-locale NumberFormat instances for backend amounts, with fixed two and five
 * fraction digits and no grouping. For example, 1234.5 becomes "1234.50" and "1234.50000",
 * whatever the device locale.
 */
package com.fenvevo.base.common.util;

import java.text.NumberFormat;
import java.util.Locale;

public abstract class BackendMoneyFormatUtils {

    public final static NumberFormat NUMBER_FORMAT       = NumberFormat.getInstance(Locale.US);
    public final static NumberFormat FIVE_DIGIT_NUMBER_FORMAT       = NumberFormat.getInstance(Locale.US);
    static {
        NUMBER_FORMAT.setMinimumFractionDigits(2);
        NUMBER_FORMAT.setMaximumFractionDigits(2);
        NUMBER_FORMAT.setGroupingUsed(false);

        FIVE_DIGIT_NUMBER_FORMAT.setMinimumFractionDigits(5);
        FIVE_DIGIT_NUMBER_FORMAT.setMaximumFractionDigits(5);
        FIVE_DIGIT_NUMBER_FORMAT.setGroupingUsed(false);

    }
}
