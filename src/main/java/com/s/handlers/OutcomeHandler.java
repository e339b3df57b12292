/*
 * Builds and signals the kernel outcome from card, terminal and config data. When the card record
 * at tag 57163 is missing or not present, the card's auth status picks a reply type and a matching
 * display and hold time. Both are written into the session's OutcomeState and sent as a final
 * outcome. Otherwise the card's bytes are looked up in a terminal message table and sent as a
 * separate UI request, followed by a non-final outcome that restarts at point B. Both paths end in
 * finish, which sends the signal, completes the callback and clears the context's pending
 * exchange.
 */
package com.s.handlers;

import com.zalratec.handler.BaseMessageHandler;
import com.s.builders.Builders;
import com.s.callback.Callback2;
import com.s.context.KernelContext;
import com.billing.session.AuthStatusRecord;
import com.billing.session.DataPresenceCheck;
import com.billing.session.HeaderSetter;
import com.billing.session.KeyVerifier;
import com.billing.session.MessageFactory;
import com.s.data.MessageTable;
import com.billing.session.PinSettings;
import com.billing.session.TransactionTypeChecks;
import com.billing.session.UserInterfaceRequestData;
import com.s.dispatch.MessageHandler;
import com.s.hex.HexValue;
import com.s.kernel.DataStore;
import com.s.kernel.KernelData;
import com.s.kernel.OutcomeBuilder;
import com.s.kernel.OutcomeState;
import com.s.message.Message;
import com.s.result.CardholderVerification;
import com.s.hp.DisplayMessage;
import com.s.result.ReaderStatus;
import com.s.hp.ReplyType;
import com.s.result.StartPoint;
import com.s.routing.BuilderKey;
import com.s.gv.Session;
import com.s.session.SessionState;
import com.s.signal.OutcomeSignalBuilder;
import com.s.ho.Token;
import com.s.uirequest.UiRequestBuilder;

public final class OutcomeHandler implements MessageHandler {

    private final Session session;

    private final OutcomeState outcomeState;

    private final DataStore cardData;

    private final DataStore terminalData;

    private final DataStore configData;
    private final Token token = Token.create("ContactlessReaderSdk::core", "Connect", "3.0.6");

    /**
     * Holds the reply type and start point chosen in handle; readiness, hold time and display stay
     * null until a branch sets them.
     */
    public final class Outcome {
        ReaderStatus readiness;
        HexValue value;
        DisplayMessage display;
        final ReplyType outcome;
        final StartPoint start;

        public Outcome(ReplyType replyType, StartPoint start) {
            this.outcome = replyType;
            this.start = start;
        }
    }

    @Override
    public final void handle(Message message, SessionState state, final Callback2 callback) {
        Outcome outcome;
        final KernelContext context = (KernelContext) state;
        Integer interactionTag = 57163;
        DataPresenceCheck interactionInfo = (DataPresenceCheck) this.cardData.get(interactionTag);
        Integer holdTimeTag = 14647597;
        // A null record is handled the same as one reporting not present, and both take this path.
        if (interactionInfo == null || !interactionInfo.isPresent()) {
            AuthStatusRecord authStatusRecord = (AuthStatusRecord) this.cardData.get(Integer.valueOf(40743));
            // Order of precedence: approved, then online request, then the cash-type checks, else
            // end application. Every case here uses start point NA.
            if (authStatusRecord.isApproved()) {
                outcome = new Outcome(ReplyType.APPROVED, StartPoint.NA);
            } else if (authStatusRecord.isOnlineRequest()) {
                outcome = new Outcome(ReplyType.ONLINE_REQUEST, StartPoint.NA);
            } else if (checkTransactionType()) {
                ReplyType replyType = ReplyType.TRY_ANOTHER_INTERFACE;
                if (checkKeyAndPin()) {
                    replyType = ReplyType.DECLINED;
                }
                outcome = new Outcome(replyType, StartPoint.NA);
            } else {
                outcome = new Outcome(ReplyType.END_APPLICATION, StartPoint.NA);
            }
            // The same tests are repeated so that display, hold time and readiness follow the case
            // that set the reply type; readiness is NOT_READY in all four cases.
            AuthStatusRecord authStatusRecord2 = (AuthStatusRecord) this.cardData.get(Integer.valueOf(40743));
            if (authStatusRecord2.isApproved()) {
                // APPROVED_SIGN is shown only when the outcome parameters already carry the
                // OBTAIN_SIGNATURE CVM. The hold time comes from config tag 14647597.
                outcome.display = this.outcomeState.parameters.cvm() == CardholderVerification.OBTAIN_SIGNATURE ? DisplayMessage.APPROVED_SIGN : DisplayMessage.APPROVED;
                outcome.value = this.configData.get(holdTimeTag).value();
                outcome.readiness = ReaderStatus.NOT_READY;
            } else if (authStatusRecord2.isOnlineRequest()) {
                outcome.display = DisplayMessage.AUTHORISING_WAIT;
                // Online request and end application use a three-byte zero hold time instead of
                // the configured one.
                outcome.value = HexValue.fromHex("000000");
                outcome.readiness = ReaderStatus.NOT_READY;
            } else if (checkTransactionType()) {
                outcome.display = DisplayMessage.INSERT_CARD;
                // Shares the reply-type test, so DECLINED shows exactly when the reply is
                // DECLINED, and INSERT_CARD shows with TRY_ANOTHER_INTERFACE.
                if (checkKeyAndPin()) {
                    outcome.display = DisplayMessage.DECLINED;
                }
                outcome.value = this.configData.get(holdTimeTag).value();
                outcome.readiness = ReaderStatus.NOT_READY;
            } else {
                outcome.display = DisplayMessage.CLEAR_DISPLAY;
                outcome.value = HexValue.fromHex("000000");
                outcome.readiness = ReaderStatus.NOT_READY;
            }
            OutcomeState currentState = this.outcomeState;
            // The data record and discretionary data are reset before the parameters and UI
            // request are filled in for this call.
            currentState.resetDataRecord();
            currentState.resetDiscretionaryData();
            currentState.parameters.setStatus(outcome.outcome);
            currentState.parameters.setStart(outcome.start);
            currentState.parameters.setUiRequestOnOutcomePresent(true);
            currentState.uiRequest.setHoldTime(outcome.value);
            currentState.uiRequest.setMessage(outcome.display);
            currentState.uiRequest.setStatus(outcome.readiness);
            OutcomeBuilder builder = currentState.builder;
            builder.parameters = currentState.parameters;
            // The builder is given the same parameters object, then chained through data record,
            // UI request and discretionary data. The true argument marks a final outcome.
            finish(builder.dataRecord(currentState.dataRecord).uiRequest(currentState.uiRequest).discretionaryData(currentState.discretionaryData).build(), context, callback, true);
            return;
        }
        // The card asked for further cardholder interaction: show its message and restart at B
        outcome = new Outcome(ReplyType.END_APPLICATION, StartPoint.B);
        // The record is non-null here, since the null case returned above.
        byte[] interactionBytes = ((DataPresenceCheck) this.cardData.get(interactionTag)).value().bytes();
        DisplayMessage tableMessage = ((MessageTable) this.terminalData.get(Integer.valueOf(14647601))).lookup(interactionBytes);
        // With no table entry for these bytes, hold time, message and status stay null and go into
        // the UI request as null.
        if (tableMessage != null) {
            outcome.value = this.configData.get(holdTimeTag).value();
            outcome.display = tableMessage;
            outcome.readiness = ReaderStatus.NOT_READY;
        }
        OutcomeState currentState = this.outcomeState;
        ReaderStatus readiness = outcome.readiness;
        DisplayMessage display = outcome.display;
        HexValue value = outcome.value;
        UserInterfaceRequestData userInterfaceRequestData = (UserInterfaceRequestData) MessageFactory.create(14647574);
        userInterfaceRequestData.setHoldTime(value);
        userInterfaceRequestData.setMessage(display);
        userInterfaceRequestData.setStatus(readiness);
        // The language is copied from the UI request currently held in OutcomeState.
        userInterfaceRequestData.setLanguage(currentState.uiRequest.language());
        BuilderKey uiRequestKey = context.keys.uiRequestKey();
        // The UI request is sent only when a UiRequestBuilder is registered under the context's
        // key. Otherwise a SecurityException is thrown and no outcome is sent.
        if (Builders.REGISTRY.containsKey(uiRequestKey)) {
            final Message uiRequestMessage = ((UiRequestBuilder) Builders.REGISTRY.get(uiRequestKey)).build(context.keys.header(), context.ids.uiRequestId(), userInterfaceRequestData);
            this.session.send(uiRequestMessage);
            OutcomeState restartState = this.outcomeState;
            restartState.resetDataRecord();
            restartState.resetDiscretionaryData();
            restartState.parameters.setStatus(outcome.outcome);
            restartState.parameters.setStart(outcome.start);
            // The restart outcome marks a UI request on restart rather than on outcome. It has
            // hold time 3, status READY_TO_READ and the display just sent, and false marks it
            // non-final.
            restartState.parameters.setUiRequestOnRestartPresent(true);
            restartState.uiRequest.setHoldTime(HexValue.of(3));
            restartState.uiRequest.setMessage(outcome.display);
            restartState.uiRequest.setStatus(ReaderStatus.READY_TO_READ);
            OutcomeBuilder builder = restartState.builder;
            builder.parameters = restartState.parameters;
            finish(builder.dataRecord(restartState.dataRecord).uiRequest(restartState.uiRequest).discretionaryData(restartState.discretionaryData).build(), context, callback, false);
            return;
        }
        throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
    }

    public OutcomeHandler(Session session) {
        this.session = session;
        this.terminalData = ((KernelData) this.session.data()).terminalData();
        this.cardData = ((KernelData) this.session.data()).cardData();
        this.configData = ((KernelData) this.session.data()).configData();
        // The OutcomeState is the object held by the session's KernelData, so the writes in handle
        // change that object.
        this.outcomeState = ((KernelData) this.session.data()).outcomeState;
    }

    private boolean checkTransactionType() {
        TransactionTypeChecks transactionTypeChecks = (TransactionTypeChecks) this.configData.get(Integer.valueOf(156));
        // True when any of the four cash checks on the config record at tag 156 holds.
        return transactionTypeChecks.isCash() || transactionTypeChecks.isUnattendedCash() || transactionTypeChecks.isCashback() || transactionTypeChecks.isCashDisbursement();
    }

    // Decides between a decline and a switch to another interface
    private boolean checkKeyAndPin() {
        KeyVerifier keyVerifier = (KeyVerifier) this.cardData.get(Integer.valueOf(40814));
        PinSettings pinSettings = (PinSettings) this.terminalData.get(Integer.valueOf(40755));
        // True when the card's key verifier is present and valid, or when bit 6 of the PIN flag is
        // clear. For example, a null verifier with bit 6 clear gives true, which makes the reply
        // DECLINED.
        if (keyVerifier != null && keyVerifier.isKeyValid() || !pinSettings.isFlag0Bit6()) {
            pinSettings.isFlag0Bit6();
            if (keyVerifier != null) {
                keyVerifier.isKeyValid();
            }
            return true;
        }
        return false;
    }

    private void finish(HeaderSetter outcomeData, KernelContext context, Callback2 callback, boolean finalOutcome) {
        // Looks up the OutcomeSignalBuilder for the context's outcome key. If none is registered,
        // it throws SecurityException without sending anything.
        BuilderKey outcomeKey = context.keys.outcomeKey();
        if (Builders.REGISTRY.containsKey(outcomeKey)) {
            Message outcomeMessage = ((OutcomeSignalBuilder) Builders.REGISTRY.get(outcomeKey)).build(context.keys.header(), outcomeData, finalOutcome);
            this.session.send(outcomeMessage);
            // After the signal is sent and the callback completed, the pending command, response,
            // request, wait flag and queue are cleared, so the next message starts with an empty
            // context exchange.
            callback.complete();
            context.pendingCommand = null;
            context.pendingResponse = null;
            context.pendingRequest = null;
            context.awaiting = false;
            context.queue.clear();
            return;
        }
        throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
    }
}
