/*
 * Lists the ways updating a reader can fail, one constant per failure kind.
 */
package com.zalsavel.payments.android.readers.core.update

enum class UpdateReaderError {
    EmptyDescriptor,

    EmptyResponse,

    BackendError,

    EmptyContext,

    EmptyPayload,

    EmptyCommands,

    UnsupportedConversation,

    NetworkError,

    AuthRequired
}
