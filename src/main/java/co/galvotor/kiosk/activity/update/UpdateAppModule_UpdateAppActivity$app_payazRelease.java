/*
 * Declares an abstract binding from an UpdateAppActivity subcomponent builder to a factory typed
 * on Activity. The nested subcomponent's inject method accepts any Object.
 */
package co.galvotor.kiosk.activity.update;

import android.app.Activity;

import h.b.a;

public abstract class UpdateAppModule_UpdateAppActivity$app_payazRelease {
  public abstract a.b<? extends Activity> bindAndroidInjectorFactory(UpdateAppActivitySubcomponent.Builder builder);
  
  public interface UpdateAppActivitySubcomponent extends a {
    @Override
    void inject(Object instance);

    public abstract class Builder extends a.a_2<UpdateAppActivity> {
      public Builder() {}
    }
  }
}
