/*
 * Fills an UpdateAppActivity's three injected fields from the providers it holds: a support
 * Fragment injector, a framework Fragment injector and the x.b view-model factory. Providers are
 * stored when the object is built, either directly or through create. Nothing is fetched from them
 * until injectMembers runs.
 */
package co.galvotor.kiosk.activity.update;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import f.o.x;

import h.a;

public final class UpdateAppActivity_MembersInjector
    implements h.a<UpdateAppActivity> {
  public final j.a.a<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public final j.a.a<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public final j.a.a<x.b> viewModelFactoryProvider;

  public UpdateAppActivity_MembersInjector(j.a.a<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      j.a.a<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      j.a.a<x.b> viewModelFactoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static h.a<UpdateAppActivity> create(j.a.a<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      j.a.a<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      j.a.a<x.b> viewModelFactoryProvider) {
    return new UpdateAppActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider,
        viewModelFactoryProvider);
  }

  /**
   * Static so the view-model factory can be assigned on its own. It only writes the field and
   * checks neither argument for null.
   */
  public static void injectViewModelFactory(UpdateAppActivity activity, x.b viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }

  /**
   * Each call asks every provider for a fresh value in a fixed order: support injector, framework
   * injector, then view-model factory. The activity's fields are overwritten on every call.
   */
  public void injectMembers(UpdateAppActivity activity) {
    activity.supportFragmentInjector = this.supportFragmentInjectorProvider.get();
    activity.frameworkFragmentInjector = this.frameworkFragmentInjectorProvider.get();
    injectViewModelFactory(activity, this.viewModelFactoryProvider.get());
  }
}
