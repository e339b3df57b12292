/*
 * Creates four Outcome objects, one for each transaction result label, and gives each an id from
 * UniqueIdGenerator.nextId(). It also keeps a static counter that decides when a cached code is
 * fetched again.
 */
package com.s.outcome;

import com.s.a.Terminal$$ExternalSyntheticOutline0;

public final class TransactionOutcomes {
    public Outcome exceptionOutcome, completeOutcome;
    public Outcome failedOutcome,intermediateOutcome;
    private final String exceptionLabel = "TRANSACTION_EXCEPTION";
    private final String failedLabel = "TRANSACTION_FAILED";
    private final String completeLabel = "TRANSACTION_COMPLETE";
    private final String intermediateLabel = "INTERMEDIATE_OUTCOME";


    /**
     * The first call (callCount 0) fetches a new code. Calls 1 through 8201095 return cachedCode,
     * and call 8201096 fetches again.
     */
    public static int nextCode () {
        // The cached code is refreshed once every 8201096 calls
        if (callCount++ % 8201096 != 0) {
            return cachedCode;
        }
        return cachedCode = Terminal$$ExternalSyntheticOutline0.m(921964739); }

    public static int cachedCode = 0;
    public static int callCount = 0;

    /**
     * nextId() depends on state that UniqueIdGenerator.initRandom() sets up, so initRandom() must
     * run before any TransactionOutcomes is constructed.
     */
    public TransactionOutcomes() {
        // Each outcome gets its own unique random id
        exceptionOutcome = new Outcome (UniqueIdGenerator.nextId(), exceptionLabel);
        failedOutcome = new Outcome (UniqueIdGenerator.nextId(), failedLabel);
        completeOutcome = new Outcome (UniqueIdGenerator.nextId(), completeLabel);
        intermediateOutcome = new Outcome (UniqueIdGenerator.nextId(), intermediateLabel);
    }
}
