/*
 * Declares the Hilt entry point in the fragment component whose single method fills the injected
 * fields of a NoPaymentIntegrationFragment instance.
 */
package co.galvotor.kiosk.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NoPaymentIntegrationFragment.class
)
public interface NoPaymentIntegrationFragment_GeneratedInjector {
  void injectNoPaymentIntegrationFragment(
      NoPaymentIntegrationFragment noPaymentIntegrationFragment);
}
