/*
 * Makes RegisterDeviceFragment injectable through a dispatching injector. A subcomponent injects
 * only this fragment, and its builder is registered in the map of fragment injector factories
 * keyed by RegisterDeviceFragment.class.
 */
package co.galvotor.kiosk.activity.loading;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here is required for its builder to be bound below.
 */
@Module(
        subcomponents = {LoadingModule_RegisterDeviceFragment$app_payazRelease.RegisterDeviceFragmentSubcomponent.class})
public abstract class LoadingModule_RegisterDeviceFragment$app_payazRelease {

    /** Generated subcomponent. */
    @Subcomponent
    public interface RegisterDeviceFragmentSubcomponent extends AndroidInjector<RegisterDeviceFragment> {
        /** Builder for {@link RegisterDeviceFragment}. */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RegisterDeviceFragment> {
        }
    }

    // The builder serves as the AndroidInjector.Factory that lookup by
    // RegisterDeviceFragment.class returns when the fragment is injected.
    @Binds
    @IntoMap
    @ClassKey(RegisterDeviceFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            RegisterDeviceFragmentSubcomponent.Builder builder);
}
