/*
 * Base class for CheckInJobService. It lazily creates one ServiceComponentManager per service
 * object and injects the service's fields once, in onCreate, before JobService's own setup.
 */
package co.galvotor.kiosk.service.device;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckInJobService extends JobService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked first read see a fully built
    // manager, and the second check stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // The flag turns repeated calls into no-ops, so fields are never injected twice.
    if (!injected) {
      injected = true;
      ((CheckInJobService_GeneratedInjector) generatedComponent()).injectCheckInJobService(UnsafeCasts.<CheckInJobService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so the fields are set before later lifecycle code
    // uses them.
    inject();
    super.onCreate();
  }
}
