/*
 * Creates StubPermissionsProvider instances for Dagger; the type needs no constructor arguments,
 * so get() and newInstance both reduce to one constructor call.
 */
package com.fenvevo.identity.login.stub;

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
public final class StubPermissionsProvider_Factory implements Factory<StubPermissionsProvider> {
  @Override
  public StubPermissionsProvider get() {
    return newInstance();
  }

  // Hands back the single factory stored in InstanceHolder; sharing it works because the factory
  // has no fields.
  public static StubPermissionsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StubPermissionsProvider newInstance() {
    return new StubPermissionsProvider();
  }

  public static final class InstanceHolder {
    private static final StubPermissionsProvider_Factory INSTANCE = new StubPermissionsProvider_Factory();

    private InstanceHolder() {}
  }
}
