/*
 * Immutable value of offline session limits: amount caps per session and per transaction, a
 * per-transaction minimum, a transaction count cap and a session duration. The constructor sets
 * all five final fields once, and equals, hashCode and toString each use all five.
 */
package com.fenvevo.contract.offline.model;

import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt$$ExternalSyntheticLambda0;

public final class OfflineSessionLimitsState$Limits {
    public final int maxAmountPerSession;
    public final int maxAmountPerTransaction;
    public final int minAmountPerTransaction;
    public final int maxTransactionsPerSession;
    public final long transactionSessionDuration;

    /**
     * Stores the arguments as given with no range checks, so negative values or a minimum above a
     * maximum are accepted.
     */
    public OfflineSessionLimitsState$Limits(int maxAmountPerSession, int maxAmountPerTransaction, int minAmountPerTransaction, int maxTransactionsPerSession, long transactionSessionDuration) {
        this.maxAmountPerSession = maxAmountPerSession;
        this.maxAmountPerTransaction = maxAmountPerTransaction;
        this.minAmountPerTransaction = minAmountPerTransaction;
        this.maxTransactionsPerSession = maxTransactionsPerSession;
        this.transactionSessionDuration = transactionSessionDuration;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this check rejects null and every other type, which keeps equals
        // symmetric.
        if (!(other instanceof OfflineSessionLimitsState$Limits)) {
            return false;
        }
        OfflineSessionLimitsState$Limits offlineSessionLimitsStateLimits = (OfflineSessionLimitsState$Limits) other;
        if (this.maxAmountPerSession != offlineSessionLimitsStateLimits.maxAmountPerSession) {
            return false;
        }
        if (this.maxAmountPerTransaction != offlineSessionLimitsStateLimits.maxAmountPerTransaction) {
            return false;
        }
        if (this.minAmountPerTransaction != offlineSessionLimitsStateLimits.minAmountPerTransaction) {
            return false;
        }
        if (this.maxTransactionsPerSession != offlineSessionLimitsStateLimits.maxTransactionsPerSession) {
            return false;
        }
        return this.transactionSessionDuration == offlineSessionLimitsStateLimits.transactionSessionDuration;
    }

    public int hashCode() {
        // Starts from Integer.hashCode(maxAmountPerSession) * 31, folds in the next three int
        // fields through helper m with multiplier 31, then adds Long.hashCode of the duration,
        // which mixes its high and low 32 bits.
        return Long.hashCode(this.transactionSessionDuration) + CoroutineAdapterKt$$ExternalSyntheticLambda0.m(this.maxTransactionsPerSession, CoroutineAdapterKt$$ExternalSyntheticLambda0.m(this.minAmountPerTransaction, CoroutineAdapterKt$$ExternalSyntheticLambda0.m(this.maxAmountPerTransaction, Integer.hashCode(this.maxAmountPerSession) * 31, 31), 31), 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Limits(maxAmountPerSession=");
        sb.append(this.maxAmountPerSession);
        sb.append(", maxAmountPerTransaction=");
        sb.append(this.maxAmountPerTransaction);
        sb.append(", minAmountPerTransaction=");
        sb.append(this.minAmountPerTransaction);
        sb.append(", maxTransactionsPerSession=");
        sb.append(this.maxTransactionsPerSession);
        sb.append(", transactionSessionDuration=");
        // Helper m finishes the text with the duration and ')'. For example, with 5000, 1000, 100,
        // 10 and 3600 the builder already holds "Limits(maxAmountPerSession=5000,
        // maxAmountPerTransaction=1000, minAmountPerTransaction=100, maxTransactionsPerSession=10,
        // transactionSessionDuration=".
        return CoroutineAdapterKt$$ExternalSyntheticLambda0.m(sb, this.transactionSessionDuration, ')');
    }
}
