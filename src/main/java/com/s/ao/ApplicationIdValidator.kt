/*
 * Chain handler that passes the selected application on only when its AID equals the configured
 * terminal AID, or starts with it while extended selection is supported; otherwise the chain
 * fails.
 */
package com.s.ao

import com.s.chain.Chain
import com.s.chain.Handler
import com.s.selection.SelectedApplication

internal class ApplicationIdValidator : Handler {
    override fun handle(chain: Chain, business: Any?) {
        val transaction = business as SelectedApplication
        val selectedAid = transaction.selectedAid()
        val terminalAid = transaction.configuration.applicationIdentifier
        val isStartWith = selectedAid.startsWith(terminalAid)
        // For a configured AID "A0000000031010", a selected "A000000003101001" passes only with
        // extended selection, and "A0000000041010" always fails.
        if (selectedAid != terminalAid && (!isStartWith || !transaction.isExtendedSelectionSupported())) {
            chain.fail()
            return
        }
        chain.proceed(transaction)
    }
}
