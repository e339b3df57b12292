/*
 * Provides the crash-report bridge ObservabilityProvider from the module companion, a provision
 * with no inputs. Because nothing varies between instances, create() always returns one shared
 * factory from InstanceHolder instead of allocating a new one.
 */
package com.fenvevo.base.analytics.di;

import com.fenvevo.observabilitylib.ObservabilityProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class HiltBaseAnalyticsObservabilityModule_Companion_ProvideCrashReportBridgeObservabilityProviderFactory implements Factory<ObservabilityProvider> {
  @Override
  public ObservabilityProvider get() {
    return provideCrashReportBridgeObservabilityProvider();
  }

  public static HiltBaseAnalyticsObservabilityModule_Companion_ProvideCrashReportBridgeObservabilityProviderFactory create(
      ) {
    // Every caller gets the same factory object; the product itself is still produced on each
    // get().
    return InstanceHolder.getInstance();
  }

  public static ObservabilityProvider provideCrashReportBridgeObservabilityProvider() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(HiltBaseAnalyticsObservabilityModule.Companion.provideCrashReportBridgeObservabilityProvider());
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which the first create() call triggers; JVM
     * class initialisation guarantees it is built once even under concurrent access.
     */
    private static final HiltBaseAnalyticsObservabilityModule_Companion_ProvideCrashReportBridgeObservabilityProviderFactory INSTANCE = new HiltBaseAnalyticsObservabilityModule_Companion_ProvideCrashReportBridgeObservabilityProviderFactory();

    private InstanceHolder() {}

    public static HiltBaseAnalyticsObservabilityModule_Companion_ProvideCrashReportBridgeObservabilityProviderFactory getInstance() {
      return INSTANCE;
    }
  }
}
