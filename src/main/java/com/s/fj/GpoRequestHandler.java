/*
 * Sends GET PROCESSING OPTIONS, built from the payload ContactlessSession stored. It reads the
 * record stored under id 14647569, prepares its holder, wraps the payload as record 131 in a
 * HeaderSetter, and sends the command under the second process key to the configured target. The
 * machine then moves to the second service-tag node, where GpoResponseState handles the reply.
 */
package com.s.fj;

import com.s.apdu.CommandType;
import com.s.command.DataState;
import com.s.command.RecordStore;
import com.zalratec.handler.BaseMessageHandler;
import com.s.machine.StateMachine;
import com.s.message.Message;
import com.s.payload.PayloadHolder;
import com.billing.session.HeaderSetter;
import com.billing.session.MessageFactory;
import com.s.gv.Session;
import com.s.session.SessionData;
import com.s.ho.Token;

/**
 * Sends the GET PROCESSING OPTIONS command built from the stored payload.
 */
public final class GpoRequestHandler extends BaseMessageHandler {

    private final Token token = Token.create("ContactlessReaderSdk::core", "Billing", "3.0.6");

    private GpoState gpoState;
    private RecordStore recordStore;

    public GpoRequestHandler(Session session) {
        super(session);
        // The store is resolved once, at construction, from the context's state, which must be a
        // DataState.
        this.recordStore = ((DataState) this.context.getState()).getStore();
    }

    @Override
    public final void start(Message serviceCode, SessionData ks, StateMachine callback) {
        // The session data must be the GpoState that the flow built.
        this.gpoState = (GpoState) ks;

        // ContactlessSession.handleResult must have put record 14647569 into this store earlier in
        // the flow.
        PayloadHolder holder = recordStore.get(14647569).getHolder();
        holder.prepare();

        HeaderSetter processMessage = new HeaderSetter();

        // The payload is re-wrapped under record id 131 before it is sent.
        processMessage.write(MessageFactory.create(131, holder.getPayload()));
        // The command is sent under the second process key, which the second-tag node's
        // GpoResponseState step listens for.
        sendCommand(
                CommandType.GET_PROCESSING_OPTIONS,
                gpoState.processKeys.getSecondBuilder(),
                gpoState,
                gpoState.settings.getTarget(),
                processMessage
        );
        // The move to the second tag happens only after the command has been queued.
        callback.moveTo(this.gpoState.serviceTags.getSecondBuilder());
    }
}
