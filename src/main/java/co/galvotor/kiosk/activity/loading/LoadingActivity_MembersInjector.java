/*
 * Sets the three injected fields of LoadingActivity from providers held since construction: its
 * account service, terminal and lock-task-mode service. No base-class injector is called, so these
 * three are the only fields filled here. Each injectMembers call asks every provider once, in a
 * fixed order, and assigns the result directly to the field.
 */
package co.galvotor.kiosk.activity.loading;

import co.galvotor.kiosk.service.LockTaskModeService;
import co.galvotor.kiosk.service.account.AccountService;
import co.galvotor.kiosk.terminal.Terminal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<Terminal> terminalProvider;

  private final Provider<LockTaskModeService> lockTaskModeServiceProvider;

  // Keeps the providers unevaluated; nothing is resolved until injectMembers.
  public LoadingActivity_MembersInjector(Provider<AccountService> accountServiceProvider,
      Provider<Terminal> terminalProvider,
      Provider<LockTaskModeService> lockTaskModeServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.terminalProvider = terminalProvider;
    this.lockTaskModeServiceProvider = lockTaskModeServiceProvider;
  }

  public static MembersInjector<LoadingActivity> create(
      Provider<AccountService> accountServiceProvider, Provider<Terminal> terminalProvider,
      Provider<LockTaskModeService> lockTaskModeServiceProvider) {
    return new LoadingActivity_MembersInjector(accountServiceProvider, terminalProvider, lockTaskModeServiceProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    // The order is account service, then terminal, then lock-task-mode service. If a get() throws,
    // the fields after it stay unset.
    injectAccountService(instance, accountServiceProvider.get());
    injectTerminal(instance, terminalProvider.get());
    injectLockTaskModeService(instance, lockTaskModeServiceProvider.get());
  }

  // Direct field write, so accountService must be at least package-visible on LoadingActivity. A
  // null value is stored without a check.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.LoadingActivity.accountService")
  public static void injectAccountService(LoadingActivity instance,
      AccountService accountService) {
    instance.accountService = accountService;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.LoadingActivity.terminal")
  public static void injectTerminal(LoadingActivity instance, Terminal terminal) {
    instance.terminal = terminal;
  }

  // Same direct write for lockTaskModeService, which is the last field set during injectMembers.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.LoadingActivity.lockTaskModeService")
  public static void injectLockTaskModeService(LoadingActivity instance,
      LockTaskModeService lockTaskModeService) {
    instance.lockTaskModeService = lockTaskModeService;
  }
}
