/*
 * Converts a manager's transaction status into a QRC transaction state.
 */
package com.zalsavel.android.qrc.transaction

import transactions.ManagerState
import transactions.QrcTransactionState
import transactions.TransactionManager

internal class TransactionManagerStateMapper(
        private val manager: TransactionManager,
        private val status: ManagerState.TransactionStatus
) : ((QrcTransactionState.State) -> QrcTransactionState.State) {
    /**
     * The incoming state is ignored, so the result depends only on the status given at
     * construction. Opening, Starting and Finishing all map to Idle, and Done maps to Done.
     * Running wraps its transaction's own state in Active.
     */
    override fun invoke(state: QrcTransactionState.State): QrcTransactionState.State {

        return when (status) {
            is ManagerState.TransactionStatus.Opening,
            is ManagerState.TransactionStatus.Starting,
            is ManagerState.TransactionStatus.Finishing -> QrcTransactionState.State.Idle
            is ManagerState.TransactionStatus.Done -> QrcTransactionState.State.Done
            is ManagerState.TransactionStatus.Running -> QrcTransactionState.State.Active(
                    status.transaction.state)
        }
    }
}
