/*
 * Builds LoadingViewModel instances from seven providers: a Context, UserService, DeviceService,
 * PushyService, AccountService, ConnectivityMonitor and Prefs. get() resolves every provider and
 * hands the results to newInstance. newInstance is the only place the view model's constructor is
 * called here, so the argument order there must match that constructor. Since newInstance always
 * calls new, each get() returns a fresh view model rather than a shared one.
 */
package co.galvotor.kiosk.activity.loading;

import android.content.Context;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.UserService;
import co.galvotor.kiosk.service.account.AccountService;
import co.galvotor.kiosk.service.device.DeviceService;
import co.galvotor.kiosk.service.network.ConnectivityMonitor;
import co.galvotor.kiosk.service.notification.PushyService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LoadingViewModel_Factory implements Factory<LoadingViewModel> {
  // The QualifierMetadata annotation on the class marks the Context dependency with the
  // ApplicationContext qualifier.
  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<PushyService> pushyServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Prefs> prefsProvider;

  // Stores all seven providers without resolving any of them.
  public LoadingViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider, Provider<DeviceService> deviceServiceProvider,
      Provider<PushyService> pushyServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<Prefs> prefsProvider) {
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.pushyServiceProvider = pushyServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LoadingViewModel get() {
    // Resolves the seven providers on every call, in parameter order. A provider that throws
    // aborts creation before the view model exists.
    return newInstance(contextProvider.get(), userServiceProvider.get(), deviceServiceProvider.get(), pushyServiceProvider.get(), accountServiceProvider.get(), connectivityMonitorProvider.get(), prefsProvider.get());
  }

  // Static counterpart of the constructor, taking the same seven providers in the same order.
  public static LoadingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider, Provider<DeviceService> deviceServiceProvider,
      Provider<PushyService> pushyServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<Prefs> prefsProvider) {
    return new LoadingViewModel_Factory(contextProvider, userServiceProvider, deviceServiceProvider, pushyServiceProvider, accountServiceProvider, connectivityMonitorProvider, prefsProvider);
  }

  // Takes dependencies that are already resolved, so a caller holding the instances can build the
  // view model without providers. It adds nothing beyond the constructor call.
  public static LoadingViewModel newInstance(Context context, UserService userService,
      DeviceService deviceService, PushyService pushyService, AccountService accountService,
      ConnectivityMonitor connectivityMonitor, Prefs prefs) {
    return new LoadingViewModel(context, userService, deviceService, pushyService, accountService, connectivityMonitor, prefs);
  }
}
