/*
 * Handles the SDK dispatch event by building a message from the factory registered for the SDK
 * endpoint, passing the kernel identifier, and sending it. It then advances the machine to the
 * dispatching-reader state, whose event DispatchReader handles.
 */
package com.s.fq;

import com.s.identity.Identifier;
import com.s.message.Message;
import com.s.messaging.MessageFactoryRegistry;
import com.s.sdk.SdkMessageFactory;
import com.s.gv.Session;
import com.s.bridge.BaseTask;

public final class DispatchSdk extends BaseTask {
    public DispatchSdk(Session session) {
        super(session);
    }

    @Override
    public final void run() {
        Identifier sdkId = context.endpoints.sdkId();

        // The registry check comes first, so a missing factory raises SecurityException before
        // anything is sent or the state changes.
        if (!MessageFactoryRegistry.factories.containsKey(sdkId)) {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }

        Message message = ((SdkMessageFactory) MessageFactoryRegistry.factories.get(sdkId)).createMessage(context.endpoints.kernelId());
        session.send(message);
        stateMachine.transitionTo(context.states.dispatchingReader());
    }
}
