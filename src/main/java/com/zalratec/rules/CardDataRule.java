/*
 * Handles a command by first running five checks registered through a ResultChain. If the chain
 * yields a result, the builder registered for the command's function id wraps it, the reply is
 * sent, and the step completes. Otherwise it updates terminal-store entries. With
 * isOdaSupported(), it marks authentication failures for absent records or a failed key validation
 * and writes a card record into a key writer. It then compares two pairs of transaction-store
 * values to set the CVM capability and a floor-limit flag, and finally proceeds along the card
 * route.
 */
package com.zalratec.rules;

import com.zalratec.assessment.AssessmentChain;
import com.zalratec.assessment.ResultChain;
import com.zalratec.builder.ProcessMessageBuilder;
import com.zalratec.bytes.ByteArrays;
import com.zalratec.bytes.TagValue;
import com.zalratec.checks.AmountPresenceCheck;
import com.zalratec.checks.CardDataIntegrityCheck;
import com.zalratec.checks.CardDataPresenceCheck;
import com.zalratec.checks.TerminalDataCheck;
import com.zalratec.checks.TransactionLimitCheck;
import com.zalratec.command.FunctionId;
import com.zalratec.data.ResultFactory;
import com.zalratec.data.TagStore;
import com.zalratec.data.TransactionContext;
import com.zalratec.flow.StepCallback;
import com.zalratec.handler.CommandHandler;
import com.s.ho.Token;
import com.zalratec.message.ProcessMessage;
import com.zalratec.registry.BuilderRegistry;
import com.zalratec.request.CommandRequest;
import com.zalratec.session.Message;
import com.s.gv.Session;
import com.billing.session.ApplicationRecord;
import com.billing.session.BoundedWriter;
import com.billing.session.DataResult;
import com.zalratec.tags.DispatchKey;
import com.billing.session.FlagSettings;
import com.zalratec.tags.FocusRecord;
import com.billing.session.HeaderSetter;
import com.zalratec.tags.MessageHoldRecord;
import com.billing.session.PinSettings;
import com.billing.session.ReaderFlags;
import com.zalratec.validation.KeyValidator;

import java.util.Arrays;
import java.util.Optional;

public final class CardDataRule implements CommandHandler {

    private Token logger =
            Token.create(
                            "ContactlessReaderSdk::core",
                            "Billing",
                            "3.0.6");
    private TagStore cardSource;
    private TagStore dataSource;
    private KeyValidator validator;
    private TagStore recordSource;
    private Session session;
    private ResultFactory resultFactory;
    private AssessmentChain<Optional<HeaderSetter>> checks;

    public CardDataRule(Session session, KeyValidator validator) {
        this.session = session;
        this.validator = validator;
        TransactionContext context = (TransactionContext) session.getContext();
        // The field names do not follow the stores: dataSource is the terminal store, cardSource
        // the transaction store and recordSource the card store. Check which store a tag lives in
        // before adding lookups.
        this.dataSource = context.terminalData();
        this.cardSource = context.transactionData();
        this.recordSource = context.cardData();
        this.resultFactory = context.resultFactory;
        // The checks are added in this order, and all five read the same session context.
        // TransactionLimitCheck writes outcome and error settings into the shared result factory
        // that the others also use.
        this.checks = new ResultChain();
        checks.add(new TerminalDataCheck(session));
        checks.add(new AmountPresenceCheck(session));
        checks.add(new TransactionLimitCheck(session));
        checks.add(new CardDataPresenceCheck(session));
        checks.add(new CardDataIntegrityCheck(session));
    }

    /**
     * Returns false when either card record is absent or when reading or validating them throws.
     * Otherwise the answer is validator.validate on the first record's bytes as modulus and the
     * second's as exponent.
     */
    private boolean validateRecords() {
        ApplicationRecord publicKeyRecord = this.recordSource.get(132);
        ApplicationRecord exponentRecord = this.recordSource.get(143);

        if (publicKeyRecord == null || exponentRecord == null) return false;
        try {
            // If either getValue() returns null, this block is skipped and the getBytes() call
            // below throws NullPointerException, which the catch turns into false.
            if (publicKeyRecord.getValue() != null && exponentRecord.getValue() != null) {
                TagValue.of(publicKeyRecord.getValue().toHex());
                TagValue.of(exponentRecord.getValue()).toHex();
            }
            byte[] modulus = publicKeyRecord.getValue().getBytes();
            byte[] exponent = exponentRecord.getValue().getBytes();
            return this.validator.validate(modulus, exponent);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public final void handle(
            ProcessMessage responseEncoder,
            Message message,
            StepCallback reEntrant) {
        CommandRequest request = (CommandRequest) message;
        // A present result ends this command: the reply is sent and the step completes without
        // taking the card route or touching any settings below.
        Optional<HeaderSetter> preCheckResult = checks.performAssessment();
        if (preCheckResult.isPresent()) {
            HeaderSetter connectControlData = preCheckResult.get();
            FunctionId commandFunctionId = request.header.getFunctionId();
            // A function id with no registered builder throws SecurityException rather than
            // falling through to the normal path.
            if (BuilderRegistry.BUILDERS.containsKey(commandFunctionId)) {
                ProcessMessage processMessageBuilder = ((ProcessMessageBuilder) BuilderRegistry.BUILDERS
                        .get(commandFunctionId))
                        .buildWithAnd(request.header.getPayload(), connectControlData, false);
                session.send(processMessageBuilder);
                reEntrant.complete();
            } else throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        } else {
            // Both entries are cast and used without null checks. The flags entry is read on every
            // pass, and pinSettings is used by both branches of the first comparison below.
            ReaderFlags readerFlags = (ReaderFlags) dataSource.get(-16777197);
            PinSettings pinSettings = (PinSettings) dataSource.get(40755);
            if (readerFlags.isOdaSupported()) {
                // Every listed tag must be present in the card store. For example, if only 40775
                // is missing, itdEligible is false and both flags are set on the settings entry.
                int[] listOfTags = {143, 144, 40754, 40774, 40775, 40778};
                FlagSettings settingsUpdater = (FlagSettings) dataSource.get(149);
                boolean itdEligible = Arrays.stream(listOfTags).allMatch(elem -> this.recordSource.get(elem) != null);
                if (!itdEligible) {
                    settingsUpdater.setAuthFailed();
                    settingsUpdater.setFlag0Bit6();
                }
                // Validation runs whatever itdEligible was, and either failure alone is enough to
                // set the auth-failed flag.
                boolean validationResult = this.validateRecords();
                if (!validationResult) {
                    settingsUpdater.setAuthFailed();
                }
                // Writes the card record for 130 into the key writer with a callback that does
                // nothing, then puts the writer back into the terminal store so later lookups of
                // that entry get it.
                BoundedWriter issuerMasterKey = (BoundedWriter) dataSource.get(-16777195);
                ApplicationRecord messageHoldRecord = (MessageHoldRecord) recordSource.get(130);
                issuerMasterKey.write(
                        messageHoldRecord.getValue(),
                        (__ignoredByte, data) -> {
                        });
                messageHoldRecord.getValue().toHex();
                issuerMasterKey.getValue().toHex();
                dataSource.put(issuerMasterKey);
            }
            // The entry for 40706 is read here and again before the second comparison. Each
            // comparison covers the first array's length in bytes from offset 0.
            byte[] kcvTransactionKey = cardSource.get(40706).getValue().getBytes();
            ((TagValue) TagValue.dispatch(
                            DispatchKey.current(),
                            DispatchKey.current(),
                            DispatchKey.current(),
                            new Object[]{
                                    kcvTransactionKey,
                            },
                            -565417756,
                            565417756,
                            DispatchKey.current())).
                    toHex();
            byte[] kcvFocusKey = cardSource.get(14647590).getValue().getBytes();
            ((TagValue) TagValue.dispatch(
                            DispatchKey.current(),
                            DispatchKey.current(),
                            DispatchKey.current(),
                            new Object[]{
                                    kcvFocusKey,
                            },
                            -565417756,
                            565417756,
                            DispatchKey.current())).
                    toHex();
            // A return of exactly 1 marks the CVM limit exceeded and takes the capability from
            // byte 0 of the focus record. Any other value takes byte 0 of the response record
            // instead, so one of the two is always applied.
            if (ByteArrays.compare(
                    kcvTransactionKey,
                    0,
                    kcvFocusKey,
                    0,
                    kcvTransactionKey.length) == 1) {
                resultFactory.outcome.setCvmLimitExceeded(true);
                FocusRecord focusRecord = (FocusRecord) cardSource.get(14647576);
                pinSettings.setCvmCapability(
                        focusRecord.getValue().getByte(0));
            } else {
                DataResult responseRecord = (DataResult) cardSource.get(14647577);
                pinSettings.setCvmCapability(responseRecord.getValue().getByte(0));
            }
            byte[] transactionKeyKcv = cardSource.get(40706).getValue().getBytes();
            ((TagValue) TagValue.dispatch(
                            DispatchKey.current(),
                            DispatchKey.current(),
                            DispatchKey.current(),
                            new Object[]{
                                    transactionKeyKcv,
                            },
                            -565417756,
                            565417756,
                            DispatchKey.current()))
                    .toHex();
            byte[] transactionMacKeyKcv = cardSource.get(14647587).getValue().getBytes();
            ((TagValue) TagValue.dispatch(
                            DispatchKey.current(),
                            DispatchKey.current(),
                            DispatchKey.current(),
                            new Object[]{
                                    transactionMacKeyKcv,
                            },
                            -565417756,
                            565417756,
                            DispatchKey.current())).
                    toHex();
            // Only a return of 1 sets the floor-limit flag, and this branch never clears it.
            if (ByteArrays.compare(
                    transactionKeyKcv,
                    0,
                    transactionMacKeyKcv,
                    0,
                    transactionKeyKcv.length) == 1) {
                FlagSettings flagSettings = (FlagSettings) dataSource.get(149);
                flagSettings.setFloorLimitExceeded();
            }
            // Reached on every pass through the checks, whether or not isOdaSupported() was true.
            reEntrant.proceed(request.routes.cardRoute());
        }
    }
}
