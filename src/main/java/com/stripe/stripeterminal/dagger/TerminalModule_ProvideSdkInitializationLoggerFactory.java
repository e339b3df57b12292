/*
 * Builds the SdkInitializationLogger from four inputs: an app-data path string, an okio
 * FileSystem, a LoggerFactory and a StructuredEventLogger. get() resolves all four providers and
 * forwards them through the static provideSdkInitializationLogger to TerminalModule, which does
 * the actual construction. The metadata records Singleton scope and the ForApplication qualifier.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.loggingmodels.StructuredEventLogger;
import com.stripe.terminalsession.observability.SdkInitializationLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okio.FileSystem;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.ForApplication")
@DaggerGenerated
public final class TerminalModule_ProvideSdkInitializationLoggerFactory implements Factory<SdkInitializationLogger> {
  private final TerminalModule module;

  /**
   * A plain String provider. This factory only forwards the value, so any check that the path
   * exists or is absolute is left to the module method.
   */
  private final Provider<String> appDataAbsolutePathProvider;

  private final Provider<FileSystem> fileSystemProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private final Provider<StructuredEventLogger> structuredEventLoggerProvider;

  public TerminalModule_ProvideSdkInitializationLoggerFactory(TerminalModule module,
      Provider<String> appDataAbsolutePathProvider, Provider<FileSystem> fileSystemProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<StructuredEventLogger> structuredEventLoggerProvider) {
    this.module = module;
    this.appDataAbsolutePathProvider = appDataAbsolutePathProvider;
    this.fileSystemProvider = fileSystemProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.structuredEventLoggerProvider = structuredEventLoggerProvider;
  }

  @Override
  public SdkInitializationLogger get() {
    // Providers are resolved in parameter order (path, file system, logger factory, structured
    // logger) before the module is called. If any provider throws, the module method is never
    // reached.
    return provideSdkInitializationLogger(module, appDataAbsolutePathProvider.get(), fileSystemProvider.get(), loggerFactoryProvider.get(), structuredEventLoggerProvider.get());
  }

  public static TerminalModule_ProvideSdkInitializationLoggerFactory create(
      TerminalModule module, Provider<String> appDataAbsolutePathProvider,
      Provider<FileSystem> fileSystemProvider, Provider<LoggerFactory> loggerFactoryProvider,
      Provider<StructuredEventLogger> structuredEventLoggerProvider) {
    return new TerminalModule_ProvideSdkInitializationLoggerFactory(module, appDataAbsolutePathProvider, fileSystemProvider, loggerFactoryProvider, structuredEventLoggerProvider);
  }

  public static SdkInitializationLogger provideSdkInitializationLogger(TerminalModule instance,
      String appDataAbsolutePath, FileSystem fileSystem, LoggerFactory loggerFactory,
      StructuredEventLogger structuredEventLogger) {
    // A null return from the module becomes a NullPointerException here rather than a null logger
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSdkInitializationLogger(appDataAbsolutePath, fileSystem, loggerFactory, structuredEventLogger));
  }
}
