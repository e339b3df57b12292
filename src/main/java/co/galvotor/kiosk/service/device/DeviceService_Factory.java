/*
 * Builds DeviceService from twelve providers. They cover the application context, preferences,
 * terminal settings and terminal, and the user, file, account, device-info, MDM, data-usage and
 * background-task services, plus Firebase Analytics. The constructor and create only store the
 * providers. get() resolves all twelve in a fixed order and forwards them to newInstance, which
 * calls the DeviceService constructor. Because of the singleton scope metadata, the component is
 * expected to keep one DeviceService, so this factory sits behind a caching provider rather than
 * being called for every request.
 */
package co.galvotor.kiosk.service.device;

import android.content.Context;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.FileService;
import co.galvotor.kiosk.service.UserService;
import co.galvotor.kiosk.service.account.AccountService;
import co.galvotor.kiosk.service.mdm.MdmManager;
import co.galvotor.kiosk.service.network.DataUsageService;
import co.galvotor.kiosk.service.task.BackgroundTasks;
import co.galvotor.kiosk.terminal.Terminal;
import co.galvotor.kiosk.terminal.TerminalSettings;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DeviceService_Factory implements Factory<DeviceService> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<DeviceInfoService> deviceInfoServiceProvider;

  private final Provider<Terminal> terminalProvider;

  private final Provider<MdmManager> mdmManagerProvider;

  private final Provider<DataUsageService> dataUsageServiceProvider;

  private final Provider<BackgroundTasks> backgroundTasksProvider;

  public DeviceService_Factory(Provider<Context> contextProvider, Provider<Prefs> prefsProvider,
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<UserService> userServiceProvider, Provider<FileService> fileServiceProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<DeviceInfoService> deviceInfoServiceProvider, Provider<Terminal> terminalProvider,
      Provider<MdmManager> mdmManagerProvider,
      Provider<DataUsageService> dataUsageServiceProvider,
      Provider<BackgroundTasks> backgroundTasksProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.userServiceProvider = userServiceProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.deviceInfoServiceProvider = deviceInfoServiceProvider;
    this.terminalProvider = terminalProvider;
    this.mdmManagerProvider = mdmManagerProvider;
    this.dataUsageServiceProvider = dataUsageServiceProvider;
    this.backgroundTasksProvider = backgroundTasksProvider;
  }

  @Override
  public DeviceService get() {
    // Every provider is resolved eagerly here, in constructor parameter order. If building any one
    // dependency throws, DeviceService creation stops before its constructor runs.
    return newInstance(contextProvider.get(), prefsProvider.get(), terminalSettingsProvider.get(), userServiceProvider.get(), fileServiceProvider.get(), analyticsProvider.get(), accountServiceProvider.get(), deviceInfoServiceProvider.get(), terminalProvider.get(), mdmManagerProvider.get(), dataUsageServiceProvider.get(), backgroundTasksProvider.get());
  }

  public static DeviceService_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<TerminalSettings> terminalSettingsProvider,
      Provider<UserService> userServiceProvider, Provider<FileService> fileServiceProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<DeviceInfoService> deviceInfoServiceProvider, Provider<Terminal> terminalProvider,
      Provider<MdmManager> mdmManagerProvider,
      Provider<DataUsageService> dataUsageServiceProvider,
      Provider<BackgroundTasks> backgroundTasksProvider) {
    return new DeviceService_Factory(contextProvider, prefsProvider, terminalSettingsProvider, userServiceProvider, fileServiceProvider, analyticsProvider, accountServiceProvider, deviceInfoServiceProvider, terminalProvider, mdmManagerProvider, dataUsageServiceProvider, backgroundTasksProvider);
  }

  /**
   * This static entry point works without a factory instance. Its parameter order mirrors the
   * DeviceService constructor and has to be updated with it whenever a dependency is added,
   * removed or reordered.
   */
  public static DeviceService newInstance(Context context, Prefs prefs,
      TerminalSettings terminalSettings, UserService userService, FileService fileService,
      FirebaseAnalytics analytics, AccountService accountService,
      DeviceInfoService deviceInfoService, Terminal terminal, MdmManager mdmManager,
      DataUsageService dataUsageService, BackgroundTasks backgroundTasks) {
    return new DeviceService(context, prefs, terminalSettings, userService, fileService, analytics, accountService, deviceInfoService, terminal, mdmManager, dataUsageService, backgroundTasks);
  }
}
