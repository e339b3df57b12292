/*
 * Binds an injector factory for AboutDetailFragment. The nested subcomponent's Builder, typed to
 * that fragment, is returned from bindAndroidInjectorFactory as a Fragment-bound a.b.
 */
package co.galvotor.kiosk.activity.about;

import androidx.fragment.app.Fragment;

import h.b.a;

public abstract class AboutModule_AboutDetailFragment$app_payazRelease {
  public abstract a.b<? extends Fragment> bindAndroidInjectorFactory(AboutDetailFragmentSubcomponent.Builder builder);

  public interface AboutDetailFragmentSubcomponent extends a {
    /**
     * Takes any Object; the Builder's type argument is what ties it to AboutDetailFragment.
     */
    @Override
    void inject(Object instance);

    abstract class Builder extends a.a_2<AboutDetailFragment> {}
  }
}
