/*
 * Handles the reply to GET PROCESSING OPTIONS. showRecords adds the received records to cardData.
 * If records 148 and 130 are not both present, it answers with CARD_DATA_MISSING. Otherwise it
 * writes four config entries from the GpoState settings, choosing match or default values from two
 * flags, and responds with success. onStatus and onMessage build retry-style command sequences.
 * onError and buildProcessMessage report failures, the latter through a builder looked up in
 * BuilderRegistry.
 */
package com.s.fj;

import com.s.builder.ProcessMessageBuilder;
import com.s.gh.CommandSequenceBuilder;
import com.s.command.CommandServices;
import com.s.flow.FlowData;
import com.s.ids.Identifier;
import com.s.message.Message;
import com.billing.session.ApplicationRecord;
import com.billing.session.FlagsRecord;
import com.billing.session.HeaderSetter;
import com.s.record.IssuerRecord;
import com.s.registry.BuilderRegistry;
import com.s.report.ReportSource;
import com.s.gv.Session;
import com.s.state.MessageState;
import com.s.hp.ReplyType;
import com.s.status.ReplyVariant;
import com.s.status.ResultCode;
import com.s.status.ServiceCode;
import com.s.ho.Token;

import java.util.List;

/**
 * Handles the GPO response: checks the card data and stores the matching tag values.
 */
public final class GpoResponseState extends MessageState {

    private final Token tokenLabel = Token.create("ContactlessReaderSdk::core", "Build", "3.0.6");

    @Override
    public final void onStatus(short status) {
        // The reply asks the reader to select the next application: the instruction byte is set to
        // -1 and the variant is C.
        CommandServices services = this.services;
        services.commands.setInstruction((byte) -1);
        services.commands.setReplyType(ReplyType.SELECT_NEXT);
        services.commands.setVariant(ReplyVariant.C);
        // Reset runs after the commands are configured and before the sink receives the result
        // code and status word.
        services.reset();
        services.sink.putResult(ResultCode.STATUS_BYTES);
        services.sink.putStatusWord(status);
        CommandSequenceBuilder sequenceBuilder = services.sequenceBuilder;
        // The sequence builder must point at the configured commands before it is built with the
        // current request.
        sequenceBuilder.commands = services.commands;

        respond(sequenceBuilder.withRequest(services.request).build(), false);
    }

    @Override
    public final void onError() {
        // Any parse failure is answered with PARSING_ERROR and the false flag, the same flag the
        // other failure paths use.
        respond(services.buildError(ResultCode.PARSING_ERROR), false);
    }

    @Override
    public final Message buildProcessMessage(HeaderSetter processMessage, boolean isLastProcessMessage) {
        try {
            // sdkConfig must be the GpoState; it is read through the FlowData type for its
            // settings.
            FlowData flowData = (GpoState) this.sdkConfig;
            Identifier builderId = flowData.settings.getBuilderId();
            // Only a ProcessMessageBuilder registered under the settings' builder id can build the
            // message; any other type registered there fails the cast.
            if (BuilderRegistry.BUILDERS.containsKey(builderId)) {
                return ((ProcessMessageBuilder) BuilderRegistry.BUILDERS.get(builderId))
                        .buildFromHeaders(flowData.settings.getTarget(), processMessage, isLastProcessMessage);
            }
            // No builder is registered for this id
            Throwable process;
            try {
                // Without a registered builder, a SecurityException is created by reflection and
                // thrown instead of returning.
                process = SecurityException.class
                        .getDeclaredConstructor(String.class)
                        .newInstance("Security Incident : Failed to build ProcessMessageBuilder.");
            } catch (Throwable throwable) {

                // Reflection wraps a constructor's own failure; its cause, when present, is thrown
                // instead of the wrapper.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw throwable;
                }
            }
            throw process;
        } catch (Throwable throwable) {
            // rethrow never returns; writing throw here lets the compiler accept the method's end.
            // Checked throwables leave undeclared.
            throw rethrow(throwable);
        }
    }

    public GpoResponseState(Session session, ReportSource reportSource) {
        super(session, reportSource);
    }

    @Override
    public final void showRecords(List<ApplicationRecord> records) {
        // Records are added before the check, so ones from earlier calls count too.
        cardData.addAll(records);

        // hasCardData needs both record 148 and record 130.
        if (!hasCardData()) {
            respond(services.buildError(ResultCode.CARD_DATA_MISSING), false);
        } else {
            // Record 14647579 is read from terminalData and record 130 from cardData. The casts
            // require these record types, and a missing flags record throws NullPointerException
            // at isSet.
            FlagsRecord flags = (FlagsRecord) terminalData.find(14647579);
            IssuerRecord issuerField = (IssuerRecord) cardData.find(130);

            // Both the terminal flag and the card's record 130 must be set to choose the match
            // values.
            boolean isControlSet = flags.isSet() && issuerField.isSet();

            flags.isSet();
            issuerField.isSet();

            // Example: if the terminal flag is set and record 130 is not, all four keys get their
            // default values. The same four keys are written on both paths; only the values
            // differ.
            if (isControlSet) {
                config.put(((GpoState) sdkConfig).settings.firstKey(), ((GpoState) sdkConfig).settings.firstMatchValue());
                config.put(((GpoState) sdkConfig).settings.secondKey(), ((GpoState) sdkConfig).settings.secondMatchValue());
                config.put(((GpoState) sdkConfig).settings.thirdKey(), ((GpoState) sdkConfig).settings.thirdMatchValue());
                config.put(((GpoState) sdkConfig).settings.fourthKey(), ((GpoState) sdkConfig).settings.fourthMatchValue());
            } else {
                config.put(((GpoState) sdkConfig).settings.firstKey(), ((GpoState) sdkConfig).settings.firstDefaultValue());
                config.put(((GpoState) sdkConfig).settings.secondKey(), ((GpoState) sdkConfig).settings.secondDefaultValue());
                config.put(((GpoState) sdkConfig).settings.thirdKey(), ((GpoState) sdkConfig).settings.thirdDefaultValue());
                config.put(((GpoState) sdkConfig).settings.fourthKey(), ((GpoState) sdkConfig).settings.fourthDefaultValue());
            }
            // A null message with true marks this step as successful.
            respond(null, true);
        }
    }

    /**
     * Record 130 is checked here, so the later cast in showRecords always finds a record.
     */
    private boolean hasCardData() {
        return (
                cardData.find(148) != null
                        &&
                        cardData.find(130) != null
        );
    }

    @Override
    public final void onMessage(ServiceCode serviceCode) {
        CommandServices services = this.services;
        // A service code is answered with TRY_AGAIN, variant B, and the code written to the sink.
        services.commands.setReplyType(ReplyType.TRY_AGAIN);
        services.commands.setVariant(ReplyVariant.B);
        services.sink.putServiceCode(serviceCode);
        CommandSequenceBuilder sequenceBuilder = services.sequenceBuilder;
        sequenceBuilder.commands = services.commands;

        respond(sequenceBuilder.withRequest(services.request).build(), false);
    }

    /**
     * Throws a checked throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased at run time, so the cast to T is not checked, and the original
        // throwable propagates unchanged.
        throw (T) thrown;
    }
}
