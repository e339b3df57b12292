/*
 * Dagger factory for the no-op module's MonitorLogSystemFactory: create returns one shared factory
 * instance, and both get and the static provider call the module singleton and reject a null
 * result.
 */
package com.stripe.monitorlogsystem.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MonitorLogSystemModule_NoOp_ProvideMonitorLogSystemFactoryFactory implements Factory<MonitorLogSystemFactory> {
  @Override
  public MonitorLogSystemFactory get() {
    return provideMonitorLogSystemFactory();
  }

  public static MonitorLogSystemModule_NoOp_ProvideMonitorLogSystemFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MonitorLogSystemFactory provideMonitorLogSystemFactory() {
    return Preconditions.checkNotNullFromProvides(MonitorLogSystemModule.NoOp.INSTANCE.provideMonitorLogSystemFactory());
  }

  /**
   * Holder class delays building the shared factory until create first touches it, relying on JVM
   * class initialization.
   */
  public abstract static class InstanceHolder {
    private static final MonitorLogSystemModule_NoOp_ProvideMonitorLogSystemFactoryFactory INSTANCE = new MonitorLogSystemModule_NoOp_ProvideMonitorLogSystemFactoryFactory();
  }
}
