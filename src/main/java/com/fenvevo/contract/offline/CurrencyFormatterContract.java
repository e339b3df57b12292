/*
 * Converts a long amount in minor units plus a currency ISO code into a BigDecimal.
 */
package com.fenvevo.contract.offline;

import java.math.BigDecimal;

public interface CurrencyFormatterContract {
    BigDecimal convertMinorUnitToBigDecimal(long amountInMinorUnits, String currencyIsoCode);
}
