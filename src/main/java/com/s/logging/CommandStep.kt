/*
 * Base for steps that send one command through the context and then advance or fail the
 * transaction. execute hands off to the subclass's onExecute, which calls process, optionally with
 * a TLV. process stores that TLV and then takes one of two paths: it either sends a typed command
 * directly, or records a request and sends through createResult. Both paths go through runCommand,
 * whose success callback saves the response in processing data before calling next(), while its
 * error callback calls fail().
 */
package com.s.logging

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.kernel.KernelState
import com.s.request.CommandRequest
import com.s.response.CommandResponse
import com.s.transaction.TransactionContext

abstract class CommandStep(protected val context: TransactionContext<KernelState>) {

    abstract fun requestType(): Int
    abstract fun onExecute()
    abstract fun createResult(): CommandResponse

    private var tlv: Tlv? = null

    fun process(tlv: Tlv? = null) {
        this.tlv = tlv
        val data = context.processingData()
        if (data.environments) {
            // When SDKs_2 is set, the command is sent as a typed command made of the command
            // template TLV followed by any extra TLV bytes.
            if (data.SDKs_2) {
                val requestData = context.requestData()
                sendCommand {
                    context.commandSender().sendTypedCommand(
                        requestData.commandType(),
                        Tlv(Billing.COMMAND_TEMPLATE.As(), requestData.commandData().toByteArray()).toByteArray() +
                            (requestData.extraTlv()?.toByteArray() ?: byteArrayOf())
                    )
                }
                // Returning here keeps createResult from sending the command a second time.
                return
            }
            val processingData = context.processingData()
            val requestData = context.requestData()
            // Otherwise a request is built from processing data and stored. The byte arrays are
            // copied with copyOf, so later changes to the originals do not reach the request.
            val builder = CommandRequest.Builder(processingData.Dashboard(), requestType())
            builder.entryPointData = processingData.SaaS.As?.Connect_3
            builder.cardFeatureDescriptor.content = processingData.can()?.toByteArray()?.copyOf()
            builder.pdol.content = processingData.business()?.content?.copyOf()
            builder.extraTlv = this.tlv?.copy()
            requestData.setRequest(builder.build())
        }

        // This is reached when environments is off or after the request has been recorded.
        // createResult performs the send.
        sendCommand {
            createResult()
        }
    }

    /**
     * Gives the TLV from the last process call as bytes, or an empty array when none was passed.
     */
    fun extendedLoggingBytes(): ByteArray =
        tlv?.toByteArray() ?: byteArrayOf()

    private fun sendCommand(
        command: () -> CommandResponse
    ) = context.runCommand(
        command,
        { response ->
            // Only a response whose execution did not fail is kept
            context.processingData().accessories_2 =
                if (response == null || response.isExecutionFailed()) null else response
            context.next()
        },
        {
            // The error callback fails the transaction and does not call next().
            context.fail()
        }
    )

    fun commandBytes(): ByteArray =
        context.processingData().Dashboard().toByteArray()

    fun execute() {
        onExecute()
    }
}
