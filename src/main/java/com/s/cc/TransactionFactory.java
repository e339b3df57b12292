/*
 * Builds a TransactionDetails value from the step context on each get call, drawing on the
 * transaction data, the terminal's country code and several processing-data values.
 */
package com.s.cc;

import com.s.dq.Amount;
import com.s.dv.DateFormats;
import com.s.transaction.StepContext;
import com.s.transaction.ValueSource;

public final class TransactionFactory implements ValueSource {
    @Override
    public final Object get(StepContext context) {
        Amount cashbackAmount;
        // A null cashback amount becomes a zero Amount with 2 as its third argument, so the
        // details never receive a null cashback.
        return new TransactionDetails(context.processingData().and(), context.getTransactionData().getAmountAuthorized(), (cashbackAmount = context.getTransactionData().getCashbackAmount()) == null ? new Amount(0.0d, null, 2, null) : cashbackAmount, context.getConfig().getTerminalConfiguration().getCountryCode(), context.getTransactionData().getCurrency(), DateFormats.format(context.getTransactionData().getTransactionDate()), context.getTransactionData().getType(), context.processingData().As, context.processingData().You().Connect());
    }
}
