/*
 * For purchases, sets TVR service-not-allowed to true only when neither goods nor services are
 * permitted for the card's region. Domestic cards read isTc and domesticServices; international
 * cards read internationalGoods and internationalServices.
 */
package com.s.cv;

import com.gardatia.runner.FlowRunner;
import com.gardatia.transaction.FlowContext;
import com.s.transaction.StripeCallback;
import com.gardatia.verification.TerminalVerificationResults;

import org.jetbrains.annotations.NotNull;

public final class PurchaseUsageCheck implements StripeCallback {

    @Override
    public final void execute(FlowRunner runner, Object o) {
        StripeCallback.DefaultImpls.execute(this, runner, (FlowContext) o);
    }

    @Override
    public final void handle(@NotNull FlowContext stripe) {
        UsageData restrictionsChecked = (UsageData) stripe.getData();
        TerminalVerificationResults verificationResults = stripe.getProcessingData().getTerminalVerificationResults();
        // Example: domestic with isTc false and domesticServices true gives !false && !true, which
        // is false, so service is allowed.
        boolean value = !(restrictionsChecked.domestic ? restrictionsChecked.usageControl.isTc : restrictionsChecked.usageControl.internationalGoods) &&
                !(restrictionsChecked.domestic ? restrictionsChecked.usageControl.domesticServices : restrictionsChecked.usageControl.internationalServices);
        verificationResults.setServiceNotAllowed(value);
    }
}
