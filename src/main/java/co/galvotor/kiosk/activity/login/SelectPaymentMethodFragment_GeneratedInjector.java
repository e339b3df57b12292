/*
 * Declares the Hilt entry point in the fragment component whose one method fills the injected
 * fields of a SelectPaymentMethodFragment instance.
 */
package co.galvotor.kiosk.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SelectPaymentMethodFragment.class
)
public interface SelectPaymentMethodFragment_GeneratedInjector {
  void injectSelectPaymentMethodFragment(SelectPaymentMethodFragment selectPaymentMethodFragment);
}
