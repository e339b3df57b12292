package com.zalsavel.android.qrc.transaction

import com.zalsavel.android.commons.state.MutableState
import observable.ObservableState
import transactions.QrcTransactionState

object QrcTransactionStateFactory : ((((QrcTransactionState.State, QrcTransactionState.State) -> Unit)?) -> ObservableState<QrcTransactionState.State>) {

    /**
     * Every call returns a new independent state starting at idle; the optional callback receives
     * the old and new state on change.
     */
    override fun invoke(
            callback: (((QrcTransactionState.State, QrcTransactionState.State) -> Unit)?)
    ): ObservableState<QrcTransactionState.State> =
            MutableState.create<QrcTransactionState.State>(QrcTransactionState.State.Idle, callback)
}
