/*
 * Makes MarketingConsentFragment injectable through a dispatching injector. A subcomponent injects
 * only this fragment, and its builder is entered in the map of fragment injector factories keyed
 * by MarketingConsentFragment.class.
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
 * Without this subcomponent entry, the builder bound below would not exist in the graph.
 */
@Module(
        subcomponents = {LoadingModule_MarketingConsentFragment$app_payazRelease.MarketingConsentFragmentSubcomponent.class})
public abstract class LoadingModule_MarketingConsentFragment$app_payazRelease {

    /** Generated subcomponent. */
    @Subcomponent
    public interface MarketingConsentFragmentSubcomponent extends AndroidInjector<MarketingConsentFragment> {
        /** Builder for {@link MarketingConsentFragment}. */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MarketingConsentFragment> {
        }
    }

    // Binding works because AndroidInjector.Builder implements AndroidInjector.Factory; a
    // duplicate class key would be rejected by Dagger.
    @Binds
    @IntoMap
    @ClassKey(MarketingConsentFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            MarketingConsentFragmentSubcomponent.Builder builder);
}
