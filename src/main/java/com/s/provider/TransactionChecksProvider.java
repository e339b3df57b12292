/*
 * Runs the card-read checks as one stripe. On process it asks the TransactionContext to execute a
 * ContinuationStep together with a stripe holding the application file locator, processing options
 * and duplicate tag checks, added in that order.
 */
package com.s.provider;

import com.s.checks.ApplicationFileLocatorCheck;
import com.s.checks.DuplicateTagCheck;
import com.s.checks.ProcessingOptionsCheck;
import com.s.runner.StepRunner;
import com.s.transaction.StripeBuilder;
import com.s.transaction.StripeCallback;
import com.s.transaction.TransactionContext;

import org.jetbrains.annotations.NotNull;

public final class TransactionChecksProvider implements StripeCallback {
    /**
     * Each instance made by the public constructor creates its own ContinuationStep; the private
     * constructor is the only way to pass in a different one.
     */
    private final ContinuationStep continuationStep;

    private TransactionChecksProvider(@NotNull ContinuationStep continuationStep) {
        this.continuationStep = continuationStep;
    }

    public TransactionChecksProvider() {
        this(new ContinuationStep());
    }

    @Override // com.s.transaction.StripeCallback
    public final void handle(StepRunner runner, Object result) {
        StripeCallback.DefaultImpls.handle(this, runner, (TransactionContext) result);
    }

    @Override // com.s.transaction.StripeCallback
    public final void process(@NotNull TransactionContext context) {
        context.execute(this.continuationStep, new StripeBuilder().add(new ApplicationFileLocatorCheck()).add(new ProcessingOptionsCheck()).add(new DuplicateTagCheck()));
    }
}
