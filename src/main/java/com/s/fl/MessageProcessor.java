/*
 * Base step that builds one outbound message per run and routes its outcome. execute reads the
 * session store, finds the application record for the session id given to the constructor, and
 * asks the subclass for a message through createMessage. It then hands that message and the
 * caller's callback to a ProcessTask, which calls back into register, handleResult or the
 * callback's error path. processMessage and lookupBuild read builder keys from the context that
 * execute stores, so execute must have run on the same instance first.
 */
package com.s.fl;

import com.sdk.builders.BuilderRegistry;
import com.sdk.callbacks.Callback;
import com.sdk.keys.Key;
import com.sdk.messages.Message;
import com.sdk.messages.Response;
import com.sdk.process.ProcessContext;
import com.sdk.processbuilders.ProcessMessageBuilder;
import com.billing.session.ApplicationRecord;
import com.billing.session.HeaderSetter;
import com.sdk.session.ExecutionContext;
import com.s.gv.Session;
import com.sdk.steps.ProcessStep;
import com.sdk.storage.Store;
import com.s.ho.Token;

public abstract class MessageProcessor implements ProcessStep {

    public final Session session;

    private Integer sessionId;

    /**
     * Created with the runtime subclass's simple name, so each concrete processor carries its own
     * token.
     */
    public Token token = Token.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");

    public Store store;

    /**
     * Null until execute stores the step context here; processMessage and lookupBuild dereference
     * it.
     */
    private ProcessContext processorBuild;
    public abstract Message createMessage(ApplicationRecord record) throws InterruptedException;
    public abstract void handleResult(Response response);
    public abstract void register(Callback callback);
    public MessageProcessor(Session session, Integer sessionId) {
        this.session = session;
        this.sessionId = sessionId;
    }

    public final void processMessage(HeaderSetter headers) {
        Key builderKey = processorBuild.keys.processBuilderKey();
        // If no builder is registered under this key, nothing is sent and a SecurityException is
        // thrown instead.
        if (BuilderRegistry.builders.containsKey(builderKey)) {
            Message process = ((ProcessMessageBuilder) BuilderRegistry.builders.get(builderKey))
                            .build(processorBuild.keys.processKey(), headers, false);
            this.session.send(process);
            return;
        }
        throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
    }

    @Override
    public void execute(Message buildStep, ExecutionContext context, Callback buildCallback) {
        this.store = (Store) this.session.getStore();
        this.processorBuild = (ProcessContext) context;
        // The record comes from the session id given to the constructor, not from anything in the
        // incoming step message.
        ApplicationRecord paymentProcessBuild = ((Store) this.session.getStore()).getRecords().find(this.sessionId);
        try {
            Message payment = createMessage(paymentProcessBuild);
            // The task is not kept here; its constructor receives the message's response, the
            // callback and the step, so it can report the outcome later.
            new ProcessTask(this, payment.getResponse(), payment, buildCallback, buildStep);
        } catch (Exception e) {
            buildCallback.onError(buildStep, e);
        }
    }

    public final Message lookupBuild(Key build, ApplicationRecord record) {
        Key builderKey = processorBuild.keys.accountKey();
        if (BuilderRegistry.builders.containsKey(builderKey)) {
            return ((AccountMessageBuilder) BuilderRegistry.builders.get(builderKey)).build(build, record);
        }
        throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
    }
}
