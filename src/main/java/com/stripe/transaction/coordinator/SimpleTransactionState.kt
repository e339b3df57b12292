/*
 * Models the simple transaction outcome. Cancelled and Timeout carry a transaction type that may
 * be null, while Idle always has a null type.
 */
package com.stripe.transaction.coordinator

import com.stripe.transaction.Transaction

/**
 * Sealed class representing the different states of a transaction.
 */
internal sealed class SimpleTransactionState(open val type: Transaction.Type?) {

    data class Cancelled(override val type: Transaction.Type?) : SimpleTransactionState(type)

    data class Timeout(
        override val type: Transaction.Type?,
    ) : SimpleTransactionState(type)

    data object Idle : SimpleTransactionState(type = null)
}
