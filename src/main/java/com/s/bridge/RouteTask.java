/*
 * Routes a reader message for a ProcessRequest along one of three paths. A pending stop clears the
 * stop flag and card data, sends a stop reply built from the shared command builder with
 * END_APPLICATION and STOP, and moves to idle. Otherwise, active ReaderSettings2 content sends the
 * card data to the process-type processor and moves to the post-process step. Inactive content
 * moves straight to idle. A missing processor on either send path raises a SecurityException.
 */
package com.s.bridge;

import com.s.context.CommandBuilder;
import com.s.gh.CommandSequenceBuilder;
import com.s.context.ReaderContext;
import com.s.flow.StateDispatcher;
import com.s.handlers.MessageHandler;
import com.s.ids.TypeId;
import com.s.message.Message;
import com.s.messages.MessageBuilder;
import com.s.process.ProcessRequest;
import com.s.processing.ReaderProcessor;
import com.s.hp.ControlStatus;
import com.s.hp.ReplyType;
import com.s.reader.CardPayload;
import com.s.gk.ReaderSettings2;
import com.s.registry.ProcessorRegistry;
import com.s.response.ResponseFactory;
import com.s.routing.HandlerTypes;
import com.s.session.Callback2;
import com.s.gv.Session;
import com.s.tags.CardData;

public final class RouteTask implements MessageHandler {

    /**
     * The builder is taken once from the session's ReaderContext in the constructor, so the task
     * writes into whichever builder the context held at that moment.
     */
    private final CommandBuilder commandBuilder;
    private Session session;
    private HandlerTypes factory;

    public RouteTask(Session session, HandlerTypes handlerFactory) {

        this.session = session;
        this.factory = handlerFactory;
        this.commandBuilder = ((ReaderContext) this.session.getContext()).commandBuilder;

    }

    @Override
    public final void handle(Message message, Callback2 request, StateDispatcher responder) {
        try {
            // The callback must be a ProcessRequest; any other class throws ClassCastException.
            ProcessRequest pr = (ProcessRequest) request;

            if (pr.stopRequested) {

                // Reset state
                pr.stopRequested = false;
                // Clearing the flag lets the next message take the normal path. With cardData
                // nulled, a later active message sends a null card unless the card is set again
                // first.
                pr.cardData = null;

                TypeId requiredHandlerBuild = pr.types.stopType();
                if (ProcessorRegistry.PROCESSORS.containsKey(requiredHandlerBuild)) {

                    ResponseFactory replyRequestProcessor = (ResponseFactory) (ProcessorRegistry.PROCESSORS.get(requiredHandlerBuild));
                    TypeId replyBuildType = factory.replyType();
                    CommandBuilder replyCommandBuilder = commandBuilder;
                    // Reply and status are written into the shared builder before its body is
                    // copied into the sequence, so the built sequence carries them; the trailer is
                    // attached just before build.
                    replyCommandBuilder.body.setReply(ReplyType.END_APPLICATION);
                    replyCommandBuilder.control.setStatus(ControlStatus.STOP);
                    CommandSequenceBuilder sequence = replyCommandBuilder.sequenceBuilder;
                    sequence.body = replyCommandBuilder.body;
                    Message replyMessage = replyRequestProcessor.create(replyBuildType,
                            sequence.with(replyCommandBuilder.trailer).build());
                    this.session.send(replyMessage);
                    // The stop path always ends at idle after a successful send, and never reads
                    // the message content.
                    responder.moveTo(pr.steps.idle());
                    return;
                }

                Throwable error;
                try {
                    error = SecurityException.class.getDeclaredConstructor(String.class)
                            .newInstance("Security Incident : Failed to build ProcessMessageBuilder.");
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                throw error;
            }

            // The content must be a ReaderSettings2, which this cast enforces; the cast is reached
            // only when no stop is pending.
            ReaderSettings2 cfg = (ReaderSettings2) message.getContent();
            if (cfg.active) {

                TypeId itype = factory.processType();
                if (ProcessorRegistry.PROCESSORS.containsKey(itype)) {

                    ReaderProcessor processor = (ReaderProcessor) (ProcessorRegistry.PROCESSORS.get(itype));
                    Session target = session;
                    TypeId replyType = factory.replyType();
                    // After a stop, pr.cardData may still be null, and the payload then carries
                    // null.
                    CardData card = pr.cardData;
                    MessageBuilder procBuilder = new MessageBuilder();
                    procBuilder.type = replyType;
                    procBuilder.target = processor.target;
                    procBuilder.title = processor.titles.processing();
                    procBuilder.content = new CardPayload(card);
                    target.send(procBuilder.build());
                    // Send comes before the step change, so a failing send keeps the current step.
                    responder.moveTo(pr.steps.afterProcess());
                    return;
                }

                Throwable error;
                try {
                    error = SecurityException.class.getDeclaredConstructor(String.class)
                            .newInstance("Security Incident : Failed to build ProcessMessageBuilder.");
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                throw error;
            }

            // Inactive settings move to idle without sending anything.
            responder.moveTo(pr.steps.idle());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
