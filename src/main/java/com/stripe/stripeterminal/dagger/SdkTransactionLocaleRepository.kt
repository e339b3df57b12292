package com.stripe.stripeterminal.dagger

import android.content.Context
import com.stripe.transaction.TransactionLocaleRepository
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Default implementation of TransactionLocaleRepository
 */
internal class SdkTransactionLocaleRepository(private val context: Context) : TransactionLocaleRepository {
    /**
     * Seeded from the app locale when the instance is created; later changes to the app
     * configuration are not picked up until resetToDeviceLocale is called.
     */
    private val _currentTransactionLocaleFlow = MutableStateFlow(getCurrentApplicationLocale())

    // Gets the current app-level locale.
    private fun getCurrentApplicationLocale(): Locale {
        // Uses only the first, highest-priority locale of the configuration's locale list.
        val locale = context.resources.configuration.locales[0]
        return locale
    }

    // Retrieves the current transaction locale.
    override fun getCurrentTransactionLocale(): Locale {
        return _currentTransactionLocaleFlow.value
    }

    // Observable flow of the transaction locale.
    override val currentTransactionLocaleFlow: Flow<Locale>
        get() = _currentTransactionLocaleFlow.asStateFlow()

    // Reverts to the current application locale.
    override fun resetToDeviceLocale() {
        // Re-reads the configuration at call time, so it picks up the app locale as it is now, not
        // as it was at construction.
        _currentTransactionLocaleFlow.value = getCurrentApplicationLocale()
    }

    // Sets the transaction's locale.
    override fun setTransactionLocale(locale: Locale) {
        // A StateFlow does not emit a value equal to the current one, so setting the same locale
        // again does not notify collectors.
        _currentTransactionLocaleFlow.value = locale
    }
}
