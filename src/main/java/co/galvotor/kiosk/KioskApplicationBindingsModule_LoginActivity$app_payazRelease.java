/*
 * Declares the binding for LoginActivity: a subcomponent, its Builder, and a method returning an
 * a.b bounded to Activity.
 */
package co.galvotor.kiosk;

import android.app.Activity;

import co.galvotor.kiosk.activity.LoginActivity;

import h.b.a;

public abstract class KioskApplicationBindingsModule_LoginActivity$app_payazRelease {
  public abstract a.b<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  public interface LoginActivitySubcomponent extends a<LoginActivity> {
    abstract class Builder extends a.a_2<LoginActivity> {
    }
  }
}
