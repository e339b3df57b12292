/*
 * Runs as a scheduled background job that records a transaction from its transaction code and
 * campaign ID extras. onStartJob launches the work on an IO coroutine scope and returns true,
 * leaving the coroutine to end the job. An already-recorded transaction counts as done, while a
 * TransactionServiceException is reported and the job is rescheduled.
 */
package co.galvotor.kiosk.service

import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import f.t.t
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class PersistTransactionJobService : JobService() {

    companion object {

        val TAG = PersistTransactionJobService::class.java.simpleName

        const val JOB_ID = 3002
        const val TRANSACTION_CODE = "transactionCode"
        const val CAMPAIGN_ID = "campaignId"
    }

    val job = Job()
    val backgroundScope = CoroutineScope(job + Dispatchers.IO)
    val crashlytics = FirebaseCrashlytics.getInstance()

    @Inject
    lateinit var transactionService: TransactionService

    override fun onStartJob(parameters: JobParameters?): Boolean {
        Log.d(TAG, "Persisting transaction")

        backgroundScope.launch {
            // Safe calls give null when the parameters or extras are absent, which skips the whole
            // block.
            val transactionCode = parameters?.extras?.getString(TRANSACTION_CODE)
            val campaignId = parameters?.extras?.getString(CAMPAIGN_ID)

            if (transactionCode != null && campaignId != null) {
                Log.d(TAG, "Transaction code $transactionCode, campaign ID $campaignId")

                try {
                    transactionService.createTransaction(transactionCode, campaignId)

                    jobFinished(parameters, false)
                } catch (e: TransactionAlreadyRecordedException) {
                    Log.i(TAG, "Transaction already recorded")

                    jobFinished(parameters, false)
                } catch (e: TransactionServiceException) {
                    Log.e(TAG, "Error persisting transaction", e)

                    crashlytics.recordException(e)

                    // True asks JobScheduler to run the job again under its backoff policy.
                    jobFinished(parameters, true)
                }
            }
        }

        return true
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {

        // Keeps job active for later launches; returning true asks for the stopped job to be
        // rescheduled.
        job.cancelChildren()

        return true
    }

    override fun onCreate() {
        super.onCreate()
        t.v(this)
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }
}
