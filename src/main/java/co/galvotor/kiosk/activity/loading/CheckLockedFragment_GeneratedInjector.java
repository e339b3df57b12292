/*
 * Declares the fragment-component entry point that Hilt uses to fill the injected fields of a
 * CheckLockedFragment through one method.
 */
package co.galvotor.kiosk.activity.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckLockedFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CheckLockedFragment_GeneratedInjector {
  void injectCheckLockedFragment(CheckLockedFragment checkLockedFragment);
}
