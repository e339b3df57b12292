/*
 * Runs one refund as a state machine. Callers send actions, and each one is posted to the
 * transactions events loop and applied there as a single state update. A refund moves from idle
 * through confirming, user verification and refunding, and ends in completed or failed. Those two
 * end states ignore every later action. Verification calls the auth service, and its result comes
 * back through onResult as another action. Entering the refunding state triggers mutate, which
 * builds the JSON request and posts it to the card payment service with a callback built from the
 * effects object.
 */
package com.zalsavel.payments.android.payment.refunds

import a5.AppInfo
import a5.LocationInfoModel
import android.graphics.Color
import co.galvotor.kiosk.R
import com.zalsavel.android.auth.TorlatroAuth
import com.zalsavel.android.commons.network.Network
import com.zalsavel.android.commons.network.NetworkImpl
import com.zalsavel.android.commons.network.Scope
import com.zalsavel.android.commons.network.Services
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.Log
import com.zalsavel.android.core.data.result.Failure
import com.zalsavel.android.core.data.result.Result
import com.zalsavel.android.core.data.result.Success
import com.zalsavel.payments.android.payment.TransactionsManager
import com.zalsavel.payments.android.readers.core.Translations
import com.zalsavel.payments.android.readers.core.network.service.ServiceEnvironment
import d3.AuthTokens
import com.zalsavel.payments.android.payment.refunds.Refund
import i5.RefundEffects
import i5.RefundError
import i5.RefundPayment
import i5.RefundRequestCallback
import o5.Translator
import p3.NetworkServiceArgs
import q5.PayloadWriter
import r5.options
import s3.DeviceInfoModel
import z2.VerifySpec
import org.json.JSONObject

/**
 * The payment supplies the id, the amount, the underlying card payment and the metadata used by
 * the state machine and the request.
 */
class RefundImpl(
    private val auth: TorlatroAuth,
    private val network: Network,
    private val translations: Translations,
    private val payment: RefundPayment,
    private val appInfo: AppInfo,
    private val deviceInfo: DeviceInfoModel,
    private val locationInfo: LocationInfoModel,
) : Refund {

    /**
     * Every action is posted here, so state updates run on this loop rather than on the caller's
     * thread.
     */
    private val eventsLoop: EventsLoop = TransactionsManager.eventsLoop()
    /**
     * Built with this refund and handed to the request callback in mutate.
     */
    private val effects = RefundEffects(this)

    /**
     * The manager uses this id for duplicate checks and for finishing a refund by id.
     */
    override val id = payment.id

    /**
     * Any action a state does not handle leaves that state unchanged, so late or repeated actions
     * are ignored. For example, Verify sent while Idle does nothing. Fail is honoured only in Idle
     * and Verified.
     */
    override fun action(action: Refund.Action) {
        eventsLoop.post {
            state.update {
                when (it) {
                    is Refund.State.Idle -> when (action) {
                        is Refund.Action.Start -> when {
                            // Only manual payments can be refunded. Any other payment fails at
                            // once with the generic refund message in the device locale, which
                            // requires translations to be a Translator.
                            payment.payment.isManual -> Refund.State.Confirming(payment)
                            else -> Refund.State.Failed(
                                payment,
                                RefundError.Message(
                                    (translations as Translator).translate(
                                        Translations.LocaleSource.Device,
                                        R.string.refunds_failure_generic
                                    )
                                )
                            )
                        }

                        is Refund.Action.Fail -> Refund.State.Failed(payment, RefundError.Unknown(translations))
                        else -> it
                    }

                    is Refund.State.Confirming -> when (action) {
                        is Refund.Action.Verify -> {
                            // Without a given colour the theme's background colour is used
                            val attributes = action.activity.theme?.obtainStyledAttributes(
                                intArrayOf(android.R.attr.colorBackground)
                            )
                            // An explicit colour wins; otherwise the theme background is used. If
                            // there is no theme, attributes is null and the result falls back to
                            // white.
                            val color = action.color ?: (try {
                                attributes?.getColor(0, Color.WHITE)
                            } finally {
                                // Recycled in finally so the typed array is released even if
                                // reading the colour throws.
                                attributes?.recycle()
                            } ?: Color.WHITE)
                            // onResult reports back through action, which posts to the events
                            // loop. The outcome is therefore applied in a later update, after this
                            // one has stored Verified.
                            auth.verify(
                                VerifySpec(
                                    action.activity,
                                    color,
                                    arrayOf(*Scope.Refund.options),
                                    linkedMapOf()
                                ),
                                ::onResult
                            )
                            // Verified is entered as soon as verification starts, not when it
                            // succeeds. Success or failure arrives later as a Result action.
                            Refund.State.Verified(it.payment, auth)
                        }

                        else -> it
                    }

                    is Refund.State.Verified -> when (action) {
                        is Refund.Action.Result.Verified -> Refund.State.Refunding(payment)
                        is Refund.Action.Fail -> Refund.State.Failed(payment, RefundError.Unknown(translations))
                        is Refund.Action.Result.VerifyFailed -> Refund.State.Failed(it.payment, RefundError.Generic(translations))
                        else -> it
                    }

                    is Refund.State.Refunding -> when (action) {
                        is Refund.Action.Result.Refunded -> Refund.State.Completed(payment, action.result)
                        is Refund.Action.Result.RefundFailed -> Refund.State.Failed(payment, action.error)
                        else -> it
                    }

                    is Refund.State.Failed -> it
                    is Refund.State.Completed -> it
                }.also { newState ->
                    Log.Refund.debug("State $it -> $newState. Action: $action", null)
                }
            }
        }
    }

    /**
     * Maps the auth result to an action and drops both the tokens and the error detail.
     */
    private fun onResult(result: Result<AuthTokens, Throwable>) {
        when (result) {
            is Failure -> action(Refund.Action.Result.VerifyFailed)
            is Success -> action(Refund.Action.Result.Verified)
        }
    }

    // Sends the refund request when the refunding state is entered
    private fun mutate(oldState: Refund.State, newState: Refund.State) {
        when {
            // Fires only on the transition into Refunding, so an update that stays in Refunding
            // sends no second request.
            oldState !is Refund.State.Refunding && newState is Refund.State.Refunding -> Unit.apply {
                // The location is read when the request is sent, not when the refund was created.
                val torlatroPosGeoLocation = locationInfo.current()

                val actionPayload = JSONObject().apply {
                    PayloadWriter.putAppInfo(this, appInfo)
                    PayloadWriter.putDeviceInfo(this, deviceInfo)
                    PayloadWriter.putLocation(this, torlatroPosGeoLocation)
                }

                val refund = JSONObject()

                // The amount is this refund's amount, while the UUID is the original card
                // payment's id. The payment metadata goes into the separate REFERENCES object.
                actionPayload.put("REFUND_AMOUNT", payment.amount)
                actionPayload.put("CARD_PAYMENT_UUID", payment.payment.id)
                payment.metaData.writeTo(refund)

                actionPayload.put("REFERENCES", refund)

                val data = actionPayload.toString()

                Log.RefundsManager.debug("App -> Backend [Refund] $data", null)

                // This requires network to be a NetworkImpl whose environment is a
                // ServiceEnvironment; otherwise the cast throws.
                val networkImpl = network as NetworkImpl
                val environment = networkImpl.environment as ServiceEnvironment
                // Posts to the refund path of the card payment service at the environment's host,
                // under the refund scope.
                networkImpl.serviceFactory(
                    ServiceEnvironment.Endpoint(Services.CardPayment, environment.host),
                    NetworkServiceArgs.defaults,
                    Scope.Refund
                ).post("refund", data, RefundRequestCallback(payment, translations, effects))
            }

            else -> Unit
        }
    }

    /**
     * Starts Idle, and mutate is registered to receive each old and new state. It is declared
     * after the fields that mutate reads.
     */
    override val state = MutableState.create<Refund.State>(Refund.State.Idle, ::mutate)
}
