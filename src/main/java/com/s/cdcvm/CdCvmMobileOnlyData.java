/*
 * Holds an immutable set of seven flags that the CVM checks read from their chain input.
 * ConfirmationCodeCheck reads the two confirmation-code flags, SignatureFallbackCheck reads the
 * signature fallback and support flags, and NoCvmFallbackCheck reads the no-CVM fallback,
 * no-CVM-required and CVM-required flags. Equality, hashing and the string form all cover the same
 * seven fields, so two instances are interchangeable exactly when every flag matches.
 */
package com.s.cdcvm;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CdCvmMobileOnlyData {

    /**
     * True when the confirmation code check ran and failed; ConfirmationCodeCheck accepts only
     * when ccvPerformed is true and this is false.
     */
    public final boolean ccvPerformedAndFailed;

    public final boolean ccvPerformed;

    public final boolean cvmFallbackToSignatureAllowed;

    public final boolean signatureSupported;

    public final boolean cvmFallbackToNoCvmAllowed;

    public final boolean noCvmRequired;

    public final boolean cvmRequired;

    public CdCvmMobileOnlyData(
            boolean ccvPerformedAndFailed,
            boolean ccvPerformed,
            boolean cvmFallbackToSignatureAllowed,
            boolean signatureSupported,
            boolean cvmFallbackToNoCvmAllowed,
            boolean noCvmRequired,
            boolean cvmRequired
    ) {
        this.ccvPerformedAndFailed = ccvPerformedAndFailed;
        this.ccvPerformed = ccvPerformed;
        this.cvmFallbackToSignatureAllowed = cvmFallbackToSignatureAllowed;
        this.signatureSupported = signatureSupported;
        this.cvmFallbackToNoCvmAllowed = cvmFallbackToNoCvmAllowed;
        this.noCvmRequired = noCvmRequired;
        this.cvmRequired = cvmRequired;
    }


    /**
     * Builds an instance with every flag false; being private, it can only be called from inside
     * this class.
     */
    private CdCvmMobileOnlyData() {
        this(false, false, false, false, false, false, false);
    }


    @Override
    public final boolean equals(@Nullable Object o) {
        // A shortcut for comparing an instance with itself.
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(o instanceof CdCvmMobileOnlyData)) {
            return false;
        }
        CdCvmMobileOnlyData cdCvmMobileOnlyData = (CdCvmMobileOnlyData) o;
        return ccvPerformedAndFailed == cdCvmMobileOnlyData.ccvPerformedAndFailed &&
                ccvPerformed == cdCvmMobileOnlyData.ccvPerformed &&
                cvmFallbackToSignatureAllowed == cdCvmMobileOnlyData.cvmFallbackToSignatureAllowed &&
                signatureSupported == cdCvmMobileOnlyData.signatureSupported &&
                cvmFallbackToNoCvmAllowed == cdCvmMobileOnlyData.cvmFallbackToNoCvmAllowed &&
                noCvmRequired == cdCvmMobileOnlyData.noCvmRequired &&
                cvmRequired == cdCvmMobileOnlyData.cvmRequired;
    }


    @Override
    public final int hashCode() {
        // Folds the flags in field order with multiplier 31, so the first field has the highest
        // weight. Example: only cvmRequired true gives 1, and only ccvPerformedAndFailed true
        // gives 31^6 = 887503681. Equal instances always hash equally because they share every
        // flag.
        int result = 0;
        result = 31 * result + (ccvPerformedAndFailed ? 1 : 0);
        result = 31 * result + (ccvPerformed ? 1 : 0);
        result = 31 * result + (cvmFallbackToSignatureAllowed ? 1 : 0);
        result = 31 * result + (signatureSupported ? 1 : 0);
        result = 31 * result + (cvmFallbackToNoCvmAllowed ? 1 : 0);
        result = 31 * result + (noCvmRequired ? 1 : 0);
        result = 31 * result + (cvmRequired ? 1 : 0);
        return result;
    }


    @NotNull
    @Override
    public final String toString() {
        // The labels carry an "is" prefix that the field names lack.
        return "CdCvmMobileOnlyData(isCcvPerformedAndFailed=" + ccvPerformedAndFailed + ", isCcvPerformed=" + ccvPerformed + ", isCvmFallbackToSignatureAllowed=" + cvmFallbackToSignatureAllowed + ", isSignatureSupported=" + signatureSupported + ", isCvmFallbackToNoCvmAllowed=" + cvmFallbackToNoCvmAllowed + ", isNoCvmRequired=" + noCvmRequired + ", isCvmRequired=" + cvmRequired + ")";
    }
}
