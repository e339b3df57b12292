// Stand-in for the Tap to Pay companion app (package co.galvotor.sumupttp), another program that the kiosk starts
// and binds to through SumUpTapToPayContract; it can't be had here. It answers the contract's actions: PREPARE
// (bound service: signs in with the merchant's token), CHECK (ready when the device has NFC and a token), PAY (the
// donor taps a card or cancels, or the card wait runs out) and LAST_RESULT (the outcome recorded for a donation).
// It is in no manifest: a run registers its components with the package manager (Robolectric's under test).
package co.galvotor.sumupttp

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.widget.Button
import android.widget.LinearLayout
import co.galvotor.kiosk.terminal.sumup.ttp.SumUpTapToPayContract as Contract
import java.util.UUID

/** Handles PAY, CHECK and LAST_RESULT; a payment waits on this screen for the donor. */
class TapToPayActivity : Activity() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val reply = when {
            intent.getIntExtra(Contract.EXTRA_CONTRACT_VERSION, 0) != Contract.CONTRACT_VERSION ->
                result(Contract.CODE_BAD_REQUEST, "Unsupported contract version")
            intent.action == Contract.ACTION_LAST_RESULT ->
                results[intent.getStringExtra(Contract.EXTRA_DONATION_ID)]
                    ?: result(Contract.CODE_NO_RESULT, "No payment recorded for this donation")
            intent.getStringExtra(Contract.EXTRA_ACCESS_TOKEN).isNullOrBlank() ->
                result(Contract.CODE_AUTH_EXPIRED, "No access token")
            NfcAdapter.getDefaultAdapter(this) == null -> result(Contract.CODE_NOT_ELIGIBLE, "This device has no NFC reader")
            intent.action == Contract.ACTION_CHECK -> result(Contract.CODE_READY, "Ready")
            intent.getLongExtra(Contract.EXTRA_AMOUNT_MINOR, 0) <= 0 -> result(Contract.CODE_BAD_REQUEST, "No amount")
            else -> null
        }
        if (reply != null) {
            finishWith(reply)
            return
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                id = TAP_CARD
                text = "Tap card"
                setOnClickListener { pay(result(Contract.CODE_SUCCESS, "Payment successful").putExtra(Contract.EXTRA_TX_CODE, "TX" + UUID.randomUUID().toString().take(8).uppercase())) }
            })
            addView(Button(context).apply {
                id = CANCEL
                text = "Cancel"
                setOnClickListener { pay(result(Contract.CODE_CANCELLED, "Payment cancelled")) }
            })
        })
        val waitSeconds = intent.getIntExtra(Contract.EXTRA_TIMEOUT_CARD_WAIT_SECONDS, 60)
        handler.postDelayed({ pay(result(Contract.CODE_NO_CARD, "No card presented")) }, waitSeconds * 1_000L)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = pay(result(Contract.CODE_CANCELLED, "Payment cancelled"))

    /** Records the outcome for LAST_RESULT, then returns it. */
    private fun pay(outcome: Intent) {
        if (isFinishing) return
        handler.removeCallbacksAndMessages(null)
        results[intent.getStringExtra(Contract.EXTRA_DONATION_ID)] = outcome
        finishWith(outcome)
    }

    private fun finishWith(data: Intent) {
        setResult(RESULT_OK, data.putExtra(Contract.EXTRA_RESULT_CONTRACT_VERSION, Contract.CONTRACT_VERSION))
        finish()
    }

    private fun result(code: String, message: String) =
        Intent().putExtra(Contract.EXTRA_CODE, code).putExtra(Contract.EXTRA_MESSAGE, message)

    companion object {
        const val TAP_CARD = 1
        const val CANCEL = 2
        private val results = mutableMapOf<String?, Intent>()
    }
}

/** Handles PREPARE: the kiosk hands over the merchant's access token and is told when the app is signed in. */
class PrepareService : Service() {
    private val messenger = Messenger(Handler(Looper.getMainLooper()) { message ->
        if (message.what == Contract.MSG_PREPARE) {
            val token = message.data.getString(Contract.EXTRA_ACCESS_TOKEN)
            val code = if (token.isNullOrBlank()) Contract.CODE_AUTH_EXPIRED else Contract.CODE_READY
            message.replyTo?.send(Message.obtain(null, Contract.MSG_PREPARED).apply { data.putString(Contract.EXTRA_CODE, code) })
        }
        true
    })

    override fun onBind(intent: Intent): IBinder = messenger.binder
}
