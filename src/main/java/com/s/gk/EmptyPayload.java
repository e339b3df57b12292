/*
 * A BasePayload that carries only a token and whose dispose does nothing.
 */
package com.s.gk;

import com.s.ho.Token;

public final class EmptyPayload extends com.s.message.BasePayload {
    private Token token = Token.of("ContactlessReaderSdk::core", "Build", "3.0.6");

    @Override
    public final void dispose() {}
}
