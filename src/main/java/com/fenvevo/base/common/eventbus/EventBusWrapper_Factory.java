/*
 * Wraps the greenrobot EventBus in an EventBusWrapper for Dagger. Each get() fetches the EventBus
 * from its provider and passes it to newInstance, which calls the EventBusWrapper constructor.
 */
package com.fenvevo.base.common.eventbus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The singleton scope is recorded only. This factory itself builds a new wrapper on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EventBusWrapper_Factory implements Factory<EventBusWrapper> {
  private final Provider<EventBus> eventBusProvider;

  public EventBusWrapper_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EventBusWrapper get() {
    return newInstance(eventBusProvider.get());
  }

  public static EventBusWrapper_Factory create(Provider<EventBus> eventBusProvider) {
    return new EventBusWrapper_Factory(eventBusProvider);
  }

  public static EventBusWrapper newInstance(EventBus eventBus) {
    return new EventBusWrapper(eventBus);
  }
}
