/*
 * Assembles a kernel flow on top of BaseFlow. The constructor bundles the config, a new tag
 * registry, a new outcome builder and both listeners into a KernelContext, and hands the base
 * class the config identifier plus the config's three tag groups. createExecutor later reads that
 * same context back to seed a step table from the registry and bind four configured step ids to
 * step objects sharing the session, while createOutcome pairs the config with the flow's current
 * state.
 */
package com.payment.kernel;

import com.payment.api.KernelListener;
import com.s.es.ResultListener;
import com.payment.engine.StepExecutor;
import com.payment.session.FlowContext;
import com.s.gv.Session;
import com.payment.tags.TagRegistry;

import java.util.Arrays;

public final class KernelFlow extends com.payment.flow.BaseFlow {
    public KernelFlow(Session session, com.payment.config.KernelConfig config, KernelListener listener, ResultListener resultListener, com.payment.session.FlowCallback callback) {
        super(session, config.identifier(), new KernelContext(config, new TagRegistry(), new com.payment.results.OutcomeBuilder(), listener, resultListener), Arrays.asList(config.primaryTags(), config.secondaryTags(), config.tertiaryTags()), callback);
    }

    @Override // com.payment.flow.BaseFlow
    public final StepExecutor createExecutor() {
        FlowContext flowContext = this.context;
        // The cast holds because the constructor always passes a KernelContext as the base
        // context.
        KernelContext kernelContext = (KernelContext) flowContext;
        StepExecutor executor = new com.payment.engine.DefaultStepExecutor(flowContext, new com.payment.tags.TagSet(com.payment.tags.TagSets.create()));
        com.payment.engine.StepTable stepTable = new com.payment.engine.StepTable(kernelContext.registry.entries());
        stepTable.put(kernelContext.config.errorIndicationStep, new com.s.hl.ErrorIndicationStep(this.session));
        stepTable.put(kernelContext.config.dataStep, new com.payment.steps.DataStep(this.session));
        stepTable.put(kernelContext.config.resultStep, new com.payment.steps.ResultStep(this.session));
        stepTable.put(kernelContext.config.idleStep, new com.payment.step.IdleStep());
        executor.setStepTable(stepTable);
        return executor;
    }

    @Override // com.payment.flow.BaseFlow
    public final com.payment.outcome.Outcome createOutcome() {
        return new com.payment.results.KernelOutcome(((KernelContext) this.context).config, currentState());
    }
}
