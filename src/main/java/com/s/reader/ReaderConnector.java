package com.s.reader;

import com.s.es.ReaderCallback;
import com.s.codec.Codec;
import com.s.emv.toBytes;
import com.s.logging.Logger;
import com.s.messages.MessageBuilder;
import com.s.gv.Session;

public final class ReaderConnector implements com.s.handler.MessageHandler {
    private final Logger readerInfo = Logger.create("ContactlessReaderSdk::core", "", "3.0.6");
    private final Session session;

    public ReaderConnector(Session session) {
        this.session = session;
    }

    @Override
    public final void handle(com.s.message.Message msg, com.s.session.FlowState info, com.s.dispatch.Dispatcher res) {
        ReaderState state = (ReaderState) info;
        ReaderCallback callback = state.callback;

        if (callback == null) {
            MessageBuilder builder = new MessageBuilder();
            builder.payload = new com.s.message.EmptyPayload();
            builder.receiver = msg.getSender();
            builder.sender = msg.getReceiver();
            builder.title = msg.getType();

            com.s.message.Message build = builder.build();
            this.session.send(build);
            return;
        }

        byte[] successResult = callback.getData();
        Codec codec = (Codec) Codec.dispatch(toBytes.toBytes(), toBytes.toBytes(), toBytes.toBytes(), new Object[]{successResult}, -565417756, 565417756, toBytes.toBytes());

        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.payload = (successResult != null ? new com.s.payload.DataPayload(Codec.decode(successResult)) : new com.s.message.EmptyPayload());
        messageBuilder.receiver = msg.getSender();
        messageBuilder.sender = msg.getReceiver();
        messageBuilder.title = msg.getType();

        com.s.message.Message message = messageBuilder.build();
        this.session.send(message);
    }
}
