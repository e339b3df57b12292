/*
 * On any session token change, including null, resets the adapter's transaction manager and then
 * calls the adapter's update.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.terminal.tokenrepositories.SessionTokenRepository

class ConnectUsbReaderTokenChangeListener(
    private val adapter: BbposUsbAdapterLegacy,
) : SessionTokenRepository.TokenChangeListener {
    override fun onSessionTokenChanged(token: String?) {
        adapter.transactionManager.reset()
        adapter.update()
    }
}
