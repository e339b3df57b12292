/*
 * Dismisses the held dialog when the observed lifecycle owner pauses; every other lifecycle
 * callback is empty.
 */
package com.zalsavel.payments.android.ui.util

import androidx.appcompat.app.c_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AlertDialogLifecycleObserver(@JvmField val dialog: c_2) : DefaultLifecycleObserver {
  override fun onCreate(owner: LifecycleOwner) {
  }
  override fun onResume(owner: LifecycleOwner) {
  }
  override fun onPause(owner: LifecycleOwner) {
    // The dialog is dismissed on pause, not on stop or destroy, so it goes away as soon as the
    // owner loses its resumed state.
    dialog.dismiss()
  }

  override fun onStart(owner: LifecycleOwner) {
  }

  override fun onStop(owner: LifecycleOwner) {
  }

  override fun onDestroy(owner: LifecycleOwner) {
  }
}
