/*
 * Declares the Hilt entry point, installed in the fragment component, that an InitialSetupFragment
 * passes itself to so that its injected fields are filled.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InitialSetupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InitialSetupFragment_GeneratedInjector {
  void injectInitialSetupFragment(InitialSetupFragment initialSetupFragment);
}
