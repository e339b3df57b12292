/*
 * Makes ConnectTerminalFragment injectable through a dispatching injector. A subcomponent that
 * injects only this fragment is declared, and its builder is put into the map of fragment injector
 * factories under ConnectTerminalFragment.class.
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
 * The subcomponent must be listed here, or its builder cannot be bound below.
 */
@Module(
        subcomponents = {LoadingModule_ConnectTerminalFragment$app_payazRelease.ConnectTerminalFragmentSubcomponent.class})
public abstract class LoadingModule_ConnectTerminalFragment$app_payazRelease {

    /** Generated subcomponent. */
    @Subcomponent
    public interface ConnectTerminalFragmentSubcomponent extends AndroidInjector<ConnectTerminalFragment> {
        /** Builder for {@link ConnectTerminalFragment}. */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConnectTerminalFragment> {}
    }

    // Binds the builder as the factory for its class key; AndroidInjector.Builder implements
    // AndroidInjector.Factory, which makes this binding valid.
    @Binds
    @IntoMap
    @ClassKey(ConnectTerminalFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            ConnectTerminalFragmentSubcomponent.Builder builder);
}
