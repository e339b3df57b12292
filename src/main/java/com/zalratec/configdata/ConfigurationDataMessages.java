/*
 * Builds the three messages of the configuration data step. Each takes its title event from the
 * shared ConfigurationDataEvents, uses the given next state as target and the inherited state as
 * source, and carries a payload. The titles are the same events the step's state machine registers
 * handlers for.
 */
package com.zalratec.configdata;

import com.zalratec.message.EmptyPayload;
import com.zalratec.message.Message;
import com.s.messages.MessageBuilder;
import com.s.gk.PaymentDeviceList;
import com.zalratec.payload.PaymentDevicePayload;
import com.zalratec.state.GenericNavigationState;
import com.billing.session.HeaderSetter;

import java.util.List;

/**
 * <p><b>Contactless Reader SDK</b></p>
 *
 * @version 3.0.6
 */

public final class ConfigurationDataMessages extends com.zalratec.event.MessageFactory {

    private final ConfigurationDataEvents sourceDashboard;

    public ConfigurationDataMessages(ConfigurationDataEvents sourceDashboard, GenericNavigationState finalState) {
        super(finalState);
        this.sourceDashboard = sourceDashboard;
    }

    public final Message requestFirst(GenericNavigationState nextState) {
        MessageBuilder event = new MessageBuilder();
        // getConnectInfo is the event the logs state handles with CheckActiveLogsAction; this
        // message carries no data.
        event.title = sourceDashboard.getConnectInfo();
        event.target = nextState;
        event.source = state;
        event.payload = new EmptyPayload();
        return event.build();
    }

    public final Message requestDeviceList(GenericNavigationState nextState, List<HeaderSetter> tactiles) {
        MessageBuilder event = new MessageBuilder();
        event.title = sourceDashboard.getDeviceListEvent();
        event.target = nextState;
        event.source = state;
        // Wraps the device list for StoreDeviceListAction, which the request state registers for
        // this title.
        event.payload = new PaymentDeviceList(tactiles);
        return event.build();
    }

    public final Message requestDevice(GenericNavigationState nextState, HeaderSetter tactile) {
        MessageBuilder event = new MessageBuilder();
        event.title = sourceDashboard.getDeviceEvent();
        event.target = nextState;
        event.source = state;
        // Wraps a single device for StoreDeviceAction, which the request state registers for the
        // device event.
        event.payload = new PaymentDevicePayload(tactile);
        return event.build();
    }
}
