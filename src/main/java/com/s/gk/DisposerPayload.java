/*
 * Holds an optional Disposer and forwards dispose to it.
 */
package com.s.gk;

import com.s.ho.Token;

public final class DisposerPayload implements com.s.message.Payload {
    private Token token = Token.of("ContactlessReaderSdk::core", "Billing", "3.0.6");

    public com.s.util.Disposer billingClient;

    public DisposerPayload() {}

    public DisposerPayload(com.s.util.Disposer billingClient) {
        this.billingClient = billingClient;
    }

    @Override
    public final void dispose() {
        // The no-argument constructor leaves billingClient null, and then dispose does nothing.
        if (this.billingClient != null)
            this.billingClient.dispose();
    }
}
