/*
 * Closed set of failures for getting device info, each a singleton object, so a when over them can
 * be exhaustive.
 */
package com.fenvevo.merchant.reader.controllers.usecase.model

sealed class GetDeviceInfoFailureException : Exception() {
    data object CardReaderError: GetDeviceInfoFailureException()
    data object CardReaderNotReady: GetDeviceInfoFailureException()
    data object EmptyResult: GetDeviceInfoFailureException()
    data object ReaderNotAvailable: GetDeviceInfoFailureException()
    data object TimeoutError:  GetDeviceInfoFailureException()
}
