/*
 * Answers an incoming message by building a response from its payload, sending it on the session
 * and then signalling completion through the callback. The response builder is looked up in
 * BuilderRegistry by the key the reader config gives. The builder key passed to the constructor is
 * forwarded to that builder on every message, and the session state argument is not read.
 */
package com.zalratec.handler;

import com.zalratec.api.MessageHandler;
import com.zalratec.builder.BuilderRegistry;
import com.zalratec.callback.Callback2;
import com.zalratec.config.ReaderConfig;
import com.zalratec.key.BuilderKey;
import com.zalratec.message.Message;
import com.zalratec.response.ResponseMessageBuilder;
import com.s.gv.Session;
import com.zalratec.session.SessionState;

public final class ResponseHandler implements MessageHandler {

    private Session Session;

    private BuilderKey responseBuilder;

    private ReaderConfig sdkBuilder;

    public ResponseHandler(Session Session,  ReaderConfig sdkBuilder,  BuilderKey responseBuilder) {
        this.Session = Session;
        this.sdkBuilder = sdkBuilder;
        this.responseBuilder = responseBuilder;
    }

    @Override public final void onMessage(Message message, SessionState state, Callback2 callback) 
    {
        BuilderKey builderKey = this.sdkBuilder.messageBuilders.responseBuilderKey();

        if (BuilderRegistry.builders.containsKey(builderKey)) {
            // onComplete is reached only after send returns; when the registry has no entry,
            // SecurityException is thrown and the callback is never called.
            Message response = ((ResponseMessageBuilder) BuilderRegistry.builders.get(builderKey)).build(this.responseBuilder, message.payload());
            this.Session.send(response);
            callback.onComplete();

        } else {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }
    }
}
