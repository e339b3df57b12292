/*
 * Wires the setup screen to the reader core. onStart subscribes to the event bus and calls
 * connect. Three event handlers then turn the core's answers into a connected state or a failure
 * state, shown on one status text and one action button. The button's click listener is replaced
 * on each change, so it finishes the activity once connected and searches again after a failure.
 * The injected fields are filled in onCreate, before onStart first reads them.
 */
package com.fenvevo.merchant.reader.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.ReaderModuleCoreState
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager
import com.fenvevo.merchant.reader.cardreader.events.CardReaderNotFoundEvent
import com.fenvevo.merchant.reader.cardreader.events.ReaderAlreadyConnectedEvent
import com.fenvevo.merchant.reader.events.CardReaderConnectionResultEvent
import com.fenvevo.reader.core.model.ConnectionMode
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * Connects the merchant's card reader: it looks for the reader over the connection mode it was opened with,
 * shows the outcome, and finishes with RESULT_OK once the reader is connected; after a failure it tries again
 * on request.
 */
class CardReaderSetupActivity : AppCompatActivity() {

    @Inject
    lateinit var readerCoreManager: ReaderCoreManager

    @Inject
    lateinit var eventBusWrapper: EventBusWrapper

    private lateinit var status: TextView
    private lateinit var action: Button

    /**
     * Read from the intent on each access; an extra that is missing or not a ConnectionMode falls
     * back to BLUETOOTH_SMART.
     */
    private val connectionMode: ConnectionMode
        get() = intent.getSerializableExtra(EXTRA_CONNECTION_MODE) as? ConnectionMode ?: ConnectionMode.BLUETOOTH_SMART

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onStart, which reads both lateinit fields; reading either before it
        // is set throws.
        ReaderModuleCoreState.Instance().daggerHandler.readerComponent.inject(this)
        setContentView(R.layout.reader_card_reader_setup_activity)
        status = findViewById(R.id.reader_setup_status)
        action = findViewById(R.id.reader_setup_action)
    }

    override fun onStart() {
        super.onStart()
        // Registering before connect puts the subscribers in place before the core can post its
        // answer; since this runs on every start, coming back to the screen searches again.
        eventBusWrapper.register(this)
        connect()
    }

    override fun onStop() {
        // While stopped the activity is unsubscribed, so answers posted in that time do not reach
        // the views.
        eventBusWrapper.unregister(this)
        super.onStop()
    }

    private fun connect() {
        status.setText(R.string.reader_setup_searching)
        // The button stays disabled while searching, so no second connect can start before an
        // answer arrives.
        action.isEnabled = false
        readerCoreManager.connect(connectionMode)
    }

    @Subscribe
    fun onCardReaderConnectionResult(event: CardReaderConnectionResultEvent) {
        // A failed result and CardReaderNotFoundEvent both end in the failure state, with
        // different messages; ReaderAlreadyConnectedEvent counts as connected.
        if (event.isSuccess) {
            showConnected()
        } else {
            showFailure(R.string.reader_setup_failed)
        }
    }

    @Subscribe
    fun onReaderAlreadyConnected(event: ReaderAlreadyConnectedEvent) {
        showConnected()
    }

    @Subscribe
    fun onCardReaderNotFound(event: CardReaderNotFoundEvent) {
        showFailure(R.string.reader_setup_not_found)
    }

    private fun showConnected() {
        // Any null along device, deviceInfo or mSerialNumber gives an empty serial in the message.
        val serialNumber = readerCoreManager.device?.deviceInfo?.mSerialNumber.orEmpty()
        status.text = getString(R.string.reader_setup_connected, serialNumber)
        action.setText(R.string.reader_setup_done)
        action.isEnabled = true
        // This replaces any earlier retry listener, so the same button now reports RESULT_OK and
        // closes the screen.
        action.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * message is a string resource id.
     */
    private fun showFailure(message: Int) {
        status.setText(message)
        action.setText(R.string.reader_setup_try_again)
        action.isEnabled = true
        // Retrying calls connect again, which disables the button until the next answer.
        action.setOnClickListener { connect() }
    }

    companion object {
        private const val EXTRA_CONNECTION_MODE = "connection-mode"
        private const val EXTRA_CALLER = "caller"
        private const val EXTRA_CALLED_FROM_CHECKOUT = "called-from-checkout"

        /**
         * @param caller which screen opens the setup (one of the VALUE_SETUP_CALLER_ values, or the
         * integrating app's own name)
         */
        @JvmStatic
        fun getIntent(
            context: Context?,
            connectionMode: ConnectionMode,
            caller: String?,
            isCalledFromCheckout: Boolean,
        ): Intent = Intent(context, CardReaderSetupActivity::class.java)
            .putExtra(EXTRA_CONNECTION_MODE, connectionMode)
            .putExtra(EXTRA_CALLER, caller)
            .putExtra(EXTRA_CALLED_FROM_CHECKOUT, isCalledFromCheckout)
    }
}
