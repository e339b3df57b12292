/*
 * Base for message states that answer a service code with a retry reply. onMessage looks up a
 * ProcessMessageBuilder in BuilderRegistry by the billing keys' builder id. It configures
 * TRY_AGAIN with variant B, writes the service code to the sink, and has the builder wrap the
 * built sequence under the response id. It then sets the tracker's origin and sends the reply
 * through config. If no builder is registered, a SecurityException is thrown. Because onMessage is
 * final, subclasses supply only the other handlers.
 */
package com.s.process;

import com.s.builder.ProcessMessageBuilder;
import com.s.gh.CommandSequenceBuilder;
import com.s.command.CommandServices;
import com.s.ids.Identifier;
import com.s.message.Message;
import com.s.fg.BillingState;
import com.s.registry.BuilderRegistry;
import com.s.report.ReportSource;
import com.s.gv.Session;
import com.s.state.MessageState;
import com.s.hp.ReplyType;
import com.s.status.ReplyVariant;
import com.s.status.ServiceCode;
import com.s.ho.Token;

/**
 * Answers a service code with a retry reply built by the registered {@link ProcessMessageBuilder}.
 */
public abstract class ProcessMessageState extends MessageState {

    private final Token token = Token.create("ContactlessReaderSdk::core", this.getClass().getSimpleName(), "3.0.6");

    /**
     * It is supplied by the constructor and read in onMessage for keys and origin, so it must be
     * non-null there.
     */
    protected BillingState billingState;

    public ProcessMessageState(Session session, ReportSource reportSource, BillingState billingState) {
        super(session, reportSource);
        this.billingState = billingState;
    }

    /**
     * Sends a retry reply carrying the given service code.
     *
     * @param serviceCode the code to send
     */
    @Override
    public final void onMessage(ServiceCode serviceCode) {
        try {
            Identifier builderId = billingState.keys.getBuilderId();
            if (BuilderRegistry.BUILDERS.containsKey(builderId)) {
                // Only a ProcessMessageBuilder may be registered under this id; any other type
                // throws ClassCastException.
                ProcessMessageBuilder builder = (ProcessMessageBuilder) BuilderRegistry.BUILDERS.get(builderId);
                Identifier responseId = billingState.keys.getResponseId();
                CommandServices services = this.services;
                services.commands.setReplyType(ReplyType.TRY_AGAIN);
                services.commands.setVariant(ReplyVariant.B);
                services.sink.putServiceCode(serviceCode);
                CommandSequenceBuilder sequenceBuilder = services.sequenceBuilder;
                sequenceBuilder.commands = services.commands;
                // The builder gets the response id and the built sequence with the false flag.
                Message reply = builder.buildReply(responseId, sequenceBuilder.withRequest(services.request).build(), false);
                // The origin is set before sending, so the tracker records the reply under the
                // current origin.
                tracker.setOrigin(billingState.origin.current());
                config.send(reply);
                // The return skips the failure path below.
                return;
            }
            // No builder is registered for this id
            Throwable error;
            try {
                // Without a registered builder, a SecurityException is created by reflection and
                // thrown.
                error = SecurityException.class
                        .getDeclaredConstructor(String.class)
                        .newInstance("Security Incident : Failed to build ProcessMessageBuilder.");
            } catch (Throwable throwable) {
                // Reflection wraps a constructor's own failure; its cause, when present, is thrown
                // instead of the wrapper.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            throw error;
        } catch (Throwable throwable) {
            // rethrow never returns; writing throw here satisfies the compiler, and checked
            // throwables leave undeclared.
            throw rethrow(throwable);
        }
    }

    /**
     * Throws a checked throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at run time, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
