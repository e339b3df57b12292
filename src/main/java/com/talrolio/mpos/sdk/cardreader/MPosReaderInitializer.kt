/*
 * Bundles what a card reader setup needs: the kernels, connectors and number generator passed in,
 * plus a new EntryPoint, Card and ConnectorHub made for each instance. equals, hashCode and
 * toString cover all six properties.
 */
package com.talrolio.mpos.sdk.cardreader

import com.talrolio.mpos.sdk.card.connectors.ConnectorHub
import com.sdk.card.Card
import com.sdk.entrypoint.EntryPoint
import com.sdk.random.UnpredictableNumberGenerator

class MPosReaderInitializer(
    kernels: Map<*, *>,
    connectors: Map<*, *>,
    unpredictableNumberGenerator: UnpredictableNumberGenerator
) {
    /**
     * These three objects are created per instance, so two separate initializers are equal only if
     * the new objects compare equal under their own equals.
     */
    val entryPoint = EntryPoint()
    val card = Card()
    val kernels = kernels
    val connectorHub = ConnectorHub()
    val connectors = connectors
    val unpredictableNumberGenerator = unpredictableNumberGenerator

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MPosReaderInitializer) return false

        return entryPoint == other.entryPoint &&
                card == other.card &&
                kernels == other.kernels &&
                connectorHub == other.connectorHub &&
                connectors == other.connectors &&
                unpredictableNumberGenerator == other.unpredictableNumberGenerator
    }

    /**
     * Folds the six hash codes with multiplier 31 in the same order equals checks them, so equal
     * instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = entryPoint.hashCode()
        result = 31 * result + card.hashCode()
        result = 31 * result + kernels.hashCode()
        result = 31 * result + connectorHub.hashCode()
        result = 31 * result + connectors.hashCode()
        result = 31 * result + unpredictableNumberGenerator.hashCode()
        return result
    }

    override fun toString(): String {
        return "MPosReaderInitializer(entryPoint=$entryPoint, card=$card, kernels=$kernels, connectorHub=$connectorHub, connectors=$connectors, unpredictableNumberGenerator=$unpredictableNumberGenerator)"
    }
}
