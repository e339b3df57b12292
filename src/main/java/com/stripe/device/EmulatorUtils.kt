/*
 * Reports a device as an emulator when any case-sensitive build-property check matches: generic
 * brand and device together, a generic or unknown fingerprint, or sdk or emulator markers in
 * model, manufacturer or product.
 */
package com.stripe.device

fun isEmulator(
    brand: String,
    device: String,
    fingerprint: String,
    model: String,
    manufacturer: String,
    product: String
): Boolean {
    return (brand.startsWith("generic") && device.startsWith("generic")) ||
            fingerprint.startsWith("generic") ||
            fingerprint.startsWith("unknown") ||
            model.contains("sdk") ||
            model.contains("Emulator") ||
            manufacturer.contains("Genymotion") ||
            product.contains("sdk") ||
            product.contains("emulator")
}
