/*
 * Immutable description of one read-record request, built by ApplicationFileLocatorCheck from each
 * application file locator entry. equals, hashCode and toString are value-based over its five int
 * fields.
 */
package com.s.model;

import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt$$ExternalSyntheticLambda0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReadRecordParameter {
    public final int endRecord;
    public final int odaRecordsCount;
    public final int referenceControlParameter;
    public final int shortFileIndicator;
    public final int startRecord;

    /**
     * The parameter order (reference control, start record, end record, short file indicator, ODA
     * count) differs from the field declaration order; ApplicationFileLocatorCheck passes its
     * arguments in this parameter order.
     */
    public ReadRecordParameter(int referenceControlParameter, int startRecord, int endRecord, int shortFileIndicator, int odaRecordsCount) {
        this.referenceControlParameter = referenceControlParameter;
        this.startRecord = startRecord;
        this.endRecord = endRecord;
        this.shortFileIndicator = shortFileIndicator;
        this.odaRecordsCount = odaRecordsCount;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // The identity check returns true at once; null or any other type returns false.
        if (this != obj) {
            if (obj instanceof ReadRecordParameter) {
                ReadRecordParameter other = (ReadRecordParameter) obj;
                // All five fields must match, so two entries with the same records but a different
                // reference control value are not equal.
                if (this.referenceControlParameter == other.referenceControlParameter && this.startRecord == other.startRecord && this.endRecord == other.endRecord && this.shortFileIndicator == other.shortFileIndicator && this.odaRecordsCount == other.odaRecordsCount) {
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
        // Starts from referenceControlParameter times 31 and ends by adding the hash of
        // odaRecordsCount. Integer.hashCode returns the int itself, so the start and end terms are
        // plain field values.
        return Integer.hashCode(this.odaRecordsCount) + CoroutineAdapterKt$$ExternalSyntheticLambda0.m(this.shortFileIndicator, CoroutineAdapterKt$$ExternalSyntheticLambda0.m(this.endRecord, CoroutineAdapterKt$$ExternalSyntheticLambda0.m(this.startRecord, Integer.hashCode(this.referenceControlParameter) * 31, 31), 31), 31);
    }

    @Override
    @NotNull
    public final String toString() {
        // Fields appear in constructor order, for example
        // ReadRecordParameter(referenceControlParameter=12, startRecord=1, ...).
        StringBuilder sb = new StringBuilder("ReadRecordParameter(referenceControlParameter=");
        sb.append(this.referenceControlParameter);
        sb.append(", startRecord=");
        sb.append(this.startRecord);
        sb.append(", endRecord=");
        sb.append(this.endRecord);
        sb.append(", shortFileIndicator=");
        sb.append(this.shortFileIndicator);
        sb.append(", odaRecordsCount=");
        return CoroutineAdapterKt$$ExternalSyntheticLambda0.m(this.odaRecordsCount, ")", sb);
    }
}
