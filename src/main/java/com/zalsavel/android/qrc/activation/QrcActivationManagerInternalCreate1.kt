/*
 * Builds the observable activation state: each call returns a StateImpl that starts at the Initial
 * state and carries the caller's change callback.
 */
package com.zalsavel.android.qrc.activation

import activation.QrcActivation
import com.zalsavel.android.commons.state.MutableStateCreate1
import com.zalsavel.android.commons.state.StateImpl
import state.ObservableState

object QrcActivationManagerInternalCreate1 : (((QrcActivation.State, QrcActivation.State) -> Unit)?) -> ObservableState<QrcActivation.State> {
  /**
   * A null onChanged is passed straight to StateImpl; no default callback is supplied.
   */
  override fun invoke(onChanged: ((QrcActivation.State, QrcActivation.State) -> Unit)?): ObservableState<QrcActivation.State> =
      StateImpl(QrcActivation.State.Initial.INSTANCE, onChanged, MutableStateCreate1)
}
