/*
 * Converts a completed collect-inputs response into a list of external result objects, one per
 * input, in the same order. It throws a TerminalException at the first input that has an invalid
 * type, or that is not skipped but carries no value. Each input's type chooses which of its
 * optional value fields is read, and the skipped flag is copied over unchanged.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.transform

import com.stripe.proto.api.sdk.QueryCollectInputsResponse
import com.stripe.proto.api.sdk.QueryCollectInputsResponse.SuccessfullyCompleted.Input.InputType
import com.stripe.stripeterminal.external.models.CollectInputsResult
import com.stripe.stripeterminal.external.models.EmailResult
import com.stripe.stripeterminal.external.models.NumericResult
import com.stripe.stripeterminal.external.models.PhoneResult
import com.stripe.stripeterminal.external.models.SelectionResult
import com.stripe.stripeterminal.external.models.SignatureResult
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.external.models.TextResult

class CollectInputsExternalModelTransformer {
    fun transform(successfullyCompleted: QueryCollectInputsResponse.SuccessfullyCompleted): List<CollectInputsResult> {
        val collectInputsResultList = arrayListOf<CollectInputsResult>()
        for (input in successfullyCompleted.inputs) {
            // This check runs before the type switch and looks at all six payloads, whatever the
            // input's type. An unskipped input passes if any one of them is non-null, so an
            // unskipped TEXT input with a null text value but a set email value passes. Skipped
            // inputs may carry no value at all.
            if (!input.skipped && listOf(
                    input.signature?.value_,
                    input.selection?.value_,
                    input.email?.value_,
                    input.phone?.value_,
                    input.text?.value_,
                    input.numeric?.value_
                ).filterNotNull().isEmpty()
            ) {
                throw TerminalException(
                    TerminalException.TerminalErrorCode.COLLECT_INPUTS_APPLICATION_ERROR,
                    "received null form result for unskipped form: ${input.type}"
                )
            }
            // Only the payload that matches the type is read, so the value passed to the result
            // can still be null.
            val result = when (input.type) {
                // An invalid type aborts the whole transform, so no partial list is returned.
                InputType.INPUT_TYPE_INVALID -> throw TerminalException(
                    TerminalException.TerminalErrorCode.COLLECT_INPUTS_APPLICATION_ERROR,
                    "collect input type is invalid"
                )
                InputType.SIGNATURE -> {
                    SignatureResult(
                        input.skipped,
                        input.signature?.value_
                    )
                }
                InputType.SELECTION -> {
                    SelectionResult(
                        input.skipped,
                        input.selection?.value_
                    )
                }
                InputType.EMAIL -> {
                    EmailResult(
                        input.skipped,
                        input.email?.value_
                    )
                }
                InputType.TEXT -> {
                    TextResult(
                        input.skipped,
                        input.text?.value_
                    )
                }
                InputType.NUMERIC -> {
                    NumericResult(
                        input.skipped,
                        input.numeric?.value_
                    )
                }
                InputType.PHONE -> {
                    PhoneResult(
                        input.skipped,
                        input.phone?.value_
                    )
                }
            }
            collectInputsResultList.add(result)
        }
        return collectInputsResultList
    }
}
