/*
 * Creates InjectFragmentFactory objects for Dagger from a map that pairs each Fragment class with
 * a Provider of that fragment. get() fetches the map from its provider and passes it unchanged to
 * the constructor through newInstance. Callers that already hold the map can call newInstance
 * directly.
 */
package com.fenvevo.base.common.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InjectFragmentFactory_Factory implements Factory<InjectFragmentFactory> {
  /**
   * The outer provider yields the whole map. Its inner Provider values are never called here, so
   * this factory creates no Fragment itself.
   */
  private final Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> providerMapProvider;

  public InjectFragmentFactory_Factory(
      Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> providerMapProvider) {
    this.providerMapProvider = providerMapProvider;
  }

  @Override
  public InjectFragmentFactory get() {
    return newInstance(providerMapProvider.get());
  }

  public static InjectFragmentFactory_Factory create(
      Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> providerMapProvider) {
    return new InjectFragmentFactory_Factory(providerMapProvider);
  }

  public static InjectFragmentFactory newInstance(
      Map<Class<? extends Fragment>, Provider<Fragment>> providerMap) {
    return new InjectFragmentFactory(providerMap);
  }
}
