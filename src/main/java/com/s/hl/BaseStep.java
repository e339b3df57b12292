/*
 * Runs every concrete step through one fixed sequence: execute casts the flow context to
 * KernelContext, lets the subclass process the input, then refreshes the outcome builder and
 * flushes and clears the session's pending data-store updates, in that order.
 */
package com.s.hl;

import com.payment.engine.StepExecutor;
import com.payment.session.FlowContext;
import com.s.gv.Session;
import com.payment.tokens.TokenFactory;

public abstract class BaseStep implements com.payment.step.Step {
    public abstract void process(com.payment.input.StepInput input, com.payment.kernel.KernelContext context);

    /**
     * Field initializers run before the constructor body, so TokenFactory.create receives this
     * while session is still null.
     */
    protected com.s.ho.Token token = TokenFactory.create(this);

    protected Session session;

    public BaseStep(Session session) {
        this.session = session;
    }

    @Override // com.payment.step.Step
    public final void execute(com.payment.input.StepInput input, FlowContext flowContext, final StepExecutor executor) {
        final com.payment.kernel.KernelContext context = (com.payment.kernel.KernelContext) flowContext;
        process(input, context);
        context.outcomeBuilder.update();
        ((com.payment.data.DataStores) this.session.dataStores()).flushUpdates();
        ((com.payment.data.DataStores) this.session.dataStores()).clearUpdates();
    }
}
