/*
 * Bundles one candidate's connections, configuration and selection result. It exposes the
 * extended-selection flag, which counts as false when missing, a display label and the payload
 * content formatted as bytes.
 */
package com.elvevo.entrypoint

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Connect
import com.elvevo.format.ByteFormatter
import com.elvevo.format.ObjectFormatter
import com.elvevo.selection.SelectionResult

data class CandidateCombination(
    val connections: List<Connect>,
    val configuration: CombinationConfiguration,
    val selectionResult: SelectionResult
) {

    /**
     * Must be assigned before label() is called, since reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var displayName: String

    fun isExtendedSelectionSupported(): Boolean =
        configuration.extendedSelectionSupportFlag ?: false

    fun label(): String = displayName

    fun contentText(): String = selectionResult.payload.content?.let { ByteFormatter.format(it) }
        ?: ""

    override fun toString(): String = ObjectFormatter.format(this)
}
