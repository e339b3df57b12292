/*
 * Combines a stream of pending donations with completed transactions fetched on demand into one
 * ListData value for the donation list screen. Pending donations come from a flow turned into
 * LiveData in the view model's scope, while loadTransactions fetches on an IO coroutine and posts
 * loading, then success or error. A mediator rebuilds ListData whenever either source changes and
 * keeps the other half from its last value. Until loadTransactions is called, the transactions
 * half stays empty.
 */
package co.galvotor.kiosk.activity.donation

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import co.galvotor.kiosk.getCurrencyFormat
import co.galvotor.kiosk.domain.Transaction
import co.galvotor.kiosk.service.TransactionService
import co.galvotor.kiosk.terminal.PendingDonation
import co.galvotor.kiosk.terminal.PendingDonations
import co.galvotor.kiosk.viewmodel.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class DonationListViewModel @Inject constructor(
    private val transactionService: TransactionService,
    pendingDonations: PendingDonations,
) : ViewModel() {
    companion object {
        val TAG = DonationListViewModel::class.simpleName
    }

    /**
     * asLiveData collects the flow only while this LiveData has an active observer, such as the
     * mediator below when it is observed.
     */
    val pending: LiveData<List<PendingDonation>> =
        pendingDonations.get().asLiveData(viewModelScope.coroutineContext)
    val transactions = MutableLiveData<Resource<List<Transaction>>>()
    val listData: MediatorLiveData<ListData>
    val formattedValueOfTransactions = MutableLiveData<String>()

    init {
        // Seeded with two empty lists, so observers get a non-null value before either source
        // emits.
        val listData = MediatorLiveData<ListData>(ListData(listOf(), listOf()))
        listData.addSource(pending) { value: List<PendingDonation> ->
            val currentValue = listData.value
            // Keeps the transactions already shown and replaces only the pending half.
            val transactionsValue =
                if (currentValue != null) currentValue.transactions else listOf()
            listData.value = ListData(value, transactionsValue)
        }
        listData.addSource(transactions) {
            val currentValue = listData.value
            val pendingValue =
                if (currentValue != null) currentValue.pendingDonations else listOf()
            // When the Resource has null data, the transactions half becomes an empty list while
            // the pending half is kept.
            listData.value =
                ListData(
                    pendingValue,
                    transactions.value?.data ?: listOf()
                )
        }
        // The mediator is built in a local first so the source lambdas can read it before the
        // property is assigned.
        this.listData = listData
    }

    fun loadTransactions() {
        Log.d(TAG, "Retrieving transactions")
        // Loading is posted before the coroutine starts, so observers can react before the request
        // returns.
        transactions.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            val retrieveTransactions: Resource<List<Transaction>> =
                try {
                    // A null result makes !! throw, and the catch below turns that into an error
                    // Resource like any other failure.
                    val result = transactionService.listTransactions()!!
                    val formattedTotal: String =
                        getCurrencyFormat(result.currency).format(result.totalAmount)
                    // The total is formatted in the response's own currency and posted before the
                    // list; on error it keeps its previous value.
                    formattedValueOfTransactions.postValue(formattedTotal)
                    Resource.success(result.results)
                } catch (exception: Exception) {
                    Resource.error("Error loading transactions", exception)
                }
            transactions.postValue(retrieveTransactions)
        }
    }
}
