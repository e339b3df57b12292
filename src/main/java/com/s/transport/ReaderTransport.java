package com.s.transport;

import com.billing.session.ApplicationRecord;
import com.billing.session.MessageFactory;
import com.s.logging.Logger;
import com.s.messages.MessageBuilder;
import com.s.payload.CryptoRequest;
import com.s.payload.RecordPayload;
import com.s.gv.Session;

public final class ReaderTransport implements com.s.handler.MessageHandler {
    private Logger logger = Logger.create("ContactlessReaderSdk::core", "You", "3.0.6");
    private Session session;

    public ReaderTransport(Session session) {
        this.session = session;
    }

    @Override
    public final void handle(com.s.message.Message msg, com.s.session.FlowState info, com.s.dispatch.Dispatcher res) {
        com.s.secure.SecureElement cardConfig = ((com.s.security.SecurityState) info).secureElementProvider.getSecureElement();
        try {
            byte[] errorCode = cardConfig.process(((CryptoRequest) msg.getPayload()).first, ((CryptoRequest) msg.getPayload()).second, ((CryptoRequest) msg.getPayload()).third);
            ApplicationRecord applicationRecord = MessageFactory.parse(-16777188, errorCode);

            MessageBuilder builder = new MessageBuilder();
            builder.receiver = msg.getSender();
            builder.sender = msg.getReceiver();
            builder.title = msg.getResponseType();
            builder.payload = new RecordPayload(applicationRecord);

            com.s.message.Message build = builder.build();
            this.session.send(build);
        } catch (Exception e) {
            res.onError(msg, e);
        }
    }
}
