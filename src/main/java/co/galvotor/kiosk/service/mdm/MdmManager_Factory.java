/*
 * Creates MdmManager objects, which need no dependencies. create returns one shared factory held
 * by the lazily loaded InstanceHolder class. get() and newInstance build a new MdmManager on every
 * call, leaving Singleton caching to the component.
 */
package co.galvotor.kiosk.service.mdm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MdmManager_Factory implements Factory<MdmManager> {
  @Override
  public MdmManager get() {
    return newInstance();
  }

  public static MdmManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MdmManager newInstance() {
    return new MdmManager();
  }

  public static final class InstanceHolder {
    private static final MdmManager_Factory INSTANCE = new MdmManager_Factory();

    private InstanceHolder() {
    }
  }
}
