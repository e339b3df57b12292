package com.sdk.records

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.sdk.afl.ApplicationFileLocatorData
import com.s.cx.ApplicationFileLocatorList
import com.sdk.errors.ReadRecordException
import com.sdk.io.IoExecutionException
import com.sdk.transaction.TransactionCallback
import com.sdk.transaction.TransactionContext

internal class ReadRecordsStep : TransactionCallback {
    override fun process(context: TransactionContext) {
        context.runAsync(
            {
                val aflData = context.stepData<ApplicationFileLocatorData>()

                // Sequentially execute Read Record commands based on passed AfL data
                aflData.records.forEach { entry ->
                    val afl = ApplicationFileLocatorList(entry)

                    (entry.startRecord..entry.endRecord).forEach { record ->
                        val result =
                            (context.valueSource().readRecord(record, entry.sfi))

                        // Read without using the value
                        result.isSuccessful

                        // Failure of the process of sending data or receiving a response from the card
                        if (result.isExecutionFailed)
                            throw IoExecutionException(
                                "IO execution failed of the ReadRecord Command for " +
                                    "Record:$record${entry.sfi}"
                            )

                        // The command was executed but did not succeed
                        if (!result.isSuccessful)
                            throw ReadRecordException(
                                "Failed to execute ReadRecord Command for Record:$record${entry.sfi}"
                            )

                        afl.responses.add(result)
                    }

                    context.transactionData().locators.add(afl)
                }
            },
            { _ -> // Finish the process of scanning the smart card
                context.finishScanning()
                context.completeReading()

                // Updating the UI - success, the card can be removed
                context
                    .uiHandler()
                    .handle(
                        context,
                        UiRequest(
                            messageIdentifier =
                            UiRequest.MessageIdentifier.CARD_READ_OK_REMOVE_CARD,
                            status = UiRequest.Status.CARD_READ_SUCCESSFULLY
                        )
                    )
                context.proceed()
            },
            ErrorHandler(context)
        )
    }
}
