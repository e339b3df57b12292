/*
 * Builds StaticAuthenticationData and either hands the context to onReady without advancing, or
 * stores the data for verification and advances.
 */
package com.sdk.flow

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.sdk.chain.Step
import com.sdk.chain.StepHandler
import com.sdk.state.DataHolder

class StaticDataStep(
    private val data: ProcessingData,
    private val onReady: (c: StepContext) -> Unit,
    private val holder: DataHolder
): Step {


    override fun execute(handler: StepHandler, o1: Any?) {
        val step =
            o1 as StepContext


        val serverResp = StaticAuthenticationData( data )
        // This holds when records exist and a tag list is present, but no profile bytes were
        // matched.
        if (serverResp.recordData().isNotEmpty() &&
            serverResp.tagList != null &&
            serverResp.tagListData() == null) {
            onReady(step)
            return
        }

        // For example, 40 record bytes and a 2-byte profile give 42 bytes, and a null profile adds
        // none.
        holder.data =
            serverResp.recordData() +
                    (serverResp.tagListData() ?: ByteArray(0))

        val icc = serverResp.tagListData()
        val iss = serverResp.recordData()
        val stored = holder.data

        handler.next(o1)
    }
}
