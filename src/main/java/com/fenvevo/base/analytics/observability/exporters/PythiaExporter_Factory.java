/*
 * Supplies PythiaExporter objects to Dagger by pairing a Pythia instance with a
 * PythiaExporterLogMapper. The constructor keeps the two providers, get resolves both and hands
 * them to newInstance, and create is the static entry point for building the factory itself.
 */
package com.fenvevo.base.analytics.observability.exporters;

import com.fenvevo.pythia.kit.Pythia;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PythiaExporter_Factory implements Factory<PythiaExporter> {
  private final Provider<Pythia> pythiaProvider;

  private final Provider<PythiaExporterLogMapper> pythiaExporterLogMapperProvider;

  public PythiaExporter_Factory(Provider<Pythia> pythiaProvider,
      Provider<PythiaExporterLogMapper> pythiaExporterLogMapperProvider) {
    this.pythiaProvider = pythiaProvider;
    this.pythiaExporterLogMapperProvider = pythiaExporterLogMapperProvider;
  }

  // Resolves the Pythia provider before the mapper provider, in constructor argument order, and
  // each call yields a new exporter.
  @Override
  public PythiaExporter get() {
    return newInstance(pythiaProvider.get(), pythiaExporterLogMapperProvider.get());
  }

  public static PythiaExporter_Factory create(Provider<Pythia> pythiaProvider,
      Provider<PythiaExporterLogMapper> pythiaExporterLogMapperProvider) {
    return new PythiaExporter_Factory(pythiaProvider, pythiaExporterLogMapperProvider);
  }

  // Bypasses the providers; callers pass already-resolved instances in the order the exporter
  // constructor takes them.
  public static PythiaExporter newInstance(Pythia pythia,
      PythiaExporterLogMapper pythiaExporterLogMapper) {
    return new PythiaExporter(pythia, pythiaExporterLogMapper);
  }
}
