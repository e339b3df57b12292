/*
 * Carries one step's outcome back to its MessageProcessor. On start it registers the step callback
 * with the processor, on success it passes the built message's response to handleResult, and on
 * failure it forwards the error to the callback together with the originating step message.
 */
package com.s.fl;

import com.sdk.callbacks.Callback;
import com.sdk.messages.ErrorResponse;
import com.sdk.messages.Message;
import com.sdk.messages.Response;
import com.sdk.tasks.ResponseTask;
import com.s.ho.Token;

final class ProcessTask extends ResponseTask {
    private MessageProcessor processor;
    private Message buildResult;
    private Message build;
    private Callback callback;
    public ProcessTask(MessageProcessor processor, Response resultExecutor, Message buildResult, Callback callback, Message build) {
        super(resultExecutor);
        this.processor = processor;
        this.buildResult = buildResult;
        this.callback = callback;
        this.build = build;
    }

    @Override
    public final void onStart() {
        processor.register(callback);
    }

    @Override
    public final void onSuccess() {
        processor.handleResult(buildResult.getResponse());
    }

    @Override
    public final void onFailure() {
        // The failure path expects the response to be an ErrorResponse; any other type makes this
        // cast throw ClassCastException.
        Exception exception = ((ErrorResponse) buildResult.getResponse()).error;
        Token token = processor.token;
        callback.onError(build, exception);
    }
}
