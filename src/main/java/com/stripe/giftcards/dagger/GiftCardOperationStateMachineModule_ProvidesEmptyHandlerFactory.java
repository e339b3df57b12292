/*
 * Dagger factory that creates an EmptyHandler from a GiftCardEventDelegate fetched through its
 * provider, delegating construction to the module's shared INSTANCE. get() routes through the
 * static providesEmptyHandler, which refuses a null result.
 */
package com.stripe.giftcards.dagger;

import com.stripe.giftcards.EmptyHandler;
import com.stripe.giftcards.GiftCardEventDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class GiftCardOperationStateMachineModule_ProvidesEmptyHandlerFactory implements Factory<EmptyHandler> {
  /**
   * The delegate source, consulted on every get() call.
   */
  private final Provider<GiftCardEventDelegate> eventDelegateProvider;

  public GiftCardOperationStateMachineModule_ProvidesEmptyHandlerFactory(
      Provider<GiftCardEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public EmptyHandler get() {
    // A fresh module call on each invocation; keeping a single instance is left to whatever holds
    // this factory.
    return providesEmptyHandler(eventDelegateProvider.get());
  }

  public static GiftCardOperationStateMachineModule_ProvidesEmptyHandlerFactory create(
      Provider<GiftCardEventDelegate> eventDelegateProvider) {
    return new GiftCardOperationStateMachineModule_ProvidesEmptyHandlerFactory(eventDelegateProvider);
  }

  public static EmptyHandler providesEmptyHandler(GiftCardEventDelegate eventDelegate) {
    // A null from the module triggers a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(GiftCardOperationStateMachineModule.INSTANCE.providesEmptyHandler(eventDelegate));
  }
}
