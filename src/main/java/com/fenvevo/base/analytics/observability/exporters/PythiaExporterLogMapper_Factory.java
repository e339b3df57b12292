/*
 * Supplies PythiaExporterLogMapper objects to Dagger. The mapper takes no dependencies, so one
 * shared factory serves every caller.
 */
package com.fenvevo.base.analytics.observability.exporters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PythiaExporterLogMapper_Factory implements Factory<PythiaExporterLogMapper> {
  @Override
  public PythiaExporterLogMapper get() {
    return newInstance();
  }

  // Returns the same factory on each call, but that factory's get still builds a fresh mapper
  // every time.
  public static PythiaExporterLogMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PythiaExporterLogMapper newInstance() {
    return new PythiaExporterLogMapper();
  }

  // The JVM initializes this holder only on the first getInstance call, so the single factory is
  // created once without locking.
  public static final class InstanceHolder {
    private static final PythiaExporterLogMapper_Factory INSTANCE = new PythiaExporterLogMapper_Factory();

    private InstanceHolder() {}

    public static PythiaExporterLogMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
