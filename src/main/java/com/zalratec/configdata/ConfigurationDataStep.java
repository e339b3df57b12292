/*
 * Assembles the configuration data workflow step from one context holding the workflow, a
 * ConfigStrings and a ConfigurationDataEvents. A message factory shares those events, and a
 * two-state machine uses them. The machine starts in the request state, which stores devices or
 * device lists, then moves to the logs state, which reacts to the connect info event.
 */
package com.zalratec.configdata;

import com.s.gv.Session;
import com.zalratec.state.GenericNavigationState;
import com.zalratec.state.StateIds;

import java.util.Arrays;

/**
 * <p><b>Contactless Reader SDK</b></p>
 *
 * @version 3.0.6
 */

public final class ConfigurationDataStep extends com.zalratec.step.WorkflowStep {

    public ConfigurationDataStep(Session eventBus, com.zalratec.workflow.ReactingWorkflow reactingWorkflow,
                          com.zalratec.session.StepsRegistry stepsRegistry) {
        // The workflow's completed, failed and aborted states are passed as the step's terminal
        // states.
        super(eventBus, reactingWorkflow.getEntryState(), new ConfigurationDataContext(reactingWorkflow,
                new ConfigStrings(), new ConfigurationDataEvents()), Arrays.asList(reactingWorkflow.getCompletedState(),
                reactingWorkflow.getFailedState(), reactingWorkflow.getAbortedState()), stepsRegistry);
    }

    @Override
    public final com.zalratec.event.MessageFactory createMessageFactory() {

        // The cast holds for the context built in the constructor; the factory must use the same
        // events instance on which the machine registers its handlers.
        return new ConfigurationDataMessages(((ConfigurationDataContext) context).events, getStepState());
    }

    @Override
    public final com.zalratec.machine.StateMachine createStateMachine() {
        final ConfigurationDataContext dataContext = (ConfigurationDataContext) context;
        final com.zalratec.machine.StateMachine configMachine = new com.zalratec.machine.RootStateMachine(dataContext,
                new GenericNavigationState(StateIds.next(), "CONFIGURATION_DATA_STATE_MACHINE"));
        final com.zalratec.machine.MachineState requestSerialInfo = new com.zalratec.machine.MachineState(dataContext.strings.getRequestState());
        requestSerialInfo.on(dataContext.events.getDeviceEvent(), new com.zalratec.action.StoreDeviceAction());
        requestSerialInfo.on(dataContext.events.getDeviceListEvent(), new com.zalratec.action.StoreDeviceListAction());
        // begin makes requestSerialInfo the first state, and then chains checkActiveLogs after it.
        final com.zalratec.machine.StateMachine fetchConfig = configMachine.begin(requestSerialInfo);
        final com.zalratec.machine.MachineState checkActiveLogs = new com.zalratec.machine.MachineState(dataContext.strings.getLogsState());
        checkActiveLogs.on(dataContext.events.getConnectInfo(), new com.zalratec.action.CheckActiveLogsAction(eventBus));
        fetchConfig.then(checkActiveLogs);
        // complete receives states from the same ConfigStrings, whose getters return the same
        // objects on every call, so they match the MachineState instances above.
        configMachine.complete(dataContext.strings.getRequestState(), dataContext.strings.getLogsState());
        return configMachine;
    }
}
