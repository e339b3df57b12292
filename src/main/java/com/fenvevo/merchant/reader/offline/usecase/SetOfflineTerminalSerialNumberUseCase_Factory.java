/*
 * Supplies SetOfflineTerminalSerialNumberUseCase instances to Dagger. Its single
 * OfflinePreferencesManager provider is stored at construction and resolved on each get(), and
 * every call returns a new use case object.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetOfflineTerminalSerialNumberUseCase_Factory implements Factory<SetOfflineTerminalSerialNumberUseCase> {
  private final Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider;

  public SetOfflineTerminalSerialNumberUseCase_Factory(
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider) {
    this.offlinePreferencesManagerProvider = offlinePreferencesManagerProvider;
  }

  @Override
  public SetOfflineTerminalSerialNumberUseCase get() {
    // The preferences manager is fetched from the provider on every call, so its sharing follows
    // the provider's binding scope.
    return newInstance(offlinePreferencesManagerProvider.get());
  }

  public static SetOfflineTerminalSerialNumberUseCase_Factory create(
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider) {
    return new SetOfflineTerminalSerialNumberUseCase_Factory(offlinePreferencesManagerProvider);
  }

  /**
   * Builds the use case from an already-resolved manager without a provider.
   */
  public static SetOfflineTerminalSerialNumberUseCase newInstance(
      OfflinePreferencesManager offlinePreferencesManager) {
    return new SetOfflineTerminalSerialNumberUseCase(offlinePreferencesManager);
  }
}
