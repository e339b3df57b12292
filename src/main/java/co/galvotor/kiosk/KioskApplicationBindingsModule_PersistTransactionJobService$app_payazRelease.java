/*
 * Declares the binding for PersistTransactionJobService. The Builder is an empty abstract subclass
 * of a.a_2, and the factory method's return type is bounded to Service.
 */
package co.galvotor.kiosk;

import android.app.Service;

import co.galvotor.kiosk.service.PersistTransactionJobService;

import h.b.a;

public abstract class KioskApplicationBindingsModule_PersistTransactionJobService$app_payazRelease {
  public abstract a.b<? extends Service> bindAndroidInjectorFactory(PersistTransactionJobServiceSubcomponent.Builder builder);

  public interface PersistTransactionJobServiceSubcomponent extends a<PersistTransactionJobService> {
    abstract class Builder extends a.a_2<PersistTransactionJobService> {
    }
  }
}
