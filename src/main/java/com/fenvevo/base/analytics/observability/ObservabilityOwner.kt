/*
 * Defines shared LogOwner constants, each built from two labels and a chat archive link, for
 * tagging logs with an owner.
 */
package com.fenvevo.base.analytics.observability

import com.fenvevo.observabilitylib.core.LogOwner

abstract class ObservabilityOwner {

    companion object {
        @JvmField
        val hardwareTethys = LogOwner("hardware", "tethys", "https://chat.example/archives/hardware")

        @JvmField
        val hardwareKraken = LogOwner("hardware", "kraken", "https://chat.example/archives/hardware")

        @JvmField
        val identity = LogOwner("platform", "identity", "https://chat.example/archives/identity")
    }
}
