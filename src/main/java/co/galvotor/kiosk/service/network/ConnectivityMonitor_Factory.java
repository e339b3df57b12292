/*
 * Builds ConnectivityMonitor instances from the ApplicationContext-qualified context and a
 * coroutine scope. create wraps the two providers. get() resolves both and forwards them to
 * newInstance, which calls the constructor with the context first and the scope second.
 */
package co.galvotor.kiosk.service.network;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ApplicationContext"
)
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ConnectivityMonitor_Factory implements Factory<ConnectivityMonitor> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ConnectivityMonitor_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ConnectivityMonitor get() {
    // No caching happens here: every get() resolves the providers again and constructs a new
    // monitor. The Singleton scope recorded in the metadata therefore relies on the component
    // wrapping this factory.
    return newInstance(contextProvider.get(), coroutineScopeProvider.get());
  }

  public static ConnectivityMonitor_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ConnectivityMonitor_Factory(contextProvider, coroutineScopeProvider);
  }

  public static ConnectivityMonitor newInstance(Context context, CoroutineScope coroutineScope) {
    return new ConnectivityMonitor(context, coroutineScope);
  }
}
