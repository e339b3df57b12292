/*
 * Supplies a Terminal through the static KioskApplicationModule method, with no constructor
 * arguments. Because there is no state, a single shared INSTANCE serves every caller.
 */
package co.galvotor.kiosk;

import co.galvotor.kiosk.terminal.Terminal;

import f.t.t;

import j.a.a;

public final class KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory implements a<Terminal> {
  /**
   * One instance is enough because the factory has no fields; each get() still calls through to
   * Terminal.
   */
  public static final KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory INSTANCE = new KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory();

  @Override
  public Terminal get() {
    return provideInstance();
  }

  public static KioskApplicationModule_ProvidesTerminal$app_payazReleaseFactory create() {
    // This always returns the same object rather than building a new factory.
    return INSTANCE;
  }

  public static Terminal provideInstance() {
    return proxyProvidesTerminal$app_payazRelease();
  }

  public static Terminal proxyProvidesTerminal$app_payazRelease() {
    // The static forwarder calls Companion, which calls Terminal.Companion.getInstance(), and that
    // call decides which Terminal is returned.
    Terminal terminal = KioskApplicationModule.providesTerminal$app_payazRelease();
    // The Terminal is passed to t.d with the non-null message, then returned unchanged.
    t.d(terminal, "Cannot return null from a non-@Nullable @Provides method");
    return terminal;
  }
}
