/*
 * Builds the kernel's outgoing messages. Each method fills a fresh MessageBuilder with a title
 * from the shared KernelMessageTypes, the caller's destination, this factory's identifier as
 * source, and a payload chosen by message kind. Acknowledgements get an EmptyPayload and secure
 * requests a HeaderPayload around a HeaderSetter. The seven flagged kinds get a
 * FlaggedHeaderPayload pairing a HeaderSetter with a boxed flag, while the generic message carries
 * whatever Payload the caller passes. KernelMainStateMachine constructs it with the context's
 * message types and the machine identifier.
 */
package com.s.fq;

import com.billing.session.HeaderSetter;
import com.s.identity.Identifier;
import com.s.message.EmptyPayload;
import com.s.message.Message;
import com.s.messages.MessageBuilder;
import com.s.message.Payload;
import com.s.messaging.MessageFactory;
import com.s.payload.FlaggedHeaderPayload;
import com.s.payload.HeaderPayload;

public final class KernelMessageFactory extends MessageFactory {
    /**
     * Supplies the title for every message; it is set once in the constructor and not replaced
     * anywhere here.
     */
    private KernelMessageTypes messageTypes;

    public final Message createSecureRequest(Identifier destination, HeaderSetter headerSetter) {
        MessageBuilder builder = new MessageBuilder();
        builder.title = messageTypes.secureRequest();
        builder.destination = destination;
        // id is handed to the MessageFactory base through super(id), so every message names this
        // factory's machine as its source.
        builder.source = id;
        // The secure request is the only kind whose header payload carries no flag.
        builder.payload = new HeaderPayload(headerSetter);

        return builder.build();
    }

    /**
     * Acknowledgements carry only an EmptyPayload; the secured state answers them with
     * AcknowledgeTask and the initializing state with ProcessorTask.
     */
    public final Message createAcknowledgement(Identifier destination) {
        MessageBuilder builder = new MessageBuilder();
        builder.title = messageTypes.acknowledgement();
        builder.destination = destination;
        builder.source = id;
        builder.payload = new EmptyPayload();

        return builder.build();
    }

    public final Message createReaderDispatch(Identifier destination, HeaderSetter headerSetter, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.title = messageTypes.readerDispatch();
        builder.destination = destination;
        builder.source = id;
        // The flag is boxed with Boolean.valueOf, so the payload holds a Boolean; for example,
        // flag true stores Boolean.TRUE.
        builder.payload = new FlaggedHeaderPayload(headerSetter, Boolean.valueOf(flag));

        return builder.build();
    }

    public final Message createNotification(Identifier destination, HeaderSetter headerSetter, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.title = messageTypes.notification();
        builder.destination = destination;
        builder.source = id;
        builder.payload = new FlaggedHeaderPayload(headerSetter, Boolean.valueOf(flag));

        return builder.build();
    }

    /**
     * This is the only builder that takes its payload from the caller and adds no header or flag,
     * so the caller decides the whole content.
     */
    public final Message createGenericMessage(Identifier destination, Payload payload) {
        MessageBuilder builder = new MessageBuilder();
        builder.title = messageTypes.genericMessage();
        builder.destination = destination;
        builder.source = id;
        builder.payload = payload;

        return builder.build();
    }

    /**
     * The message types given here decide every title these methods set.
     */
    public KernelMessageFactory(KernelMessageTypes messageTypes, Identifier id) {
        super(id);
        this.messageTypes = messageTypes;
    }

    public final Message createCompletion(Identifier destination, HeaderSetter headerSetter, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.title = messageTypes.completion();
        builder.destination = destination;
        builder.source = id;
        builder.payload = new FlaggedHeaderPayload(headerSetter, Boolean.valueOf(flag));

        return builder.build();
    }

    public final Message createInitRequest(Identifier destination, HeaderSetter headerSetter, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.title = messageTypes.initRequest();
        builder.destination = destination;
        builder.source = id;
        builder.payload = new FlaggedHeaderPayload(headerSetter, Boolean.valueOf(flag));

        return builder.build();
    }

    public final Message createSdkDispatch(Identifier destination, HeaderSetter headerSetter, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.title = messageTypes.sdkDispatch();
        builder.destination = destination;
        builder.source = id;
        builder.payload = new FlaggedHeaderPayload(headerSetter, Boolean.valueOf(flag));

        return builder.build();
    }

    public final Message createCancellation(Identifier destination, HeaderSetter headerSetter, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.title = messageTypes.cancellation();
        builder.destination = destination;
        builder.source = id;
        builder.payload = new FlaggedHeaderPayload(headerSetter, Boolean.valueOf(flag));

        return builder.build();
    }

    public final Message createFinishRequest(Identifier destination, HeaderSetter headerSetter, boolean flag) {
        MessageBuilder builder = new MessageBuilder();
        builder.title = messageTypes.finishRequest();
        builder.destination = destination;
        builder.source = id;
        builder.payload = new FlaggedHeaderPayload(headerSetter, Boolean.valueOf(flag));

        return builder.build();
    }
}
