/*
 * Makes CheckLockedFragment injectable through a dispatching injector. A subcomponent injects only
 * that fragment, and its builder goes into the map of fragment injector factories keyed by
 * CheckLockedFragment.class.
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
 * Listing the subcomponent here is what lets the graph supply its builder.
 */
@Module(
        subcomponents = {LoadingModule_CheckLockedFragment$app_payazRelease.CheckLockedFragmentSubcomponent.class})
public abstract class LoadingModule_CheckLockedFragment$app_payazRelease {

    /** Generated subcomponent. */
    @Subcomponent
    public interface CheckLockedFragmentSubcomponent extends AndroidInjector<CheckLockedFragment> {
        /** Builder for {@link CheckLockedFragment}. */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CheckLockedFragment> {
        }
    }

    // Valid because AndroidInjector.Builder is an AndroidInjector.Factory; Dagger rejects a second
    // entry under the same class key.
    @Binds
    @IntoMap
    @ClassKey(CheckLockedFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            CheckLockedFragmentSubcomponent.Builder builder);
}
