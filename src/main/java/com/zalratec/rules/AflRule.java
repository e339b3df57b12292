/*
 * Handles a command whose tag list qualifies. isEligible combines a dispatched count, a fixed hex
 * prefix and the flags record. handle reassigns messageHold and flagsRecord from the validator and
 * context, then runs the inherited loadRecords, applyRules and respond steps with the request's
 * payload and function id. isEligible reads the flagsRecord field that handle reassigns, so its
 * answer depends on the value the field holds when it is called.
 */
package com.zalratec.rules;

import com.zalratec.bytes.TagValue;
import com.zalratec.flow.StepCallback;
import com.zalratec.message.ProcessMessage;
import com.gardatia.core.ProcessorBase;
import com.zalratec.protocol.BaseRequest;
import com.zalratec.request.CommandRequest;
import com.zalratec.session.Message;
import com.s.gv.Session;
import com.zalratec.tags.DispatchKey;
import com.billing.session.FlagsRecord;
import com.zalratec.tags.MessageHoldRecord;

public final class AflRule extends ProcessorBase {
    public AflRule(Session session) {
        super(session);
    }

    /**
     * Eligible when the dispatched count for the list is at least 4, its hex form starts
     * with 08010100 and the flags record is enabled.
     */
    @Override
    public final boolean isEligible(TagValue tagList) {
        // The three tests short-circuit left to right, so toHex() and flagsRecord are consulted
        // only when the count reaches 4.
        return ((Integer) TagValue.dispatch(DispatchKey.current(), DispatchKey.current(), DispatchKey.current(),
                new Object[]{tagList}, -324689681, 324689684, DispatchKey.current())).intValue() >= 4
                && tagList.toHex().startsWith("08010100") && flagsRecord.isEnabled();
    }

    @Override
    public final void handle(
                              ProcessMessage responseEncoder,
            Message message,
           StepCallback reEntrant
    ) {
        BaseRequest request = (CommandRequest) message;
        // Both fields are replaced before loadRecords, applyRules and respond run, so any use of
        // them in those steps sees this message's records.
        messageHold = (MessageHoldRecord) validator.get(130);
        flagsRecord = (FlagsRecord) context.get(14647579);
        loadRecords();
        applyRules();
        respond(request.header.getPayload(), request.header.getFunctionId());
    }
}
