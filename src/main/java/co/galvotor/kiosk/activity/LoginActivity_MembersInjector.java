/*
 * Fills the dependency fields of a LoginActivity. Six value sources are handed in once and kept in
 * fields. injectMembers later asks each one for its value and writes it into the activity's field
 * of the same name. The static inject helpers each set one field from a value that already exists.
 * They cover four of the six fields and leave out the two fragment injectors.
 */
package co.galvotor.kiosk.activity;

import android.content.Context;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.service.LockTaskModeService;
import co.galvotor.kiosk.terminal.Terminal;

import dagger.android.DispatchingAndroidInjector;

import h.a;

public final class LoginActivity_MembersInjector implements a<LoginActivity> {
  /**
   * Serves the androidx Fragment injector, while frameworkFragmentInjectorProvider below serves
   * the injector for the older android.app.Fragment type.
   */
  public final j.a.a<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public final j.a.a<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public final j.a.a<Prefs> prefsProvider;

  public final j.a.a<Terminal> terminalProvider;

  public final j.a.a<LockTaskModeService> lockTaskModeServiceProvider;

  public final j.a.a<Context> contextProvider;

  /**
   * Only stores the sources and calls none of them, so nothing is fetched until injectMembers
   * runs.
   */
  public LoginActivity_MembersInjector(
      j.a.a<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      j.a.a<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, 
      j.a.a<Prefs> prefsProvider, 
      j.a.a<Terminal> terminalProvider, 
      j.a.a<LockTaskModeService> lockTaskModeServiceProvider, 
      j.a.a<Context> contextProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.terminalProvider = terminalProvider;
    this.lockTaskModeServiceProvider = lockTaskModeServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory with the same parameters and order as the constructor; callers may use either.
   */
  public static a<LoginActivity> create(
      j.a.a<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      j.a.a<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, 
      j.a.a<Prefs> prefsProvider, 
      j.a.a<Terminal> terminalProvider, 
      j.a.a<LockTaskModeService> lockTaskModeServiceProvider, 
      j.a.a<Context> contextProvider) {  return new LoginActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, prefsProvider, terminalProvider, lockTaskModeServiceProvider, contextProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // get() is called on every source each time an activity is injected, so a source that hands
    // out fresh objects gives each LoginActivity its own; the six writes do not depend on one
    // another, so their order is free.
    instance.supportFragmentInjector = supportFragmentInjectorProvider.get();
    instance.frameworkFragmentInjector = frameworkFragmentInjectorProvider.get();
    instance.prefs = prefsProvider.get();
    instance.terminal = terminalProvider.get();
    instance.lockTaskModeService = lockTaskModeServiceProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * Writes only the context field and touches none of the others, so a caller can set it without
   * building an injector.
   */
  public static void injectContext(LoginActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectLockTaskModeService(LoginActivity instance,
      LockTaskModeService lockTaskModeService) {
    instance.lockTaskModeService = lockTaskModeService;
  }

  public static void injectPrefs(LoginActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectTerminal(LoginActivity instance, Terminal terminal) {
    instance.terminal = terminal;
  }
}
