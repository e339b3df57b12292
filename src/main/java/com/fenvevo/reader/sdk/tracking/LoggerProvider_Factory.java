/*
 * Supplies LoggerProvider objects through one shared factory that create returns, while get builds
 * a new LoggerProvider on every call.
 */
package com.fenvevo.reader.sdk.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoggerProvider_Factory implements Factory<LoggerProvider> {
  @Override
  public LoggerProvider get() {
    return newInstance();
  }

  public static LoggerProvider_Factory create() {
    // InstanceHolder is initialized on first access, and INSTANCE is private, so the single
    // factory comes into being when create first runs.
    return InstanceHolder.INSTANCE;
  }

  public static LoggerProvider newInstance() {
    return new LoggerProvider();
  }

  public static final class InstanceHolder {
    private static final LoggerProvider_Factory INSTANCE = new LoggerProvider_Factory();

    private InstanceHolder() {
    }
  }
}
