/*
 * Compares a transaction-store value with a terminal-store value. When ByteArrays.compare returns
 * 1, it fills in the shared result factory's outcome and error indication and builds a complete
 * reply. The settings are field-off request 0xff, status SELECT_NEXT, start C and
 * MAX_LIMIT_EXCEEDED. Any other comparison result passes with an empty Optional.
 */
package com.zalratec.checks;

import com.zalratec.assessment.Assessment;
import com.zalratec.bytes.ByteArrays;
import com.zalratec.bytes.TagValue;
import com.s.gh.CommandSequenceBuilder;
import com.zalratec.data.ResultFactory;
import com.zalratec.data.TagStore;
import com.zalratec.data.TransactionContext;
import com.s.ho.Token;
import com.zalratec.outcome.ErrorCode;
import com.s.hp.ReplyType;
import com.zalratec.outcome.StartPoint;
import com.s.gv.Session;
import com.zalratec.tags.DispatchKey;
import com.billing.session.HeaderSetter;

import java.util.Optional;

public final class TransactionLimitCheck implements Assessment {

    private final Token logger = Token.create(
            "ContactlessReaderSdk::core",
            "Dashboard",
            "3.0.6");
    private TagStore dataSource;
    private ResultFactory resultFactory;
    private TagStore secondarySource;

    public TransactionLimitCheck(Session session) {
        TransactionContext context = (TransactionContext) session.getContext();
        this.dataSource = context.transactionData();
        this.resultFactory = context.resultFactory;
        this.secondarySource = context.terminalData();
    }

    private Optional<HeaderSetter> verifyMacAndBuild() {
        // Both lookups and their getValue() calls are dereferenced directly, so both entries must
        // be present in their stores before this check runs.
        byte[] ruleMac = dataSource.get(40706).getValue().getBytes();
        byte[] finalResultMac = secondarySource.get(-16777214).getValue().getBytes();
        ((TagValue) TagValue.dispatch(
                DispatchKey.current(),
                DispatchKey.current(),
                DispatchKey.current(),
                new Object[]{
                        ruleMac,
                },
                -565417756,
                565417756,
                DispatchKey.current())).
                toHex();
        ((TagValue) TagValue.dispatch(
                DispatchKey.current(),
                DispatchKey.current(),
                DispatchKey.current(),
                new Object[]{
                        finalResultMac,
                },
                -565417756,
                565417756,
                DispatchKey.current())).
                toHex();
        // The comparison covers ruleMac.length bytes from offset 0 of each array. Only a return of
        // exactly 1 builds the outcome, and every other value falls through to the empty result.
        if (ByteArrays.compare(
                ruleMac,
                0,
                finalResultMac,
                0,
                ruleMac.length) == 1) {
            // These setters change the factory object held in the session context, which the other
            // checks also use to build their results, so the settings remain on it after this
            // method returns.
            ResultFactory resultFactory = this.resultFactory;
            resultFactory.outcome.setFieldOffRequest((byte) 0xff);
            resultFactory.outcome.setStatus(ReplyType.SELECT_NEXT);
            resultFactory.outcome.setStart(StartPoint.C);
            resultFactory.errorIndication.setError(ErrorCode.MAX_LIMIT_EXCEEDED);
            resultFactory.prepareBuilder();
            CommandSequenceBuilder builder = resultFactory.sequenceBuilder;
            // The outcome is attached after prepareBuilder, so the builder holds the outcome
            // configured above, together with the factory's data record, when build() runs.
            builder.outcome = resultFactory.outcome;
            return Optional.of(builder.withData(resultFactory.dataRecord).build());
        }
        return Optional.empty();
    }

    @Override
    public final Object performAssessment() {
        return verifyMacAndBuild();
    }
}
