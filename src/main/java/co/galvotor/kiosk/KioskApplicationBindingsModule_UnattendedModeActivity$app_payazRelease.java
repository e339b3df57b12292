/*
 * Binds UnattendedModeActivity with a nested subcomponent, an empty Builder and an
 * Activity-bounded factory method.
 */
package co.galvotor.kiosk;

import android.app.Activity;

import co.galvotor.kiosk.activity.unattended.UnattendedModeActivity;

import h.b.a;

public abstract class KioskApplicationBindingsModule_UnattendedModeActivity$app_payazRelease {
  public abstract a.b<? extends Activity> bindAndroidInjectorFactory(UnattendedModeActivitySubcomponent.Builder builder);

  public interface UnattendedModeActivitySubcomponent extends a<UnattendedModeActivity> {
    abstract class Builder extends a.a_2<UnattendedModeActivity> {
    }
  }
}
