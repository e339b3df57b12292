/*
 * Provides a TaskScheduler with no inputs by delegating to
 * HiltAuthModule.Companion.provideTaskScheduler, and fails fast if that returns null. The factory
 * holds no state, so create returns one shared instance from InstanceHolder instead of allocating
 * a new one.
 */
package com.fenvevo.identity.auth.di;

import com.fenvevo.identity.auth.helper.TaskScheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HiltAuthModule_Companion_ProvideTaskSchedulerFactory implements Factory<TaskScheduler> {
  @Override
  public TaskScheduler get() {
    return provideTaskScheduler();
  }

  public static HiltAuthModule_Companion_ProvideTaskSchedulerFactory create() {
    return InstanceHolder.instance();
  }

  public static TaskScheduler provideTaskScheduler() {
    return Preconditions.checkNotNullFromProvides(HiltAuthModule.Companion.provideTaskScheduler());
  }

  /**
   * INSTANCE is built only when this holder class is first initialized, on the first call to
   * instance. Class initialization makes that one-time setup thread-safe.
   */
  public static final class InstanceHolder {
    private static final HiltAuthModule_Companion_ProvideTaskSchedulerFactory INSTANCE = new HiltAuthModule_Companion_ProvideTaskSchedulerFactory();

    private InstanceHolder() {
    }

    public static HiltAuthModule_Companion_ProvideTaskSchedulerFactory instance() {
      return INSTANCE;
    }
  }
}
