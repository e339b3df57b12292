/*
 * Fills PaymentActivity's two injected fields, the Stripe service and the connectivity monitor.
 * create stores one provider per field. injectMembers resolves each provider once and assigns the
 * result through a static setter that writes the activity's field directly, so those fields must
 * be visible from this package.
 */
package co.galvotor.kiosk.terminal.stripe.activity.payment;

import co.galvotor.kiosk.service.network.ConnectivityMonitor;
import co.galvotor.kiosk.terminal.stripe.service.StripeService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  // Held for the injector's lifetime and called again on every injectMembers.
  private final Provider<StripeService> stripeServiceProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public PaymentActivity_MembersInjector(Provider<StripeService> stripeServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.stripeServiceProvider = stripeServiceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<StripeService> stripeServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new PaymentActivity_MembersInjector(stripeServiceProvider, connectivityMonitorProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // The service is set before the monitor; if the monitor provider throws, the service field
    // stays assigned.
    injectStripeService(instance, stripeServiceProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentActivity.stripeService")
  public static void injectStripeService(PaymentActivity instance, StripeService stripeService) {
    instance.stripeService = stripeService;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentActivity.connectivityMonitor")
  public static void injectConnectivityMonitor(PaymentActivity instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }
}
