/*
 * Routes an incoming message to a response builder. The builder is found in a shared registry
 * under a key from the key source, and what it creates is sent over the session. The message's
 * route target is then reported to the reply callback. If no builder is registered for the key,
 * routing stops with a SecurityException.
 */
package com.s.bridge;

public final class MessageRouter implements com.s.handlers.MessageHandler {
    private com.s.gv.Session session;
    private com.s.providers.KeySource keySource;

    public MessageRouter(com.s.gv.Session session, com.s.providers.KeySource keySource) {
        this.session = session;
        this.keySource = keySource;
    }

    @Override
    public final void handle(com.s.commands.Command command, com.s.session.Callback2 callback2, com.s.callbacks.ReplyCallback replyCallback) {
        // The second argument must be a RoutedMessage, or this cast throws ClassCastException
        // before any lookup or send happens.
        com.s.messages.RoutedMessage message = (com.s.messages.RoutedMessage) callback2;
        com.s.ids.ComponentId key = this.keySource.getPrimaryKey();
        if (com.s.registry.BuilderRegistry.builders.containsKey(key)) {
            // create receives the key source's secondary key and the payload's content, and its
            // result goes straight to session.send.
            this.session.send(((com.s.builders.ResponseFactory) (com.s.registry.RegisteredBuilder) com.s.registry.BuilderRegistry.builders.get(key)).create(this.keySource.getSecondaryKey(), message.payload.getContent()));
            // The callback runs only after send returns, so a send that throws leaves the callback
            // uncalled.
            replyCallback.deliver(message.route.getTarget());
            return;
        }
        throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
    }
}
