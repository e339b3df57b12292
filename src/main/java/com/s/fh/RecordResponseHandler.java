/*
 * Handles the parsed result of a record response. Parsed records are stored in the kernel data,
 * and the saved ResponseStep is run again with the same message, context and transitions. A parse
 * error or an error status word is instead turned into a PARSING_ERROR or STATUS_BYTES error
 * outcome and passed to complete with false. Outgoing messages are built by the registered process
 * message builder.
 */
package com.s.fh;

import com.readersdk.builders.MessageBuilder;
import com.readersdk.bytes.Bytes;
import com.readersdk.errors.ErrorReason;
import com.readersdk.ids.Identifier;
import com.s.fg.BillingState;
import com.s.ho.Token;
import com.readersdk.message.Message;
import com.readersdk.parsing.RecordParser;
import com.readersdk.registry.BuilderRegistry;
import com.readersdk.services.OutcomeBuilder;
import com.s.gv.Session;
import com.readersdk.tlv.DataRecord;
import com.readersdk.tlv.TlvStore;

import java.util.List;

public final class RecordResponseHandler extends ResponseProcessor {
    private final Token log = Token.create("ContactlessReaderSdk::core", "Stripe", "3.0.6");
    /**
     * The step that onRecords runs again after each successful parse.
     */
    private final ResponseStep savedState;

    @Override
    public final void onRecords(List<DataRecord> list) {
        // Records are stored before the step runs, so the step reads the new list.
        kernelData.records = list;
        savedState.execute(message, context, transitions);
    }

    @Override
    public final void onParseError() {
        // outcomeData is added to the builder's data and recorded before the parse error outcome
        // is built.
        Bytes outcomeData = kernelData.outcomeData;
        OutcomeBuilder builder = outcomeBuilder;
        ErrorReason reason = ErrorReason.PARSING_ERROR;
        builder.data.add(outcomeData);
        builder.tracker.record(builder.data);
        complete(builder.buildError(reason), false);
    }

    @Override
    public final void onStatusWord(short s) {
        OutcomeBuilder builder = outcomeBuilder;
        ErrorReason reason = ErrorReason.STATUS_BYTES;
        // The status word is set on the builder before buildError runs, so the outcome is built
        // after it is in place.
        builder.statusWord.set(s);
        complete(builder.buildError(reason), false);
    }

    public RecordResponseHandler(Session session, BillingState userParameters, ResponseStep step, RecordParser parser) {
        super(session, parser, userParameters);
        savedState = step;
    }

    @Override
    public final Message buildMessage(TlvStore store, boolean flag) {
        try {
            Identifier builderId = kernelData.config.processBuilderId();
            // A missing process builder raises SecurityException instead of returning null.
            if (BuilderRegistry.builders.containsKey(builderId)) {
                return ((MessageBuilder) BuilderRegistry.builders.get(builderId))
                        .build(kernelData.config.builderConfig(), store, flag);
            }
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
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
