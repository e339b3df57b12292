/*
 * Supplies PrintFailureReasonMessageMapper objects, which need no dependencies, through one
 * factory shared via a holder class.
 */
package com.fenvevo.merchant.reader.print;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PrintFailureReasonMessageMapper_Factory implements Factory<PrintFailureReasonMessageMapper> {
  @Override
  public PrintFailureReasonMessageMapper get() {
    // Returns a new mapper on each call; only the factory is shared, not the mapper.
    return newInstance();
  }

  public static PrintFailureReasonMessageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrintFailureReasonMessageMapper newInstance() {
    return new PrintFailureReasonMessageMapper();
  }

  // The JVM initializes this class on first access from create, so the shared factory is built
  // lazily and once, without explicit locking.
  public static final class InstanceHolder {
    private static final PrintFailureReasonMessageMapper_Factory INSTANCE = new PrintFailureReasonMessageMapper_Factory();

    private InstanceHolder() {}
  }
}
