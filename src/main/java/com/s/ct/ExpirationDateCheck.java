/*
 * Sets the seventh bit of the TVR restriction flags when the application has expired relative to
 * the transaction date, then proceeds on every path.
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

public final class ExpirationDateCheck implements StripeCallback {

    @Override
    public final void execute(FlowRunner runner, Object o) {
        StripeCallback.DefaultImpls.execute(this, runner, (FlowContext) o);
    }

    @Override
    public final void handle(@NotNull FlowContext stripe) {
        boolean result;
        ProcessingData processingData = stripe.getProcessingData();
        DateValue applicationExpirationDate = (DateValue) processingData.expirationDateDelegate.getValue(processingData,
                ProcessingData.delegatedProperties[18]);
        // A present DateValue is compared by date; a DateValue holding no Date gives false, so the
        // bit is cleared.
        if (applicationExpirationDate != null) {
            Date transactionDate = stripe.getTransactionData().getTransactionDate();
            Date applicationExpiryDate = applicationExpirationDate.getDate();
            // before() is strict, so an expiry date equal to the transaction date does not count
            // as expired.
            Boolean flag = applicationExpiryDate != null ? applicationExpiryDate.before(transactionDate) : null;
            result = flag != null ? flag : false;
        } else {
            // A missing expiration date is treated as expired and sets the bit.
            result = true;
        }
        stripe.getProcessingData().getTerminalVerificationResults().restrictionFlags.set(FlagByte.Bit.SEVENTH, result);
        stripe.proceed();
    }
}
