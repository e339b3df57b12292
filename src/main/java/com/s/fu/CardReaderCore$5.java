/*
 * Handles the response to an encrypt command. On success it copies the response's bytes into the
 * caller's one-slot array, on error it rethrows the carried exception as HandlerException, and
 * otherwise it does nothing.
 */
package com.s.fu;

import com.s.commands.Command;
import com.s.messages.ReflectiveExceptionRethrower;
import com.s.commands.Response;
import com.s.errors.HandlerException;
import com.s.responses.BytesResponse;
import com.s.responses.ResponseHandler;
import com.s.ho.Token;

final class CardReaderCore$5 extends ResponseHandler {
    private CardReaderCore reader;
    private Command command;
    private byte[][] results;

    public CardReaderCore$5(CardReaderCore cardReaderCore, Response response, Command command, byte[][] results) {
        // Set before super(), which handles the response.
        this.reader = cardReaderCore;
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
        CardReaderCore cardReaderCore = this.reader;
        Token token = cardReaderCore.token;
        throw new HandlerException(exc);
    }

    @Override
    public final void onSuccess() {
        // toByteArray produces the array stored in slot 0. If no success arrives, encrypt returns
        // the empty array it placed there first.
        this.results[0] = ((BytesResponse) this.command.getResponse()).billingClient.toByteArray();

        CardReaderCore cardReaderCore = this.reader;
        Token token = cardReaderCore.token;
        byte[] bytes = this.results[0];
    }
}
