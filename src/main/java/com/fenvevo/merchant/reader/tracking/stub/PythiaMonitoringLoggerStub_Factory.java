/*
 * Implements Dagger's Factory for PythiaMonitoringLoggerStub, a type with no constructor
 * dependencies. The factory is a lazily created singleton held in InstanceHolder. Each get call
 * returns a new stub instance.
 */
package com.fenvevo.merchant.reader.tracking.stub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PythiaMonitoringLoggerStub_Factory implements Factory<PythiaMonitoringLoggerStub> {
  @Override
  public PythiaMonitoringLoggerStub get() {
    return newInstance();
  }

  public static PythiaMonitoringLoggerStub_Factory create() {
    // Always returns the same factory object. Java initialises the holder class the first time
    // INSTANCE is read.
    return PythiaMonitoringLoggerStub_Factory.InstanceHolder.INSTANCE;
  }

  public static PythiaMonitoringLoggerStub newInstance() {
    // A new stub is built on every call, so separate get calls never share an instance.
    return new PythiaMonitoringLoggerStub();
  }

  public static final class InstanceHolder {
    private static final PythiaMonitoringLoggerStub_Factory INSTANCE = new PythiaMonitoringLoggerStub_Factory();

    private InstanceHolder() {}
  }
}
