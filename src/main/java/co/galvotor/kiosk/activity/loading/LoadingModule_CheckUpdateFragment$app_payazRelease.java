/*
 * Makes CheckUpdateFragment injectable through a dispatching injector. A subcomponent injects only
 * that fragment, and its builder is entered in the map of fragment injector factories keyed by
 * CheckUpdateFragment.class.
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
 * Attaching the subcomponent through this module is what makes its builder available to the
 * binding.
 */
@Module(
        subcomponents = {LoadingModule_CheckUpdateFragment$app_payazRelease.CheckUpdateFragmentSubcomponent.class})
public abstract class LoadingModule_CheckUpdateFragment$app_payazRelease {

    /** Generated subcomponent. */
    @Subcomponent
    public interface CheckUpdateFragmentSubcomponent extends AndroidInjector<CheckUpdateFragment> {
        /** Builder for {@link CheckUpdateFragment}. */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CheckUpdateFragment> {
        }
    }

    // The builder counts as an AndroidInjector.Factory, so lookup by CheckUpdateFragment.class
    // yields it.
    @Binds
    @IntoMap
    @ClassKey(CheckUpdateFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            CheckUpdateFragmentSubcomponent.Builder builder);
}
