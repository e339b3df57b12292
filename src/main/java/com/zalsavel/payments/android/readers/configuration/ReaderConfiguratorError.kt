/*
 * Lists the error codes reader configuration can report. FailedEvent holds one, and analytics
 * sends its constant name.
 */
package com.zalsavel.payments.android.readers.configuration

interface ReaderConfigurator {

    enum class Error {
        EmptySoftwareUpdateCommand,
        EmptyResetDeviceCommand,
        EmptyResponse,
        BackendError,
        EmptyContext,
        EmptyPayload,
        UnsupportedConversation,
        NetworkError,
        AuthRequired,
        InvalidConfiguration
    }
}
