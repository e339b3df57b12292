/*
 * Binds PushReceiver, the only type here bounded to BroadcastReceiver, through a subcomponent
 * interface and its abstract Builder.
 */
package co.galvotor.kiosk;

import android.content.BroadcastReceiver;

import co.galvotor.kiosk.service.notification.PushReceiver;

import h.b.a;

public abstract class KioskApplicationBindingsModule_PushReceiver$app_payazRelease {
  public abstract a.b<? extends BroadcastReceiver> bindAndroidInjectorFactory(PushReceiverSubcomponent.Builder builder);

  public interface PushReceiverSubcomponent extends a<PushReceiver> {
    abstract class Builder extends a.a_2<PushReceiver> {
    }
  }
}
