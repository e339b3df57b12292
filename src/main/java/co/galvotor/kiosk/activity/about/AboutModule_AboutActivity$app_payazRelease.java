/*
 * Binds an injector factory for AboutActivity. bindAndroidInjectorFactory takes the nested
 * subcomponent's Builder, which is typed to AboutActivity, and returns it as an Activity-bound
 * a.b.
 */
package co.galvotor.kiosk.activity.about;

import android.app.Activity;

import h.b.a;

public abstract class AboutModule_AboutActivity$app_payazRelease {
  public abstract a.b<? extends Activity> bindAndroidInjectorFactory(AboutActivitySubcomponent.Builder builder);

  public interface AboutActivitySubcomponent extends a {
    /**
     * Accepts any Object; the target type is fixed only by the Builder's type argument.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a.a_2<AboutActivity> {}
  }
}
