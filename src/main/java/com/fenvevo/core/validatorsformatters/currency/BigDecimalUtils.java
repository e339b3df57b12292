/*
 * Shared BigDecimal helpers: a HALF_UP rounding mode constant and a comparison that accepts null.
 */
package com.fenvevo.core.validatorsformatters.currency;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public abstract class BigDecimalUtils {

  public static final RoundingMode ROUNDING_MODE = RoundingMode.HALF_UP;

  /**
   * Treats a null argument as zero before calling BigDecimal.compareTo, which ignores scale, so
   * compareTo(null, new BigDecimal("0.00")) returns 0.
   */
  public static int compareTo(BigDecimal value1, BigDecimal value2) {
    if (value1 == null) {
      value1 = BigDecimal.ZERO;
    }
    if (value2 == null) {
      value2 = BigDecimal.ZERO;
    }
    return value1.compareTo(value2);
  }

  static {
    NumberFormat twoDecimalNumberFormat = NumberFormat.getInstance(Locale.US);
    twoDecimalNumberFormat.setMinimumFractionDigits(2);
    twoDecimalNumberFormat.setMaximumFractionDigits(2);
    twoDecimalNumberFormat.setGroupingUsed(true);
  }
}
