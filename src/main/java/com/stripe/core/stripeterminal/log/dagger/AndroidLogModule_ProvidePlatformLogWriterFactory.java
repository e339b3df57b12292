/*
 * Supplies the PlatformLogWriter to Dagger. get() delegates to the static
 * providePlatformLogWriter, which asks the AndroidLogModule singleton for a writer and rejects a
 * null result. The factory holds no state, so create() hands out one shared instance kept in
 * InstanceHolder.
 */
package com.stripe.core.stripeterminal.log.dagger;

import com.stripe.jvmcore.logwriter.PlatformLogWriter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AndroidLogModule_ProvidePlatformLogWriterFactory implements Factory<PlatformLogWriter> {
  @Override
  public PlatformLogWriter get() {
    return providePlatformLogWriter();
  }

  public static AndroidLogModule_ProvidePlatformLogWriterFactory create() {
    return InstanceHolder.instance();
  }

  public static PlatformLogWriter providePlatformLogWriter() {
    // If the module method returns null, checkNotNullFromProvides throws, so callers never receive
    // a null writer.
    return Preconditions.checkNotNullFromProvides(AndroidLogModule.INSTANCE.providePlatformLogWriter());
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which happens on the first create() call
     * and not when the outer factory class loads.
     */
    private static final AndroidLogModule_ProvidePlatformLogWriterFactory INSTANCE = new AndroidLogModule_ProvidePlatformLogWriterFactory();

    private InstanceHolder() {}

    public static AndroidLogModule_ProvidePlatformLogWriterFactory instance() {
      return INSTANCE;
    }
  }
}
