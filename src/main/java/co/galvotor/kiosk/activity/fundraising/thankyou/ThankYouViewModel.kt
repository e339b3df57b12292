/*
 * Holds the donation shown on the thank-you screen and exposes values derived from it. The three
 * MediatorLiveData recompute whenever the donation changes. The two tax-scheme flags are public
 * MutableLiveData that setDonation copies once, and callers may change them afterwards on their
 * own. reset clears the donation and sets both flags to false.
 */
package co.galvotor.kiosk.activity.fundraising.thankyou

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.galvotor.kiosk.domain.donation.Donation

class ThankYouViewModel : ViewModel() {

    private var donation = MutableLiveData<Donation>()

    // Values derived from the current donation
    val currentEmailAddress = MediatorLiveData<String>()
    val receiptSent = MediatorLiveData<Boolean>()
    val taxSchemeDetailsRequested = MediatorLiveData<Boolean>()

    val existingTaxSchemeApplied = MutableLiveData<Boolean>()
    val excludedFromExistingTaxScheme = MutableLiveData<Boolean>()

    init {
        currentEmailAddress.addSource(donation) {
            currentEmailAddress.value = it?.donorEmailAddress
        }
        receiptSent.addSource(donation) {
            // A null donation, as set by reset, gives false rather than null; for example,
            // receiptRequested false with receiptSentAutomatically true gives true.
            receiptSent.value = it?.receiptRequested == true ||
                    it?.receiptSentAutomatically == true
        }
        taxSchemeDetailsRequested.addSource(donation) {
            taxSchemeDetailsRequested.value = it?.taxSchemeDetailsRequested
        }

    }

    fun reset() {
        donation.value = null
        existingTaxSchemeApplied.value = false
        excludedFromExistingTaxScheme.value = false
    }

    fun setDonation(value: Donation) {
        this.donation.value = value

        existingTaxSchemeApplied.value = value.existingTaxSchemeApplied
        excludedFromExistingTaxScheme.value = value.excludedFromExistingTaxScheme
    }
}
