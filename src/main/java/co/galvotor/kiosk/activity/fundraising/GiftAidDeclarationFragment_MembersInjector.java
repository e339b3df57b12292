/*
 * Fills three fields of a GiftAidDeclarationFragment from stored j.a.a objects. The child fragment
 * injector is written directly, analytics goes through
 * BaseFragment_MembersInjector.injectAnalytics, and the viewModelFactory value of type x.b goes
 * through this class's own static injectViewModelFactory. create and the constructor only store
 * their arguments, and get() runs once per field on each injectMembers call.
 */
package co.galvotor.kiosk.activity.fundraising;

import androidx.fragment.app.Fragment;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.DispatchingAndroidInjector;

import f.o.x;

import h.a;

public final class GiftAidDeclarationFragment_MembersInjector
    implements a<GiftAidDeclarationFragment> {
  public final j.a.a<DispatchingAndroidInjector<Fragment>>
      childFragmentInjectorProvider;

  public final j.a.a<FirebaseAnalytics> analyticsProvider;

  public final j.a.a<x.b> viewModelFactoryProvider;

  public GiftAidDeclarationFragment_MembersInjector(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider,
      j.a.a<x.b> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static a<GiftAidDeclarationFragment> create(
      j.a.a<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      j.a.a<FirebaseAnalytics> analyticsProvider,
      j.a.a<x.b> viewModelFactoryProvider) {
    return new GiftAidDeclarationFragment_MembersInjector(
        childFragmentInjectorProvider, analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GiftAidDeclarationFragment instance) {
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Runs last, after the base-class fields are set. A null instance would already have thrown a
    // NullPointerException at the first assignment, once childFragmentInjectorProvider.get() had
    // been evaluated.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GiftAidDeclarationFragment instance,
      x.b viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
