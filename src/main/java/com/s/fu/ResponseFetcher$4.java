/*
 * Handles the response to the fetch request. On success it stores the bytes of the result's data
 * in the caller's one-slot array, on error it rethrows the response's exception as a
 * HandlerException, and other outcomes leave the slot unchanged.
 */
package com.s.fu;

import com.s.commands.Command;
import com.s.messages.ReflectiveExceptionRethrower;
import com.s.commands.Response;
import com.s.errors.HandlerException;
import com.s.responses.ResponseHandler;
import com.s.responses.ResultResponse;
import com.s.ho.Token;

final class ResponseFetcher$4 extends ResponseHandler {
    private ResponseFetcher owner;
    private Command command;
    private byte[][] results;

    public ResponseFetcher$4(ResponseFetcher fetcher, Response response, Command command, byte[][] results) {
        // Set before super(), which handles the response.
        this.owner = fetcher;
        this.command = command;
        this.results = results;
        super(response);
    }

    @Override
    public final void onOther() {
    }

    @Override
    public final void onError() {
        Exception exc = ((ReflectiveExceptionRethrower) this.command.getResponse()).exception;
        ResponseFetcher fetcher = this.owner;
        Token token = fetcher.token;
        throw new HandlerException(exc);
    }

    @Override
    public final void onSuccess() {
        ResponseFetcher fetcher = this.owner;
        Token token = fetcher.token;
        // The response must be a ResultResponse whose result exposes getData(). The copied bytes
        // replace the empty default set by ResponseFetcher.getResponse.
        this.results[0] = ((ResultResponse) this.command.getResponse()).result.getData().toByteArray();
    }
}
