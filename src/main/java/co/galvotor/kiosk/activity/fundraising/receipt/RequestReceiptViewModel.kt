/*
 * Holds the state of a receipt request screen. The donation stays private, and the email address
 * and retain flag are derived from it, while the new address is written directly by the screen.
 */
package co.galvotor.kiosk.activity.fundraising.receipt

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.galvotor.kiosk.domain.donation.Donation

class RequestReceiptViewModel : ViewModel() {

    private var donation: MutableLiveData<Donation?> = MutableLiveData()
    val currentEmailAddress: MediatorLiveData<String?> = MediatorLiveData()
    val retainForFutureDonations: MediatorLiveData<Boolean> = MediatorLiveData()
    val newEmailAddress: MutableLiveData<String?> = MutableLiveData()

    init {
        // Mediator sources run only while the mediator has an active observer, so derived values
        // update only when observed.
        currentEmailAddress.addSource(donation) {
            currentEmailAddress.value = it?.donorEmailAddress
        }

        retainForFutureDonations.addSource(donation) {
            // Any email gives true; a donation without one, or the null set by reset, gives false.
            retainForFutureDonations.value = it?.donorEmailAddress != null
        }
    }

    fun setDonation(value: Donation) {
        donation.value = value
    }

    fun reset() {
        donation.value = null
        newEmailAddress.value = null
    }
}
