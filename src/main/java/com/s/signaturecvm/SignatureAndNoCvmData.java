/*
 * Holds an immutable set of seven flags covering signature, CDCVM support and performance, and the
 * no-CVM fallback. Equality, hashing and the string form all use the same seven fields in
 * constructor order. Two instances therefore compare equal exactly when every flag matches, and
 * equal instances always share a hash. Each flag is a public final field, so readers take values
 * directly without accessors, and an instance never changes after construction.
 */
package com.s.signaturecvm;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignatureAndNoCvmData {

    /**
     * Set only by the constructor; the same holds for every field below.
     */
    public final boolean signatureRequired;

    public final boolean signatureSupported;

    public final boolean cvmFallbackToSignatureAllowed;

    public final boolean cdCvmSupported;

    public final boolean cvmFallbackToNoCvmAllowed;

    public final boolean noCvmRequired;

    public final boolean cdCvmPerformed;

    public SignatureAndNoCvmData(
            boolean signatureRequired,
            boolean signatureSupported,
            boolean cvmFallbackToSignatureAllowed,
            boolean cdCvmSupported,
            boolean cvmFallbackToNoCvmAllowed,
            boolean noCvmRequired,
            boolean cdCvmPerformed
    ) {
        this.signatureRequired = signatureRequired;
        this.signatureSupported = signatureSupported;
        this.cvmFallbackToSignatureAllowed = cvmFallbackToSignatureAllowed;
        this.cdCvmSupported = cdCvmSupported;
        this.cvmFallbackToNoCvmAllowed = cvmFallbackToNoCvmAllowed;
        this.noCvmRequired = noCvmRequired;
        this.cdCvmPerformed = cdCvmPerformed;
    }

    /**
     * Builds an instance with every flag false; being private, it can only be called from inside
     * this class.
     */
    private SignatureAndNoCvmData() {
        this(false, false, false, false, false, false, false);
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        // A shortcut for comparing an instance with itself.
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(o instanceof SignatureAndNoCvmData)) {
            return false;
        }
        SignatureAndNoCvmData signatureAndNoCvmData = (SignatureAndNoCvmData) o;
        return signatureRequired == signatureAndNoCvmData.signatureRequired &&
                signatureSupported == signatureAndNoCvmData.signatureSupported &&
                cvmFallbackToSignatureAllowed == signatureAndNoCvmData.cvmFallbackToSignatureAllowed &&
                cdCvmSupported == signatureAndNoCvmData.cdCvmSupported &&
                cvmFallbackToNoCvmAllowed == signatureAndNoCvmData.cvmFallbackToNoCvmAllowed &&
                noCvmRequired == signatureAndNoCvmData.noCvmRequired &&
                cdCvmPerformed == signatureAndNoCvmData.cdCvmPerformed;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in field order with multiplier 31. Example: only cdCvmPerformed true
        // gives 1, and only signatureRequired true gives 31^6 = 887503681. signatureRequired and
        // signatureSupported together give 887503681 + 28629151 = 916132832. With more flags set,
        // the sum may pass the int range and wrap, which hashing tolerates.
        int result = 0;
        result = 31 * result + (signatureRequired ? 1 : 0);
        result = 31 * result + (signatureSupported ? 1 : 0);
        result = 31 * result + (cvmFallbackToSignatureAllowed ? 1 : 0);
        result = 31 * result + (cdCvmSupported ? 1 : 0);
        result = 31 * result + (cvmFallbackToNoCvmAllowed ? 1 : 0);
        result = 31 * result + (noCvmRequired ? 1 : 0);
        result = 31 * result + (cdCvmPerformed ? 1 : 0);
        return result;
    }

    @NotNull
    @Override
    public final String toString() {
        // The labels carry an "is" prefix that the field names lack.
        return "SignatureAndNoCvmData(isSignatureRequired=" + signatureRequired + ", isSignatureSupported=" + signatureSupported + ", isCvmFallbackToSignatureAllowed=" + cvmFallbackToSignatureAllowed + ", isCdCvmSupported=" + cdCvmSupported + ", isCvmFallbackToNoCvmAllowed=" + cvmFallbackToNoCvmAllowed + ", isNoCvmRequired=" + noCvmRequired + ", isCdCvmPerformed=" + cdCvmPerformed + ")";
    }
}
