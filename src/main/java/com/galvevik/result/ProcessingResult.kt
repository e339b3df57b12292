/*
 * Pairs a processing state with its Billing data as one result.
 */
package com.galvevik.result

import com.talrolio.mpos.sdk.transaction.processing.Billing
import com.galvevik.state.ProcessingState

data class ProcessingResult(val state: ProcessingState, val billing: Billing)
