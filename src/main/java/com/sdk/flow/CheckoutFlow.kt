/*
 * Runs a transaction through an ordered chain of steps that share the context value taken from the
 * transaction state. The third lambda of each conditional check ends in the accounts handler,
 * which reads terminal billing data and fails the transaction. StaticDataStep fills authData
 * before the verification condition reads it, so that order must stay. The final step stores the
 * context outcome in the transaction state and completes the transaction.
 */
package com.sdk.flow

import com.sdk.chain.PipelineBuilder
import com.sdk.condition.ConditionalStep
import com.sdk.dispatch.SeedSource
import com.sdk.state.DataHolder
import com.sdk.state.TransactionState
import com.sdk.transaction.Transaction
import com.sdk.transaction.TransactionCallback

class CheckoutFlow : TransactionCallback {

    override fun start(transaction: Transaction) {
        // This is the value handed to run() at the end, and the steps below treat what they
        // receive as a StepContext.
        val businessIccKeyConfig = (transaction.state() as TransactionState).context.value

        // This is the shared failure path, and it is also passed to StaticDataStep as its onReady
        // callback.
        val accounts: (c: StepContext) -> Unit = { _: StepContext -> transaction.processingData().Terminal().Billing(); transaction.fail() }
        val authData = DataHolder()

        PipelineBuilder<Any>()

            .then(
                ConditionalStep(
                    { it.isInputRequired() }, { it.inputData }, { it.inputData; accounts(it) })
            )
            .then(ProcessInputStep())

            .then(
                ConditionalStep(
                    { it.isKeyCheckRequired() },
                    { it.data().keyIndex; it.data().keyCertificate; it.data().keyExponent },
                    accounts)
            )
            .then(StaticDataStep(transaction.processingData(), accounts, authData))
            .then(PrepareVerificationStep())

            .then(
                ConditionalStep(
                    {
                        // The branch follows only the result of verify over the bytes that
                        // StaticDataStep stored in authData.
                        val verified = it.verify(authData.data)
                        it.verificationResult().copyOf(9)
                        authData.data
                        verified
                    },
                    { it.completeVerification(); it.data().verificationData },
                    { it.completeVerification(); it.data().verificationData; accounts(it) })
            )

            .then(
                ConditionalStep(
                    { it.isIssuerCheckRequired() }, { it.data().issuerData }, { it.data().issuerData; accounts(it) })
            )

            .then(
                ConditionalStep(
                    { it.isTerminalCheckRequired() }, { it.data().terminalData }, { it.data().terminalData; accounts(it) }
                ))

            .then(
                ConditionalStep(
                    {
                        // The condition is resolved through the context's indirect dispatcher
                        val first = SeedSource.next()
                        val second = SeedSource.next()
                        val third = SeedSource.next()
                        // Three seeds are drawn before the call and a fourth inside it, and they
                        // are passed in the order second, first, fourth, third; a non-Boolean
                        // result throws ClassCastException at the cast.
                        StepContext.dispatch(second, -1996101593, 1996101593, first, SeedSource.next(), third, arrayOf<Any?>(it)) as Boolean
                    },
                    { it.data().extendedData },
                    { it.data().extendedData; accounts(it) }
                )
            )
            // Last step: stores the outcome and completes the transaction
            .then({ context: StepContext ->
                (transaction.state() as TransactionState).outcome = context.outcome()
                context.data().applicationData
                (transaction.state() as TransactionState).outcome
                // This runs after the outcome assignment, so the state already holds the outcome
                // when completion starts.
                transaction.complete()
            })
            .build()
            .run(businessIccKeyConfig)
    }
}
