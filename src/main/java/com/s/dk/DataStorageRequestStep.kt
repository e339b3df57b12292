/*
 * Sends a data storage request built from the processing data to the data storage provider,
 * guarded by a 30-second timeout. The timeout and the provider callback race, and the handled flag
 * decides the outcome. If the timeout fires first, it shows a processing error and the reply is
 * then ignored. If the reply comes first, it cancels the timeout, stores a valid result and
 * proceeds.
 */
package com.s.dk

import android.os.Process
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.s.dm.Timeout
import com.s.dn.DataStorageData
import com.s.dv.toHex
import com.s.transaction.StepContext
import com.s.transaction.StepStatus
import com.s.transaction.UiCallback
import com.s.r.Pipeline
import java.util.concurrent.atomic.AtomicBoolean

class DataStorageRequestStep : Step {

    /**
     * Shared by the timeout handler and the provider callback; once the timeout has set it, the
     * callback's getAndSet sees true and does nothing.
     */
    private val handled = AtomicBoolean(false)
    private val timeoutMillis = 30_000L
    /**
     * Null until process runs; kept so the provider callback can cancel the timeout.
     */
    private var pending: Timeout<Unit>? = null

    companion object {
        @JvmField
        var lambdaCounter = 0
        @JvmField
        var pid = 0

        // Refreshes the cached process id once every 7970896 calls
        @JvmStatic
        fun nextPid(): Int {
            // Counter starts at 0, so the first call reads Process.myPid(); the next 7970895 calls
            // return the cached value.
            return (lambdaCounter++ % 7970896).let {
                if (it == 0) pid = Process.myPid()
                pid
            }
        }
    }

    override fun execute(pipeline: Pipeline, responsibility: Any) {
        // Unchecked cast: responsibility must be a StepContext carrying DataStorageData, or a
        // ClassCastException is thrown.
        Step.executeStep(this, pipeline, responsibility as StepContext<DataStorageData>)
    }

    override fun process(context: StepContext<DataStorageData>) {
        // Started before the request is sent, so a provider that never answers still ends in an
        // error message after 30 seconds.
        pending = context.startTimeout(timeoutMillis) {
            handled.set(true)
            UiCallback.run {
                context.showMessage(StepStatus.ERROR, UiRequest.MessageIdentifier.PROCESSING_ERROR)
            }
        }
        val dataStorageRequest = DataStorageRequest(context.processingData())
        val processingData = context.processingData()
        dataStorageRequest.pdol
        dataStorageRequest.pdolUpdate
        dataStorageRequest.resumeTransaction
        processingData.dataStorageInfo()
        dataStorageRequest.cardFeatureDescriptor
        dataStorageRequest.dataStorageDirectory
        val records = dataStorageRequest.dataContainersRecords.map {
            toHex(it.containerId) to toHex(it.containerContent)
        }
        context.dataStorageProvider().request(dataStorageRequest) { result: DataStorageResponse ->
            pending?.cancel()
            if (!handled.getAndSet(true)) {
                result.dataStorageUpdatedTemplate
                result.commitControlSettings
                result.pdolUpdate

                // An invalid response leaves dataStorage unchanged but still proceeds.
                if (result.isValid) {
                    context.processingData().dataStorage = result.toDataStorage()
                }

                context.proceed()
            }
        }
    }
}
