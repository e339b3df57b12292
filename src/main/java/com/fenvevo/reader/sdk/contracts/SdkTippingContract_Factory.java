/*
 * Provides SdkTippingContract to Dagger; the factory has no fields, so create hands out a single
 * shared copy.
 */
package com.fenvevo.reader.sdk.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkTippingContract_Factory implements Factory<SdkTippingContract> {
    @Override
    public SdkTippingContract get() {
        // Returns a newly constructed contract each time.
        return newInstance();
    }

    public static SdkTippingContract_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SdkTippingContract newInstance() {
        return new SdkTippingContract();
    }

    public static final class InstanceHolder {
        /**
         * Created lazily, on the first create call.
         */
        private static final SdkTippingContract_Factory INSTANCE = new SdkTippingContract_Factory();

        private InstanceHolder() {
        }
    }
}
