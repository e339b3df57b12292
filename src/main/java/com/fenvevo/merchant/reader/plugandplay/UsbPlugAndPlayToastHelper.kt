/*
 * Turns a connection state into a toast the user sees. The nested enum names the three outcomes,
 * and showToast maps each one to a toast style and a string resource before passing them to
 * UsbPlugAndPlayToastBuilder. showToast switches to the main dispatcher itself, so callers such as
 * the controller can call it from an IO coroutine and carry on there afterwards.
 */
package com.fenvevo.merchant.reader.plugandplay

import android.content.Context
import android.view.ContextThemeWrapper

import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.designlib.circuitui.models.SumUpNotificationToastStyle
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.plugandplay.UsbPlugAndPlayToastHelper.ConnectionState.USB_CONNECTION_FAILED
import com.fenvevo.merchant.reader.plugandplay.UsbPlugAndPlayToastHelper.ConnectionState.USB_CONNECTION_SUCCESSFUL
import com.fenvevo.merchant.reader.plugandplay.UsbPlugAndPlayToastHelper.ConnectionState.USB_DISCONNECTED

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.withContext

internal class UsbPlugAndPlayToastHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) {

    enum class ConnectionState {
        USB_CONNECTION_SUCCESSFUL,
        USB_CONNECTION_FAILED,
        USB_DISCONNECTED
    }

    suspend fun showToast(
        connectionState: ConnectionState
    ) {
        withContext(dispatcherProvider.main) {
            // The when expression must cover every enum value, so a new state fails to compile
            // until it gets a style and a message; success uses Confirm, while failure and
            // disconnect both use Notify.
            val (style, message) = when (connectionState) {
                USB_CONNECTION_SUCCESSFUL -> SumUpNotificationToastStyle.Confirm to R.string.sumup_solo_plug_and_play_connection_success_message
                USB_DISCONNECTED -> SumUpNotificationToastStyle.Notify to R.string.sumup_solo_plug_and_play_connection_disconnected_message
                USB_CONNECTION_FAILED -> SumUpNotificationToastStyle.Notify to R.string.sumup_solo_plug_and_play_connection_failure_message
            }
            // The application context is wrapped in AppTheme so the toast view is inflated with
            // the app's styling.
            val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
            UsbPlugAndPlayToastBuilder.build(
                contextThemeWrapper,
                context.resources.getString(message),
                style
            ).show()
        }
    }
}
