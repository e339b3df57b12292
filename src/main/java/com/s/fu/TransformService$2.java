/*
 * Handles the response to a transform command. A success copies the response's bytes into the
 * caller's one-slot array, and an error is rethrown as HandlerException carrying the response's
 * exception. Other outcomes change nothing.
 */
package com.s.fu;

import com.s.commands.Command;
import com.s.messages.ReflectiveExceptionRethrower;
import com.s.commands.Response;
import com.s.errors.HandlerException;
import com.s.responses.BytesResponse;
import com.s.responses.ResponseHandler;
import com.s.ho.Token;

final class TransformService$2 extends ResponseHandler {
    private Command command;
    private TransformService owner;
    private byte[][] results;

    public TransformService$2(TransformService transformService, Response response, Command command, byte[][] results) {
        // Set before super(), which handles the response.
        this.owner = transformService;
        this.command = command;
        this.results = results;
        super(response);
    }

    @Override
    public final void onOther() {
    }

    @Override
    public final void onError() {
        // The response must be a ReflectiveExceptionRethrower on this path; any other type throws
        // ClassCastException instead.
        Exception exc = ((ReflectiveExceptionRethrower) this.command.getResponse()).exception;
        TransformService service = this.owner;
        Token token = service.token;
        throw new HandlerException(exc);
    }

    @Override
    public final void onSuccess() {
        TransformService service = this.owner;
        Token token = service.token;
        // The response must be a BytesResponse; its bytes replace the empty default that transform
        // returns otherwise.
        this.results[0] = ((BytesResponse) this.command.getResponse()).billingClient.toByteArray();
    }
}
