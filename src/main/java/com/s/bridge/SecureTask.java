/*
 * Takes a message carrying a CardPayload, stores its card on the ProcessRequest, and replies
 * through the host. The reply is a status response built for the factory's reply type and the
 * request's current status. A missing status processor leads to a SecurityException, and all
 * throwables pass through rethrow unchecked. The dispatcher handed to handle is never moved.
 */
package com.s.bridge;

import com.s.ho.Token;
import com.s.flow.StateDispatcher;
import com.s.handlers.MessageHandler;
import com.s.ids.TypeId;
import com.s.message.Message;
import com.s.process.ProcessRequest;
import com.s.reader.CardPayload;
import com.s.registry.ProcessorRegistry;
import com.s.response.StatusResponseFactory;
import com.s.routing.HandlerTypes;
import com.s.session.Callback2;
import com.s.gv.Session;

public final class SecureTask implements MessageHandler {

    private Token token = Token.create("ContactlessReaderSdk::core", "", "3.0.6");
    private Session host;
    private HandlerTypes factory;

    public SecureTask(Session host, HandlerTypes factory) {
        this.host = host;
        this.factory = factory;
    }

    @Override
    public final void handle(Message message, Callback2 wrapper, StateDispatcher handler) {
        try {
            // cast the wrapper request back to its original type
            ProcessRequest request = (ProcessRequest) wrapper;
            // The card is stored before any lookup, so it stays on the request even when no status
            // processor is registered and an exception follows. RouteTask later reads it for its
            // processing payload.
            request.cardData = ((CardPayload) message.getContent()).card;

            TypeId itype = factory.statusType();
            if (ProcessorRegistry.PROCESSORS.containsKey(itype)) {
                // The cast throws ClassCastException if another processor kind sits under the
                // status type.
                StatusResponseFactory responseRequestProcessor = (StatusResponseFactory) ProcessorRegistry.PROCESSORS.get(itype);
                // The status is read from request.status.current() at reply time.
                Message responseMessage = responseRequestProcessor.create(factory.replyType(), request.status.current());
                this.host.send(responseMessage);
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
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
