/*
 * Hooks the magstripe reader into the generic reader process. The constructor builds a
 * MagstripeContext with a new HandlerIds and declares the response and auxiliary builder keys, and
 * createProcess registers an UnsupportedModeHandler, so magstripe requests routed there get an
 * error reply.
 */
package com.s.magstripe;

import com.s.process.MessageProcess;
import com.s.gv.Session;

import java.util.Arrays;

public final class MagstripeReaderProcess extends com.s.reader.ReaderProcess {
    public MagstripeReaderProcess(Session session, com.s.config.ReaderConfig config, com.s.ui.UiController ui, com.s.ui.FeedbackProvider feedbackProvider, com.s.session.SessionListener notifyList) {
        super(session, config.readerId(), new MagstripeContext(config, ui, new HandlerIds(), feedbackProvider), Arrays.asList(config.responseBuilderKey(), config.auxiliaryBuilderKey()), notifyList);
    }

    @Override
    public final MessageProcess createProcess() {
        MagstripeContext commonObjects = (MagstripeContext) this.context;
        MessageProcess processor = new com.s.process.HandlerProcess(commonObjects, new com.s.ident.Identifier(com.s.ident.Scope.current(), "Magstripe Read Record"));
        com.s.process.HandlerRegistry readerProcess = new com.s.process.HandlerRegistry(commonObjects.descriptor.processKey());
        // The handler is keyed by the id decoded in HandlerIds, under the registry for the
        // descriptor's process key.
        readerProcess.add(commonObjects.handlerIds.handlerKey(), new UnsupportedModeHandler(this.session));
        processor.register(readerProcess);
        return processor;
    }

    @Override
    public final com.s.builder.RegisteredBuilder builder() {
        MagstripeContext commonObjects = (MagstripeContext) this.context;
        return commonObjects.builder;
    }
}
