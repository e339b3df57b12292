/*
 * Sealed set of screen states: loading, an error with a message, or success carrying data.
 */
package com.fenvevo.core.ui.state

sealed class ViewState {
    class Loading(data: Unit?) : ViewState()
    class Error(val message: String, data: Unit?) : ViewState()
    class Success(val data: Any?) : ViewState()
}
