/*
 * Declares the Hilt entry point in the activity component that
 * Hilt_SelectPaymentMethodActivity.inject() uses to fill SelectPaymentMethodActivity's injected
 * fields.
 */
package co.galvotor.kiosk.activity.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SelectPaymentMethodActivity.class
)
public interface SelectPaymentMethodActivity_GeneratedInjector {
  void injectSelectPaymentMethodActivity(SelectPaymentMethodActivity selectPaymentMethodActivity);
}
