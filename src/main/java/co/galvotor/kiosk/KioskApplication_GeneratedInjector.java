/*
 * Declares the entry point that the singleton-scoped component uses to inject members into a
 * KioskApplication.
 */
package co.galvotor.kiosk;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = KioskApplication.class
)
public interface KioskApplication_GeneratedInjector {
  /**
   * Receives the application object whose dependencies are to be filled in.
   */
  void injectKioskApplication(KioskApplication kioskApplication);
}
