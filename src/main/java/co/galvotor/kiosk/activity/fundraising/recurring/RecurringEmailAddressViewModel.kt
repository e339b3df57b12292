/*
 * Holds the form state for taking a recurring donor's email and name. setDonation stores the
 * instruction and derives the formatted amount and whether inflationary giving can be offered, and
 * reset returns every field to its starting value. Unlike the text fields, the two flags start at
 * false rather than null.
 */
package co.galvotor.kiosk.activity.fundraising.recurring

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.galvotor.kiosk.domain.recurringinstruction.RecurringInstruction
import co.galvotor.kiosk.getCurrencyFormat
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RecurringEmailAddressViewModel @Inject constructor() :
    ViewModel() {

    private var recurringInstruction: MutableLiveData<RecurringInstruction?> = MutableLiveData()
    val newEmailAddress: MutableLiveData<String?> = MutableLiveData()
    val newDonorName: MutableLiveData<String?> = MutableLiveData()
    val inflationaryGivingEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val inflationaryGivingAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
    val formattedAmount: MutableLiveData<String?> = MutableLiveData()

    fun setDonation(value: RecurringInstruction) {
        recurringInstruction.value = value
        // The formatter comes from the instruction's own currency, so the text follows that
        // currency.
        formattedAmount.value = getCurrencyFormat(value.currency).format(value.amount)
        // Offered only when the instruction has a current inflation rate; the enabled flag is left
        // as it was.
        inflationaryGivingAvailable.value = value.currentInflationRate != null
    }

    /**
     * Flags go back to false, matching their constructor values, while the text fields go back to
     * null.
     */
    fun reset() {
        recurringInstruction.value = null
        formattedAmount.value = null
        newEmailAddress.value = null
        newDonorName.value = null
        inflationaryGivingEnabled.value = false
        inflationaryGivingAvailable.value = false
    }
}
