/*
 * Provides two shared US-locale NumberFormat constants without grouping separators, one fixed at
 * two fraction digits and one at five.
 */
package com.fenvevo.core.validatorsformatters.currency;

import java.text.NumberFormat;
import java.util.Locale;

public abstract class BackendMoneyFormatUtils {

  public static final NumberFormat NUMBER_FORMAT;
  public static final NumberFormat FIVE_DIGIT_NUMBER_FORMAT;

  static {
    NUMBER_FORMAT = NumberFormat.getInstance(Locale.US);
    NUMBER_FORMAT.setMinimumFractionDigits(2);
    NUMBER_FORMAT.setMaximumFractionDigits(2);
    // Grouping is off, so 1234.5 formats as 1234.50, not 1,234.50.
    NUMBER_FORMAT.setGroupingUsed(false);
  }

  static {
    FIVE_DIGIT_NUMBER_FORMAT = NumberFormat.getInstance(Locale.US);
    // With five fixed digits, 0.1 formats as 0.10000.
    FIVE_DIGIT_NUMBER_FORMAT.setMinimumFractionDigits(5);
    FIVE_DIGIT_NUMBER_FORMAT.setMaximumFractionDigits(5);
    FIVE_DIGIT_NUMBER_FORMAT.setGroupingUsed(false);
  }
}
