/*
 * Speaks accessibility instructions for a card-reader payment through a text-to-speech engine, and
 * reports each speech status to a UI button through a callback. initializeTts starts the engine
 * only when the saved reader model and firmware qualify and the feature flag is on. Once the
 * engine is ready, it builds a context localized to the engine's language so spoken strings match
 * the voice. Screen instructions requested before activate() wait in a single slot and are spoken
 * after the activation message. A transaction outcome speaks a final message, shuts the engine
 * down when that message finishes, and resets all per-transaction state.
 */
package com.fenvevo.merchant.reader.helpers

import android.content.Context
import android.content.res.Configuration

import androidx.annotation.StringRes

import com.fenvevo.android.logging.Log
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.util.StringUtils
import com.fenvevo.tts.api.TextToSpeechApi
import com.fenvevo.tts.api.model.AbortReason
import com.fenvevo.tts.api.model.SpeechCallback
import com.fenvevo.tts.api.model.TextToSpeechInitCallback
import com.fenvevo.tts.api.model.TextToSpeechStatus
import com.fenvevo.tts.api.model.TextToSpeechStatus.Aborted
import com.fenvevo.tts.api.model.TextToSpeechStatus.Finished
import com.fenvevo.tts.api.model.TextToSpeechStatus.Preparing
import com.fenvevo.tts.api.model.TextToSpeechStatus.Speaking
import com.fenvevo.tts.implementation.TextToSpeechApiImpl
import com.fenvevo.tts.ui.model.TextToSpeechButtonState
import com.fenvevo.tts.ui.model.TextToSpeechButtonState.Disabled
import com.fenvevo.tts.ui.model.TextToSpeechButtonState.EntryPoint
import com.fenvevo.tts.ui.model.TextToSpeechButtonState.Playing
import com.fenvevo.tts.ui.model.TextToSpeechButtonState.Replay

import java.math.BigDecimal

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance holds the activation flag, the pending instruction and the reader cache
 * across screens; clearTransaction is what returns them to their starting values.
 */
@Singleton
class ReaderTtsHelper @Inject constructor(
    private val textToSpeechApi: TextToSpeechApi,
    private val readerAccessibilityFeatureFlag: ReaderAccessibilityFeatureFlag,
    private val readerPreferencesManager: ReaderPreferencesManager,
    private val orderModel: OrderModel,
    private val context: Context,
) {
    /**
     * Set only in onEngineReady; until then readInstruction falls back to the app context and its
     * locale.
     */
    private var localizedContext: Context? = null

    /**
     * Decides whether screen instructions are held for later or spoken immediately.
     */
    private var isActivated: Boolean = false
    // Instruction held back until activate() is called
    private var afterActivationInstruction: Instruction? = null
    /**
     * Holds the last instruction given to readInstruction, including activation and outcome
     * messages; replayLast speaks it again.
     */
    private var lastText: Instruction? = null

    /**
     * These two caches are filled lazily from preferences and cleared in clearTransaction, so the
     * next transaction reads them again.
     */
    private var cachedReaderType: Reader.Type? = null
    private var cachedReaderMainSoftwareVersion: String? = null

    private fun pinInstructions(ttsButtonStateCallback: TtsButtonStateCallback) {
        if (!isActivated) {
            // Overwrites any pending instruction, so only the most recent screen's instruction is
            // spoken after activation.
            afterActivationInstruction = determinePinInstructionForCardReaderType()
        } else {
            // Uses the default skipQueue = true, whereas the amount instruction below passes
            // false.
            readInstruction(determinePinInstructionForCardReaderType(), ttsButtonStateCallback)
        }
    }

    private fun readerInstructions(ttsButtonStateCallback: TtsButtonStateCallback) {
        // The amount is the order's gross total read at call time, so later changes to the order
        // are not reflected in an instruction that is already pending.
        val orderAmountInstruction = Instruction.ReaderInstructions(
            amount = orderModel.totals.grossAmount(),
            currency = orderModel.currency,
        )
        if (!isActivated) {
            afterActivationInstruction = orderAmountInstruction
        } else {
            readInstruction(orderAmountInstruction, ttsButtonStateCallback, skipQueue = false)
        }
    }

    /**
     * Any other screen ref is ignored and nothing is spoken or queued.
     */
    fun instructionsForScreenRef(screenRef: String, ttsButtonStateCallback: TtsButtonStateCallback) {
        if (screenRef == PRESENT_CARD_SCREEN_REF) {
            readerInstructions(ttsButtonStateCallback)
        } else if (screenRef == PIN_SCREEN_REF) {
            pinInstructions(ttsButtonStateCallback)
        }
    }

    /**
     * Does nothing if nothing has been spoken yet or after clearTransaction has emptied lastText.
     */
    fun replayLast(ttsButtonStateCallback: TtsButtonStateCallback) {
        lastText?.let {
            readInstruction(it, ttsButtonStateCallback)
        }
    }

    private fun readInstruction(
        instruction: Instruction,
        ttsButtonStateCallback: TtsButtonStateCallback? = null,
        skipQueue: Boolean = true,
        stopEngineAfterSpeaking: Boolean = false,
    ) {
        // Recorded before speaking, so a replay repeats this instruction even if its speech was
        // aborted.
        lastText = instruction
        val text = instruction.getText(localizedContext ?: context)
        // The instruction name is passed as the utterance id.
        val id = instruction.name
        val speechCallback = object : SpeechCallback {
            override fun onNewStatus(status: TextToSpeechStatus) {

                ttsButtonStateCallback?.onTtsButtonStateChanged(status.asTtsButtonState())

                // Shutdown is tied only to Finished; an aborted utterance leaves the engine
                // running.
                if (status is Finished && stopEngineAfterSpeaking) {
                    Log.d("Stopping TTS engine since instruction '${instruction.name}' has been spoken.")
                    (textToSpeechApi as TextToSpeechApiImpl).shutdownEngine()
                }
            }
        }
        (textToSpeechApi as TextToSpeechApiImpl).speak(
            text,
            skipQueue,
            id,
            speechCallback,
        )
    }

    /**
     * If the user never activated, nothing is spoken and the engine is shut down at once.
     */
    fun transactionSuccess() {
        if (isActivated) {
            readInstruction(Instruction.TransactionSuccess, stopEngineAfterSpeaking = true)
            // Runs right after speak is requested, not after speech ends; the callback already
            // captured its instruction and the stop flag, so shutdown still happens on Finished.
            clearTransaction()
        } else {
            (textToSpeechApi as TextToSpeechApiImpl).shutdownEngine()
        }
    }

    fun transactionFailure() {
        if (isActivated) {
            readInstruction(Instruction.TransactionFailed, stopEngineAfterSpeaking = true)
            clearTransaction()
        } else {
            (textToSpeechApi as TextToSpeechApiImpl).shutdownEngine()
        }
    }

    /**
     * The activation message goes first with skipQueue = true, then any pending instruction with
     * skipQueue = false so it follows rather than replaces it.
     */
    fun activate(ttsButtonStateCallback: TtsButtonStateCallback) {
        isActivated = true
        readInstruction(Instruction.Activation, ttsButtonStateCallback)
        afterActivationInstruction?.let {
            readInstruction(it, ttsButtonStateCallback, skipQueue = false)
            afterActivationInstruction = null
        }
    }

    fun stopSpeaking() {
        (textToSpeechApi as TextToSpeechApiImpl).interruptSpeaking(AbortReason.SPEAKING_INTERRUPTED)
    }

    /**
     * Resetting the reader caches makes readerSupportsTts and the PIN choice read fresh
     * preferences on the next transaction.
     */
    private fun clearTransaction() {
        isActivated = false
        afterActivationInstruction = null
        lastText = null
        cachedReaderType = null
        cachedReaderMainSoftwareVersion = null
    }

    fun initializeTts(ttsButtonStateCallback: TtsButtonStateCallback) {
        // Both checks must pass; otherwise the button receives a null state, the same state as an
        // engine start failure.
        if (readerSupportsTts() && readerAccessibilityFeatureFlag.isEnabled()) {
            (textToSpeechApi as TextToSpeechApiImpl).startEngineAsync(
                object : TextToSpeechInitCallback {
                    override fun onEngineInitializationAlreadyCalled() {
                        Log.dAndCrashTracker("TTS engine initialization already called.")
                    }

                    override fun onEngineInitializationFailed() {
                        ttsButtonStateCallback.onTtsButtonStateChanged(null)
                    }

                    override fun onEngineReady() {
                        ttsButtonStateCallback.onTtsButtonStateChanged(EntryPoint)
                        // Copies the configuration so the app's own configuration is left
                        // unchanged, then sets the locale to the engine's language.
                        localizedContext = context.createConfigurationContext(
                            Configuration(context.resources.configuration).apply {
                                setLocale((textToSpeechApi as TextToSpeechApiImpl).language)
                            },
                        )
                    }
                },
            )
        } else {
            Log.w("TTS is not supported by reader or disabled.")
            ttsButtonStateCallback.onTtsButtonStateChanged(null)
        }
    }

    /**
     * Any reader that is not a qualifying SOLO_UL, a SOLO included, gets the SOLO PIN instruction.
     */
    private fun determinePinInstructionForCardReaderType(): Instruction =
        if (isSoloUlWithSupportedVersion()) Instruction.SoloUlPinEntry else Instruction.SoloPinEntry

    private fun isSoloWithSupportedVersion() =
        getReaderType() == Reader.Type.SOLO &&
            StringUtils.isGreaterOrEqualToSoftwareVersion(SOLO_SUPPORTED_VERSION, getReaderMainSoftwareVersion())

    private fun isSoloUlWithSupportedVersion() =
        getReaderType() == Reader.Type.SOLO_UL &&
            StringUtils.isGreaterOrEqualToSoftwareVersion(SOLO_UL_SUPPORTED_VERSION, getReaderMainSoftwareVersion())
    /**
     * A null from preferences is not cached, so each later call asks preferences again.
     */
    private fun getReaderType(): Reader.Type? {
        if (cachedReaderType == null) {
            cachedReaderType = readerPreferencesManager.savedReaderType
        }
        return cachedReaderType
    }

    private fun getReaderMainSoftwareVersion(): String? {
        if (cachedReaderMainSoftwareVersion == null) {
            cachedReaderMainSoftwareVersion = readerPreferencesManager.savedReaderMainSoftwareVersion
        }
        return cachedReaderMainSoftwareVersion
    }

    /**
     * Only SOLO or SOLO_UL readers whose saved firmware passes the version check qualify; any
     * other type, or a missing type, gives false.
     */
    private fun readerSupportsTts() =
        isSoloUlWithSupportedVersion() || isSoloWithSupportedVersion()

    /**
     * An interruption from stopSpeaking maps to Replay and any other abort reason to Disabled;
     * Preparing shows as progress 0.
     */
    private fun TextToSpeechStatus.asTtsButtonState(): TextToSpeechButtonState? = when (this) {
        is Aborted -> when (reason) {
            AbortReason.SPEAKING_INTERRUPTED -> Replay
            else -> Disabled
        }

        Preparing -> Playing(0)
        is Speaking -> Playing(progress)
        Finished -> Replay
    }

    /**
     * name serves as the utterance id and log label; textResource is the string resource that is
     * spoken.
     */
    sealed class Instruction(val name: String, @StringRes val textResource: Int) {
        open fun getText(context: Context): String = context.getString(textResource)

        data class ReaderInstructions(val amount: BigDecimal, val currency: String) :
            Instruction("reader", R.string.sumup_tts_reader_payment_instructions) {
            // Fills the format arguments with the amount in plain notation and the currency, e.g.
            // BigDecimal("1E+1") becomes "10" rather than "1E+1".
            override fun getText(context: Context): String =
                context.getString(textResource, amount.toPlainString(), currency)
        }

        data object SoloPinEntry : Instruction("soloPin", R.string.sumup_tts_solo_pin_entry_instructions)

        data object SoloUlPinEntry :
            Instruction("soloUlPin", R.string.sumup_tts_solo_ul_pin_entry_instructions)

        data object TransactionSuccess : Instruction("txSuccess", R.string.sumup_tts_transaction_success)

        data object TransactionFailed : Instruction("txFail", R.string.sumup_tts_transaction_failure)

        data object Activation : Instruction("activation", R.string.sumup_tts_activation)
    }

    /**
     * As a fun interface, callers can pass a lambda that receives each new button state, or null
     * when TTS is unavailable.
     */
    fun interface TtsButtonStateCallback {
        fun onTtsButtonStateChanged(newState: TextToSpeechButtonState?)
    }

    private companion object {
        /**
         * Compared by plain string equality against the screenRef passed to
         * instructionsForScreenRef.
         */
        const val PRESENT_CARD_SCREEN_REF = "present_card_screen"
        const val PIN_SCREEN_REF = "1"
        /**
         * Minimum firmware versions passed to StringUtils together with the saved version for each
         * reader type.
         */
        const val SOLO_SUPPORTED_VERSION = "3.3.33.0"
        const val SOLO_UL_SUPPORTED_VERSION = "2.2.1.19"
    }
}
