package com.s.terminal;

import com.s.es.ResultListener;
import com.s.gv.Session;

import java.util.Arrays;

public final class TerminalFlow extends com.s.flow.Flow {
    public TerminalFlow(Session downstream, com.s.config.Configuration configuration, ResultListener resultListener, com.s.session.FlowListener upstream) {
        super(downstream, configuration.getTerminalAddress(), new TerminalState(configuration, new TerminalMessageTypes(), new TerminalEndpoint(), resultListener), Arrays.asList(peerAddresses(configuration)), upstream);
    }

    private static com.s.address.Address[] peerAddresses(com.s.config.Configuration configuration) {
        return new com.s.address.Address[]{configuration.getReaderAddress(), configuration.getCardAddress(), configuration.getDisplayAddress(), configuration.getAudioAddress(), configuration.getLightsAddress(), configuration.getPinAddress(), configuration.getHostAddress(), configuration.getAuditAddress(), configuration.getHostAddress()};
    }

    @Override
    public final com.s.messaging.BaseMessageFactory createMessageFactory() {
        return new TerminalMessageFactory(((TerminalState) this.state).types, getOwnAddress());
    }

    @Override
    public final com.s.dispatch.Dispatcher createDispatcher() {
        TerminalState state = (TerminalState) this.state;
        com.s.dispatch.Dispatcher dispatcher = new com.s.dispatch.DefaultDispatcher(state, new com.s.address.Address(com.s.address.AddressIds.next()));
        TerminalHandlerState handlerState = new TerminalHandlerState();
        com.s.dispatch.HandlerTable handlers = new com.s.dispatch.HandlerTable(state.endpoint.getAddress());
        handlers.register(state.types.ready, new com.s.terminalhandler.ReadyHandler(this.session, handlerState));
        handlers.register(state.types.kernel, new com.s.terminalhandler.KernelHandler(this.session, handlerState));
        handlers.register(state.types.done, new com.s.terminalhandler.DoneHandler(this.session, handlerState));
        dispatcher.setHandlers(handlers);
        dispatcher.setFallbackHandler(new com.s.fallback.UnhandledMessageHandler(this.session));
        return dispatcher;
    }
}
