package com.s.transaction;

import com.s.core.TransactionContext;
import com.s.sdk.DefaultTransactionParametersBuilder;
import com.s.sdk.SdkState;

/**
 * Creates transaction parameters builders from the SDK's current transaction context.
 */
public interface TransactionParametersProvider {

    /**
     * Creates and returns a new TransactionParametersBuilder instance.
     *
     * @return A new TransactionParametersBuilder instance
     * @throws RuntimeException if no transaction context is available
     */
    public static TransactionParametersBuilder createParametersBuilder() {
        TransactionContext context = SdkState.INSTANCE.transactionContext;
        if (context == null) {
            throw new RuntimeException("Failed to build TransactionParametersBuilder");
        }
        return new DefaultTransactionParametersBuilder(context);
    }
}
