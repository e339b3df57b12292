/*
 * Binds PersistDonorJobService. Unlike the activity and fragment bindings, its factory method is
 * bounded to Service subclasses.
 */
package co.galvotor.kiosk;

import android.app.Service;

import co.galvotor.kiosk.service.PersistDonorJobService;

import h.b.a;

public abstract class KioskApplicationBindingsModule_PersistDonorJobService$app_payazRelease {
  public abstract a.b<? extends Service> bindAndroidInjectorFactory(PersistDonorJobServiceSubcomponent.Builder builder);

  public interface PersistDonorJobServiceSubcomponent extends a<PersistDonorJobService> {
    abstract class Builder extends a.a_2<PersistDonorJobService> {
    }
  }
}
