/*
 * Entry point installed in Hilt's fragment component, which implements injectAboutDetailFragment
 * to fill an AboutDetailFragment's injected fields.
 */
package co.galvotor.kiosk.activity.about;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AboutDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AboutDetailFragment_GeneratedInjector {
  void injectAboutDetailFragment(AboutDetailFragment aboutDetailFragment);
}
