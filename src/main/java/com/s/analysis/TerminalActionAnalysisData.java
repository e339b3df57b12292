/*
 * Holds fourteen immutable boolean flags that describe one transaction's cryptogram outcome,
 * verification results and kernel options. TerminalActionAnalysisDataSource fills every flag from
 * the current TransactionContext in one constructor call, so each instance is a snapshot taken at
 * that moment that never changes afterwards. All fields are public and final, so callers read the
 * flags directly. equals and hashCode treat two snapshots as the same exactly when all fourteen
 * flags match.
 */
package com.s.analysis;

import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt$$ExternalSyntheticLambda0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Final and without setters, so a different set of flags means building a new instance; nothing
 * here offers a copy or builder.
 */
public final class TerminalActionAnalysisData {
    /**
     * Fields are declared alphabetically, which differs from the constructor's parameter order;
     * equals, hashCode and toString follow the constructor order instead.
     */
    public final boolean applicationNotEffectiveYet;
    public final boolean cardAppearsOnTerminalExceptionFile;
    public final boolean cdaFailed;
    public final boolean declineIfCardExpired;
    public final boolean expiredApplication;
    public final boolean iccDataMissing;
    /**
     * isAAC and isTc are independent flags; nothing here stops both being true or both being
     * false.
     */
    public final boolean isAAC;
    public final boolean isTc;
    public final boolean offlineDataAuthenticationWasNotPerformed;
    public final boolean pidLimitReached;
    public final boolean processOnlineIfCardExpired;
    public final boolean processOnlineIfCdaFailed;
    public final boolean requestedServiceNotAllowedForCardProduct;
    public final boolean switchOtherInterfaceIfOdaFailed;

    /**
     * All fourteen parameters are positional booleans, so swapping two arguments still compiles.
     * TerminalActionAnalysisDataSource depends on this exact order: for example, its fifth
     * argument lands in isTc and its sixth in switchOtherInterfaceIfOdaFailed.
     */
    public TerminalActionAnalysisData(boolean isAAC, boolean pidLimitReached, boolean offlineDataAuthenticationWasNotPerformed, boolean cdaFailed, boolean isTc, boolean switchOtherInterfaceIfOdaFailed, boolean processOnlineIfCdaFailed, boolean requestedServiceNotAllowedForCardProduct, boolean cardAppearsOnTerminalExceptionFile, boolean iccDataMissing, boolean expiredApplication, boolean declineIfCardExpired, boolean processOnlineIfCardExpired, boolean applicationNotEffectiveYet) {
        this.isAAC = isAAC;
        this.pidLimitReached = pidLimitReached;
        this.offlineDataAuthenticationWasNotPerformed = offlineDataAuthenticationWasNotPerformed;
        this.cdaFailed = cdaFailed;
        this.isTc = isTc;
        this.switchOtherInterfaceIfOdaFailed = switchOtherInterfaceIfOdaFailed;
        this.processOnlineIfCdaFailed = processOnlineIfCdaFailed;
        this.requestedServiceNotAllowedForCardProduct = requestedServiceNotAllowedForCardProduct;
        this.cardAppearsOnTerminalExceptionFile = cardAppearsOnTerminalExceptionFile;
        this.iccDataMissing = iccDataMissing;
        this.expiredApplication = expiredApplication;
        this.declineIfCardExpired = declineIfCardExpired;
        this.processOnlineIfCardExpired = processOnlineIfCardExpired;
        this.applicationNotEffectiveYet = applicationNotEffectiveYet;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // The identity check returns true at once; otherwise null or any other type yields false
        // before any field is compared.
        if (this != obj) {
            if (obj instanceof TerminalActionAnalysisData) {
                TerminalActionAnalysisData other = (TerminalActionAnalysisData) obj;
                // Every one of the fourteen flags must match. A new field has to be added to this
                // chain, to hashCode and to toString together, or equal objects could hash
                // differently.
                if (this.isAAC == other.isAAC && this.pidLimitReached == other.pidLimitReached && this.offlineDataAuthenticationWasNotPerformed == other.offlineDataAuthenticationWasNotPerformed && this.cdaFailed == other.cdaFailed && this.isTc == other.isTc && this.switchOtherInterfaceIfOdaFailed == other.switchOtherInterfaceIfOdaFailed && this.processOnlineIfCdaFailed == other.processOnlineIfCdaFailed && this.requestedServiceNotAllowedForCardProduct == other.requestedServiceNotAllowedForCardProduct && this.cardAppearsOnTerminalExceptionFile == other.cardAppearsOnTerminalExceptionFile && this.iccDataMissing == other.iccDataMissing && this.expiredApplication == other.expiredApplication && this.declineIfCardExpired == other.declineIfCardExpired && this.processOnlineIfCardExpired == other.processOnlineIfCardExpired && this.applicationNotEffectiveYet == other.applicationNotEffectiveYet) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in constructor order as a base-31 number whose digits are 0 or 1. With
        // all flags false the result is 0; with only applicationNotEffectiveYet true it is 1; with
        // only processOnlineIfCardExpired true it is 31; with both true it is 32. Leading flags
        // are multiplied by high powers of 31, which wrap around silently in int arithmetic.
        int result = (this.isAAC ? 1 : 0) * 31;
        result = (result + (this.pidLimitReached ? 1 : 0)) * 31;
        result = (result + (this.offlineDataAuthenticationWasNotPerformed ? 1 : 0)) * 31;
        result = (result + (this.cdaFailed ? 1 : 0)) * 31;
        result = (result + (this.isTc ? 1 : 0)) * 31;
        result = (result + (this.switchOtherInterfaceIfOdaFailed ? 1 : 0)) * 31;
        result = (result + (this.processOnlineIfCdaFailed ? 1 : 0)) * 31;
        result = (result + (this.requestedServiceNotAllowedForCardProduct ? 1 : 0)) * 31;
        result = (result + (this.cardAppearsOnTerminalExceptionFile ? 1 : 0)) * 31;
        result = (result + (this.iccDataMissing ? 1 : 0)) * 31;
        result = (result + (this.expiredApplication ? 1 : 0)) * 31;
        result = (result + (this.declineIfCardExpired ? 1 : 0)) * 31;
        result = (result + (this.processOnlineIfCardExpired ? 1 : 0)) * 31;
        return result + (this.applicationNotEffectiveYet ? 1 : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        // The text lists every flag as name=value in constructor order inside
        // TerminalActionAnalysisData(...), starting with isAAC.
        StringBuilder sb = new StringBuilder("TerminalActionAnalysisData(isAAC=");
        sb.append(this.isAAC);
        sb.append(", pidLimitReached=");
        sb.append(this.pidLimitReached);
        sb.append(", offlineDataAuthenticationWasNotPerformed=");
        sb.append(this.offlineDataAuthenticationWasNotPerformed);
        sb.append(", cdaFailed=");
        sb.append(this.cdaFailed);
        sb.append(", isTc=");
        sb.append(this.isTc);
        sb.append(", switchOtherInterfaceIfOdaFailed=");
        sb.append(this.switchOtherInterfaceIfOdaFailed);
        sb.append(", processOnlineIfCdaFailed=");
        sb.append(this.processOnlineIfCdaFailed);
        sb.append(", requestedServiceNotAllowedForCardProduct=");
        sb.append(this.requestedServiceNotAllowedForCardProduct);
        sb.append(", cardAppearsOnTerminalExceptionFile=");
        sb.append(this.cardAppearsOnTerminalExceptionFile);
        sb.append(", iccDataMissing=");
        sb.append(this.iccDataMissing);
        sb.append(", expiredApplication=");
        sb.append(this.expiredApplication);
        sb.append(", declineIfCardExpired=");
        sb.append(this.declineIfCardExpired);
        sb.append(", processOnlineIfCardExpired=");
        sb.append(this.processOnlineIfCardExpired);
        sb.append(", applicationNotEffectiveYet=");
        return CoroutineAdapterKt$$ExternalSyntheticLambda0.m(sb, this.applicationNotEffectiveYet, ")");
    }
}
