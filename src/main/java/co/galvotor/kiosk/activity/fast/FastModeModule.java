/*
 * Names the fast-mode screen as one abstract method.
 */
package co.galvotor.kiosk.activity.fast;

public abstract class FastModeModule {
  public abstract FastModeActivity fastModeActivity$app_payazRelease();
}
