/*
 * Supplies a GiftCardEventDelegate by passing the PaymentCollectionEventDelegate from its provider
 * to PaymentCollectionModule.INSTANCE, so no module instance is stored. Although it carries
 * Singleton scope metadata, get() calls the module again on every call and caches nothing, so any
 * single-instance behaviour must come from whatever holds this factory.
 */
package com.stripe.paymentcollection.dagger;

import com.stripe.giftcards.GiftCardEventDelegate;
import com.stripe.paymentcollection.PaymentCollectionEventDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentCollectionModule_ProvideGiftCardEventDelegateFactory implements Factory<GiftCardEventDelegate> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public PaymentCollectionModule_ProvideGiftCardEventDelegateFactory(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public GiftCardEventDelegate get() {
    return provideGiftCardEventDelegate(eventDelegateProvider.get());
  }

  public static PaymentCollectionModule_ProvideGiftCardEventDelegateFactory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new PaymentCollectionModule_ProvideGiftCardEventDelegateFactory(eventDelegateProvider);
  }

  public static GiftCardEventDelegate provideGiftCardEventDelegate(
      PaymentCollectionEventDelegate eventDelegate) {
    // A null return from the module throws here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(PaymentCollectionModule.INSTANCE.provideGiftCardEventDelegate(eventDelegate));
  }
}
