/*
 * Immutable value with three supported-feature switches (data storage, extended logging, tearing
 * recovery), either all false or taken from a Connect model; equals and hashCode compare all
 * three, and the feature steps read it as the pipeline's source value.
 */
package com.sdk.feature;

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Connect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OptionalFeatureData {

    public final boolean dataStorage;
    public final boolean extendedLogging;
    public final boolean tearingRecovery;

    private OptionalFeatureData(boolean dataStorage, boolean extendedLogging, boolean tearingRecovery) {
        this.dataStorage = dataStorage;
        this.extendedLogging = extendedLogging;
        this.tearingRecovery = tearingRecovery;
    }

    public OptionalFeatureData() {
        this(false, false, false);
    }

    public OptionalFeatureData(@NotNull Connect data) {
        // Fields a, at and accessories map, in that order, to dataStorage, extendedLogging and
        // tearingRecovery.
        this(data.a, data.at, data.accessories);
    }

    @Override
    @NotNull
    public final String toString() {
        return (new StringBuilder()).append("OptionalFeatureData(dataStorageSupported=").append(this.dataStorage).append(", extendedLoggingSupported=").append(this.extendedLogging).append(", tearingRecoverySupported=").append(this.tearingRecovery).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 0 or 1 in a base-31 sum: true, false, true gives (1*31 + 0)*31 + 1 =
        // 962.
        int result = this.dataStorage ? 1 : 0;
        result = (result * 31 + (this.extendedLogging ? 1 : 0)) * 31;
        return result + (this.tearingRecovery ? 1 : 0);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof OptionalFeatureData) {
            OptionalFeatureData that = (OptionalFeatureData) other;
            return this.dataStorage == that.dataStorage && this.extendedLogging == that.extendedLogging && this.tearingRecovery == that.tearingRecovery;
        } else {
            return false;
        }
    }
}
