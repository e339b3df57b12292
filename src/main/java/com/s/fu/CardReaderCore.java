/*
 * Runs four card operations, verify, check, encrypt and process, through one pattern. Each looks
 * up a message builder in the shared BuilderRegistry under the key from the key storage's
 * provider. It builds the request from the reader context and the caller's byte arrays, executes
 * it on the session, and lets a matching response handler write the outcome into a one-slot array,
 * which the method then returns. Every failure along that path surfaces as an OperationException.
 */
package com.s.fu;

import com.s.failures.OperationException;
import com.s.model.ReaderResult;
import com.s.gv.Session;
import com.s.storage.KeyStorage;
import com.s.ho.Token;

public final class CardReaderCore implements CardOperations {
    private KeyStorage keyStorage;
    private com.s.ids.ComponentId readerContext;
    private Session session;
    /**
     * Package-private so the response handlers in this package can read it.
     */
    Token token;

    public CardReaderCore(KeyStorage keyStorage, com.s.ids.ComponentId componentId, Session session2) {
        // The token is created once per instance, and each handler reads it through the token
        // field.
        this.token = Token.create("ContactlessReaderSdk::core", "", "3.0.6");
        this.keyStorage = keyStorage;
        this.readerContext = componentId;
        this.session = session2;
    }

    @Override
    public final boolean verify(byte[] first, byte[] second, byte[] third) throws OperationException {
        boolean[] results = new boolean[1];
        // True is the default returned when the handler records no success, for example when the
        // response goes to onOther.
        results[0] = true;
        try {
            // The registry is keyed by this ComponentId; a key with no entry takes the
            // SecurityException branch.
            com.s.ids.ComponentId key = this.keyStorage.provider.getKey();
            if (com.s.registry.BuilderRegistry.builders.containsKey(key)) {
                // execute returns the Command whose response the handler inspects. The cast
                // assumes the registered entry is a CardMessageBuilder; otherwise a
                // ClassCastException is thrown, which the catch also wraps.
                com.s.commands.Command command = this.session.execute(((com.s.builders.CardMessageBuilder) (com.s.registry.RegisteredBuilder) com.s.registry.BuilderRegistry.builders.get(key)).buildVerify(this.readerContext, first, second, third));
                // The handler stores the outcome in results.
                new CardReaderCore$1(this, command.getResponse(), command, results);
            } else {
                throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
            }
        } catch (Exception e) {
            // Catches the SecurityException above as well as any HandlerException from the
            // handler, so callers see only OperationException, with the cause kept.
            throw new OperationException(e);
        }
        return results[0];
    }

    @Override
    public final boolean check(byte[] first, byte[] second) throws OperationException {
        boolean[] results = new boolean[1];
        // Unlike verify, check defaults to false when no success is recorded.
        results[0] = false;
        try {
            com.s.ids.ComponentId key = this.keyStorage.provider.getKey();
            if (com.s.registry.BuilderRegistry.builders.containsKey(key)) {
                com.s.commands.Command command = this.session.execute(((com.s.builders.CardMessageBuilder) (com.s.registry.RegisteredBuilder) com.s.registry.BuilderRegistry.builders.get(key)).buildCheck(this.readerContext, first, second));
                // The handler stores the outcome in results.
                new CardReaderCore$3(this, command.getResponse(), command, results);
            } else {
                throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
            }
        } catch (Exception e) {
            throw new OperationException(e);
        }
        return results[0];
    }

    @Override
    public final byte[] encrypt(byte[] first, byte[] second, byte[] third) throws OperationException {
        byte[][] results = new byte[1][];
        // An empty array, not null, is returned if the handler never stores bytes.
        results[0] = new byte[0];
        try {
            com.s.ids.ComponentId key = this.keyStorage.provider.getKey();
            if (com.s.registry.BuilderRegistry.builders.containsKey(key)) {
                com.s.commands.Command command = this.session.execute(((com.s.builders.CardMessageBuilder) (com.s.registry.RegisteredBuilder) com.s.registry.BuilderRegistry.builders.get(key)).buildEncrypt(this.readerContext, first, second, third));
                // The handler stores the outcome in results.
                new CardReaderCore$5(this, command.getResponse(), command, results);
            } else {
                throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
            }
        } catch (Exception e) {
            throw new OperationException(e);
        }
        return results[0];
    }

    @Override
    public final ReaderResult process(byte[] first, byte[] second) throws OperationException {
        // No default is set, so process returns null when the handler records no success.
        ReaderResult[] results = new ReaderResult[1];
        try {
            com.s.ids.ComponentId key = this.keyStorage.provider.getKey();
            if (com.s.registry.BuilderRegistry.builders.containsKey(key)) {
                com.s.commands.Command command = this.session.execute(((com.s.builders.CardMessageBuilder) (com.s.registry.RegisteredBuilder) com.s.registry.BuilderRegistry.builders.get(key)).buildProcess(this.readerContext, first, second));
                // The handler stores the outcome in results.
                new CardReaderCore$2(this, command.getResponse(), command, results);
            } else {
                throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
            }
        } catch (Exception e) {
            throw new OperationException(e);
        }
        return results[0];
    }
}
