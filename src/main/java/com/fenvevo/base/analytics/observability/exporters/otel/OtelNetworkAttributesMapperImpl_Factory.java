/*
 * Builds OtelNetworkAttributesMapperImpl from a single dependency, the set of Modifier objects,
 * which it takes from its provider when get() runs. ObservabilityWrapperImpl_Factory requests the
 * same unqualified Set<Modifier> type, so both objects depend on the same binding key.
 */
package com.fenvevo.base.analytics.observability.exporters.otel;

import com.fenvevo.observabilitylib.core.modifier.Modifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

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
public final class OtelNetworkAttributesMapperImpl_Factory implements Factory<OtelNetworkAttributesMapperImpl> {
  private final Provider<Set<Modifier>> modifiersProvider;

  public OtelNetworkAttributesMapperImpl_Factory(Provider<Set<Modifier>> modifiersProvider) {
    this.modifiersProvider = modifiersProvider;
  }

  @Override
  public OtelNetworkAttributesMapperImpl get() {
    // The set is fetched on every call and never stored, so each new mapper gets the set as the
    // provider returns it at that moment.
    return newInstance(modifiersProvider.get());
  }

  public static OtelNetworkAttributesMapperImpl_Factory create(
      Provider<Set<Modifier>> modifiersProvider) {
    return new OtelNetworkAttributesMapperImpl_Factory(modifiersProvider);
  }

  public static OtelNetworkAttributesMapperImpl newInstance(Set<Modifier> modifiers) {
    return new OtelNetworkAttributesMapperImpl(modifiers);
  }
}
