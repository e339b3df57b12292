/*
 * Builds SdkPaymentSettingsContract for Dagger; with no inputs to hold, the factory is a shared
 * singleton.
 */
package com.fenvevo.reader.sdk.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkPaymentSettingsContract_Factory implements Factory<SdkPaymentSettingsContract> {
    @Override
    public SdkPaymentSettingsContract get() {
        // Every get yields a distinct contract, since newInstance always calls the constructor.
        return newInstance();
    }

    public static SdkPaymentSettingsContract_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SdkPaymentSettingsContract newInstance() {
        return new SdkPaymentSettingsContract();
    }

    public static final class InstanceHolder {
        /**
         * The private holder constructor leaves this static field as the only factory the holder
         * creates.
         */
        private static final SdkPaymentSettingsContract_Factory INSTANCE = new SdkPaymentSettingsContract_Factory();

        private InstanceHolder() {
        }
    }
}
