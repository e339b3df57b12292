/*
 * Builds an APDU command for a message type, wraps it in a process message and sends it on the
 * shared session. handle finds the command builder for the type in CommandBuilderRegistry and
 * builds the command with the header setter. It then fetches a ProcessMessageBuilder from
 * BuilderRegistry, using the process builder key from the reader config, and passes the result to
 * Session.send. Subclasses get the session and a logger through public fields set in the
 * constructor; the logger is named after the concrete subclass via getSimpleName.
 */
package com.zalratec.handler;

import com.zalratec.apdu.ApduCommand;
import com.zalratec.api.MessageHandler;
import com.zalratec.builder.BuilderRegistry;
import com.zalratec.command.CommandBuilderRegistry;
import com.zalratec.config.ReaderConfig;
import com.zalratec.key.BuilderKey;
import com.s.ho.Token;
import com.zalratec.message.Message;
import com.zalratec.messagetype.MessageType;
import com.zalratec.process.ProcessMessageBuilder;
import com.s.gv.Session;
import com.billing.session.HeaderSetter;

public abstract class BaseMessageHandler implements MessageHandler {

    public Token logger;

    public Session Session;

    public BaseMessageHandler(Session Session) {
        logger = Token.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
        this.Session = Session;
    }

    /**
     * A message is sent only when both lookups succeed. A missing command builder throws
     * RuntimeException before the process builder is looked up. A missing process builder throws
     * SecurityException after the command has been built, and nothing is sent.
     */
    public final void handle(MessageType Record, BuilderKey requestBuilder, ReaderConfig sdkBuilder, BuilderKey responseBuilder, HeaderSetter headerSetter) 
    {
        if (CommandBuilderRegistry.INSTANCE.builders.containsKey(Record)) {
            ApduCommand command = CommandBuilderRegistry.INSTANCE.builders.get(Record).build(headerSetter);
            BuilderKey builderKey = sdkBuilder.messageBuilders.processBuilderKey();
            if (BuilderRegistry.builders.containsKey(builderKey)) {
                // The registry entry is cast to ProcessMessageBuilder, so a key that maps to
                // another builder type fails here with ClassCastException.
                Message message = ((ProcessMessageBuilder) BuilderRegistry.builders.get(builderKey)).build(responseBuilder, command, requestBuilder);
                this.Session.send(message);
                return;
            }
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }
        throw new RuntimeException("Failed to get ApduCommandBuilder");
    }
}
