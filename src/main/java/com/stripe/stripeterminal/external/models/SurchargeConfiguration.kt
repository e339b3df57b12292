package com.stripe.stripeterminal.external.models

/**
 * Represents the parameters for applying a surcharge during payment collection.
 */
data class SurchargeConfiguration private constructor(
    /**
     * The surcharge consent configuration.
     */
    val consent: SurchargeConsent,
    /**
     * The surcharge amount.
     */
    val amount: Long
) {
    /**
     * A builder to construct a [SurchargeConfiguration] object.
     */
    class Builder(
        val amount: Long
    ) {

        /**
         * Defaults to a consent built with no settings, so build() succeeds even when setConsent
         * is never called.
         */
        private var consent: SurchargeConsent = SurchargeConsent.Builder().build()

        /**
         * Returns the surcharge consent configuration.
         */
        fun getConsent(): SurchargeConsent = consent

        /**
         * Sets the surcharge consent configuration.
         *
         * @param value The surcharge consent configuration.
         */
        fun setConsent(value: SurchargeConsent) = apply {
            // Returns the same builder, so calls can be chained before build().
            this.consent = value
        }

        /**
         * Builds and returns the [SurchargeConfiguration] with the set parameters.
         * @throws TerminalException If the surcharge amount is not positive.
         */
        @Throws(TerminalException::class)
        fun build(): SurchargeConfiguration {
            // Zero and negative amounts are both rejected, so a surcharge is always at least one
            // unit; the check runs at build time, not when the builder is created.
            if (amount <= 0) {
                throw TerminalException(
                    TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                    "Surcharge amount must be a positive non-zero number"
                )
            }

            // Consent is read at build time, so the last setConsent call before build() wins.
            return SurchargeConfiguration(
                consent = consent,
                amount = amount,
            )
        }
    }
}
