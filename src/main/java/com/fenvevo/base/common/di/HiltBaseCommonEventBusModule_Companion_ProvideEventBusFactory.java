/*
 * Supplies the app's EventBus to Dagger by calling the companion provideEventBus of
 * HiltBaseCommonEventBusModule. The factory holds no state, so create() hands back one shared
 * instance. Each get() forwards to the static provideEventBus(), which throws if the module method
 * returns null.
 */
package com.fenvevo.base.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.greenrobot.eventbus.EventBus;

/**
 * The singleton scope is only recorded here. get() caches nothing and calls the module method
 * again on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HiltBaseCommonEventBusModule_Companion_ProvideEventBusFactory implements Factory<EventBus> {
  @Override
  public EventBus get() {
    return provideEventBus();
  }

  public static HiltBaseCommonEventBusModule_Companion_ProvideEventBusFactory create(
      ) {
    return InstanceHolder.getInstance();
  }

  public static EventBus provideEventBus() {
    return Preconditions.checkNotNullFromProvides(HiltBaseCommonEventBusModule.Companion.provideEventBus());
  }

  /**
   * The holder's INSTANCE is built on the first getInstance() call, when the JVM initialises this
   * nested class, and is reused after that.
   */
  public static final class InstanceHolder {
    private static final HiltBaseCommonEventBusModule_Companion_ProvideEventBusFactory INSTANCE = new HiltBaseCommonEventBusModule_Companion_ProvideEventBusFactory();

    private InstanceHolder() {
    }

    public static HiltBaseCommonEventBusModule_Companion_ProvideEventBusFactory getInstance() {
      return INSTANCE;
    }
  }
}
