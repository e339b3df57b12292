/*
 * Marks the fourth bit of the status information flags, then decides whether usage-control checks
 * run for this transaction. When usage control is non-empty, an issuer country code exists and
 * usage control is valid at terminals, it runs the handler mapped to the transaction type in a
 * sub-flow fed by UsageDataProvider, or just proceeds if no handler is mapped. Otherwise it sets
 * service-not-allowed or marks the usage check skipped, and then proceeds.
 */
package com.s.ct;

import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.gardatia.bits.FlagByte;
import com.s.da.ProcessingRestrictionsData;
import com.gardatia.runner.FlowRunner;
import com.gardatia.transaction.FlowContext;
import com.s.transaction.StripeBuilder;
import com.s.transaction.StripeCallback;
import com.s.cv.CashbackFlagSetter;
import com.s.cv.PurchaseUsageCheck;
import com.gardatia.usage.UsageData;
import com.s.cv.UsageDataProvider;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class TransactionTypeRouter implements StripeCallback {

    /**
     * Only PURCHASE and PURCHASE_WITH_CASHBACK have handlers, so any other type gets null from get
     * and takes the plain proceed. One handler instance per router is reused across calls.
     */
    private final Map<TransactionType, StripeCallback<UsageData>> handlers = MapsKt.mapOf(
            TuplesKt.to(TransactionType.PURCHASE, new PurchaseUsageCheck()),
            TuplesKt.to(TransactionType.PURCHASE_WITH_CASHBACK, new CashbackFlagSetter()));

    @Override
    public final void execute(FlowRunner runner, Object o) {
        StripeCallback.DefaultImpls.execute(this, runner, (FlowContext) o);
    }

    @Override
    public final void handle(@NotNull FlowContext stripe) {
        // Set on every path, before any check.
        stripe.getProcessingData().getStatusInformation().flags.set(FlagByte.Bit.FOURTH, true);
        ProcessingRestrictionsData processingData = (ProcessingRestrictionsData) stripe.getData();

        boolean hasRestrictions = !processingData.usageControl.isEmpty();
        boolean hasCountryCode = processingData.issuerCountryCode != null;

        if (hasRestrictions && hasCountryCode) {
            StripeCallback<UsageData> flow = handlers.get(((ProcessingRestrictionsData) stripe.getData()).transactionType);
            if (((ProcessingRestrictionsData) stripe.getData()).usageControl.validAtTerminals) {
                if (flow == null) {
                    stripe.proceed();
                } else {
                    stripe.runSubFlow(new UsageDataProvider((ProcessingRestrictionsData) stripe.getData()), new StripeBuilder()
                            .add(flow));
                }
                // The return keeps the trailing proceed from running again after proceed or
                // runSubFlow has already been called.
                return;
            } else {
                // Falls through to the trailing proceed.
                stripe.getProcessingData().getTerminalVerificationResults().setServiceNotAllowed(true);
            }
        } else {
            // Reached when usage control is empty or the issuer country code is null.
            stripe.getProcessingData().usageCheckSkipped = true;
        }

        // Proceed runs on every path that has not already proceeded or started the sub-flow above.
        stripe.proceed();
    }
}
