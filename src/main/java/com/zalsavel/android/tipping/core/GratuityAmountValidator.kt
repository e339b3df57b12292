package com.zalsavel.android.tipping.core

/**
 * Interface for validating gratuity amounts.
 */
interface GratuityAmountValidator {

	/**
	 * Result of a gratuity amount validation.
	 */
	enum class Result {

		/**
		 * The gratuity amount is valid.
		 */
		Valid,

		/**
		 * The validation was skipped for the gratuity amount.
		 */
		Skipped,

		/**
		 * The gratuity amount validation result is that the it is too high.
		 */
		TooHigh,

		/**
		 * The gratuity amount validation result is that the it is too low.
		 */
		TooLow
	}
}
