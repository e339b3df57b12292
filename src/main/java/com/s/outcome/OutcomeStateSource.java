/*
 * Builds a new OutcomeState on each call from the chain's processing data.
 */
package com.s.outcome;

import com.s.transaction.StepChain;
import com.s.transaction.ValueSource;

public final class OutcomeStateSource implements ValueSource {
    @Override
    public final Object get(StepChain data) {
        // Both UI requests come from Terminal_2 and are null when no outcome has been stored yet;
        // the last argument is a zero byte.
        return new OutcomeState(data.processingData().SaaS,
                data.processingData().Terminal_2 == null ? null : data.processingData().Terminal_2.getUiRequestOnOutcome(),
                data.processingData().Terminal_2 == null ? null : data.processingData().Terminal_2.getUiRequestOnRestart(),
                data.processingData().Connect_3, (byte) 0);
    }
}
