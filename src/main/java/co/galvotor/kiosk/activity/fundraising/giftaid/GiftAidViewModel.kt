/*
 * Holds the state of a gift-aid form and publishes currency-formatted strings of its uplift and
 * donation amounts. Each formatted value has two sources, the amount and the user preferences, so
 * it is rebuilt when either one changes. The currency comes from the signed-in user's merchant.
 * reset returns every field to its starting value, which also makes the formatted strings re-emit.
 */
package co.galvotor.kiosk.activity.fundraising.giftaid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.UserPreferences
import co.galvotor.kiosk.domain.campaign.TaxSchemeSupport
import co.galvotor.kiosk.getCurrencyFormat

import dagger.hilt.android.lifecycle.HiltViewModel

import java.math.BigDecimal

import javax.inject.Inject

@HiltViewModel
class GiftAidViewModel @Inject constructor(
    prefs: Prefs
) : ViewModel() {
    /**
     * asLiveData collects the preferences flow only while this LiveData has active observers, so
     * its value stays null until something observes it.
     */
    val userPreferences: LiveData<UserPreferences> =
        prefs.userPreferencesFlow.asLiveData(viewModelScope.coroutineContext)

    var taxSchemeSupport = MutableLiveData<TaxSchemeSupport?>()
    var currentEmailAddress = MutableLiveData<String?>()
    val upliftAmount = MutableLiveData(BigDecimal.ZERO)
    val formattedUpliftAmount = MediatorLiveData<String>()
    val donationAmount = MutableLiveData(BigDecimal.ZERO)
    val formattedDonationAmount = MediatorLiveData<String>()
    var newEmailAddress = MutableLiveData<String?>()
    var pastAlreadyIncluded = MutableLiveData(false)
    var perDonationTaxSchemeConsentOnly = MutableLiveData(false)

    /**
     * Plain properties rather than LiveData, so changes to them notify no one; only reset clears
     * them.
     */
    var firstName: String? = null
    var lastName: String? = null
    var firstLineOfAddress: String? = null
    var postcode: String? = null

    /**
     * setValue must run on the main thread. Setting the amounts back to zero makes the mediators
     * emit the zero amount formatted in the merchant currency.
     */
    fun reset() {
        this.taxSchemeSupport.value = null
        this.currentEmailAddress.value = null
        this.upliftAmount.value = BigDecimal.ZERO
        this.donationAmount.value = BigDecimal.ZERO
        this.newEmailAddress.value = null
        this.pastAlreadyIncluded.value = false
        this.perDonationTaxSchemeConsentOnly.value = false
        this.firstName = null
        this.lastName = null
        this.firstLineOfAddress = null
        this.postcode = null
    }

    init {
        // A mediator observes its sources only while it is itself observed. If preferences have
        // not loaded or there is no user, nothing is emitted and the last string stays. A null
        // merchant currency throws at the !! assertion.
        formattedUpliftAmount.addSource(upliftAmount) {
            val preferences = userPreferences.value
            if (this.upliftAmount.value != null && preferences != null) {
                val user = preferences.user ?: return@addSource
                val currency = user.merchant.currency!!
                setUpliftFormatted(formattedUpliftAmount, it, currency)
            }
        }
        // Covers preferences arriving after the amount was set, such as an uplift already at 5
        // once the user loads.
        formattedUpliftAmount.addSource(userPreferences) {
            val user = it.user
            val value = this.upliftAmount.value
            if (value != null && user != null) {
                val currency = user.merchant.currency!!
                setUpliftFormatted(formattedUpliftAmount, value, currency)
            }
        }

        formattedDonationAmount.addSource(donationAmount) {
            val preferences = userPreferences.value
            if (donationAmount.value != null && preferences != null) {
                val user = preferences.user ?: return@addSource
                val currency = user.merchant.currency!!
                setDonationFormatted(formattedDonationAmount, it, currency)
            }
        }
        formattedDonationAmount.addSource(userPreferences) {
            val user = it.user
            val value = this.donationAmount.value
            if (value != null && user != null) {
                val currency = user.merchant.currency!!
                setDonationFormatted(formattedDonationAmount, value, currency)
            }
        }
    }

    /**
     * The amount is turned into a Double before formatting, so the currency format's rounding
     * applies to that Double.
     */
    private fun setUpliftFormatted(
        data: MediatorLiveData<String>,
        amount: BigDecimal,
        currency: String
    ) {
        val currencyFormat = getCurrencyFormat(currency)
        data.value = currencyFormat.format(amount.toDouble())
    }

    private fun setDonationFormatted(
        data: MediatorLiveData<String>,
        amount: BigDecimal,
        currency: String
    ) {
        val currencyFormat = getCurrencyFormat(currency)
        data.value = currencyFormat.format(amount.toDouble())
    }
}
