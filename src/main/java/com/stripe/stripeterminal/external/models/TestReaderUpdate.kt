/*
 * Describes a simulated reader software update for testing as an update type paired with the set
 * of components it touches. Companion factories build each type, with the two low-battery kinds
 * carrying an empty component set, and random() returns one of them or no update at all.
 */
package com.stripe.stripeterminal.external.models

import kotlin.jvm.JvmStatic

class TestReaderUpdate(
    val updateType: TestReaderUpdateType,

    val components: Set<ReaderSoftwareUpdate.UpdateComponent>
) {
    /**
     * Written by hand because this is a plain class, not a data class.
     */
    override fun toString(): String {
        return "TestReaderUpdate{" +
            "updateType=" + updateType +
            ", components=" + components +
            "}"
    }

    companion object {
        /**
         * JvmStatic exposes these factories to Java as static methods on TestReaderUpdate.
         */
        @JvmStatic
        fun available(components: Set<ReaderSoftwareUpdate.UpdateComponent>) = TestReaderUpdate(
            TestReaderUpdateType.AVAILABLE,
            components
        )

        @JvmStatic
        fun required(components: Set<ReaderSoftwareUpdate.UpdateComponent>) = TestReaderUpdate(
            TestReaderUpdateType.REQUIRED,
            components
        )

        @JvmStatic
        fun requiredOffline(components: Set<ReaderSoftwareUpdate.UpdateComponent>) = TestReaderUpdate(
            TestReaderUpdateType.REQUIRED_OFFLINE,
            components
        )

        @JvmStatic
        fun lowBattery() = TestReaderUpdate(TestReaderUpdateType.LOW_BATTERY, emptySet())

        @JvmStatic
        fun lowBatterySucceedConnect() = TestReaderUpdate(TestReaderUpdateType.LOW_BATTERY_SUCCEED_CONNECT, emptySet())

        @JvmStatic
        fun random(): TestReaderUpdate? {
            // This set is shared by the three update types that carry components; the low-battery
            // cases ignore it.
            val components = setOf(
                ReaderSoftwareUpdate.UpdateComponent.CONFIG,
                ReaderSoftwareUpdate.UpdateComponent.INCREMENTAL
            )

            // Appending null to the five entries gives six equally likely picks, so about one call
            // in six returns no update.
            return when ((TestReaderUpdateType.entries + null).random()) {
                TestReaderUpdateType.AVAILABLE -> available(components)
                TestReaderUpdateType.REQUIRED -> required(components)
                TestReaderUpdateType.REQUIRED_OFFLINE -> requiredOffline(components)
                TestReaderUpdateType.LOW_BATTERY -> lowBattery()
                TestReaderUpdateType.LOW_BATTERY_SUCCEED_CONNECT -> lowBatterySucceedConnect()
                null -> null
            }
        }
    }

    enum class TestReaderUpdateType {
        AVAILABLE,
        REQUIRED,
        REQUIRED_OFFLINE,
        LOW_BATTERY,
        LOW_BATTERY_SUCCEED_CONNECT
    }
}
