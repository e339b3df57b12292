/*
 * Produces a Terminal by calling the Companion's provider method. The static path goes from get to
 * provideInstance to the proxy, and then the result is passed to t.d before it is returned. The
 * Companion is the factory's only state.
 */
package co.galvotor.kiosk;

import co.galvotor.kiosk.terminal.Terminal;

import f.t.t;

import j.a.a;

public final class KioskApplicationModule_Companion_ProvidesTerminal$app_payazReleaseFactory implements a<Terminal> {
  /**
   * This Companion is the only state, and it is set once in the constructor.
   */
  public final KioskApplicationModule.Companion module;

  public KioskApplicationModule_Companion_ProvidesTerminal$app_payazReleaseFactory(
      KioskApplicationModule.Companion module) {
    this.module = module;
  }

  @Override
  public Terminal get() {
    // This repeats the call on every get(); the factory does not keep the Terminal it obtains.
    return provideInstance(module);
  }

  public static KioskApplicationModule_Companion_ProvidesTerminal$app_payazReleaseFactory create(
      KioskApplicationModule.Companion module) {
    return new KioskApplicationModule_Companion_ProvidesTerminal$app_payazReleaseFactory(module);
  }

  public static Terminal provideInstance(KioskApplicationModule.Companion module) {
    // There are no dependencies to resolve, so this step goes straight to the proxy.
    return proxyProvidesTerminal$app_payazRelease(module);
  }

  public static Terminal proxyProvidesTerminal$app_payazRelease(
      KioskApplicationModule.Companion instance) {
    Terminal terminal = instance.providesTerminal$app_payazRelease();
    // The same non-null message check is applied as in the analytics factories before the Terminal
    // is returned.
    t.d(terminal, "Cannot return null from a non-@Nullable @Provides method");
    return terminal;
  }
}
