/*
 * Names the about screens, one activity and one fragment, as abstract methods.
 */
package co.galvotor.kiosk.activity.about;

public abstract class AboutModule {
  public abstract AboutActivity AboutActivity$app_payazRelease();

  public abstract AboutDetailFragment AboutDetailFragment$app_payazRelease();
}
