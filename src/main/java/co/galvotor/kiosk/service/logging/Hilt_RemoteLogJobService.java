/*
 * Hooks Hilt injection into an Android JobService. onCreate calls inject() before
 * super.onCreate(), so dependencies are in place before the base service starts. inject() gets the
 * component from a ServiceComponentManager, which is built lazily only once, and casts it to the
 * RemoteLogJobService injector. The injected flag makes any later inject() call do nothing.
 */
package co.galvotor.kiosk.service.logging;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RemoteLogJobService extends JobService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public final ServiceComponentManager componentManager() {
    // This is double-checked locking. The volatile field and the lock ensure that only one manager
    // is created, even if several threads call this for the first time together.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((RemoteLogJobService_GeneratedInjector) generatedComponent()).injectRemoteLogJobService(UnsafeCasts.<RemoteLogJobService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
