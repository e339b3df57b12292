/*
 * Sets the sixth bit of the TVR restriction flags when the application effective date is later
 * than the transaction date, then proceeds. When the effective-date value is absent, the flow is
 * terminated instead.
 */
package com.s.ct;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.gardatia.bits.FlagByte;
import com.gardatia.runner.FlowRunner;
import com.gardatia.transaction.FlowContext;
import com.s.transaction.StripeCallback;
import com.gardatia.values.DateValue;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class EffectiveDateCheck implements StripeCallback {

    @Override
    public final void execute(FlowRunner runner, Object o) {
        StripeCallback.DefaultImpls.execute(this, runner, (FlowContext) o);
    }

    @Override
    public final void handle(@NotNull FlowContext stripe) {
        ProcessingData processingData = stripe.getProcessingData();
        DateValue applicationEffectiveDate = (DateValue) processingData.effectiveDateDelegate.getValue(processingData,
                ProcessingData.delegatedProperties[17]);
        // A null DateValue ends the flow with no flag written and no proceed.
        if (applicationEffectiveDate == null) {
            stripe.terminate();
        } else {
            Date transactionDate = stripe.getTransactionData().getTransactionDate();
            Date effectiveDate = applicationEffectiveDate.getDate();
            // after() is strict, so an effective date equal to the transaction date gives false. A
            // DateValue holding no Date also falls back to false.
            Boolean result = effectiveDate != null ? effectiveDate.after(transactionDate) : null;
            result = result != null ? result : false;
            // set writes false as well as true, so any earlier value of the bit is replaced.
            stripe.getProcessingData().getTerminalVerificationResults().restrictionFlags.set(FlagByte.Bit.SIXTH, result);
            stripe.proceed();
        }
    }
}
