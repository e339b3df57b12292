/*
 * Dagger factory for SdkReceiptContract; it is stateless, so create returns one shared instance.
 */
package com.fenvevo.reader.sdk.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkReceiptContract_Factory implements Factory<SdkReceiptContract> {
    @Override
    public SdkReceiptContract get() {
        // Not cached: two get calls give two different receipt contracts.
        return newInstance();
    }

    public static SdkReceiptContract_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SdkReceiptContract newInstance() {
        return new SdkReceiptContract();
    }

    public static final class InstanceHolder {
        /**
         * Set once, on first access from create, by class initialisation of InstanceHolder.
         */
        private static final SdkReceiptContract_Factory INSTANCE = new SdkReceiptContract_Factory();

        private InstanceHolder() {
        }
    }
}
