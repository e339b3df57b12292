/*
 * Answers a processing message for a ProcessRequest by looking up the processor registered for the
 * request's process type. It sends that processor's target a message with the handler factory's
 * reply type, the processor's completed title and empty content. If no processor is registered, it
 * throws a SecurityException. handle never moves the dispatcher it receives, so the current step
 * is kept.
 */
package com.s.bridge;

import com.s.flow.StateDispatcher;
import com.s.handlers.MessageHandler;
import com.s.ids.TypeId;
import com.s.message.EmptyContent;
import com.s.message.Message;
import com.s.messages.MessageBuilder;
import com.s.process.ProcessRequest;
import com.s.processing.ReaderProcessor;
import com.s.registry.ProcessorRegistry;
import com.s.routing.HandlerTypes;
import com.s.session.Callback2;
import com.s.gv.Session;

public final class ProcessorTask implements MessageHandler {

    /**
     * session delivers the reply and factory supplies the reply type, while the lookup key comes
     * from the request itself.
     */
    private Session session;
    private HandlerTypes factory;

    public ProcessorTask(Session session, HandlerTypes handlerFactory) {
        this.session = session;
        this.factory = handlerFactory;
    }

    @Override
    public final void handle(Message message, Callback2 request, StateDispatcher responder) {
        try {
            // The cast requires the callback to be a ProcessRequest; any other callback class
            // throws ClassCastException.
            TypeId requiredType = ((ProcessRequest) request).types.processType();
            if (ProcessorRegistry.PROCESSORS.containsKey(requiredType)) {
                // The cast throws ClassCastException if a processor of another kind is registered
                // under this type.
                ReaderProcessor requestProcessor = (ReaderProcessor) (ProcessorRegistry.PROCESSORS.get(requiredType));
                TypeId replyBuildType = factory.replyType();
                MessageBuilder builder = new MessageBuilder();
                builder.title = requestProcessor.titles.completed();
                builder.type = replyBuildType;
                builder.target = requestProcessor.target;
                builder.content = new EmptyContent();
                Message reply = builder.build();
                this.session.send(reply);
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
        } catch (Throwable thrown) {
            // Checked exceptions, including those from building the SecurityException, leave
            // handle unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
