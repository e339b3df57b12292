/*
 * For cashback transactions, sets TVR service-not-allowed to the negation of one usage-control
 * permission. A domestic card reads processOnlineFlag, and any other card reads
 * internationalCashback.
 */
package com.s.cv;

import com.gardatia.runner.FlowRunner;
import com.gardatia.transaction.FlowContext;
import com.s.transaction.StripeCallback;
import com.gardatia.verification.TerminalVerificationResults;

import org.jetbrains.annotations.NotNull;

public final class CashbackFlagSetter implements StripeCallback {

    @Override
    public final void execute(FlowRunner runner, Object o) {
        StripeCallback.DefaultImpls.execute(this, runner, (FlowContext) o);
    }

    @Override
    public final void handle(@NotNull FlowContext stripe) {
        UsageData data = (UsageData) stripe.getData();
        TerminalVerificationResults verificationResults = stripe.getProcessingData().getTerminalVerificationResults();
        // Example: domestic true with processOnlineFlag false gives true. A permitted case writes
        // false, clearing any earlier setting.
        boolean value = !(data.domestic ? data.usageControl.processOnlineFlag : data.usageControl.internationalCashback);
        verificationResults.setServiceNotAllowed(value);
    }
}
