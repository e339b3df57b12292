/*
 * Abstract receiver base that fills the dependencies of its PushReceiver subclass the first time a
 * broadcast arrives. onReceive calls inject, which looks up the injector from the component for
 * the given context. The cast requires this object to be a PushReceiver.
 */
package co.galvotor.kiosk.service.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_PushReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  public void inject(Context context) {
    // Double-checked locking on the volatile flag makes injection run once per receiver object,
    // and later calls skip the lock entirely.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((PushReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectPushReceiver(UnsafeCasts.<PushReceiver>unsafeCast(this));
          // The flag is set only after injection returns, so if injection throws, the next call
          // tries again.
          injected = true;
        }
      }
    }
  }
}
