/*
 * Builds DataUsageService objects from the ApplicationContext-qualified context alone. get()
 * resolves the context provider and passes it to newInstance, which calls the one-argument
 * constructor.
 */
package co.galvotor.kiosk.service.network;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ApplicationContext"
)
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class DataUsageService_Factory implements Factory<DataUsageService> {
  private final Provider<Context> contextProvider;

  public DataUsageService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataUsageService get() {
    // A new service is built on each call. Reusing a single instance for the Singleton scope is
    // left to the component.
    return newInstance(contextProvider.get());
  }

  public static DataUsageService_Factory create(Provider<Context> contextProvider) {
    return new DataUsageService_Factory(contextProvider);
  }

  public static DataUsageService newInstance(Context context) {
    return new DataUsageService(context);
  }
}
