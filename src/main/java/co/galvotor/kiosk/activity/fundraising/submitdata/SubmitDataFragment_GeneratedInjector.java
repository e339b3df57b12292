/*
 * Declares the Hilt entry point, installed in the fragment component, that a SubmitDataFragment
 * calls with itself so that its injected fields are filled.
 */
package co.galvotor.kiosk.activity.fundraising.submitdata;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubmitDataFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubmitDataFragment_GeneratedInjector {
  void injectSubmitDataFragment(SubmitDataFragment submitDataFragment);
}
