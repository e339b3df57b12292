/*
 * Defines list entries as com.s.kq.Billing subclasses, each built from a string resource plus, for
 * selections and card amounts, one String argument.
 */
package com.s.kw

import com.stripe.cots.R.string

class As {

    data object Header : com.s.kq.Billing(
        string.message_choose_an_option,
    )

    data class SelectionOption(
        private val selection: String,
    ) : com.s.kq.Billing(
        string.selection_option, selection,
    )

    data class CardAmount(
        private val amount: String,
    ) : com.s.kq.Billing(
        string.card_amount, amount,
    )
}
