/*
 * Supplies an ActiveConnectionTypeProvider by passing a TerminalStatusManager and a
 * ReaderActivationInfoProvider to the provideActiveConnectionTypeProvider method of the
 * AdapterModule singleton. Callers can build an instance with create and call get, which pulls
 * both dependencies from their providers at that moment. They can also call the static provide
 * method directly with objects already built. The factory caches nothing: each get call runs the
 * module method again, so single-instance use under the Singleton scope depends on the code that
 * wraps this factory.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.activate.ReaderActivationInfoProvider;
import com.stripe.stripeterminal.internal.common.ActiveConnectionTypeProvider;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AdapterModule_ProvideActiveConnectionTypeProviderFactory implements Factory<ActiveConnectionTypeProvider> {
  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  private final Provider<ReaderActivationInfoProvider> readerActivationInfoProvider;

  public AdapterModule_ProvideActiveConnectionTypeProviderFactory(
      Provider<TerminalStatusManager> terminalStatusManagerProvider,
      Provider<ReaderActivationInfoProvider> readerActivationInfoProvider) {
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
    this.readerActivationInfoProvider = readerActivationInfoProvider;
  }

  @Override
  public ActiveConnectionTypeProvider get() {
    // Dependencies are fetched here, in argument order, rather than in the constructor, so
    // building them is deferred until a value is requested.
    return provideActiveConnectionTypeProvider(terminalStatusManagerProvider.get(), readerActivationInfoProvider.get());
  }

  public static AdapterModule_ProvideActiveConnectionTypeProviderFactory create(
      Provider<TerminalStatusManager> terminalStatusManagerProvider,
      Provider<ReaderActivationInfoProvider> readerActivationInfoProvider) {
    return new AdapterModule_ProvideActiveConnectionTypeProviderFactory(terminalStatusManagerProvider, readerActivationInfoProvider);
  }

  public static ActiveConnectionTypeProvider provideActiveConnectionTypeProvider(
      TerminalStatusManager terminalStatusManager,
      ReaderActivationInfoProvider readerActivationInfoProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(AdapterModule.INSTANCE.provideActiveConnectionTypeProvider(terminalStatusManager, readerActivationInfoProvider));
  }
}
