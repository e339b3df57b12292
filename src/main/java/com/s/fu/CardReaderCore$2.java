/*
 * Handles the response to a process command. A success stores the response's ReaderResult in the
 * caller's one-slot array, and an error rethrows the response's exception wrapped in
 * HandlerException. Other outcomes leave the slot as it was.
 */
package com.s.fu;

import com.s.commands.Command;
import com.s.messages.ReflectiveExceptionRethrower;
import com.s.commands.Response;
import com.s.errors.HandlerException;
import com.s.model.ReaderResult;
import com.s.responses.ReaderResultResponse;
import com.s.responses.ResponseHandler;
import com.s.ho.Token;

final class CardReaderCore$2 extends ResponseHandler {
    private CardReaderCore reader;
    private Command command;
    private ReaderResult[] results;

    public CardReaderCore$2(CardReaderCore cardReaderCore, Response response, Command command, ReaderResult[] results) {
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
        // Assumes an error response carries its exception as a ReflectiveExceptionRethrower; any
        // other response type throws ClassCastException instead.
        Exception exc = ((ReflectiveExceptionRethrower) this.command.getResponse()).exception;
        CardReaderCore cardReaderCore = this.reader;
        Token token = cardReaderCore.token;
        throw new HandlerException(exc);
    }

    @Override
    public final void onSuccess() {
        // CardReaderCore.process returns this slot, which stays null if no success arrives.
        this.results[0] = ((ReaderResultResponse) this.command.getResponse()).result;

        CardReaderCore cardReaderCore = this.reader;
        Token token = cardReaderCore.token;
        ReaderResult result = this.results[0];

    }
}
