/*
 * Makes LoadingActivity injectable through a dispatching injector. Its builder goes into the map
 * of activity injector factories, not fragment ones, keyed by LoadingActivity.class.
 */
package co.galvotor.kiosk.activity.loading;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here lets the graph provide its builder.
 */
@Module(subcomponents = LoadingModule_LoadingActivity$app_payazRelease.LoadingActivitySubcomponent.class)
public abstract class LoadingModule_LoadingActivity$app_payazRelease {

    /** Generated subcomponent. */
    @Subcomponent
    public interface LoadingActivitySubcomponent extends AndroidInjector<LoadingActivity> {
        /** Builder for {@link LoadingActivity}. */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoadingActivity> {
        }
    }

    /**
     * The value type is a Factory of Activity, so this entry lands in the activity map that
     * activities are injected from.
     */
    @Binds
    @IntoMap
    @ClassKey(LoadingActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            LoadingActivitySubcomponent.Builder builder);
}
