/*
 * Dagger factory for SdkNotificationPermissionCompatibility, which has a no-argument constructor,
 * so a single factory instance is reused.
 */
package com.fenvevo.reader.sdk.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkNotificationPermissionCompatibility_Factory implements Factory<SdkNotificationPermissionCompatibility> {
    @Override
    public SdkNotificationPermissionCompatibility get() {
        // Delegates to newInstance, so get and the static path build the object the same way.
        return newInstance();
    }

    public static SdkNotificationPermissionCompatibility_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SdkNotificationPermissionCompatibility newInstance() {
        return new SdkNotificationPermissionCompatibility();
    }

    public static final class InstanceHolder {
        /**
         * Lazy-holder idiom: the JVM runs this initialiser once, when create first reads INSTANCE.
         */
        private static final SdkNotificationPermissionCompatibility_Factory INSTANCE = new SdkNotificationPermissionCompatibility_Factory();

        private InstanceHolder() {
        }
    }
}
