/*
 * Declares the fragment-component entry point that lets the Hilt fragment component fill the
 * injected fields of a ThankYouFragment with one method call.
 */
package co.galvotor.kiosk.activity.fundraising.thankyou;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThankYouFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ThankYouFragment_GeneratedInjector {
  void injectThankYouFragment(ThankYouFragment thankYouFragment);
}
