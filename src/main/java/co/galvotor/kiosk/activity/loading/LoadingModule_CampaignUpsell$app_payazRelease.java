/*
 * Makes UpsellFragment injectable through a dispatching injector. A subcomponent injects only
 * UpsellFragment, and its builder is placed in the map of fragment injector factories under
 * UpsellFragment.class.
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
 * Installing this module attaches the subcomponent, so its builder can be bound below.
 */
@Module(subcomponents = LoadingModule_CampaignUpsell$app_payazRelease.UpsellFragmentSubcomponent.class)
public abstract class LoadingModule_CampaignUpsell$app_payazRelease {

    /** Generated subcomponent. */
    @Subcomponent
    public interface UpsellFragmentSubcomponent extends AndroidInjector<UpsellFragment> {
        /** Builder for UpsellFragmentSubcomponent. */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UpsellFragment> {}
    }

    /**
     * The builder extends AndroidInjector.Builder, which implements AndroidInjector.Factory, so it
     * can serve as the value in the map.
     */
    @Binds
    @IntoMap
    @ClassKey(UpsellFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            UpsellFragmentSubcomponent.Builder builder);
}
