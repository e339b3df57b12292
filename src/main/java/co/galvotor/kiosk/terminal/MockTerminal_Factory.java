/*
 * Supplies MockTerminal objects through one shared factory that needs no dependencies. get builds
 * a new MockTerminal on each call.
 */
package co.galvotor.kiosk.terminal;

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
public final class MockTerminal_Factory implements Factory<MockTerminal> {
  @Override
  public MockTerminal get() {
    return newInstance();
  }

  public static MockTerminal_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MockTerminal newInstance() {
    return new MockTerminal();
  }

  // The holder is initialized only when create first touches it, so the JVM builds the shared
  // factory lazily and once.
  public static final class InstanceHolder {
    private static final MockTerminal_Factory INSTANCE = new MockTerminal_Factory();

    private InstanceHolder() {
    }
  }
}
