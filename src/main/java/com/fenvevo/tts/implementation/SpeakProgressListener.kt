/*
 * Routes Android utterance progress events to per-utterance callbacks, keyed by utterance ID. Each
 * engine event goes through sendCallback, which logs the event and drops it if the ID is null or
 * unregistered. Progress is computed as a percentage of a character count stored for the
 * utterance. Callbacks leave the map through unregisterCallback, which
 * SingleUtteranceProgressCallbackImpl calls itself on finish or error, so clearCallbacks drains
 * the map as a side effect.
 */
package com.fenvevo.tts.implementation

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.fenvevo.android.logging.Log
import com.fenvevo.tts.api.model.AbortReason
import com.fenvevo.tts.api.model.TextToSpeechStatus

/**
 * A [UtteranceProgressListener] implementation that manages text-to-speech callbacks for
 * single utterances.
 *
 * This listener allows for the registration of specific callbacks for individual utterances,
 * ensuring that each utterance's progress can be tracked independently. It handles various
 * speech events such as start, progress, error, and completion by dispatching appropriate
 * status updates to the registered callbacks.
 */
class SpeakProgressListener : UtteranceProgressListener() {

    /**
     * Maps each utterance ID to the callback that receives its events.
     */
    private val callbacks = mutableMapOf<String, SingleUtteranceProgressCallback>()
    /**
     * Holds the total character count per utterance ID, used as the denominator in onRangeStart.
     */
    private val charCounts = mutableMapOf<String, Int>()

    override fun onStart(utteranceId: String?) {
        sendCallback(utteranceId) {
            // The callback interface has no start method, so only
            // SingleUtteranceProgressCallbackImpl gets Speaking(0), sent directly to its inner
            // callback. Other implementations get nothing on start.
            if (it is SingleUtteranceProgressCallbackImpl) {
                it.callback.onNewStatus(TextToSpeechStatus.Speaking(0))
            }
        }
    }

    override fun onError(utteranceId: String?, errorCode: Int) {
        Log.w(
            "TTS onError called with utteranceId: $utteranceId, errorCode: $errorCode"
        )
        // Both network codes map to ERROR_NETWORK. The generic ERROR code and any unlisted code
        // map to ERROR_UNKNOWN_DURING_SPEAKING.
        val reason = when (errorCode) {
            TextToSpeech.ERROR -> AbortReason.ERROR_UNKNOWN_DURING_SPEAKING
            TextToSpeech.ERROR_INVALID_REQUEST -> AbortReason.ERROR_INVALID_REQUEST
            TextToSpeech.ERROR_NETWORK, TextToSpeech.ERROR_NETWORK_TIMEOUT -> AbortReason.ERROR_NETWORK
            TextToSpeech.ERROR_NOT_INSTALLED_YET -> AbortReason.ERROR_NOT_INSTALLED_YET
            TextToSpeech.ERROR_OUTPUT -> AbortReason.ERROR_OUTPUT
            TextToSpeech.ERROR_SERVICE -> AbortReason.ERROR_SERVICE
            TextToSpeech.ERROR_SYNTHESIS -> AbortReason.ERROR_SYNTHESIS
            else -> AbortReason.ERROR_UNKNOWN_DURING_SPEAKING
        }
        sendCallback(utteranceId) {
            it.onError(reason)
        }
    }

    override fun onError(utteranceId: String?) {
        // The one-argument overload is treated as the generic ERROR code.
        onError(utteranceId, TextToSpeech.ERROR)
    }

    override fun onDone(utteranceId: String?) {
        sendCallback(utteranceId) {
            it.onFinished()
        }
    }

    override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
        // A missing count gives 0 progress and avoids division by zero.
        val totalLength = charCounts[utteranceId] ?: 0
        // Integer division truncates: with 40 characters, end 10 gives 25 and end 3 gives 7. End
        // 50 gives 125, which is clamped to 100.
        val progress = if (totalLength > 0) {
            (end * 100 / totalLength).coerceIn(0, 100)
        } else {
            0
        }
        sendCallback(utteranceId) {
            it.onProgress(progress)
        }
    }

    private fun sendCallback(
        utteranceId: String?,
        function: (SingleUtteranceProgressCallback) -> Unit
    ) {
        if (utteranceId != null) {
            val callback = callbacks[utteranceId]
            if (callback != null) {
                function(callback)
            } else {
                Log.w("No callback registered for utterance ID: $utteranceId")
            }
        } else {
            Log.w("No utterance ID provided for callback action.")
        }
    }

    fun unregisterCallback(utteranceId: String) {
        Log.d("unregisterCallback called with utteranceId: $utteranceId")
        callbacks.remove(utteranceId)
        // Both maps are cleared so that a reused ID does not inherit an old count.
        charCounts.remove(utteranceId)
    }

    fun clearCallbacks(abortReason: AbortReason) {
        // abort all pending callbacks with the given reason
        Log.d("clearCallbacks called, notifying all callbacks")
        // toList() takes a copy first, because each onError on an Impl calls unregisterCallback
        // and removes entries. Iterating the live values view while it changes would throw
        // ConcurrentModificationException.
        callbacks.values.toList().forEach {
            it.onError(abortReason)
        }
    }

    interface SingleUtteranceProgressCallback {
        fun onProgress(progress: Int)
        fun onFinished()
        fun onError(reason: AbortReason)
    }
}
