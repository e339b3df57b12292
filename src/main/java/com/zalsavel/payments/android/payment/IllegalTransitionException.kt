package com.zalsavel.payments.android.payment

import transactions.TransactionStateMachine

/**
 * An AssertionError for an action that a transaction state does not allow; its message names the
 * action and the state's simple class name.
 */
class IllegalTransitionException : AssertionError {
    constructor(state: TransactionStateMachine.TransactionState, action: TransactionStateMachine.Action):
        super("Invalid action $action in state ${state.javaClass.simpleName}")
}
