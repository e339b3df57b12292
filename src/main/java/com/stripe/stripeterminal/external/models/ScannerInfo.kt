/*
 * Immutable barcode scanner description that can only be constructed inside this module.
 */
package com.stripe.stripeterminal.external.models

data class ScannerInfo internal constructor(
    val type: ScannerType,
    val location: ScannerLocation,
    val supportedFormats: Set<BarcodeFormat>,
    val hasLight: Boolean,
)
