/*
 * Immutable value pairing a calculated tip rate with its percentage; equals, hashCode and toString
 * all use both fields, so equal instances hash alike.
 */
package com.fenvevo.reader.core.pinplus.model;

public final class TipRate {
  public final int calculatedRate;
  public final int percentage;

  public TipRate(final int calculatedRate, final int percentage) {
    this.calculatedRate = calculatedRate;
    this.percentage = percentage;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TipRate)) {
      return false;
    }
    final TipRate tipRate = (TipRate) o;
    if (calculatedRate != tipRate.calculatedRate) {
      return false;
    }
    return percentage == tipRate.percentage;
  }

  @Override
  public int hashCode() {
    // Combines both fields with multiplier 31; for example, (5, 10) gives 31 * 5 + 10 = 165.
    int result = Integer.hashCode(calculatedRate);
    result = 31 * result + Integer.hashCode(percentage);
    return result;
  }

  @Override
  public String toString() {
    return "TipRate(calculatedRate=" + calculatedRate + ", percentage=" + percentage + ')';
  }
}
