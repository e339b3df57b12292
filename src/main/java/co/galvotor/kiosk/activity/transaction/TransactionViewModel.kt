/*
 * Loads the transaction list off the main thread and publishes it, together with its count and
 * total value, through LiveData. loadTransactions first posts a loading Resource. It then runs the
 * TransactionService call in an IO coroutine and posts either a success Resource with the results
 * or an error Resource.
 */
package co.galvotor.kiosk.activity.transaction

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.galvotor.kiosk.domain.Transaction
import co.galvotor.kiosk.service.TransactionService
import co.galvotor.kiosk.viewmodel.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import javax.inject.Inject

class TransactionViewModel @Inject constructor(private val transactionService: TransactionService) :
    ViewModel() {

    private val viewModelJob = Job()
    /**
     * Work launched in this scope runs on the IO dispatcher as a child of viewModelJob.
     */
    private val backgroundScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    val transactions = MutableLiveData<Resource<List<Transaction>>>()
    val numberOfTransactions = MutableLiveData<Long>()
    val valueOfTransactions = MutableLiveData<Double>()

    fun loadTransactions() {
        Log.d(TAG, "Retrieving transactions")
        transactions.postValue(Resource.loading())
        backgroundScope.launch {
            // postValue is needed because this runs off the main thread. The count and total are
            // posted before the list. Any Exception from the service becomes an error Resource and
            // leaves the count and total unchanged.
            transactions.postValue(try {
                transactionService.listTransactions().let {
                    numberOfTransactions.postValue(it.totalResults)
                    valueOfTransactions.postValue(it.totalAmount)
                    Resource.success(it.results)
                }
            } catch (e: Exception) {
                Resource.error("Error loading transactions", e)
            }
            )
        }
    }

    companion object {
        val TAG = TransactionViewModel::class.java.simpleName
    }
}
