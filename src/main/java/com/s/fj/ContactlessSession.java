/*
 * Sends application records through a message encoder and keeps the payload of the reply for the
 * next step. start must run first, because it stores the GpoState and the state machine that every
 * other method reads; calling another method before that fails with a NullPointerException.
 * handleResult puts the reply's payload into the runtime store under record id 14647569, then
 * moves the machine to the third service-tag state. processMessage handles a timeout by finishing
 * with the TIME_OUT outcome and returning the machine to the first service-tag state.
 */
package com.s.fj;

import com.s.machine.StateMachine;
import com.s.message.Message;
import com.s.message.Reply;
import com.s.payload.PayloadHolder;
import com.s.fl.MessageProcessor;
import com.billing.session.ApplicationRecord;
import com.billing.session.MessageFactory;
import com.s.reply.PayloadReply;
import com.s.gv.Session;
import com.s.session.SessionData;
import com.s.hp.ControlStatus;
import com.s.ho.Token;

/**
 * Sends the application records and stores the payload of the reply before moving on.
 */
public final class ContactlessSession extends MessageProcessor {

    private final Token logger = Token.create("ContactlessReaderSdk::core", "", "3.0.6");

    private GpoState connection;
    private StateMachine listener;

    @Override
    public final Message createMessage(ApplicationRecord record) throws InterruptedException {
        // The record is wrapped for the target in the GpoState settings before encoding, so every
        // message goes to that one target.
        return encoder.encode(wrapRecord(connection.settings.getTarget(), record));
    }

    @Override
    public final void handleResult(Reply billing) {
        // The cast requires a PayloadReply; any other Reply type throws ClassCastException here.
        PayloadHolder holder = ((PayloadReply) billing).billingClient;

        // GpoRequestHandler later reads this entry back by the same id 14647569, so the two ids
        // must match.
        runtime.getStore().put(MessageFactory.create(14647569, holder.getPayload()));

        // prepare runs only after the payload has been copied into the store.
        holder.prepare();

        // The third service-tag node is the one that runs GpoRequestHandler, so the next command
        // is sent from this stored payload.
        listener.moveTo(this.connection.serviceTags.getThirdBuilder());
    }


    public ContactlessSession(Session session) {
        // The number is passed to the superclass unchanged.
        super(session, 40760);
    }

    @Override
    public final void processMessage(StateMachine callback) {
        finish(runtime.results.forOutcome(ControlStatus.TIME_OUT));
        callback.moveTo(connection.serviceTags.getFirstBuilder());
    }

    @Override
    public final void start(Message serviceCode, SessionData processMessageHandler, StateMachine callback) {
        // The cast requires GpoState session data, which GpoFlow supplies. Both fields are set
        // before the superclass start runs.
        connection = (GpoState) processMessageHandler;
        listener = callback;
        super.start(serviceCode, processMessageHandler, callback);
    }
}
