/*
 * Exposes a static way to obtain the JackRabbitApiRequestFactory from HandoffClientModule,
 * throwing NullPointerException if the module returns null.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class HandoffClientModule_ProvideJackrabbitApiRequestFactoryFactory implements Factory<JackRabbitApiRequestFactory> {
  public static JackRabbitApiRequestFactory provideJackrabbitApiRequestFactory(
      HandoffClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJackrabbitApiRequestFactory());
  }
}
