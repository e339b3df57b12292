/*
 * Closed set of reasons an offline transaction upload can fail, each a singleton with a fixed
 * human-readable message, so callers can match exhaustively and show or log the text.
 */
package com.fenvevo.merchant.reader.offline

/**
 * The message defaults to null, but every case below supplies one.
 */
sealed class OfflineUploadFailureReasons(val message: String? = null) {
    data object NoOfflineTransactions :
        OfflineUploadFailureReasons("No offline transactions to upload")

    data object ServerError :
        OfflineUploadFailureReasons("An error occurred while uploading offline transactions")

    data object DifferentMerchant :
        OfflineUploadFailureReasons("Different merchant trying to upload offline transactions")

    data object UserNotLoggedIn :
        OfflineUploadFailureReasons("User not logged in")

    data object Exception :
        OfflineUploadFailureReasons("Exception occurred while uploading offline transactions")

    data object UnknownError :
        OfflineUploadFailureReasons("Unknown error occurred while uploading offline transactions")
}
