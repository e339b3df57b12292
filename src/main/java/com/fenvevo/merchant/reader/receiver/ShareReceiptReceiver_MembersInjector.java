/*
 * Fills ShareReceiptReceiver's analytics field from a Provider of Analytics. The constructor or
 * create stores the provider. injectMembers fetches one value from it on each call and writes it
 * through injectAnalytics.
 */
package com.fenvevo.merchant.reader.receiver;

import com.fenvevo.analyticskit.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShareReceiptReceiver_MembersInjector implements MembersInjector<ShareReceiptReceiver> {
  private final Provider<Analytics> analyticsProvider;

  public ShareReceiptReceiver_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ShareReceiptReceiver> create(
      Provider<Analytics> analyticsProvider) {
    return new ShareReceiptReceiver_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ShareReceiptReceiver instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Writes the field directly, so analytics in ShareReceiptReceiver must stay non-private and
  // visible from this package. The annotation records which field is set.
  @InjectedFieldSignature("com.fenvevo.merchant.reader.receiver.ShareReceiptReceiver.analytics")
  public static void injectAnalytics(ShareReceiptReceiver instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
