/*
 * Hilt entry point in the activity component, through which the fields of a PreloadingActivity are
 * injected.
 */
package co.galvotor.kiosk.activity.loading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreloadingActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PreloadingActivity_GeneratedInjector {
  void injectPreloadingActivity(PreloadingActivity preloadingActivity);
}
