package com.s.terminal;

import com.s.message.EmptyPayload;
import com.s.messages.MessageBuilder;
import com.s.payload.KernelPayload;

public final class TerminalMessageFactory extends com.s.messaging.BaseMessageFactory implements com.s.factory.ResponseFactory {
    private TerminalMessageTypes types;

    public TerminalMessageFactory(TerminalMessageTypes types, com.s.address.Address address) {
        super(address);
        this.types = types;
    }

    @Override
    public final com.s.message.Message createDoneResponse(com.s.address.Address serverProtocol, com.s.address.Address clientProtocol) {
        MessageBuilder builder = new MessageBuilder();
        builder.title = this.types.done;
        builder.sender = ownAddress;
        builder.receiver = serverProtocol;
        builder.replyTo = clientProtocol;
        builder.payload = new EmptyPayload();
        return builder.build();
    }

    @Override
    public final com.s.message.Message createKernelResponse(com.s.address.Address serverProtocol, com.s.kernel.KernelType kernelType, com.s.address.Address clientProtocol) {
        MessageBuilder builder = new MessageBuilder();
        builder.title = this.types.kernel;
        builder.payload = new KernelPayload(kernelType);
        builder.sender = ownAddress;
        builder.receiver = serverProtocol;
        builder.replyTo = clientProtocol;
        return builder.build();
    }

    @Override
    public final com.s.message.Message createReadyResponse(com.s.address.Address serverProtocol, com.s.address.Address clientProtocol) {
        MessageBuilder builder = new MessageBuilder();
        builder.title = this.types.ready;
        builder.sender = ownAddress;
        builder.receiver = serverProtocol;
        builder.replyTo = clientProtocol;
        builder.payload = new EmptyPayload();
        return builder.build();
    }
}
