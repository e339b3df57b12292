/*
 * Hands out the transaction manager's event dispatcher, typed as QrcTransactionState, as a
 * definition function; the scope and parameters are ignored.
 */
package com.zalsavel.android.qrc.venmo

import com.zalsavel.android.qrc.transaction.QrcTransactionManagerInternalImpl
import h4.ManagerState
import h4.QrcTransactionState
import r9.DefinitionParameters
import r9.DefinitionScope

internal class EventDispatcherProvider(
    private val transactionManager: ManagerState,
) : (DefinitionScope, DefinitionParameters) -> QrcTransactionState {
    override fun invoke(state: DefinitionScope, holder: DefinitionParameters): QrcTransactionState {
        // Any ManagerState other than QrcTransactionManagerInternalImpl throws ClassCastException
        // here.
        return (transactionManager as QrcTransactionManagerInternalImpl).eventDispatcher
    }
}
