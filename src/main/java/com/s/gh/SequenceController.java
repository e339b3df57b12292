/*
 * Builds reader outcome messages for a card session from reused message objects and three record
 * stores. init creates the outcome parameters, session, UI request, order and entry chain, plus
 * one builder that reports back to this controller. Each build method sets status fields on those
 * objects and hands them to the builder. The builder's call to onOutcome then loads the result
 * into the highest-priority store. collectEntries and collectOrderItems copy records from the
 * stores into the entry chain and order, and release frees the message objects.
 */
package com.s.gh;

import com.contactless.common.Bytes;
import com.contactless.common.Releasable;
import com.contactless.common.Releasables;
import com.contactless.data.EntryChain;
import com.billing.session.HeaderSetter;
import com.billing.session.MessageFactory;
import com.contactless.data.Order;
import com.billing.session.OutcomeParameters2;
import com.contactless.data.Session;
import com.billing.session.UserInterfaceRequestData;
import com.s.hp.ControlStatus;
import com.s.hp.DisplayMessage;
import com.contactless.status.ErrorIndication;
import com.contactless.status.ReaderStatus;
import com.s.hp.ReplyType;
import com.contactless.status.StartPoint;
import com.contactless.status.StatusDetail;

public final class SequenceController implements Releasable, OutcomeListener
{
    public OutcomeParameters2 outcomeParameters;
    public UserInterfaceRequestData uiRequest;
    public Session session;
    public EntryChain entryChain;
    public Order order;
    public CommandSequenceBuilder sequenceBuilder;
    /**
     * collectEntries consults the stores in the order tertiary, auxiliary, secondary; only the
     * secondary store feeds the order, and only the tertiary store receives built outcomes.
     */
    private final RecordStore secondaryStore;
    private final RecordStore auxiliaryStore;
    private final RecordStore tertiaryStore;

    /**
     * Marks the outcome SELECT_NEXT with start point C, refreshes the order from the secondary
     * store and attaches the session carrying the given error indication.
     */
    public final HeaderSetter buildSelectNextOutcome(final ErrorIndication errorIndication) {
        this.outcomeParameters.setStatus(ReplyType.SELECT_NEXT);
        this.outcomeParameters.setStart(StartPoint.C);
        this.collectOrderItems();
        this.session.setErrorIndication(errorIndication);
        this.order.setSession(this.session);
        final CommandSequenceBuilder builder = this.sequenceBuilder;
        // The builder has no setter for Outcome, so the field is assigned directly; it must be set
        // before build, or build throws.
        builder.Outcome = this.outcomeParameters;
        return builder.withOrder(this.order).build();
    }
    
    /**
     * Ends the application with session status STOP; the order is not refreshed from the store,
     * and the session is added to it instead of being set on it.
     */
    public final HeaderSetter buildStopOutcome() {
        this.outcomeParameters.setStatus(ReplyType.END_APPLICATION);
        this.session.setStatus(ControlStatus.STOP);
        this.order.add(this.session);
        final CommandSequenceBuilder builder = this.sequenceBuilder;
        builder.Outcome = this.outcomeParameters;
        return builder.withOrder(this.order).build();
    }
    
    /**
     * Ends the application with a not-ready error display and asks for the UI request to go with
     * the outcome; the order is sent as already collected, without a store refresh.
     */
    public final HeaderSetter buildErrorOutcome(final ErrorIndication errorIndication) {
        this.session.setErrorIndication(errorIndication);
        final DisplayMessage message = DisplayMessage.ERROR_OTHER_CARD;
        this.session.setMessage(message);
        this.uiRequest.setMessage(message);
        this.uiRequest.setStatus(ReaderStatus.NOT_READY);
        this.outcomeParameters.setUiRequestOnOutcome(true);
        this.outcomeParameters.setStatus(ReplyType.END_APPLICATION);
        final CommandSequenceBuilder builder = this.sequenceBuilder;
        builder.Outcome = this.outcomeParameters;
        return builder.withOrder(this.order).withUiRequest(this.uiRequest).build();
    }
    
    /**
     * Same as buildErrorOutcome, except that it refreshes the order first and records n on the
     * session as its code.
     */
    public final HeaderSetter buildErrorOutcomeWithCode(final ErrorIndication errorIndication, final short n) {
        this.collectOrderItems();
        this.session.setErrorIndication(errorIndication);
        final DisplayMessage message = DisplayMessage.ERROR_OTHER_CARD;
        this.session.setMessage(message);
        this.session.setCode(n);
        this.uiRequest.setMessage(message);
        this.uiRequest.setStatus(ReaderStatus.NOT_READY);
        this.outcomeParameters.setStatus(ReplyType.END_APPLICATION);
        this.outcomeParameters.setUiRequestOnOutcome(true);
        final CommandSequenceBuilder builder = this.sequenceBuilder;
        builder.Outcome = this.outcomeParameters;
        return builder.withOrder(this.order).withUiRequest(this.uiRequest).build();
    }
    
    /**
     * Sets the same fields as buildErrorOutcome in a different order and likewise skips the order
     * refresh.
     */
    public final HeaderSetter buildEndApplicationOutcome(final ErrorIndication errorIndication) {
        final DisplayMessage message = DisplayMessage.ERROR_OTHER_CARD;
        this.uiRequest.setMessage(message);
        this.uiRequest.setStatus(ReaderStatus.NOT_READY);
        this.outcomeParameters.setStatus(ReplyType.END_APPLICATION);
        this.outcomeParameters.setUiRequestOnOutcome(true);
        this.session.setErrorIndication(errorIndication);
        this.session.setMessage(message);
        final CommandSequenceBuilder builder = this.sequenceBuilder;
        builder.Outcome = this.outcomeParameters;
        return builder.withOrder(this.order).withUiRequest(this.uiRequest).build();
    }
    
    /**
     * Ends the application with a try-again display and a ready-to-read UI request, restart point
     * B, the UI request sent on restart instead of on outcome, and the given status detail on the
     * session.
     */
    public final HeaderSetter buildTryAgainOutcome(final StatusDetail statusDetail) {
        this.collectOrderItems();
        final DisplayMessage message = DisplayMessage.TRY_AGAIN;
        this.uiRequest.setMessage(message);
        this.uiRequest.setStatus(ReaderStatus.READY_TO_READ);
        this.uiRequest.setHoldTime(Bytes.fromHex("000000"));
        this.outcomeParameters.setStatus(ReplyType.END_APPLICATION);
        this.outcomeParameters.setStart(StartPoint.B);
        this.outcomeParameters.setUiRequestOnRestart(true);
        this.session.setStatusDetail(statusDetail);
        this.session.setMessage(message);
        final CommandSequenceBuilder builder = this.sequenceBuilder;
        builder.Outcome = this.outcomeParameters;
        return builder.withOrder(this.order).withUiRequest(this.uiRequest).build();
    }
    
    /**
     * Ends the application with a session status chosen by the caller; no UI request is set here,
     * but one set by an earlier build on the shared builder is still added.
     */
    public final HeaderSetter buildStatusOutcome(final ControlStatus sessionStatus) {
        this.outcomeParameters.setStatus(ReplyType.END_APPLICATION);
        this.session.setStatus(sessionStatus);
        final CommandSequenceBuilder builder = this.sequenceBuilder;
        builder.Outcome = this.outcomeParameters;
        return builder.withOrder(this.order).build();
    }
    
    // Takes each entry tag from the first store that holds it.
    public final void collectEntries() {
        // The flag is set before any lookup, so it stays set even when no tag is found in any
        // store.
        this.outcomeParameters.setDataRecordPresent(true);
        // A tag absent from all three stores adds nothing; each hit calls get twice on the same
        // store.
        for (final int intValue : EntryChain.TAGS) {
            final Integer n = intValue;
            if (this.tertiaryStore.get(n) != null) {
                this.entryChain.addEntry(this.tertiaryStore.get(n));
            }
            else if (this.auxiliaryStore.get(n) != null) {
                this.entryChain.addEntry(this.auxiliaryStore.get(n));
            }
            else if (this.secondaryStore.get(n) != null) {
                this.entryChain.addEntry(this.secondaryStore.get(n));
            }
        }
    }
    
    /**
     * Nothing clears the order between calls except init, so every build method that calls this
     * adds the same store records to the same order again.
     */
    public final void collectOrderItems() {
        for (final Integer n : Order.TAGS) {
            if (this.secondaryStore.get(n) != null) {
                this.order.add(this.secondaryStore.get(n));
            }
        }
    }
    
    @Override
    public final void onOutcome(final HeaderSetter headerSetter) {
        // Runs on every build, so each outcome becomes the highest-priority source for a later
        // collectEntries.
        this.tertiaryStore.load(headerSetter);
    }
    
    public SequenceController(final RecordStore secondaryStore, final RecordStore auxiliaryStore, final RecordStore tertiaryStore) {
        super();
        this.secondaryStore = secondaryStore;
        this.auxiliaryStore = auxiliaryStore;
        this.tertiaryStore = tertiaryStore;
    }
    
    /**
     * Must run before any build or collect method, because all of them dereference these fields;
     * each call replaces the five message objects and the builder, and this is the only place the
     * builder's state is reset.
     */
    public final void init() {
        this.outcomeParameters = (OutcomeParameters2)MessageFactory.create(14647593);
        this.session = (Session)MessageFactory.create(14647573);
        this.uiRequest = (UserInterfaceRequestData)MessageFactory.create(14647574);
        (this.order = (Order)MessageFactory.create(16744710)).setSession(this.session);
        this.entryChain = (EntryChain)MessageFactory.create(16744709);
        this.sequenceBuilder = new CommandSequenceBuilder(this);
    }
    
    /**
     * Frees only the message objects; the stores are released by SessionStores.
     */
    @Override
    public final void release() {
        Releasables.release(this.outcomeParameters);
        Releasables.release(this.session);
        Releasables.release(this.uiRequest);
        Releasables.release(this.order);
        Releasables.release(this.entryChain);
    }
}
