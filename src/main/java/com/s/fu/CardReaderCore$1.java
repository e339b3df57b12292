/*
 * Handles the response to a verify command. On success it writes the boolean result into the
 * caller's one-slot array; on error it rethrows the response's exception as a HandlerException;
 * other outcomes leave the array untouched. The static nextValue keeps a cached process start time
 * that is refreshed by call count.
 */
package com.s.fu;

import com.s.commands.Command;
import com.s.messages.ReflectiveExceptionRethrower;
import com.s.commands.Response;
import com.s.errors.HandlerException;
import com.s.responses.ResponseHandler;
import com.s.responses.ResultResponse;
import com.s.ho.Token;
import com.s.values.BooleanResult;

public final class CardReaderCore$1 extends ResponseHandler {


    public static int counter;

    public static int cachedValue;
    private CardReaderCore reader;
    private Command command;
    private boolean[] results;

    public CardReaderCore$1(CardReaderCore cardReaderCore, Response response, Command command, boolean[] results) {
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
        // The response must be a ReflectiveExceptionRethrower here. The HandlerException escapes
        // to the catch in CardReaderCore.verify, which wraps it in OperationException.
        Exception exc = ((ReflectiveExceptionRethrower) this.command.getResponse()).exception;
        CardReaderCore cardReaderCore = this.reader;
        Token token = cardReaderCore.token;
        throw new HandlerException(exc);
    }

    @Override
    public final void onSuccess() {
        // The array is shared with CardReaderCore.verify, which returns slot 0 after this
        // constructor finishes.
        this.results[0] = ((BooleanResult) ((ResultResponse) this.command.getResponse()).result).getValue();

        CardReaderCore cardReaderCore = this.reader;
        Token token = cardReaderCore.token;
        boolean z = this.results[0];

    }

    // Refreshes the cached start time once every 9328536 calls.
    public static int nextValue() {
        int i = counter;
        // The post-increment tests the old count, so the very first call, at count 0, loads the
        // value.
        counter++;

        if (i % 9328536 != 0) {
            return cachedValue;
        }

        // The long millisecond start time is narrowed to int, keeping its low 32 bits.
        cachedValue = (int) android.os.Process.getStartElapsedRealtime();

        return cachedValue;
    }
}
