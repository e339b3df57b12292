/*
 * Fetches a byte response. It builds a request with the builder registered under the key storage's
 * key, executes it on the session, and lets ResponseFetcher$4 fill a one-slot result array. A
 * missing builder and any handler error both reach the caller as OperationException.
 */
package com.s.fu;

import com.s.failures.OperationException;
import com.s.gv.Session;
import com.s.ho.Token;

public final class ResponseFetcher implements ResponseSource {
    private com.s.storage.KeyStorage keyStorage;
    private com.s.ids.ComponentId readerContext;
    private Session session;
    Token token;

    public ResponseFetcher(com.s.storage.KeyStorage keyStorage, com.s.ids.ComponentId readerContext, Session session) {
        this.token = Token.create("ContactlessReaderSdk::core", "Build", "3.0.6");
        this.keyStorage = keyStorage;
        this.readerContext = readerContext;
        this.session = session;
    }

    @Override
    public final byte[] getResponse() throws OperationException {
        byte[][] results = new byte[1][];
        // getResponse returns this empty array if no success is handled.
        results[0] = new byte[0];
        try {
            com.s.ids.ComponentId key = this.keyStorage.provider.getKey();
            if (com.s.registry.BuilderRegistry.builders.containsKey(key)) {
                // The request is built from the reader context and the fixed value 4, with no
                // caller input.
                com.s.commands.Command command = this.session.execute(((com.s.builders.CardMessageBuilder) (com.s.registry.RegisteredBuilder) com.s.registry.BuilderRegistry.builders.get(key)).buildRequest(this.readerContext, 4));
                // The handler stores the outcome in results.
                new ResponseFetcher$4(this, command.getResponse(), command, results);
            } else {
                throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
            }
        } catch (Exception e) {
            // Wraps the missing-builder SecurityException and the handler's HandlerException
            // alike, keeping the cause.
            throw new OperationException(e);
        }
        return results[0];
    }
}
