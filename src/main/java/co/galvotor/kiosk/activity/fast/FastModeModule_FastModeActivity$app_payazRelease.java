/*
 * Binds an injector factory for FastModeActivity. The nested subcomponent's Builder, typed to that
 * activity, is returned as an Activity-bound a.b.
 */
package co.galvotor.kiosk.activity.fast;

import android.app.Activity;

import h.b.a;

public abstract class FastModeModule_FastModeActivity$app_payazRelease {
  public abstract a.b<? extends Activity> bindAndroidInjectorFactory(FastModeActivitySubcomponent.Builder builder);

  public interface FastModeActivitySubcomponent extends a {
    /**
     * Accepts any Object; only the Builder's type argument narrows it to FastModeActivity.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a.a_2<FastModeActivity> {}
  }
}
