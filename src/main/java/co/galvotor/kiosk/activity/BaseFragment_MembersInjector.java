/*
 * Sets a BaseFragment's analytics and language manager fields from two stored providers.
 * injectMembers asks each provider for a value in turn and passes it to a static setter, and the
 * setters can also be used alone.
 */
package co.galvotor.kiosk.activity;

import co.galvotor.kiosk.util.LanguageManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  /**
   * Providers are kept for later. Nothing is fetched until injectMembers.
   */
  public BaseFragment_MembersInjector(Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new BaseFragment_MembersInjector(analyticsProvider, languageManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Analytics is set before the language manager, so if the analytics provider throws, neither
    // field changes.
    injectAnalytics(instance, analyticsProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
  }

  /**
   * Plain field write tied by the annotation to BaseFragment.analytics. Any value is accepted,
   * null included.
   */
  @InjectedFieldSignature("co.galvotor.kiosk.activity.BaseFragment.analytics")
  public static void injectAnalytics(BaseFragment instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.BaseFragment.languageManager")
  public static void injectLanguageManager(BaseFragment instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }
}
