/*
 * Makes SetupNotificationsFragment injectable through a dispatching injector. A subcomponent
 * injects only this fragment, and its builder is entered in the map of fragment injector factories
 * under SetupNotificationsFragment.class.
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
 * Attaching the subcomponent through this module puts its builder into the graph.
 */
@Module(
        subcomponents = {LoadingModule_SetupNotificationsFragment$app_payazRelease.SetupNotificationsFragmentSubcomponent.class})
public abstract class LoadingModule_SetupNotificationsFragment$app_payazRelease {

    /** Generated subcomponent. */
    @Subcomponent
    public interface SetupNotificationsFragmentSubcomponent
            extends AndroidInjector<SetupNotificationsFragment> {
        /** Builder for {@link SetupNotificationsFragment}. */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SetupNotificationsFragment> {
        }
    }

    // Because AndroidInjector.Builder implements AndroidInjector.Factory, the builder can be the
    // value for SetupNotificationsFragment.class; Dagger rejects two entries under one key.
    @Binds
    @IntoMap
    @ClassKey(SetupNotificationsFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            SetupNotificationsFragmentSubcomponent.Builder builder);
}
