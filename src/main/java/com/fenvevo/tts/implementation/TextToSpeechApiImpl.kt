package com.fenvevo.tts.implementation

import android.speech.tts.TextToSpeech
import com.fenvevo.android.logging.Log
import com.fenvevo.tts.api.TextToSpeechApi
import com.fenvevo.tts.api.model.AbortReason
import java.util.Locale
import javax.inject.Inject

/**
 * Implementation of the [TextToSpeechApi] interface.
 *
 * This implementation is responsible for managing the lifecycle of the text-to-speech engine.
 *
 */
class TextToSpeechApiImpl @Inject constructor(
    private val textToSpeechFactory: TextToSpeechFactory
) : TextToSpeechApi {

    var tts: TextToSpeech? = null
    var _language: Locale? = null

    val speakProgressListener = SpeakProgressListener()

    /**
     * The listener is detached first so engine callbacks from stop cannot race the manual aborts.
     * After the first clear the callbacks have unregistered themselves, so the second clear
     * normally finds none.
     */
    fun shutdownEngine() {
        Log.d("Shutting down TextToSpeech engine")
        // set listener to null to not receive any TTS engine callbacks anymore
        tts?.setOnUtteranceProgressListener(null)
        speakProgressListener.clearCallbacks(AbortReason.ENGINE_SHUTDOWN)
        tts?.stop()
        speakProgressListener.clearCallbacks(AbortReason.SPEAKING_INTERRUPTED)
        tts?.shutdown()
        _language = null
        tts = null
    }
}
