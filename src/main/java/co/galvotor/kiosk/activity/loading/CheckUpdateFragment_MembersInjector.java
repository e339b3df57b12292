/*
 * Fills the four injectable fields of a CheckUpdateFragment: the two that BaseFragment declares,
 * plus the fragment's own view model factory and Prefs. A value is taken from each provider on
 * every injectMembers call. The static helpers set single fields with the same assignments that
 * injectMembers makes inline.
 */
package co.galvotor.kiosk.activity.loading;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CheckUpdateFragment_MembersInjector implements MembersInjector<CheckUpdateFragment> {
    public final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    public final Provider<FirebaseAnalytics> analyticsProvider;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Provider<Prefs> prefsProvider;

    public CheckUpdateFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<Prefs> prefsProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.analyticsProvider = analyticsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public static MembersInjector<CheckUpdateFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<Prefs> prefsProvider) {
        return new CheckUpdateFragment_MembersInjector(
                childFragmentInjectorProvider, analyticsProvider, viewModelFactoryProvider, prefsProvider);
    }

    @Override
    public void injectMembers(CheckUpdateFragment instance) {
        // The base class fields come first, with analytics going through the helper in
        // BaseFragment_MembersInjector, and then the fragment's own fields are assigned directly.
        // A provider that throws leaves every later field unset.
        instance.childFragmentInjector = childFragmentInjectorProvider.get();
        BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.prefs = prefsProvider.get();
    }

    /**
     * Sets prefs alone, matching the assignment in injectMembers.
     */
    public static void injectPrefs(CheckUpdateFragment instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    /**
     * Sets viewModelFactory alone, so this one field can be filled without the other providers.
     */
    public static void injectViewModelFactory(CheckUpdateFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
