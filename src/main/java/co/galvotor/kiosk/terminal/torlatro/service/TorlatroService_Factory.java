/*
 * Supplies TorlatroService objects through the no-argument constructor. One stateless factory is
 * shared by all callers of create(), while each get() builds a new service.
 */
package co.galvotor.kiosk.terminal.torlatro.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TorlatroService_Factory implements Factory<TorlatroService> {
  @Override
  public TorlatroService get() {
    return newInstance();
  }

  public static TorlatroService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TorlatroService newInstance() {
    return new TorlatroService();
  }

  // The holder class delays making the shared factory until create() first touches it.
  public static final class InstanceHolder {
    private static final TorlatroService_Factory INSTANCE = new TorlatroService_Factory();

    private InstanceHolder() {}
  }
}
