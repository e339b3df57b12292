/*
 * Builds FirebaseWrapperImpl through its no-argument constructor. The factory holds no state, so
 * one instance of it is shared through the nested holder.
 */
package com.fenvevo.base.analytics.observability;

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
public final class FirebaseWrapperImpl_Factory implements Factory<FirebaseWrapperImpl> {
  @Override
  public FirebaseWrapperImpl get() {
    // Each call returns a new wrapper, because nothing here caches the result.
    return newInstance();
  }

  public static FirebaseWrapperImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static FirebaseWrapperImpl newInstance() {
    return new FirebaseWrapperImpl();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which happens on the first getInstance()
     * call that create() makes.
     */
    private static final FirebaseWrapperImpl_Factory INSTANCE = new FirebaseWrapperImpl_Factory();

    private InstanceHolder() {
    }

    public static FirebaseWrapperImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
