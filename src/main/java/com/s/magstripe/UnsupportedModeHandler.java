/*
 * Answers every request it receives with an error outcome saying magstripe-mode transactions are
 * unsupported, sent on the session under the reader id.
 */
package com.s.magstripe;

import com.zalratec.handler.BaseMessageHandler;
import com.s.session.Callback2;
import com.s.gv.Session;

public final class UnsupportedModeHandler extends BaseMessageHandler {
    public UnsupportedModeHandler(Session session) {
        super(session);
    }

    @Override
    public final void handle(com.s.message.Message requestMessage, Callback2 sdk, com.s.process.MessageProcess callback) {
        com.s.outcome.OutcomeBuilder outcomeBuilder;
        // sdk must be a MagstripeContext, or the cast throws ClassCastException.
        com.s.reader.ReaderContext processor = (MagstripeContext) sdk;
        com.s.ident.Identifier buildId = processor.config.responseBuilderKey();
        // Without a builder registered under the response key, a SecurityException is thrown and
        // no reply is sent.
        if (com.s.builder.BuilderRegistry.BUILDERS.containsKey(buildId)) {
            outcomeBuilder = (com.s.outcome.OutcomeBuilder) com.s.builder.BuilderRegistry.BUILDERS.get(buildId);
        } else
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        com.s.message.Message respMsg = outcomeBuilder.error(processor.config.readerId(), new com.s.message.ErrorPayload(new Exception("Magstripe Mode transactions are not supported")));
        this.session.reply(respMsg);
    }
}
