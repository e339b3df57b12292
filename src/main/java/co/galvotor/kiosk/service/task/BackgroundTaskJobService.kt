/*
 * Runs stored tasks as a one-off JobScheduler job. schedule queues the job each time a task is
 * added. onStartJob then reads the stored tasks on an IO coroutine, passes each to the TaskHandler
 * bound to its name, and deletes it if the handler returns. A task whose handler throws stays
 * stored. onDestroy cancels every coroutine through the shared Job, while onStopJob only cancels
 * the running ones.
 */
package co.galvotor.kiosk.service.task

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class BackgroundTaskJobService : Hilt_BackgroundTaskJobService() {

    companion object {
        private const val JOB_ID = 1
        private val TAG = BackgroundTaskJobService::class.simpleName

        /**
         * The fixed id 1 means a second call replaces a pending run instead of queuing another
         * one. The 100 ms deadline lets the job start almost at once, even before the network
         * constraint is met.
         */
        fun schedule(context: Context) {
            val info = JobInfo.Builder(
                JOB_ID,
                ComponentName(context, BackgroundTaskJobService::class.java)
            )
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setBackoffCriteria(
                    TimeUnit.MINUTES.toMillis(1),
                    JobInfo.BACKOFF_POLICY_LINEAR
                )
                .setMinimumLatency(100L)
                .setOverrideDeadline(100L)
                .build()

            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(info)
        }
    }

    @Inject
    lateinit var backgroundTasks: BackgroundTasks

    @Inject
    lateinit var taskHandlers: Map<String, @JvmSuppressWildcards TaskHandler>

    private val job = Job()
    private val backgroundScope = CoroutineScope(Dispatchers.IO + job)

    private val crashlytics: FirebaseCrashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        Log.d(TAG, "Running background tasks")

        backgroundScope.launch {
            // first() takes a single snapshot, so tasks added during this pass are left for the
            // isNotEmpty check below.
            val tasks = backgroundTasks.get().first()
            for (task in tasks) {
                try {
                    val handler = taskHandlers[task.name]
                    if (handler != null) {
                        handler.run(task)
                    } else Log.d(TAG, "No handler for task: $task.name")

                    // Reached only when no exception was thrown. A task with no matching handler
                    // is still removed, so it is dropped unrun.
                    backgroundTasks.remove(task.id)
                } catch (ex: Exception) {
                    Log.e(TAG, "Error running task", ex)
                    crashlytics.log("Error running task $task")
                    crashlytics.recordException(ex)
                }
            }

            // Passing true asks JobScheduler to retry under the one-minute linear backoff set in
            // schedule.
            if (backgroundTasks.isNotEmpty()) {
                Log.d(TAG, "Rescheduling background tasks")
                jobFinished(params, true)
            } else {
                Log.d(TAG, "Not rescheduling background tasks")
                jobFinished(params, false)
            }
        }

        // Returning true tells the scheduler that work continues on the coroutine until
        // jobFinished is called.
        return true
    }

    /**
     * Cancelling the scope's running work stops the running handlers, and returning true asks the
     * scheduler to retry later. The scope itself stays alive for later runs on this instance.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        job.cancelChildren()
        return true
    }
}
