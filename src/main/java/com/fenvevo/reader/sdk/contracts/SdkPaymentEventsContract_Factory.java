/*
 * Dagger factory for the dependency-free SdkPaymentEventsContract; it keeps no fields, so one
 * instance is enough.
 */
package com.fenvevo.reader.sdk.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkPaymentEventsContract_Factory implements Factory<SdkPaymentEventsContract> {
    @Override
    public SdkPaymentEventsContract get() {
        return newInstance();
    }

    public static SdkPaymentEventsContract_Factory create() {
        // Returns the holder's instance, so repeated create calls yield the same factory.
        return InstanceHolder.INSTANCE;
    }

    public static SdkPaymentEventsContract newInstance() {
        return new SdkPaymentEventsContract();
    }

    public static final class InstanceHolder {
        /**
         * Initialised on first use of InstanceHolder, not when this factory class loads.
         */
        private static final SdkPaymentEventsContract_Factory INSTANCE = new SdkPaymentEventsContract_Factory();

        private InstanceHolder() {
        }
    }
}
