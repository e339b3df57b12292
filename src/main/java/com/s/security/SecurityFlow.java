package com.s.security;

import com.s.gv.Session;
import com.s.transport.CryptogramHandler;
import com.s.transport.TerminalInfoHandler;

import java.util.Collections;

public final class SecurityFlow extends com.s.flow.Flow {
    public SecurityFlow(Session session, com.s.config.Configuration configuration, com.s.callback.SecureElementProvider secureElementProvider, com.s.session.FlowListener listener) {
        super(session, configuration.getSecurityAddress(), new SecurityState(configuration, new SecurityMessageTypes(), new SecurityEndpoint(), secureElementProvider), Collections.singletonList(configuration.getSecureElementAddress()), listener);
    }

    @Override
    public final com.s.messaging.BaseMessageFactory createMessageFactory() {
        return new SecurityMessageFactory(((SecurityState) this.state).types, getOwnAddress());
    }

    @Override
    public final com.s.dispatch.Dispatcher createDispatcher() {
        SecurityState state = (SecurityState) this.state;
        com.s.dispatch.Dispatcher dispatcher = new com.s.dispatch.DefaultDispatcher(state, new com.s.address.Address(com.s.address.AddressIds.next()));
        com.s.dispatch.HandlerTable handlers = new com.s.dispatch.HandlerTable(state.endpoint.getAddress());
        handlers.register(state.types.code, new com.s.transport.CodeHandler(this.session));
        handlers.register(state.types.trackData, new com.s.transport.TrackDataHandler(this.session));
        handlers.register(state.types.status, new com.s.transport.StatusHandler(this.session));
        handlers.register(state.types.terminalInfo, new TerminalInfoHandler(this.session));
        handlers.register(state.types.signedKey, new com.s.transport.SignedKeyHandler(this.session));
        handlers.register(state.types.transaction, new com.s.transport.ReaderTransport(this.session));
        handlers.register(state.types.emvData, new com.s.transport.EmvDataHandler(this.session));
        handlers.register(state.types.cryptogram, new CryptogramHandler(this.session));
        dispatcher.setHandlers(handlers);
        dispatcher.setFallbackHandler(new com.s.fallback.UnhandledMessageHandler(this.session));
        return dispatcher;
    }
}
