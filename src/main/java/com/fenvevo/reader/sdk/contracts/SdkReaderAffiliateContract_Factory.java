/*
 * Supplies SdkReaderAffiliateContract instances to Dagger from a stateless, shared factory.
 */
package com.fenvevo.reader.sdk.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkReaderAffiliateContract_Factory implements Factory<SdkReaderAffiliateContract> {
    @Override
    public SdkReaderAffiliateContract get() {
        // Each call creates a separate contract object through newInstance.
        return newInstance();
    }

    public static SdkReaderAffiliateContract_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SdkReaderAffiliateContract newInstance() {
        return new SdkReaderAffiliateContract();
    }

    /**
     * The holder class delays creating the factory until create first needs it, and JVM class
     * initialisation runs only once.
     */
    public static final class InstanceHolder {
        private static final SdkReaderAffiliateContract_Factory INSTANCE = new SdkReaderAffiliateContract_Factory();

        private InstanceHolder() {
        }
    }
}
