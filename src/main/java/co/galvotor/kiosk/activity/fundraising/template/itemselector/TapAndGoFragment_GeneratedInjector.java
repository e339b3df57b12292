/*
 * Declares the Hilt entry point in the fragment component through which a TapAndGoFragment
 * receives its injected fields by passing itself to the one method.
 */
package co.galvotor.kiosk.activity.fundraising.template.itemselector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TapAndGoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TapAndGoFragment_GeneratedInjector {
  void injectTapAndGoFragment(TapAndGoFragment tapAndGoFragment);
}
