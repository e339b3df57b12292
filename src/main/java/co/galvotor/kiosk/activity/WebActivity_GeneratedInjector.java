/*
 * Entry point installed in Hilt's activity component, which implements injectWebActivity to fill a
 * WebActivity's injected fields.
 */
package co.galvotor.kiosk.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface WebActivity_GeneratedInjector {
  void injectWebActivity(WebActivity webActivity);
}
