/*
 * Builds ReaderTroubleshootingViewModel for Dagger through the Factory interface. create always
 * returns one shared factory, while get and newInstance construct a new view model, with no
 * arguments, on every call.
 */
package com.fenvevo.merchant.reader.troubleshooting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReaderTroubleshootingViewModel_Factory implements Factory<ReaderTroubleshootingViewModel> {
  @Override
  public ReaderTroubleshootingViewModel get() {
    return newInstance();
  }

  public static ReaderTroubleshootingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReaderTroubleshootingViewModel newInstance() {
    return new ReaderTroubleshootingViewModel();
  }

  // The JVM initializes this holder, and with it INSTANCE, only when create first touches it.
  public static final class InstanceHolder {
    private static final ReaderTroubleshootingViewModel_Factory INSTANCE = new ReaderTroubleshootingViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
