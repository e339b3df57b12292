package com.stripe.hardware.emv

public data class Application(
    val preferredName: String,

    val id: String,

    val priority: Byte?,

    val languagePreferences: List<String>?,

    val requiresAccountSelection: Boolean,

    val canAutomaticallySelectApplication: Boolean
) {

    public companion object {

        /**
         * Returns null when the string does not parse as TLV, or when building the application
         * throws.
         */
        public fun fromApplicationTlv(tlvString: String): Application? {
            val tlvMap = TlvMap.toTlvMap(tlvString) ?: return null

            // A priority such as "80" is read as an unsigned hex value and kept as its byte pattern.
            // runCatching turns any exception from the parsing or the map's accessors into a null
            // result instead of a crash.
            return runCatching {
                Application(
                    preferredName = tlvMap.applicationName,
                    id = tlvMap.dedicatedFileName,
                    priority = tlvMap.applicationPriority?.toInt(radix = 16)?.toByte(),
                    requiresAccountSelection = tlvMap.sourceType == SourceType.INTERAC_PRESENT,
                    languagePreferences = tlvMap.languagePreferences,
                    canAutomaticallySelectApplication = tlvMap.automaticallySelectApplication
                )
            }.getOrNull()
        }
    }
}
