package com.s.security;

import com.s.messages.MessageBuilder;
import com.s.gk.ApduFrame;
import com.s.payload.ByteRangePayload;
import com.s.payload.CryptoRequest;
import com.s.gk.PayloadPair;

public final class SecurityMessageFactory extends com.s.messaging.BaseMessageFactory implements com.s.factory.RequestFactory {
    private com.s.address.Address address;
    private SecurityMessageTypes types;

    public SecurityMessageFactory(SecurityMessageTypes types, com.s.address.Address address) {
        super(address);
        this.types = types;
        this.address = address;
    }

    @Override
    public final com.s.message.Message createSignedKeyRequest(com.s.address.Address appPackageName, byte[] keyData, byte[] signature) {
        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.receiver = appPackageName;
        messageBuilder.sender = this.address;
        messageBuilder.title = this.types.signedKey;
        messageBuilder.payload = new PayloadPair(keyData, signature);
        return messageBuilder.build();
    }

    @Override
    public final com.s.message.Message createCodeRequest(com.s.address.Address appPackageName, int requestCode) {
        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.receiver = appPackageName;
        messageBuilder.sender = this.address;
        messageBuilder.title = this.types.code;
        messageBuilder.payload = new com.s.gk.IntPayload(requestCode);
        return messageBuilder.build();
    }

    @Override
    public final com.s.message.Message createCryptogramRequest(com.s.address.Address appPackageName, byte[] cardCryptogram, byte[] unpredictableNum, byte[] atc) {
        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.receiver = appPackageName;
        messageBuilder.sender = this.address;
        messageBuilder.title = this.types.cryptogram;
        messageBuilder.payload = new ApduFrame(cardCryptogram, unpredictableNum, atc);
        return messageBuilder.build();
    }

    @Override
    public final com.s.message.Message createTransactionRequest(com.s.address.Address appPackageName, byte[] rid, byte[] transactionDate, byte[] transactionType) {
        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.receiver = appPackageName;
        messageBuilder.sender = this.address;
        messageBuilder.title = this.types.transaction;
        messageBuilder.payload = new CryptoRequest(rid, transactionDate, transactionType);
        return messageBuilder.build();
    }

    @Override
    public final com.s.message.Message createEmvDataRequest(com.s.address.Address appPackageName, byte[] entryMode, byte[] emvData) {
        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.receiver = appPackageName;
        messageBuilder.sender = this.address;
        messageBuilder.title = this.types.emvData;
        messageBuilder.payload = new PayloadPair(entryMode, emvData);
        return messageBuilder.build();
    }

    @Override
    public final com.s.message.Message createTrackDataRequest(com.s.address.Address appPackageName, byte[] trackData, int trackLength, int expiryYear) {
        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.receiver = appPackageName;
        messageBuilder.sender = this.address;
        messageBuilder.title = this.types.trackData;
        messageBuilder.payload = new ByteRangePayload(trackData, 0, trackLength);
        return messageBuilder.build();
    }
}
