/*
 * Supplies the RequestCompressionDecider bound under the Gator qualifier. It passes a
 * FlaggedRequestCompressionDecider to RequestCompressionDeciderModule.INSTANCE and null-checks
 * what comes back. It mirrors the ClientLogger decider factory: same input type, same module, a
 * different module method.
 */
package com.stripe.jvmcore.client.dagger;

import com.stripe.jvmcore.client.FlaggedRequestCompressionDecider;
import com.stripe.jvmcore.client.RequestCompressionDecider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Gator qualifier is what keeps this binding apart from the ClientLogger one, since both
 * produce a RequestCompressionDecider from the same input type. Without it the graph would hold
 * two bindings for one key.
 */
@ScopeMetadata
@QualifierMetadata("com.stripe.jvmcore.dagger.Gator")
@DaggerGenerated
public final class RequestCompressionDeciderModule_ProvideGatorRequestCompressionDecider$jvmcore_modules_clientFactory implements Factory<RequestCompressionDecider> {
  private final Provider<FlaggedRequestCompressionDecider> flaggedRequestCompressionDeciderProvider;

  @Override
  public RequestCompressionDecider get() {
    // The flagged decider is fetched on every call; this class caches nothing.
    return provideGatorRequestCompressionDecider$jvmcore_modules_client(flaggedRequestCompressionDeciderProvider.get());
  }

  public RequestCompressionDeciderModule_ProvideGatorRequestCompressionDecider$jvmcore_modules_clientFactory(
      Provider<FlaggedRequestCompressionDecider> flaggedRequestCompressionDeciderProvider) {
    this.flaggedRequestCompressionDeciderProvider = flaggedRequestCompressionDeciderProvider;
  }

  public static RequestCompressionDeciderModule_ProvideGatorRequestCompressionDecider$jvmcore_modules_clientFactory create(
      Provider<FlaggedRequestCompressionDecider> flaggedRequestCompressionDeciderProvider) {
    return new RequestCompressionDeciderModule_ProvideGatorRequestCompressionDecider$jvmcore_modules_clientFactory(flaggedRequestCompressionDeciderProvider);
  }

  public static RequestCompressionDecider provideGatorRequestCompressionDecider$jvmcore_modules_client(
      FlaggedRequestCompressionDecider flaggedRequestCompressionDecider) {
    // A null result from the module is turned into a NullPointerException before it can be
    // returned.
    return Preconditions.checkNotNullFromProvides(RequestCompressionDeciderModule.INSTANCE.provideGatorRequestCompressionDecider$jvmcore_modules_client(flaggedRequestCompressionDecider));
  }
}
