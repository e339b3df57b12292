/*
 * Runs a periodic check-in that refreshes device metadata through DeviceService. schedule
 * registers the job with the system JobScheduler, which later calls onStartJob; that launches the
 * update on an IO coroutine scope and reports the outcome with jobFinished. onStopJob and
 * onDestroy cancel that work through the shared Job.
 */
package co.galvotor.kiosk.service.device

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CheckInJobService : Hilt_CheckInJobService() {
    companion object {
        private const val JOB_ID = 2
        /**
         * Runs every 15 minutes (900000 ms), at some point in the final 5 minutes (FLEX, 300000
         * ms) of each period.
         */
        private const val CHECK_IN_PERIOD = 900000L
        private const val FLEX = 300000L

        private val TAG = CheckInJobService::class.java.simpleName

        fun schedule(context: Context) {
            val serviceComponent = ComponentName(context, CheckInJobService::class.java)
            val builder = JobInfo.Builder(JOB_ID, serviceComponent)
                .setPeriodic(CHECK_IN_PERIOD, FLEX)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(builder.build())
        }
    }

    @Inject
    lateinit var deviceService: DeviceService

    private val job = Job()
    private val backgroundScope = CoroutineScope(Dispatchers.IO + job)

    private val crashlytics: FirebaseCrashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Returning true keeps the job open after this method returns, until the coroutine calls
     * jobFinished.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        Log.d(TAG, "Running check in task")
        backgroundScope.launch {
            var needsReschedule = false
            try {
                deviceService.updateDeviceMetadata()
            } catch (e: Exception) {
                Log.e(TAG, "Error running check in task", e)
                crashlytics.recordException(e)
                // A failed update asks the system to retry with backoff.
                needsReschedule = true
            }

            jobFinished(params, needsReschedule)
        }
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Cancels only the running update, so the parent Job can still launch later runs;
        // returning true asks for a reschedule.
        job.cancelChildren()
        return true
    }

}
