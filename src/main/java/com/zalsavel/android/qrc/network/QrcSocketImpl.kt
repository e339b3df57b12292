/*
 * Drives one WebSocket connection as a state machine: perform and every listener callback post
 * onto the events loop, and actionInternal then computes each state transition there. Connect
 * moves Disconnected to Connecting, Opened moves Connecting to Connected, each recognised server
 * message moves Connected to Awaiting and back, and Disconnect or any close or failure moves to
 * Idle. Incoming JSON text is parsed into a QrcIncoming value. Pings are answered with a pong at
 * once, and other recognised messages become a Requested action followed by an Answered action.
 * Leaving an active-socket state closes the socket with code 1000, and outgoing text is written
 * only when the resulting state is Connected.
 */
package com.zalsavel.android.qrc.network

import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import n4.string
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import q3.ObservableState
import x3.QrcIncoming
import x3.QrcJson
import x3.QrcRequest
import x3.QrcSocket

class QrcSocketImpl(private val factory: QrcSocketFactory, private val eventsLoop: EventsLoop, log: Log) : QrcSocket {

    private val log = log.get("QrcSocket")

    /**
     * Starts as Disconnected, which is the only state Connect acts on; it is changed only through
     * transform in actionInternal.
     */
    override val state: ObservableState<QrcSocket.QrcSocketState> = MutableState.create(QrcSocket.QrcSocketState.Disconnected)

    /**
     * Posting instead of calling actionInternal directly puts caller actions on the same events
     * loop as the socket callbacks.
     */
    override fun perform(action: QrcSocket.QrcSocketAction) {
        eventsLoop.post {
            actionInternal(action)
        }
    }

    /**
     * OkHttp calls these methods on its own threads, so each one only posts its work onto the
     * events loop.
     */
    inner class SocketListener : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            eventsLoop.post {
                super.onOpen(webSocket, response)
                actionInternal(QrcSocket.QrcSocketAction.SocketEvent.Opened)
            }
        }

        /**
         * Both onClosing and onClosed post Closed. The second one finds the state already Idle and
         * leaves it Idle.
         */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            eventsLoop.post {
                super.onClosing(webSocket, code, reason)
                actionInternal(QrcSocket.QrcSocketAction.SocketEvent.Closed)
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            eventsLoop.post {
                super.onClosed(webSocket, code, reason)
                actionInternal(QrcSocket.QrcSocketAction.SocketEvent.Closed)
            }
        }

        /**
         * A failure is handled exactly like a close. The response may be null here.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            eventsLoop.post {
                super.onFailure(webSocket, t, response)
                actionInternal(QrcSocket.QrcSocketAction.SocketEvent.Closed)
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            eventsLoop.post {
                super.onMessage(webSocket, text)

                log.debug("Socket App -> Backup $text", null)

                // The text must be a JSON object; org.json throws a JSONException otherwise.
                val json = JSONObject(text)

                val action = string("action", json)

                // A PING action is recognised before any status is read. Otherwise the status, and
                // for most statuses respondingTo, choose the result. For example, status "OK" with
                // respondingTo "SUBSCRIBE" gives Subscribed with the payload's qrcSessionUuid. Any
                // other combination gives null.
                val incoming = if (action == "PING") {
                    QrcIncoming.Ping
                } else {
                    val respondingTo = string("respondingTo", json)

                    when (string("status", json)) {
                        "CANCELLED" -> {
                            if (respondingTo == "STATE_CHANGE") {
                                val message = json.optJSONObject("payload")?.optString("message")
                                QrcIncoming.Failed(QrcSocket.ErrorReason.Cancelled)
                            } else {
                                null
                            }
                        }
                        "CONFIRMED" -> {
                            if (respondingTo == "STATE_CHANGE") {
                                QrcIncoming.InProgress
                            } else {
                                null
                            }
                        }
                        "COMPLETED" -> {
                            if (respondingTo == "STATE_CHANGE") {
                                // getJSONObject and getString throw if payload or ack_url is
                                // missing.
                                val payload = json.getJSONObject("payload")
                                QrcIncoming.Completed(payload.getString("ack_url"))
                            } else {
                                null
                            }
                        }
                        "ERROR" -> {
                            // ERROR, FAILED and TIMED_OUT produce Failed whatever respondingTo is.
                            val payload = json.getJSONObject("payload")
                            val code = payload.getInt("code")
                            // Known codes map to named reasons; any other code is kept, e.g. 404
                            // gives Unknown(404).
                            val reason = when (code) {
                                1011 -> QrcSocket.ErrorReason.InternalError
                                1012 -> QrcSocket.ErrorReason.ServiceRestart
                                500 -> QrcSocket.ErrorReason.ServerError
                                else -> QrcSocket.ErrorReason.Unknown(code)
                            }
                            val message = json.optJSONObject("payload")?.optString("message")
                            QrcIncoming.Failed(reason)
                        }
                        "FAILED" -> {
                            val message = json.optJSONObject("payload")?.optString("message")
                            QrcIncoming.Failed(QrcSocket.ErrorReason.Failed)
                        }
                        "OK" -> {
                            if (respondingTo == "SUBSCRIBE") {
                                val payload = json.getJSONObject("payload")
                                QrcIncoming.Subscribed(payload.getString("qrcSessionUuid"))
                            } else {
                                null
                            }
                        }
                        "PROCESSED" -> {
                            if (respondingTo == "STATE_CHANGE") {
                                QrcIncoming.Processed
                            } else {
                                null
                            }
                        }
                        "SCANNED" -> {
                            if (respondingTo == "STATE_CHANGE") {
                                QrcIncoming.InProgress
                            } else {
                                null
                            }
                        }
                        "TIMED_OUT" -> {
                            val message = json.optJSONObject("payload")?.optString("message")
                            QrcIncoming.Failed(QrcSocket.ErrorReason.Timeout)
                        }
                        else -> null
                    }
                }

                // Keep-alive pings are answered directly and don't touch the state
                if (incoming == QrcIncoming.Ping) {
                    // The pong goes out on the callback's own socket, whatever the current state
                    // is.
                    val msg = QrcJson.encode(QrcRequest.Pong).toString()
                    webSocket.send(msg)
                    return@post
                }

                // Subscribed does not carry the session uuid into the outgoing message.
                val message = when (incoming) {
                    null -> null
                    is QrcIncoming.Subscribed -> QrcSocket.Message.Subscribed()
                    is QrcIncoming.InProgress -> QrcSocket.Message.InProgress
                    is QrcIncoming.Processed -> QrcSocket.Message.Processed
                    is QrcIncoming.Completed -> QrcSocket.Message.Completed(incoming.ackUrl)
                    is QrcIncoming.Failed -> QrcSocket.Message.Failed(incoming.reason)
                    is QrcIncoming.Ping -> null
                }

                // Requested and Answered carry the same instance, so from Connected the state
                // passes through Awaiting(it) and returns to Connected. In any other state both
                // actions leave the state unchanged.
                message?.let {
                    actionInternal(QrcSocket.QrcSocketAction.SocketEvent.Requested(it))
                    actionInternal(QrcSocket.QrcSocketAction.SocketEvent.Answered(it))
                }
            }
        }
    }

    /**
     * Runs inside state.transform, where this is the current state and the returned value becomes
     * the new state. The socket close and any send happen after the next state is known.
     */
    private fun actionInternal(action: QrcSocket.QrcSocketAction) {
        state.transform {
            val next = when (action) {
                is QrcSocket.QrcSocketAction.Connect -> {
                    if (this is QrcSocket.QrcSocketState.Disconnected) {
                        // The factory opens the connection here. SocketListener is an inner class,
                        // so its callbacks can feed Opened, Closed and messages back into this
                        // method.
                        val socket = factory(action.url, SocketListener())
                        QrcSocket.QrcSocketState.Connecting(socket)
                    } else {
                        this
                    }
                }
                is QrcSocket.QrcSocketAction.SocketEvent.Opened -> {
                    if (this is QrcSocket.QrcSocketState.Connecting) {
                        // The socket is the one held by the Connecting state.
                        QrcSocket.QrcSocketState.Connected(socket)
                    } else {
                        this
                    }
                }
                is QrcSocket.QrcSocketAction.Send -> {
                    // Send never changes the state; the write happens further down.
                    this
                }
                is QrcSocket.QrcSocketAction.SocketEvent.Requested -> {
                    if (this is QrcSocket.QrcSocketState.Connected) {
                        QrcSocket.QrcSocketState.Awaiting(action.message, socket)
                    } else {
                        this
                    }
                }
                is QrcSocket.QrcSocketAction.SocketEvent.Answered -> {
                    // The identity check means Answered only clears the Awaiting state created by
                    // its own paired Requested.
                    if (this is QrcSocket.QrcSocketState.Awaiting && this.message === action.message) {
                        QrcSocket.QrcSocketState.Connected(socket)
                    } else {
                        this
                    }
                }
                is QrcSocket.QrcSocketAction.Disconnect -> {
                    // Disconnect leads to Idle from any state.
                    QrcSocket.QrcSocketState.Idle
                }
                is QrcSocket.QrcSocketAction.SocketEvent.Closed -> {
                    QrcSocket.QrcSocketState.Idle
                }
            }

            log.debug("State: $this -> $next Action: $action", null)

            // Closing happens only on the step out of an active state. For example, Connected plus
            // Disconnect gives Idle and closes the socket, while Idle plus a later Closed closes
            // nothing.
            if (this is QrcSocket.QrcSocketState.ActiveSocket && next !is QrcSocket.QrcSocketState.ActiveSocket) {
                socket.close(1000, null)
            }

            // A Send that arrives while the state is Connecting or Awaiting leaves that state
            // unchanged and writes nothing.
            if (next is QrcSocket.QrcSocketState.Connected && action is QrcSocket.QrcSocketAction.Send) {
                when (val m = action.message) {
                    is QrcSocket.Outgoing.Text -> {
                        val msg = QrcJson.encode(QrcRequest.Send(m.value)).toString()
                        next.socket.send(msg)
                    }
                }
            }

            next
        }
    }
}
