/*
 * Abstract module whose single abstract method returns an UpdateAppActivity and has no body.
 */
package co.galvotor.kiosk.activity.update;

public abstract class UpdateAppModule {
  public abstract UpdateAppActivity updateAppActivity$app_payazRelease();
}
