/*
 * Holds a failed donation's message and item as LiveData, and derives from the item whether a
 * retry is offered; setFailureData sets both, reset clears both.
 */
package co.galvotor.kiosk.activity.fundraising

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.galvotor.kiosk.domain.campaign.Item

class DonationFailedViewModel : ViewModel() {
    private val _failureMessage = MutableLiveData<String?>()
    private val _failedItem = MutableLiveData<Item?>()
    val failureMessage: MutableLiveData<String?>
        get() = _failureMessage
    val failedItem: MutableLiveData<Item?>
        get() = _failedItem
    val hasRetryableAmount = MediatorLiveData<Boolean>()

    init {
        // Retrying only makes sense when the failed item carries a positive amount
        hasRetryableAmount.addSource(_failedItem) { item ->
            hasRetryableAmount.value = item?.amount?.toDouble() ?: 0.0 > 0.0
        }
    }

    fun setFailureData(message: String?, item: Item?) {
        _failureMessage.value = message
        _failedItem.value = item
    }

    /**
     * A null item makes hasRetryableAmount false once its source recomputes.
     */
    fun reset() {
        _failureMessage.value = null
        _failedItem.value = null
    }
}
