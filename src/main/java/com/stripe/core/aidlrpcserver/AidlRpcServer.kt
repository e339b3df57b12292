/*
 * Android service that hands one AidlRpc binder to every client and forwards each incoming call to
 * the subclass component's raw message handler: setting or clearing an update listener, or a raw
 * request. Each call is tagged with the caller's package name, which is looked up before the
 * binder calling identity is cleared. The private constructor leaves Foreground and Default as the
 * only direct subclasses, and start picks the matching launch call from that choice. The handler,
 * notification manager and logger come lazily from component, so the subclass must have component
 * ready once beforeCreate returns.
 */
package com.stripe.core.aidlrpcserver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.stripe.core.aidlrpc.AidlRpc
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.jvmcore.logging.terminal.log.Log

abstract class AidlRpcServer private constructor() :
  Service() {

  companion object {
    /**
     * Foreground subclasses must be launched with startForegroundService, and Android then expects
     * startForeground soon after. Foreground.onStartCommand meets that by calling it. Every other
     * subclass uses a plain startService.
     */
    inline fun <reified S : AidlRpcServer> Context.start() {
      val intent = Intent(this, S::class.java)
      if (Foreground::class.java.isAssignableFrom(S::class.java)) {
        ContextCompat.startForegroundService(this, intent)
      } else {
        startService(intent)
      }
    }
  }

  interface Component {
    val notificationManager: NotificationManager
    val aidlRpcRawMessageHandler: AidlRpcRawMessageHandler
    val logger: Log
  }

  /**
   * These are lazy because reading the abstract component while the base class is being
   * constructed would see the subclass override before it is initialized.
   */
  val notificationManager by lazy { component.notificationManager }
  val aidlRpcRawMessageHandler by lazy { component.aidlRpcRawMessageHandler }
  val logger by lazy { component.logger }

  abstract fun beforeCreate()

  abstract val component: Component

  /**
   * Binder calls arrive on binder threads. Wrapping each one passes the caller's package name,
   * which may be null, to the handler, and runs the handler under this process's identity.
   */
  private val binder = object : AidlRpc.Stub() {

    override fun setUpdateListener(service: String, updateListener: AidlRpcUpdateListener) {
      AidlRpcUtils.withIdentityPreserved(this@AidlRpcServer) { callingPackageName ->
        aidlRpcRawMessageHandler.setUpdateListener(callingPackageName, service, updateListener)
      }
    }

    override fun clearUpdateListener(service: String) {
      AidlRpcUtils.withIdentityPreserved(this@AidlRpcServer) { callingPackageName ->
        aidlRpcRawMessageHandler.clearUpdateListener(callingPackageName, service)
      }
    }

    override fun makeRequest(request: ByteArray, listener: AidlRpcListener) {
      AidlRpcUtils.withIdentityPreserved(this@AidlRpcServer) { callingPackageName ->
        aidlRpcRawMessageHandler.makeRequest(callingPackageName, request, listener)
      }
    }
  }

  /**
   * Each bind gets the same binder instance, so every client shares one handler.
   */
  final override fun onBind(intent: Intent?): IBinder {
    logger.d("onBind")
    return binder
  }

  final override fun onCreate() {
    // beforeCreate runs before the logger is first touched, which gives the subclass a chance to
    // prepare component.
    beforeCreate()
    logger.d("onCreate")
    super.onCreate()
  }

  final override fun onDestroy() {
    logger.d("onDestroy")
    super.onDestroy()
  }

  /**
   * Only Foreground.onStartCommand reads these three values.
   */
  abstract val notificationChannel: NotificationChannel
  abstract val notificationId: Int
  abstract val notification: Notification

  abstract class Foreground : AidlRpcServer() {
    final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
      logger.d("onStartCommand")
      // The channel has to exist before startForeground posts a notification on it.
      notificationManager.createNotificationChannel(notificationChannel)
      startForeground(
        notificationId,
        notification
      )

      // START_STICKY asks the system to recreate the service after it is killed, in which case
      // intent may be null.
      return START_STICKY
    }
  }

  abstract class Default : AidlRpcServer() {
    /**
     * Keeps the platform Service default start behaviour.
     */
    final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) =
      super.onStartCommand(intent, flags, startId)
  }
}
