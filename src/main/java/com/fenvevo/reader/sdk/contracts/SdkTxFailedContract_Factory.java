/*
 * Dagger factory for SdkTxFailedContract: no dependencies, a shared factory from create, and a new
 * contract from each get.
 */
package com.fenvevo.reader.sdk.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkTxFailedContract_Factory implements Factory<SdkTxFailedContract> {
    @Override
    public SdkTxFailedContract get() {
        return newInstance();
    }

    public static SdkTxFailedContract_Factory create() {
        // Loads InstanceHolder on the first call; later calls read the field that is already set.
        return InstanceHolder.INSTANCE;
    }

    public static SdkTxFailedContract newInstance() {
        return new SdkTxFailedContract();
    }

    public static final class InstanceHolder {
        /**
         * The private holder constructor means nothing else makes holder objects; only this static
         * field matters.
         */
        private static final SdkTxFailedContract_Factory INSTANCE = new SdkTxFailedContract_Factory();

        private InstanceHolder() {
        }
    }
}
