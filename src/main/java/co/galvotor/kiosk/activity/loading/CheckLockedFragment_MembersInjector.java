/*
 * Fills the injectable fields of a CheckLockedFragment from three providers, taking a value from
 * each provider on every injectMembers call. The two fields that BaseFragment declares are set
 * first, with analytics going through the helper in BaseFragment_MembersInjector. viewModelFactory
 * is set last, through this class's own static helper.
 */
package co.galvotor.kiosk.activity.loading;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CheckLockedFragment_MembersInjector implements MembersInjector<CheckLockedFragment> {
    public final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    public final Provider<FirebaseAnalytics> analyticsProvider;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CheckLockedFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.analyticsProvider = analyticsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Does the same as the constructor and only stores the three providers, so nothing is resolved
     * until injectMembers runs.
     */
    public static MembersInjector<CheckLockedFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new CheckLockedFragment_MembersInjector(
                childFragmentInjectorProvider, analyticsProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(CheckLockedFragment instance) {
        // Fields are set in the order of the providers, so a provider that throws leaves every
        // later field unset.
        instance.childFragmentInjector = childFragmentInjectorProvider.get();
        BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Sets only viewModelFactory, so code that already holds a factory can fill this one field
     * without building the whole injector.
     */
    public static void injectViewModelFactory(CheckLockedFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
