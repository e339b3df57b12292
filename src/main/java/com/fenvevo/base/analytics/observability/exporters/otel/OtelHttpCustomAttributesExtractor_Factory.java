/*
 * Builds an OtelHttpCustomAttributesExtractor from an OtelNetworkAttributesMapper and a Gson
 * instance, and fetches both from providers on each get(). The mapper is requested by the
 * OtelNetworkAttributesMapper type, not by the OtelNetworkAttributesMapperImpl class that
 * OtelNetworkAttributesMapperImpl_Factory builds. No scope is recorded, so each call produces a
 * new extractor.
 */
package com.fenvevo.base.analytics.observability.exporters.otel;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class OtelHttpCustomAttributesExtractor_Factory implements Factory<OtelHttpCustomAttributesExtractor> {
  private final Provider<OtelNetworkAttributesMapper> otelNetworkAttributesMapperProvider;

  private final Provider<Gson> gsonProvider;

  public OtelHttpCustomAttributesExtractor_Factory(
      Provider<OtelNetworkAttributesMapper> otelNetworkAttributesMapperProvider,
      Provider<Gson> gsonProvider) {
    this.otelNetworkAttributesMapperProvider = otelNetworkAttributesMapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OtelHttpCustomAttributesExtractor get() {
    // The mapper is resolved before Gson. If either provider throws, construction stops before any
    // extractor exists.
    return newInstance(otelNetworkAttributesMapperProvider.get(), gsonProvider.get());
  }

  public static OtelHttpCustomAttributesExtractor_Factory create(
      Provider<OtelNetworkAttributesMapper> otelNetworkAttributesMapperProvider,
      Provider<Gson> gsonProvider) {
    return new OtelHttpCustomAttributesExtractor_Factory(otelNetworkAttributesMapperProvider, gsonProvider);
  }

  public static OtelHttpCustomAttributesExtractor newInstance(
      OtelNetworkAttributesMapper otelNetworkAttributesMapper, Gson gson) {
    return new OtelHttpCustomAttributesExtractor(otelNetworkAttributesMapper, gson);
  }
}
