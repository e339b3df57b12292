/*
 * Message whose header, body, title, handler and optional trailer are set only in the constructor
 * and read back through getters. Each instance registers itself with TokenRegistry and keeps the
 * returned token. process reads the part values and then runs the handler.
 */
package com.s.messages;

import com.s.content.Segment;
import com.s.registry.TokenRegistry;
import com.s.ho.Token;

public final class DefaultMessage implements Message {
    private Segment header;
    private Segment body;
    private Segment title;
    private MessageAction handler;
    private Segment trailer;
    private Token token;

    public DefaultMessage(Segment header, Segment body, Segment title, MessageAction handler, Segment trailer) {
        // Registration happens before any field is assigned, so the registry receives the instance
        // while every part is still null.
        this.token = TokenRegistry.register(this);
        this.header = header;
        this.body = body;
        this.title = title;
        this.handler = handler;
        this.trailer = trailer;
    }

    @Override
    public final Segment getLabel() {
        // The label is the body segment, not the title.
        return this.body;
    }

    @Override
    public final Segment getTrailer() {
        return this.trailer;
    }

    @Override
    public final Segment getTitle() {
        return this.title;
    }

    @Override
    public final MessageAction getHandler() {
        return this.handler;
    }

    @Override
    public final Segment getHeader() {
        return this.header;
    }

    // Reads every part's value, then runs the handler
    @Override
    public final void process() {
        // Header, body and title are dereferenced without checks, so a null part throws
        // NullPointerException before the handler runs. MessageBuilder.build makes sure these
        // three are set.
        String headerValue = this.header.value;
        String bodyValue = this.body.value;
        String titleValue = this.title.value;
        Segment currentTrailer = this.trailer;
        // The trailer may be null, so its value is read only when it is present.
        if (currentTrailer != null) {
            String trailerValue = currentTrailer.value;
        }

        this.handler.execute();
    }
}
