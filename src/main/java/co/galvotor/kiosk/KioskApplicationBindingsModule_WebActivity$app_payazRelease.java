/*
 * Declares the binding for WebActivity: its subcomponent, its Builder, and the abstract factory
 * method that takes them.
 */
package co.galvotor.kiosk;

import android.app.Activity;

import co.galvotor.kiosk.activity.WebActivity;

import h.b.a;

public abstract class KioskApplicationBindingsModule_WebActivity$app_payazRelease {
  public abstract a.b<? extends Activity> bindAndroidInjectorFactory(WebActivitySubcomponent.Builder builder);

  public interface WebActivitySubcomponent extends a<WebActivity> {
    abstract class Builder extends a.a_2<WebActivity> {
    }
  }
}
