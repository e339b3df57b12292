package com.zalsavel.android.qrc.activation

import com.zalsavel.android.commons.state.MutableState
import q3.ObservableState
import u3.Activation

/**
 * @suppress
 */
internal object PublicStateFactory : (((Activation.State, Activation.State) -> Unit)?) -> ObservableState<Activation.State> {

    // The public state always starts out inactive; the optional notify callback receives the old
    // and new state on change.
    override fun invoke(notifyFactory: (((Activation.State, Activation.State) -> Unit)?)?): ObservableState<Activation.State> = MutableState.create(Activation.State.Inactive, notifyFactory)
}
