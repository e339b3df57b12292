/*
 * Defines a reader process. The constructor builds a ProcessingConfig from the key set plus fresh
 * TextKeys and SdkKeys, and passes the process and alternate keys as the step list. The two
 * factory methods then turn that config into a message builder and a callback.
 */
package com.s.fl;

import com.sdk.builders.MessageBuilder;
import com.sdk.callbacks.Callback;
import com.sdk.callbacks.DefaultCallback;
import com.sdk.callbacks.HandlerSet;
import com.sdk.completion.CompletionHandler;
import com.sdk.config.KeySet;
import com.sdk.keys.Key;
import com.sdk.keys.KeySpace;
import com.sdk.process.ProcessDefinition;
import com.sdk.session.CommandExecutor;
import com.s.gv.Session;

import java.util.Arrays;

public final class ReaderProcessDefinition extends ProcessDefinition {
    public ReaderProcessDefinition(Session session, KeySet keySet, CommandExecutor commandExecutor) {
        super(session, keySet.accountKey(), new ProcessingConfig(keySet, new TextKeys(), new SdkKeys()), Arrays.asList(keySet.processKey(), keySet.alternateKey()), commandExecutor);
    }
    @Override
    public final MessageBuilder createMessageBuilder() {
        return new AccountMessageBuilder(((ProcessingConfig) config).textKeys, context());
    }
    @Override
    public final Callback createCallback() {
        // The DefaultCallback is rooted at the root key space.
        ProcessingConfig terminal = (ProcessingConfig) config;
        Callback callback = new DefaultCallback(terminal, new Key(KeySpace.root()));
        // The handler set is keyed by the SdkKeys build key, and the transaction processor is
        // registered under the TextKeys build key; both objects come from the config built in the
        // constructor.
        HandlerSet handlers = new HandlerSet(terminal.sdkKeys.getSdkBuild());
        handlers.register(terminal.textKeys.getTextBuild(), new TransactionProcessor(source));
        callback.setHandlers(handlers);
        callback.setCompletion(new CompletionHandler(source));
        return callback;
    }
}
