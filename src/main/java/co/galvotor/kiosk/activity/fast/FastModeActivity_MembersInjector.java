/*
 * Fills a FastModeActivity's dependencies from three stored sources: the androidx and framework
 * fragment injectors and the view-model factory. injectMembers asks each source for its value
 * every time it runs, and injectViewModelFactory sets only the factory from a ready value.
 */
package co.galvotor.kiosk.activity.fast;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import f.o.x;

import h.a;

public final class FastModeActivity_MembersInjector implements a<FastModeActivity> {
  public final j.a.a<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public final j.a.a<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Holds the source for the factory that onCreate needs before it can build the view model.
   */
  public final j.a.a<x.b> viewModelFactoryProvider;

  public FastModeActivity_MembersInjector(
      j.a.a<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      j.a.a<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, 
      j.a.a<x.b> viewModelFactoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static a<FastModeActivity> create(
      j.a.a<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      j.a.a<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, 
      j.a.a<x.b> viewModelFactoryProvider) {  return new FastModeActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Must run before onCreate, because onCreate reads viewModelFactory at once.
   */
  @Override
  public void injectMembers(FastModeActivity instance) {
    instance.supportFragmentInjector = supportFragmentInjectorProvider.get();
    instance.frameworkFragmentInjector = frameworkFragmentInjectorProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * Sets only viewModelFactory; the two fragment injectors are left untouched.
   */
  public static void injectViewModelFactory(FastModeActivity instance,
      x.b viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
