/*
 * Makes PremiumOnlyFragment injectable through a dispatching injector. A subcomponent injects only
 * this fragment, and its builder is placed in the map of fragment injector factories under
 * PremiumOnlyFragment.class.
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
 * The subcomponent is attached here so the graph can supply its builder.
 */
@Module(
        subcomponents = {LoadingModule_PremiumOnlyFragment$app_payazRelease.PremiumOnlyFragmentSubcomponent.class})
public abstract class LoadingModule_PremiumOnlyFragment$app_payazRelease {

    /** Generated subcomponent. */
    @Subcomponent
    public interface PremiumOnlyFragmentSubcomponent extends AndroidInjector<PremiumOnlyFragment> {
        /** Builder for {@link PremiumOnlyFragment}. */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PremiumOnlyFragment> {}
    }

    // AndroidInjector.Builder is an AndroidInjector.Factory, so the builder can stand as the value
    // for PremiumOnlyFragment.class.
    @Binds
    @IntoMap
    @ClassKey(PremiumOnlyFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            PremiumOnlyFragmentSubcomponent.Builder builder);
}
