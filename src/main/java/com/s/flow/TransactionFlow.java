/*
 * Runs the processing-restrictions checks as a sub-flow over a ProcessingRestrictionsData supplied
 * by a ProcessingRestrictionsDataProvider. The steps are added in this order: transaction type
 * routing, expiration date, country code, required data, version number, and effective date. Each
 * step writes its result into the TVR or status flags, and the usage-control step may open its own
 * nested sub-flow.
 */
package com.s.flow;

import com.s.da.ProcessingRestrictionsData;
import com.gardatia.restrictiondata.ProcessingRestrictionsDataProvider;
import com.s.ct.CountryCodeCheck;
import com.s.ct.EffectiveDateCheck;
import com.s.ct.ExpirationDateCheck;
import com.s.ct.RequiredDataCheck;
import com.s.ct.TransactionTypeRouter;
import com.gardatia.restrictionsteps.VersionNumberCheck;
import com.gardatia.runner.FlowRunner;
import com.gardatia.transaction.FlowContext;
import com.s.transaction.StripeBuilder;
import com.s.transaction.StripeCallback;
import com.s.transaction.ValueSource;

import org.jetbrains.annotations.NotNull;

public final class TransactionFlow implements StripeCallback {

    @NotNull
    private final ValueSource<ProcessingRestrictionsData> service;

    @Override
    public final void execute(FlowRunner runner, Object o) {
        StripeCallback.DefaultImpls.execute(this, runner, (FlowContext) o);
    }

    @Override
    public final void handle(@NotNull FlowContext stripe) {
        // The sub-flow's data is the ProcessingRestrictionsData from service, which
        // TransactionTypeRouter and RequiredDataCheck read through the flow context.
        stripe.runSubFlow(service, new StripeBuilder()
                .add(new TransactionTypeRouter())
                .add(new ExpirationDateCheck())
                .add(new CountryCodeCheck())
                .add(new RequiredDataCheck())
                .add(new VersionNumberCheck())
                .add(new EffectiveDateCheck()));
    }

    /**
     * The public no-argument constructor delegates here with a new
     * ProcessingRestrictionsDataProvider.
     */
    private TransactionFlow(@NotNull ValueSource<ProcessingRestrictionsData> service) {
        this.service = service;
    }

    public TransactionFlow() {
        this(new ProcessingRestrictionsDataProvider());
    }
}
