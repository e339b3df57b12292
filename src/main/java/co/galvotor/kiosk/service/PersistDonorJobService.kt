/*
 * Runs as a scheduled background job that rebuilds a donor and a merchant from JSON extras, saves
 * the donor and records a Gift Aid declaration. onStartJob reads the extras under the companion
 * keys, launches the work on an IO coroutine scope and returns at once. The coroutine ends the job
 * itself through jobFinished and asks for a retry only on errors not caused by a missing file. The
 * shared job lets onStopJob cancel work in flight while the scope stays usable, and onDestroy
 * cancels it for good.
 */
package co.galvotor.kiosk.service

import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log
import co.galvotor.kiosk.domain.Donor
import co.galvotor.kiosk.domain.Merchant
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import f.t.t
import java.io.FileNotFoundException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class PersistDonorJobService : JobService() {

    companion object {

        val TAG = PersistDonorJobService::class.java.simpleName

        const val JOB_ID = 3001
        const val TRANSACTION_CODE = "transactionCode"
        const val DECLARATION_TEXT = "declarationText"
        const val DONOR = "donor"
        const val MERCHANT = "merchant"
        const val SCREENSHOT = "screenshot"
    }

    /**
     * Parent of every coroutine launched here, so a single cancelChildren or cancel reaches all
     * pending persistence work.
     */
    val job = Job()
    val backgroundScope = CoroutineScope(job + Dispatchers.IO)
    val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Lateinit, so it must be set before the coroutine in onStartJob reads it, or the access
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var donorService: DonorService

    override fun onStartJob(parameters: JobParameters?): Boolean {
        Log.d(TAG, "Persisting transaction")

        // Database and service calls run off the main thread; onStartJob returns before this block
        // finishes.
        backgroundScope.launch {
            parameters?.let {
                it.extras?.let { extras ->

                    val transactionCode = extras.getString(TRANSACTION_CODE)
                    val declarationText = extras.getString(DECLARATION_TEXT)
                    val donorJson = extras.getString(DONOR)
                    val merchantJson = extras.getString(MERCHANT)
                    val screenshot = extras.getString(SCREENSHOT)

                    // Screenshot and declaration text are optional here, but the job needs a
                    // transaction code, donor and merchant to do anything.
                    if (transactionCode != null && donorJson != null && merchantJson != null ) {

                        val donor = Gson().fromJson(donorJson, Donor::class.java)

                        val merchant = Gson().fromJson(merchantJson, Merchant::class.java)

                        try {

                            // Load the donor ID if already in database
                            donor.id = donorService.findByTransactionCode(transactionCode).id

                            // Persist only if the donor has details
                            if (donor.hasDetails()) {

                                // Persist the donor
                                donorService.save(donor)
                            }

                            // If we have a screen shot or declaration text, make the declaration
                            if (screenshot != null || declarationText != null) {

                                Log.d(TAG, "Making Gift Aid declaration")

                                donorService.makeDeclaration(donor, merchant, screenshot, declarationText)
                            } else {
                                // A missing declaration is only reported; the job still finishes
                                // as a success and is not rescheduled.
                                crashlytics.recordException(IllegalStateException("No declaration text"))
                            }

                            Log.d(TAG, "Donor saved")

                            jobFinished(it, false)
                        } catch (e: Exception) {

                            Log.e(TAG, "Error persisting donor", e)

                            crashlytics.recordException(e)

                            // A missing screen shot file is not retried
                            when {
                                // Only the exception's cause is tested, so a FileNotFoundException
                                // thrown directly, not wrapped, takes the else branch and is
                                // retried.
                                e.cause is FileNotFoundException -> {

                                    Log.e(TAG, "Gift Aid screen shot not found, not rescheduling.", e)

                                    jobFinished(it, false)
                                }
                                else -> jobFinished(it, true)
                            }
                        }
                    } else {
                        // Bad arguments would fail the same way on every run, so the job is ended
                        // without a retry.
                        Log.e(TAG, "Persist donor job set up with incorrect arguments")

                        jobFinished(it, false)
                    }
                }
            }
        }

        // True tells JobScheduler the work goes on in the coroutine, which must call jobFinished.
        return true
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {

        // cancelChildren leaves job active, so later onStartJob calls can still launch in
        // backgroundScope; returning true asks for the stopped job to be rescheduled.
        job.cancelChildren()

        return true
    }

    override fun onCreate() {
        super.onCreate()
        t.v(this)
    }

    override fun onDestroy() {
        // Cancels job itself, so backgroundScope can launch nothing more once the service is
        // destroyed.
        job.cancel()
        super.onDestroy()
    }
}
