/*
 * Dagger factory for PythiaLabelsAndTagsHelper with no dependencies: create() hands out one shared
 * factory from InstanceHolder, while get() and newInstance() build a new helper on every call.
 */
package com.fenvevo.base.analytics.monitoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PythiaLabelsAndTagsHelper_Factory implements Factory<PythiaLabelsAndTagsHelper> {
  @Override
  public PythiaLabelsAndTagsHelper get() {
    return newInstance();
  }

  public static PythiaLabelsAndTagsHelper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PythiaLabelsAndTagsHelper newInstance() {
    // No scope is declared on this factory, so each injection site receives its own helper.
    return new PythiaLabelsAndTagsHelper();
  }

  public static final class InstanceHolder {
    private static final PythiaLabelsAndTagsHelper_Factory INSTANCE = new PythiaLabelsAndTagsHelper_Factory();

    private InstanceHolder() {}

    public static PythiaLabelsAndTagsHelper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
