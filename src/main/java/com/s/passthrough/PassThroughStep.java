/*
 * Transaction step that does no work of its own: handle delegates to the shared TransactionStep
 * default, and process immediately advances the context to the next step.
 */
package com.s.passthrough;

import com.s.chain.Chain;
import com.s.transaction.TransactionContext;
import com.s.transaction.TransactionStep;

import org.jetbrains.annotations.NotNull;

public final class PassThroughStep implements TransactionStep {
    @Override
    public void handle(Chain chain, Object obj) {
        TransactionStep.Defaults.handle(this, chain, (TransactionContext) obj);
    }

    @Override
    public void process(@NotNull TransactionContext context) {
        context.next();
    }
}
