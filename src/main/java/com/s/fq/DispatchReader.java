/*
 * Handles the reader dispatch event by sending the message built by the factory registered for the
 * reader endpoint, passing the kernel identifier, and then moving the machine to the completing
 * state.
 */
package com.s.fq;

import com.s.identity.Identifier;
import com.s.message.Message;
import com.s.messaging.MessageFactoryRegistry;
import com.s.reader.ReaderMessageFactory;
import com.s.gv.Session;
import com.s.bridge.BaseTask;

public final class DispatchReader extends BaseTask {
    public DispatchReader(Session session) {
        super(session);
    }

    @Override
    public final void run() {
        Identifier readerId = context.endpoints.readerId();
        // If no factory is registered for the reader identifier, nothing is sent and a
        // SecurityException is thrown without any state change.
        if (MessageFactoryRegistry.factories.containsKey(readerId)) {
            Message message = ((ReaderMessageFactory) MessageFactoryRegistry.factories.get(readerId)).createMessage(context.endpoints.kernelId());
            session.send(message);
            stateMachine.transitionTo(context.states.completing());
            return;
        }
        throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
    }
}
