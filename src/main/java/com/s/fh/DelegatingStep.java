/*
 * Wraps another Step. When the kernel data has a pending outcome, it sends a default outcome
 * through the registered process message builder, clears the flag and moves to the completion
 * state instead of running the wrapped step. Otherwise it passes the call through unchanged. The
 * pendingOutcome flag is read and cleared on the BillingState passed as the context.
 */
package com.s.fh;

import com.readersdk.builders.MessageBuilder;
import com.readersdk.flow.Step;
import com.readersdk.ids.Identifier;
import com.s.fg.BillingState;
import com.readersdk.message.Message;
import com.readersdk.registry.BuilderRegistry;
import com.readersdk.services.KernelServices;
import com.readersdk.services.OutcomeBuilder;
import com.s.gv.Session;
import com.readersdk.session.StepContext;
import com.readersdk.transition.Transitions;

public final class DelegatingStep implements Step {
    /**
     * The wrapped step, which runs only when no outcome is pending.
     */
    private Step next;
    private Session session;
    private OutcomeBuilder outcomeBuilder;

    public DelegatingStep(Session session, Step step) {
        next = step;
        this.session = session;
        outcomeBuilder = ((KernelServices) session.getKernel()).outcomeBuilder;
    }

    @Override
    public final void execute(Message message, StepContext context, Transitions transitions) {
        try {
            BillingState savedParameters = (BillingState) context;
            // buildDefault is called once here and again for the message, so the outcome that is
            // sent comes from the second call.
            if (savedParameters.pendingOutcome) {
                outcomeBuilder.buildDefault();
                Identifier builderId = savedParameters.config.processBuilderId();
                if (BuilderRegistry.builders.containsKey(builderId)) {
                    Message response = ((MessageBuilder) BuilderRegistry.builders.get(builderId))
                            .build(savedParameters.config.builderConfig(), outcomeBuilder.buildDefault(), false);
                    session.send(response);
                    // The flag is cleared only after the message is sent, so a failure in build or
                    // send leaves it set.
                    savedParameters.pendingOutcome = false;
                    transitions.moveTo(savedParameters.states.completion());
                    return;
                }
                // A missing builder raises SecurityException and leaves pendingOutcome set.
                Throwable failure;
                try {
                    Object[] args = {"Security Incident : Failed to build ProcessMessageBuilder."};
                    Class[] types = {String.class};
                    failure = (Throwable) SecurityException.class.getDeclaredConstructor(types).newInstance(args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                throw failure;
            }
            next.execute(message, context, transitions);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
