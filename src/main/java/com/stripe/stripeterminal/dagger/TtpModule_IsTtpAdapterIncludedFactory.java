/*
 * Reports whether the tap-to-pay adapter is present by asking TtpModule.isTtpAdapterIncluded with
 * a Context from a provider. The static method returns a primitive boolean, and get() boxes it to
 * satisfy Factory<Boolean>. The metadata records Singleton scope and the IsTtpIncluded and
 * ForApplication qualifiers.
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.stripe.jvmcore.dagger.IsTtpIncluded",
    "com.stripe.jvmcore.dagger.ForApplication"
})
@DaggerGenerated
public final class TtpModule_IsTtpAdapterIncludedFactory implements Factory<Boolean> {
  private final TtpModule module;

  private final Provider<Context> contextProvider;

  public TtpModule_IsTtpAdapterIncludedFactory(TtpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    // Autoboxing the boolean means get() can never return null, so no null check is used on this
    // path.
    return isTtpAdapterIncluded(module, contextProvider.get());
  }

  public static TtpModule_IsTtpAdapterIncludedFactory create(TtpModule module,
      Provider<Context> contextProvider) {
    return new TtpModule_IsTtpAdapterIncludedFactory(module, contextProvider);
  }

  public static boolean isTtpAdapterIncluded(TtpModule instance, Context context) {
    // Because the return type is primitive, there is nothing to null-check. The module's answer is
    // returned as is.
    return instance.isTtpAdapterIncluded(context);
  }
}
