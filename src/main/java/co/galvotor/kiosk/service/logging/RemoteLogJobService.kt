/*
 * Uploads locally queued log records to a device service as a JobScheduler job, run either every
 * fifteen minutes or once within seconds of a request. Each run waits for the device to unlock,
 * drops records past MAX_AGE_MS, then sends the oldest records in batches and deletes each batch
 * only once it is accepted. A failed upload or an exception reports a reschedule to jobFinished.
 * Every launched coroutine is a child of job, so onStopJob and onDestroy can cancel the work.
 */
package co.galvotor.kiosk.service.logging

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.util.Log
import co.galvotor.kiosk.service.device.DeviceService
import co.galvotor.kiosk.util.DeviceUnlockMonitor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RemoteLogJobService : Hilt_RemoteLogJobService() {

    @Inject
    lateinit var deviceService: DeviceService

    @Inject
    lateinit var deviceUnlockMonitor: DeviceUnlockMonitor

    @Inject
    lateinit var remoteLogDao: RemoteLogDao

    /**
     * onStopJob cancels only this job's children, so backgroundScope stays usable for a later
     * onStartJob; onDestroy cancels job itself.
     */
    private val job = Job()
    private val backgroundScope = CoroutineScope(Dispatchers.IO + job)
    private val crashlytics by lazy { FirebaseCrashlytics.getInstance() }

    // Uploads queued logs in batches; returns true when the job should be retried.
    private suspend fun drainQueue(): Boolean {
        remoteLogDao.deleteOlderThan(System.currentTimeMillis() - MAX_AGE_MS)
        var batch = remoteLogDao.oldestBatch(BATCH_SIZE)
        while (batch.isNotEmpty()) {
            val uploaded = deviceService.sendLogs(batch)
            if (!uploaded) {
                Log.w(TAG, "Remote log upload failed; will retry")
                return true
            }
            // A batch is deleted only after sendLogs returns true, so a failed batch stays queued
            // and is resent on the next run. Querying the oldest records again then yields the
            // next 50.
            remoteLogDao.delete(batch)
            batch = remoteLogDao.oldestBatch(BATCH_SIZE)
        }
        return false
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        Log.d(TAG, "Running remote log upload")
        backgroundScope.launch {
            // This starts as true so that an exception, including one thrown while waiting for
            // unlock, asks JobScheduler to retry. Only a full drain sets it to false.
            var reschedule = true
            try {
                deviceUnlockMonitor.awaitDeviceUnlock()
                reschedule = drainQueue()
            } catch (ex: Exception) {
                Log.e(TAG, "Error uploading remote logs", ex)
                crashlytics.recordException(ex)
            }
            jobFinished(params, reschedule)
        }
        // Returning true tells the system the work continues asynchronously until jobFinished is
        // called.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        job.cancelChildren()
        // Returning true asks JobScheduler to run the stopped job again later.
        return true
    }

    companion object {

        private val TAG = RemoteLogJobService::class.java.simpleName

        private const val PERIODIC_JOB_ID = 4
        private const val EXPEDITED_JOB_ID = 5
        /**
         * 15 × 60 × 1000 = 900,000 ms, the shortest period JobScheduler allows. FLEX lets each run
         * fall in the last five minutes of the period.
         */
        private const val PERIOD = 15 * 60 * 1000L
        private const val FLEX = 5 * 60 * 1000L
        private const val BATCH_SIZE = 50
        /**
         * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, so records older than seven days are dropped
         * unsent.
         */
        private const val MAX_AGE_MS = 7 * 24 * 60 * 60 * 1000L

        private fun scheduler(context: Context) =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        fun schedule(context: Context) {
            scheduler(context).schedule(
                JobInfo.Builder(PERIODIC_JOB_ID, ComponentName(context, RemoteLogJobService::class.java))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPeriodic(PERIOD, FLEX)
                    .build()
            )
        }

        /**
         * The one-off job has its own ID, so scheduling it never replaces the periodic job. It
         * runs 2 to 30 seconds after scheduling, once any network is available.
         */
        fun scheduleNow(context: Context) {
            scheduler(context).schedule(
                JobInfo.Builder(EXPEDITED_JOB_ID, ComponentName(context, RemoteLogJobService::class.java))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setMinimumLatency(2_000)
                    .setOverrideDeadline(30_000)
                    .build()
            )
        }
    }
}
