/*
 * Injects a ShareReceiptReceiver's fields from the application component on its first broadcast. A
 * volatile flag and a lock guard against repeated or concurrent injection.
 */
package com.fenvevo.merchant.reader.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_ShareReceiptReceiver extends BroadcastReceiver {
  /**
   * Volatile, so a thread that skips the lock still sees a true written by another thread.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // This second check stops a thread that waited on the lock from injecting again once
        // another thread has finished. The flag is set only after injection succeeds, so a throw
        // leaves it false and the next call retries.
        if (!injected) {
          ((ShareReceiptReceiver_GeneratedInjector)BroadcastReceiverComponentManager.generatedComponent(context)
                  )
              .injectShareReceiptReceiver(UnsafeCasts.<ShareReceiptReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
