/*
 * Runs one card payment for the calling app. onStart checks login, then either starts the
 * transaction on the connected reader or asks ReaderCoreManager to connect and waits for
 * connection events on the event bus. The reader's result is sent to the server with
 * rpcActionCheckout. Every ending goes through finishWith, which puts the result into Outcome, and
 * the observer set in onCreate then sets the activity result and finishes. The started flag, kept
 * across recreation, makes the flow start once, and bus events reach the activity only between
 * onStart and onStop.
 */
package com.fenvevo.merchant.reader.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvevo.checkout.core.models.TransactionInfo
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.ReaderModuleCoreState
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.cardreader.events.CardReaderNotFoundEvent
import com.fenvevo.merchant.reader.events.CardReaderConnectionResultEvent
import com.fenvevo.merchant.reader.helpers.RpcEventProgressHelper
import com.fenvevo.merchant.reader.network.rpcActions.rpcActionCheckout
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent
import com.fenvevo.merchant.reader.network.rpcReaderManager
import com.fenvevo.reader.core.Devices.CardReaderDevice
import com.fenvevo.reader.core.model.ConnectionMode
import java.math.BigDecimal
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * The checkout an integrating app opens with SumUpAPI.checkout: it has the merchant's card reader take the
 * payment (connecting it first when needed), has the payment API record the reader's outcome, and finishes
 * with the result in the extras the app reads (smp-result-code, smp-message, smp-tx-code, tx-info, ...).
 */
class CardReaderPaymentAPIDrivenPageActivity : AppCompatActivity() {

    @Inject
    lateinit var identityModel: IdentityModel

    @Inject
    lateinit var readerCoreManager: ReaderCoreManager

    @Inject
    lateinit var rpcReaderManager: rpcReaderManager

    @Inject
    lateinit var eventBusWrapper: EventBusWrapper

    private lateinit var status: TextView
    private lateinit var outcome: Outcome
    private var started = false

    /**
     * Read from the intent on every access. The caller must pass a BigDecimal, or the cast throws.
     */
    private val total: BigDecimal
        get() = intent.getSerializableExtra(EXTRA_TOTAL) as BigDecimal

    /**
     * A missing currency becomes an empty string.
     */
    private val currency: String
        get() = intent.getStringExtra(EXTRA_CURRENCY).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before any injected field is read, here or in the lifecycle calls that
        // follow.
        ReaderModuleCoreState.Instance().daggerHandler.readerComponent.inject(this)
        setContentView(R.layout.reader_card_reader_payment_activity)
        findViewById<TextView>(R.id.reader_payment_title).text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<TextView>(R.id.reader_payment_amount).text = getString(R.string.reader_payment_amount, total, currency)
        status = findViewById(R.id.reader_payment_status)
        // Restored so a recreated activity does not start a second payment.
        started = savedInstanceState?.getBoolean(STATE_STARTED) ?: false
        // The payment under way reports to the screen showing now, also when a rotation recreated it.
        outcome = ViewModelProvider(this).get(Outcome::class.java)
        // LiveData hands its last value to a new observer, so a result set before a rotation still
        // finishes the recreated activity.
        outcome.result.observe(this) { (resultCode, data) ->
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_STARTED, started)
    }

    override fun onStart() {
        super.onStart()
        eventBusWrapper.register(this)
        // Once started, a later onStart only registers for events again.
        if (started) {
            return
        }
        started = true
        when {
            // Login is checked first. For example, a logged-in merchant whose reader is already
            // connected goes straight to launchTransaction.
            !identityModel.isLoggedIn -> finishWith(RESULT_CODE_NOT_LOGGED_IN, getString(R.string.reader_payment_log_in_first), null)
            readerCoreManager.isCardReaderConnected -> launchTransaction()
            else -> {
                status.setText(R.string.reader_payment_connecting)
                // The outcome arrives as CardReaderConnectionResultEvent or
                // CardReaderNotFoundEvent, and each ends in a transaction or a failure result.
                readerCoreManager.connect(ConnectionMode.BLUETOOTH_SMART)
            }
        }
    }

    override fun onStop() {
        eventBusWrapper.unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onCardReaderConnectionResult(event: CardReaderConnectionResultEvent) {
        if (event.isSuccess) {
            launchTransaction()
        } else {
            finishWith(RESULT_CODE_TRANSACTION_FAILED, getString(R.string.reader_payment_no_reader), null)
        }
    }

    @Subscribe
    fun onCardReaderNotFound(event: CardReaderNotFoundEvent) {
        finishWith(RESULT_CODE_TRANSACTION_FAILED, getString(R.string.reader_payment_no_reader), null)
    }

    private fun launchTransaction() {
        status.setText(R.string.reader_payment_present_card)
        val reader = readerCoreManager.device ?: return
        reader.launchTransaction(total, currency) { result ->
            readerCoreManager.saveReader(reader)
            status.setText(R.string.reader_payment_processing)
            // Declined results go to the server too, with result.approved passed along.
            recordTransaction(result)
        }
    }

    private fun recordTransaction(result: CardReaderDevice.TransactionResult) {
        val action = rpcActionCheckout(
            total, currency, intent.getStringExtra(EXTRA_FOREIGN_TX_ID), result.approved, result.cardScheme,
            result.cardLast4Digits,
        )
        rpcReaderManager.postAction(action, true, null, object : RpcEventProgressHelper.ResponseProgressHandler<rpcEvent>() {
            override fun onSuccess(event: rpcEvent) {
                val transaction = event.resultObject.getJSONObject("transaction")
                // Only the server's status decides success. Any other status gives
                // TRANSACTION_FAILED with the transaction info still attached.
                val successful = transaction.getString("status") == STATUS_SUCCESSFUL
                // client_transaction_id may be absent and becomes null. The other getString calls
                // throw JSONException when their key is missing.
                val info = TransactionInfo(
                    null, transaction.optString("client_transaction_id", null), transaction.getString("merchant_code"),
                    total.toDouble(), null, currency, transaction.getString("status"), null,
                    TransactionInfo.Card(result.cardLast4Digits, result.cardScheme),
                    transaction.getString("transaction_code"), PAYMENT_TYPE_POS, ENTRY_MODE_CHIP, null,
                )
                if (successful) {
                    finishWith(RESULT_CODE_SUCCESSFUL, getString(R.string.reader_payment_successful), info)
                } else {
                    finishWith(RESULT_CODE_TRANSACTION_FAILED, getString(R.string.reader_payment_failed), info)
                }
            }

            override fun onError(event: rpcEvent) {
                finishWith(RESULT_CODE_TRANSACTION_FAILED, event.userReadableErrorMessage, null)
            }
        })
    }

    private fun finishWith(resultCode: Int, message: String?, info: TransactionInfo?) {
        // Every result carries code, message, transaction type and firmware version. The
        // transaction code is null when there is no info.
        val data = Intent()
            .putExtra(EXTRA_RESULT_CODE, resultCode)
            .putExtra(EXTRA_MESSAGE, message)
            .putExtra(EXTRA_TX_CODE, info?.transactionCode)
            .putExtra(EXTRA_TX_TYPE, TX_TYPE_ONLINE)
            .putExtra(EXTRA_FIRMWARE_VERSION, readerCoreManager.device?.deviceInfo?.mFirmwareVersionString)
        if (info != null) {
            data.putExtra(EXTRA_TX_INFO, info)
        }
        // RESULT_OK only for code 1, and everything else is RESULT_CANCELED. The calling app reads
        // the detail from smp-result-code.
        outcome.result.value = (if (resultCode == RESULT_CODE_SUCCESSFUL) RESULT_OK else RESULT_CANCELED) to data
    }

    /**
     * Held by the ViewModelProvider, so it outlives a configuration change, unlike the activity.
     */
    class Outcome : ViewModel() {
        val result = MutableLiveData<Pair<Int, Intent>>()
    }

    companion object {
        const val EXTRA_TOTAL = "total"
        const val EXTRA_CURRENCY = "currency"
        const val EXTRA_TITLE = "title"
        const val EXTRA_FOREIGN_TX_ID = "foreign-tx-id"

        /**
         * Calling apps read these keys and codes, so their values must not change.
         */
        const val EXTRA_RESULT_CODE = "smp-result-code"
        const val EXTRA_MESSAGE = "smp-message"
        const val EXTRA_TX_CODE = "smp-tx-code"
        const val EXTRA_TX_INFO = "tx-info"
        const val EXTRA_TX_TYPE = "tx-type"
        const val EXTRA_FIRMWARE_VERSION = "card-reader-firmware-version"

        const val RESULT_CODE_SUCCESSFUL = 1
        const val RESULT_CODE_TRANSACTION_FAILED = 2
        const val RESULT_CODE_NOT_LOGGED_IN = 8

        const val STATUS_SUCCESSFUL = "SUCCESSFUL"
        const val TX_TYPE_ONLINE = "ONLINE"
        const val PAYMENT_TYPE_POS = "POS"
        const val ENTRY_MODE_CHIP = "CHIP"

        private const val STATE_STARTED = "started"
    }
}
