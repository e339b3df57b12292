/*
 * Produces TransactionService from an AccountService and a DeviceService for Dagger; get()
 * resolves both providers, account first, and hands them to newInstance, which calls the
 * constructor.
 */
package co.galvotor.kiosk.service;

import co.galvotor.kiosk.service.account.AccountService;
import co.galvotor.kiosk.service.device.DeviceService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded only as metadata; the factory does not cache, so repeated get()
 * calls create separate services unless the factory is wrapped.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TransactionService_Factory implements Factory<TransactionService> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  public TransactionService_Factory(Provider<AccountService> accountServiceProvider,
      Provider<DeviceService> deviceServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public TransactionService get() {
    return newInstance(accountServiceProvider.get(), deviceServiceProvider.get());
  }

  public static TransactionService_Factory create(Provider<AccountService> accountServiceProvider,
      Provider<DeviceService> deviceServiceProvider) {
    return new TransactionService_Factory(accountServiceProvider, deviceServiceProvider);
  }

  /**
   * Static builder for callers that already hold both services; the argument order matches the
   * constructor.
   */
  public static TransactionService newInstance(AccountService accountService,
      DeviceService deviceService) {
    return new TransactionService(accountService, deviceService);
  }
}
