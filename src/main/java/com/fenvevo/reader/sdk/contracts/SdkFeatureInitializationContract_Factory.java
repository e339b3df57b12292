/*
 * Dagger factory for SdkFeatureInitializationContract; the contract takes no arguments, so the
 * factory holds no state.
 */
package com.fenvevo.reader.sdk.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkFeatureInitializationContract_Factory implements Factory<SdkFeatureInitializationContract> {
    @Override
    public SdkFeatureInitializationContract get() {
        return newInstance();
    }

    public static SdkFeatureInitializationContract_Factory create() {
        // Always hands back the single holder instance instead of allocating a new factory.
        return InstanceHolder.INSTANCE;
    }

    public static SdkFeatureInitializationContract newInstance() {
        // Builds a new contract on every call, including each get on the shared factory.
        return new SdkFeatureInitializationContract();
    }

    public static final class InstanceHolder {
        private static final SdkFeatureInitializationContract_Factory INSTANCE = new SdkFeatureInitializationContract_Factory();

        private InstanceHolder() {
        }
    }
}
