/*
 * Defines the kernel's main state machine. The constructor hands the base definition a
 * KernelContext, the machine identifier and twelve message identifiers from KernelConfig, and the
 * two factory methods build the message factory and the runnable machine from that context.
 * createStateMachine creates ten states and attaches to each the task for the message types it
 * reacts to. It then registers the states, declares which state changes are allowed and installs
 * ProcessHandler as the global action. The tasks drive the run by calling transitionTo; for
 * example, DispatchSdk moves to dispatching-reader and DispatchReader moves to completing.
 */
package com.s.fq;

import com.s.action.CompositeAction;
import com.s.action.IgnoreAction;
import com.s.action.TransitionAction;
import com.s.config.KernelConfig;
import com.s.identity.Identifier;
import com.s.identity.Identifiers;
import com.s.machine.StateMachineDefinition;
import com.s.messaging.MessageFactory;
import com.s.gv.Session;
import com.s.session.SessionObserver;
import com.s.setup.Initializer;
import com.s.statemachine.BasicStateMachine;
import com.s.statemachine.State;
import com.s.statemachine.StateMachine;
import com.s.task.AcknowledgeTask;
import com.s.task.CancelTask;
import com.s.task.CompleteTask;
import com.s.task.FinishTask;
import com.s.task.ForwardTask;
import com.s.bridge.InitTask;
import com.s.bridge.MessageRouter;
import com.s.task.NotifyTask;
import com.s.bridge.ProcessorTask;
import com.s.bridge.SecureTask;

import java.util.Arrays;

public final class KernelMainStateMachine extends StateMachineDefinition {
    public KernelMainStateMachine(Session session, KernelConfig config, SessionObserver observer) {
        // The KernelContext built here carries the config, message types and states, and both
        // factory methods below cast this.context back to KernelContext.
        super(session, config.machineId(), new KernelContext(config, new KernelMessageTypes(), new KernelStates()), Arrays.asList(config.secureRequestId(), config.forwardRequestId(), config.acknowledgementId(), config.initRequestId(), config.routeRequestId(), config.notificationId(), config.sdkDispatchId(), config.readerDispatchId(), config.completionId(), config.cancellationId(), config.finishRequestId(), config.genericMessageId()), observer);
    }

    @Override
    public final MessageFactory createMessageFactory() {
        // The factory gets the context's own KernelMessageTypes instance, the same one the states
        // below use to pick their events.
        return new KernelMessageFactory(((KernelContext) this.context).messageTypes, machineId());
    }

    @Override
    public final StateMachine createStateMachine() {
        KernelContext kernelContext = (KernelContext) this.context;
        // The machine is named under the root identifier. States are added through the machines
        // returned by each add call, while transitions and the global action are set on this
        // original reference.
        StateMachine machine = new BasicStateMachine(kernelContext, new Identifier(Identifiers.root(), "KERNEL_MAIN_STATE_MACHINE"));
        State initialState = new KernelState(kernelContext.states.initial(), session, kernelContext);
        // In the initial state the start event is explicitly ignored, so only a secure request
        // moves the machine on.
        initialState.on(startEvent(), new IgnoreAction());
        // A secure request runs SecureTask first and the TransitionAction to secured second, so
        // the secure step completes before the state changes.
        CompositeAction startActions = new CompositeAction();
        SecureTask secureTask = new SecureTask(session, kernelContext.endpoints);
        startActions.actions.add(secureTask);
        TransitionAction transition = new TransitionAction(kernelContext.states.secured());
        startActions.actions.add(transition);
        initialState.on(kernelContext.messageTypes.secureRequest(), startActions);
        // Only the initial state goes through addInitialState; every later state is added with
        // addState on the machine returned by the previous call.
        StateMachine withInitial = machine.addInitialState(initialState);
        State securedState = new KernelState(kernelContext.states.secured(), session, kernelContext);
        // Secured reacts to forward requests and acknowledgements, and unlike the initial state it
        // has no TransitionAction attached.
        securedState.on(kernelContext.messageTypes.forwardRequest(), new ForwardTask(session, kernelContext.endpoints));
        securedState.on(kernelContext.messageTypes.acknowledgement(), new AcknowledgeTask());
        StateMachine withSecured = withInitial.addState(securedState);
        State initializingState = new KernelState(kernelContext.states.initializing(), session, kernelContext);
        // An init request runs InitTask with an Initializer built from the same context, machine
        // identifier and session, and an acknowledgement in this state runs ProcessorTask instead
        // of AcknowledgeTask.
        initializingState.on(kernelContext.messageTypes.initRequest(), new InitTask(session, new Initializer(kernelContext, machineId(), session)));
        initializingState.on(kernelContext.messageTypes.acknowledgement(), new ProcessorTask(session, kernelContext.endpoints));
        StateMachine withInitializing = withSecured.addState(initializingState);
        State routingState = new KernelState(kernelContext.states.routing(), session, kernelContext);
        routingState.on(kernelContext.messageTypes.routeRequest(), new MessageRouter(session, kernelContext.endpoints));
        StateMachine withRouting = withInitializing.addState(routingState);
        State notifyingState = new KernelState(kernelContext.states.notifying(), session, kernelContext);
        notifyingState.on(kernelContext.messageTypes.notification(), new NotifyTask(session));
        StateMachine withNotifying = withRouting.addState(notifyingState);
        // The two dispatch states are chained by their tasks: DispatchSdk transitions to
        // dispatching-reader and DispatchReader to completing, and both changes are declared as
        // allowed below.
        State dispatchingSdkState = new KernelState(kernelContext.states.dispatchingSdk(), session, kernelContext);
        dispatchingSdkState.on(kernelContext.messageTypes.sdkDispatch(), new DispatchSdk(session));
        StateMachine withDispatchingSdk = withNotifying.addState(dispatchingSdkState);
        State dispatchingReaderState = new KernelState(kernelContext.states.dispatchingReader(), session, kernelContext);
        dispatchingReaderState.on(kernelContext.messageTypes.readerDispatch(), new DispatchReader(session));
        StateMachine withDispatchingReader = withDispatchingSdk.addState(dispatchingReaderState);
        State completingState = new KernelState(kernelContext.states.completing(), session, kernelContext);
        completingState.on(kernelContext.messageTypes.completion(), new CompleteTask(session));
        StateMachine withCompleting = withDispatchingReader.addState(completingState);
        State cancellingState = new KernelState(kernelContext.states.cancelling(), session, kernelContext);
        cancellingState.on(kernelContext.messageTypes.cancellation(), new CancelTask(session));
        StateMachine withCancelling = withCompleting.addState(cancellingState);
        State finishingState = new KernelState(kernelContext.states.finishing(), session, kernelContext);
        finishingState.on(kernelContext.messageTypes.finishRequest(), new FinishTask(session));
        // The machine returned by this last addState is not kept, and the code continues with the
        // original machine reference.
        withCancelling.addState(finishingState);
        // Allowed transitions between the states
        machine.addStartTransition(kernelContext.states.initial(), kernelContext.states.secured());
        // The start transition above is the only declared way from initial to secured, and initial
        // may also re-enter itself.
        machine.addTransition(kernelContext.states.initial(), kernelContext.states.initial());
        // Each declaration allows one direction only. Secured's single exit is initializing, and
        // nothing here lets initializing go back to secured directly.
        machine.addTransition(kernelContext.states.secured(), kernelContext.states.initializing());
        // Routing has exactly one outgoing transition, which leads back to secured.
        machine.addTransition(kernelContext.states.routing(), kernelContext.states.secured());
        machine.addTransition(kernelContext.states.initializing(), kernelContext.states.initial());
        // Initializing may re-enter itself or move to initial, routing or notifying.
        machine.addTransition(kernelContext.states.initializing(), kernelContext.states.initializing());
        machine.addTransition(kernelContext.states.initializing(), kernelContext.states.routing());
        machine.addTransition(kernelContext.states.initializing(), kernelContext.states.notifying());
        machine.addTransition(kernelContext.states.notifying(), kernelContext.states.initial());
        machine.addTransition(kernelContext.states.notifying(), kernelContext.states.routing());
        machine.addTransition(kernelContext.states.notifying(), kernelContext.states.initializing());
        // Notifying is the only state allowed to enter dispatching-SDK, and dispatching-SDK can
        // only leave to initial or dispatching-reader, matching the move DispatchSdk makes.
        machine.addTransition(kernelContext.states.notifying(), kernelContext.states.dispatchingSdk());
        machine.addTransition(kernelContext.states.dispatchingSdk(), kernelContext.states.initial());
        machine.addTransition(kernelContext.states.dispatchingSdk(), kernelContext.states.dispatchingReader());
        machine.addTransition(kernelContext.states.dispatchingReader(), kernelContext.states.initial());
        // Dispatching-reader may go to completing, where DispatchReader sends it, as well as to
        // initial or routing.
        machine.addTransition(kernelContext.states.dispatchingReader(), kernelContext.states.completing());
        machine.addTransition(kernelContext.states.dispatchingReader(), kernelContext.states.routing());
        machine.addTransition(kernelContext.states.completing(), kernelContext.states.initial());
        // Completing is the only way into cancelling, and cancelling is the only way into
        // finishing.
        machine.addTransition(kernelContext.states.completing(), kernelContext.states.cancelling());
        machine.addTransition(kernelContext.states.completing(), kernelContext.states.initializing());
        machine.addTransition(kernelContext.states.completing(), kernelContext.states.routing());
        // From completing onward, every state can fall back to initial, initializing or routing.
        machine.addTransition(kernelContext.states.cancelling(), kernelContext.states.initial());
        machine.addTransition(kernelContext.states.cancelling(), kernelContext.states.routing());
        machine.addTransition(kernelContext.states.cancelling(), kernelContext.states.initializing());
        machine.addTransition(kernelContext.states.cancelling(), kernelContext.states.finishing());
        machine.addTransition(kernelContext.states.finishing(), kernelContext.states.initial());
        machine.addTransition(kernelContext.states.finishing(), kernelContext.states.initializing());
        machine.addTransition(kernelContext.states.finishing(), kernelContext.states.routing());
        // ProcessHandler is bound to the same session as the tasks; it resets the machine and
        // sends a result to the process endpoint.
        machine.setGlobalAction(new ProcessHandler(session));
        return machine;
    }
}
