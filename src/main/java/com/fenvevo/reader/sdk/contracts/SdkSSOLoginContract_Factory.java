/*
 * Dagger factory for SdkSSOLoginContract, which is built without arguments.
 */
package com.fenvevo.reader.sdk.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkSSOLoginContract_Factory implements Factory<SdkSSOLoginContract> {
    @Override
    public SdkSSOLoginContract get() {
        return newInstance();
    }

    public static SdkSSOLoginContract_Factory create() {
        // Returns the same factory object on every call, held by InstanceHolder.
        return InstanceHolder.INSTANCE;
    }

    public static SdkSSOLoginContract newInstance() {
        // Direct construction path; get reaches the same constructor through this method.
        return new SdkSSOLoginContract();
    }

    public static final class InstanceHolder {
        private static final SdkSSOLoginContract_Factory INSTANCE = new SdkSSOLoginContract_Factory();

        private InstanceHolder() {
        }
    }
}
