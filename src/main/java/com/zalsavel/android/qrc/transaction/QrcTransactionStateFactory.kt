package com.zalsavel.android.qrc.transaction

import com.zalsavel.android.commons.state.MutableState
import observable.ObservableState
import transactions.QrcTransactionState

object QrcTransactionStateFactory : ((((QrcTransactionState.State, QrcTransactionState.State) -> Unit)?) -> ObservableState<QrcTransactionState.State>) {

    /**
     * The callback is accepted but never used; every call returns a new independent state starting
     * at idle.
     */
    override fun invoke(
            callback: (((QrcTransactionState.State, QrcTransactionState.State) -> Unit)?)
    ): ObservableState<QrcTransactionState.State> =
            MutableState.create<QrcTransactionState.State>(QrcTransactionState.State.Idle)
}
