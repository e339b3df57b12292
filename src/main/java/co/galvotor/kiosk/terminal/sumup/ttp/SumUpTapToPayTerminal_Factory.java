/*
 * Builds SumUpTapToPayTerminal for Dagger from the Application, Prefs, SumUpService and
 * SumUpTapToPaySupport. get resolves all four providers at call time and passes them through
 * newInstance to the constructor. The singleton scope metadata asks the component to keep a single
 * terminal, since this factory alone builds a new one per call.
 */
package co.galvotor.kiosk.terminal.sumup.ttp;

import android.app.Application;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.terminal.sumup.service.SumUpService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SumUpTapToPayTerminal_Factory implements Factory<SumUpTapToPayTerminal> {
  // The four providers are held unresolved, so constructing this factory creates none of the
  // dependencies; each is fetched only when get runs.
  private final Provider<Application> applicationProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<SumUpService> sumUpServiceProvider;

  private final Provider<SumUpTapToPaySupport> supportProvider;

  public SumUpTapToPayTerminal_Factory(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider, Provider<SumUpService> sumUpServiceProvider,
      Provider<SumUpTapToPaySupport> supportProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.sumUpServiceProvider = sumUpServiceProvider;
    this.supportProvider = supportProvider;
  }

  @Override
  public SumUpTapToPayTerminal get() {
    // Every call resolves all four providers again, so whether the service and support objects are
    // shared depends on their own bindings' scope.
    return newInstance(applicationProvider.get(), prefsProvider.get(), sumUpServiceProvider.get(), supportProvider.get());
  }

  public static SumUpTapToPayTerminal_Factory create(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider, Provider<SumUpService> sumUpServiceProvider,
      Provider<SumUpTapToPaySupport> supportProvider) {
    return new SumUpTapToPayTerminal_Factory(applicationProvider, prefsProvider, sumUpServiceProvider, supportProvider);
  }

  public static SumUpTapToPayTerminal newInstance(Application application, Prefs prefs,
      SumUpService sumUpService, SumUpTapToPaySupport support) {
    return new SumUpTapToPayTerminal(application, prefs, sumUpService, support);
  }
}
