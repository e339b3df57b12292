/*
 * Declares the binding for FundraisingActivity as an Activity-bounded factory method, together
 * with the subcomponent interface and the Builder class it takes.
 */
package co.galvotor.kiosk;

import android.app.Activity;

import co.galvotor.kiosk.activity.fundraising.FundraisingActivity;

import h.b.a;

public abstract class KioskApplicationBindingsModule_FundraisingActivity$app_payazRelease {
  public abstract a.b<? extends Activity> bindAndroidInjectorFactory(FundraisingActivitySubcomponent.Builder builder);

  public interface FundraisingActivitySubcomponent extends a<FundraisingActivity> {
    abstract class Builder extends a.a_2<FundraisingActivity> {
    }
  }
}
