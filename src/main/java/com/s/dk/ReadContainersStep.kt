/*
 * Reads from the card each container listed in the storage directory whose id appears in the step
 * settings, and adds its content to the processing data. An empty directory proceeds straight away
 * without card I/O. The reads run through runAsync, and its two callbacks either proceed or reset
 * the step with Step.resetAndBuild.
 */
package com.s.dk

import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage.ContainerContent
import com.s.dh.DataRecordReadingException
import com.s.dn.DataStorageData
import com.s.dv.bytesToInt
import com.s.dv.toHex
import com.s.transaction.StepContext
import com.s.r.Pipeline
import java.util.Arrays

class ReadContainersStep : Step {

    override fun execute(pipeline: Pipeline, responsibility: Any) {
        Step.executeStep(this, pipeline, responsibility as StepContext<DataStorageData>)
    }

    override fun process(context: StepContext<DataStorageData>) {
        val entries = context.processingData().storageDirectory.entries()
        entries.size
        context.stepData().settings
        if (entries.isEmpty()) {
            context.proceed()
            return
        }

        // Read once, before the async block; the same SFI is used for every container record.
        val sfi = context.processingData().readDataConfig().sfi

        context.runAsync({
            context.processingData().storageDirectory.entries().forEach { entry ->
                val readDataRecords = context.stepData().settings
                val containerId = entry.containerId()
                val contains = readDataRecords.containers.any {
                    // Arrays.equals compares contents; == on ByteArray would compare references.
                    Arrays.equals(containerId, it.id)
                }
                entry.containerId()
                if (contains) {
                    // The directory entry gives the record number as bytes.
                    val recordNumber = bytesToInt(entry.record())
                    // READ RECORD P2: SFI in the upper five bits, 4 = P1 holds a record number
                    val p2 = (sfi shl 3) + 4
                    // For example, sfi 3 gives p2 = 24 + 4 = 28 (0x1C).
                    val containerContent = context.cardReader().readRecord(recordNumber, p2)
                    // A failed read throws and stops the loop; containers added earlier stay in
                    // the processing data.
                    if (!containerContent.isSuccessful) {
                        throw DataRecordReadingException("Failed to retrieve Data container ContainerId:${toHex(entry.containerId())} SFI: $sfi")
                    }
                    // Stored under the directory entry's container id, paired with the returned
                    // bytes.
                    context.processingData().addContainerContent(ContainerContent(entry.containerId(), containerContent.data().toByteArray()))
                }
            }
        }, { context.proceed() }, { Step.resetAndBuild(context) })
    }
}
