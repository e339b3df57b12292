/*
 * Serves as the global action of the kernel machine. It resets the state machine, then builds a
 * message from the factory registered for the process endpoint, passing the kernel identifier and
 * the incoming message's result value, and sends it through its session.
 */
package com.s.fq;

import com.s.action.Action;
import com.s.identity.Identifier;
import com.s.machine.MachineContext;
import com.s.message.Message;
import com.s.message.ResultPayload;
import com.s.messaging.MessageFactoryRegistry;
import com.s.process.ProcessMessageFactory;
import com.s.gv.Session;
import com.s.session.StateContext;
import com.s.statemachine.StateMachine;

public final class ProcessHandler implements Action {
    private final Session session;

    public ProcessHandler(Session session) {
        this.session = session;
    }

    @Override
    public final void execute(Message message, StateContext stateContext, StateMachine stateMachine) {
        // stateContext must be a KernelContext or this cast fails, and only its endpoints are
        // read.
        MachineContext machineContext = (KernelContext) stateContext;
        // The reset happens before the registry lookup, so the machine is reset even when the
        // lookup fails and SecurityException is thrown.
        stateMachine.reset();
        Identifier processId = machineContext.endpoints.processId();
        if (MessageFactoryRegistry.factories.containsKey(processId)) {
            // The incoming payload is cast to ResultPayload, so a message carrying any other
            // payload type ends in ClassCastException here.
            Message processMessage = ((ProcessMessageFactory) MessageFactoryRegistry.factories.get(processId)).createMessage(machineContext.endpoints.kernelId(), ((ResultPayload) message.getPayload()).value);
            ProcessHandler.this.session.send(processMessage);
        } else {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }
    }
}
