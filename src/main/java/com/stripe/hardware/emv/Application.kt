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

            // A priority such as "80" overflows toByte's signed range of -128..127 and throws.
            // runCatching turns that, or any other exception from the map's accessors, into a null
            // result instead of a crash.
            return runCatching {
                Application(
                    preferredName = tlvMap.applicationName,
                    id = tlvMap.dedicatedFileName,
                    priority = tlvMap.applicationPriority?.toByte(radix = 16),
                    requiresAccountSelection = tlvMap.sourceType == SourceType.INTERAC_PRESENT,
                    languagePreferences = tlvMap.languagePreferences,
                    canAutomaticallySelectApplication = tlvMap.automaticallySelectApplication
                )
            }.getOrNull()
        }
    }
}
