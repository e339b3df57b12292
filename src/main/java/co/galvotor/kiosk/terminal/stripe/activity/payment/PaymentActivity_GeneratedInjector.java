/*
 * Declares the Hilt activity-component entry point that Hilt_PaymentActivity casts its component
 * to, calling injectPaymentActivity to fill PaymentActivity's injected fields.
 */
package co.galvotor.kiosk.terminal.stripe.activity.payment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaymentActivity_GeneratedInjector {
  void injectPaymentActivity(PaymentActivity paymentActivity);
}
