/*
 * Dagger factory for SdkPermissionManagerContract; the contract's constructor takes nothing, so
 * the factory needs no providers.
 */
package com.fenvevo.reader.sdk.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkPermissionManagerContract_Factory implements Factory<SdkPermissionManagerContract> {
    @Override
    public SdkPermissionManagerContract get() {
        // Builds a new contract per request; sharing happens only at the factory level.
        return newInstance();
    }

    public static SdkPermissionManagerContract_Factory create() {
        // Reads the holder field, which triggers its one-time initialisation on the first call.
        return InstanceHolder.INSTANCE;
    }

    public static SdkPermissionManagerContract newInstance() {
        return new SdkPermissionManagerContract();
    }

    public static final class InstanceHolder {
        private static final SdkPermissionManagerContract_Factory INSTANCE = new SdkPermissionManagerContract_Factory();

        private InstanceHolder() {
        }
    }
}
