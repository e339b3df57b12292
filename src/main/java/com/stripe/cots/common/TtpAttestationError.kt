/*
 * Converts an SDK attestation error into the AIDL proto error by pairing a coarse code with a
 * message and detailed code supplied by the caller. Emulator, developer options and every
 * tampering case collapse into DEVICE_TAMPERED, so the proto code alone cannot tell them apart and
 * only detailedErrorCode can carry the finer reason.
 */
package com.stripe.cots.common

import com.stripe.cots.aidlservice.TtpAttestationError as AttestationError

internal fun TtpAttestationError.toProto(
    message: String,
    detailedErrorCode: String
): AttestationError {
    // The when has no else branch, so any new TtpAttestationError case must be mapped here before
    // this compiles.
    val code = when (this) {
        TtpAttestationError.EmulatorDetected,
        TtpAttestationError.DeveloperOptionsDetected,
        TtpAttestationError.DeviceTampered.GeneralViolationDetected,
        TtpAttestationError.DeviceTampered.RootingDetected,
        TtpAttestationError.DeviceTampered.PtraceDetected,
        TtpAttestationError.DeviceTampered.HookingDetected,
        TtpAttestationError.DeviceTampered.ClassTamperingDetected -> AttestationError.Code.DEVICE_TAMPERED
        TtpAttestationError.ApiConnectionError -> AttestationError.Code.API_CONNECTION_ERROR
        TtpAttestationError.ServerError -> AttestationError.Code.SERVER_ERROR
        TtpAttestationError.ApiResponseDecoding -> AttestationError.Code.API_RESPONSE_DECODING
        TtpAttestationError.SessionExpired -> AttestationError.Code.SESSION_EXPIRED
        // MonitoringNotActive has no proto code of its own and is reported as UNEXPECTED.
        TtpAttestationError.MonitoringNotActive,
        TtpAttestationError.Unexpected -> AttestationError.Code.UNEXPECTED
    }
    return AttestationError(code = code, message = message, detailed_error_code = detailedErrorCode)
}
