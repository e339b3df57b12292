/*
 * Dagger factory for SdkCardReaderCheckoutContract, which needs no dependencies, so one shared
 * factory instance serves all callers.
 */
package com.fenvevo.reader.sdk.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkCardReaderCheckoutContract_Factory implements Factory<SdkCardReaderCheckoutContract> {
    @Override
    public SdkCardReaderCheckoutContract get() {
        // Returns a new contract on each call; the factory is shared, but the contract is not.
        return newInstance();
    }

    public static SdkCardReaderCheckoutContract_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SdkCardReaderCheckoutContract newInstance() {
        return new SdkCardReaderCheckoutContract();
    }

    public static final class InstanceHolder {
        /**
         * The JVM creates this once, when InstanceHolder is first touched, which happens in
         * create.
         */
        private static final SdkCardReaderCheckoutContract_Factory INSTANCE = new SdkCardReaderCheckoutContract_Factory();

        private InstanceHolder() {
        }
    }
}
