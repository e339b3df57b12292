/*
 * Closed set of three view states; Success holds any nullable payload, Error a message.
 */
package com.fenvevo.coreui.state

sealed class ViewState {
    class Loading(unit: Unit) : ViewState()
    class Success(val data: Any?) : ViewState()
    class Error(val message: String, unit: Unit) : ViewState()
}
