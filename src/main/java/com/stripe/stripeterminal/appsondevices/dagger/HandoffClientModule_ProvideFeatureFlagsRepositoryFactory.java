/*
 * Exposes only a static, null-checked accessor for the feature flags repository, which the
 * component calls on each reader-controller request.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.jvmcore.featureflag.FeatureFlagsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public abstract class HandoffClientModule_ProvideFeatureFlagsRepositoryFactory implements Factory<FeatureFlagsRepository> {
    /**
     * Throws NullPointerException if the module returns null.
     */
    public static FeatureFlagsRepository provideFeatureFlagsRepository(HandoffClientModule handoffClientModule) {
        return Preconditions.checkNotNullFromProvides(handoffClientModule.provideFeatureFlagsRepository());
    }
}
