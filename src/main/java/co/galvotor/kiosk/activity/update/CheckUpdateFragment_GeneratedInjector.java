/*
 * Declares the entry point that Hilt's fragment component implements, so that component can be
 * cast to it and injectCheckUpdateFragment can fill the fragment's fields.
 */
package co.galvotor.kiosk.activity.update;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckUpdateFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckUpdateFragment_GeneratedInjector {
  void injectCheckUpdateFragment(CheckUpdateFragment checkUpdateFragment);
}
