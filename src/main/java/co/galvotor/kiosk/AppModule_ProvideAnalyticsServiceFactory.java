/*
 * Supplies the FirebaseAnalytics instance for injection. get() pulls a Context from the held
 * provider and passes it to the static provideAnalyticsService, which asks AppModule.INSTANCE for
 * the object and refuses a null result.
 */
package co.galvotor.kiosk;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope here is only recorded as metadata, and get() below builds a fresh result on
 * every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAnalyticsServiceFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAnalyticsServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideAnalyticsService(contextProvider.get());
  }

  public static AppModule_ProvideAnalyticsServiceFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAnalyticsServiceFactory(contextProvider);
  }

  public static FirebaseAnalytics provideAnalyticsService(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a caller never receives a
    // null FirebaseAnalytics.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsService(context));
  }
}
