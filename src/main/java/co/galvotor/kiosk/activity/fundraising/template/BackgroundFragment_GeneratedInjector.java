/*
 * Declares the Hilt entry point in the fragment component through which a BackgroundFragment
 * receives its injected fields by passing itself to the one method.
 */
package co.galvotor.kiosk.activity.fundraising.template;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BackgroundFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BackgroundFragment_GeneratedInjector {
  void injectBackgroundFragment(BackgroundFragment backgroundFragment);
}
