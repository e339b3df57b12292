/*
 * Entry point installed in the activity component. Hilt_ReaderTroubleshootingActivity casts its
 * component to this interface to inject the activity's fields.
 */
package com.fenvevo.merchant.reader.troubleshooting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReaderTroubleshootingActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface ReaderTroubleshootingActivity_GeneratedInjector {
  // Fills the given activity's injectable members from the activity component.
  void injectReaderTroubleshootingActivity(
      ReaderTroubleshootingActivity readerTroubleshootingActivity);
}
