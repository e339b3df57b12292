/*
 * Sends a read-directory command and looks for the Data Storage Directory tag in the response
 * TLVs. If that tag's content passes the validator, it stores a DataStorageDirectory built from
 * the content, the security module's transform of it, and the directory config, then proceeds. An
 * unsuccessful response, a missing tag or invalid content all go to finish instead.
 */
package com.s.dk

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.security.SecurityModule
import com.s.dn.DataStorageData
import com.s.dn.DataStorageDirectory
import com.s.dt.Validator
import com.s.dx.parseTlvs
import com.s.transaction.StepContext
import com.s.r.Pipeline

class ReadDirectoryStep(private val validator: Validator<ByteArray>) : Step {

    companion object {
        @JvmStatic
        fun finish(context: StepContext<DataStorageData>) {
            // Shared by every failure branch in process so each one resets the same way.
            Step.resetAndBuild(context)
        }
    }

    override fun execute(pipeline: Pipeline, responsibility: Any) {
        Step.executeStep(this, pipeline, responsibility as StepContext<DataStorageData>)
    }

    override fun process(context: StepContext<DataStorageData>) {
        context.sendCommand({ context.cardReader().readDirectory() }, { response ->
            if (response.isSuccessful) {
                val ddfResponseData = response.payload().data
                val tlvs = parseTlvs(ddfResponseData)
                // Only the first TLV with the tag is used; later duplicates are ignored.
                val dsdTlv = tlvs.firstOrNull {
                    EmvTag.DATA_STORAGE_DIRECTORY.tag() == it.tag
                }
                val ddfResponse = dsdTlv?.content
                if (ddfResponse != null && validator.isValid(ddfResponse)) {
                    val processingData = context.processingData()
                    // Unchecked cast: the security object must be a SecurityModule, or a
                    // ClassCastException is thrown.
                    val cid: ByteArray = (processingData.security as SecurityModule).transform(ddfResponse)
                    processingData.storageDirectory = DataStorageDirectory(ddfResponse, cid, processingData.directoryConfig)
                    context.proceed()
                } else {
                    finish(context)
                }
            } else {
                finish(context)
            }
        })
    }
}
