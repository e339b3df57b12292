package com.fenvevo.tts.implementation

import com.fenvevo.merchant.reader.helpers.ReadInstructionCallback
import com.fenvevo.tts.api.model.AbortReason
import com.fenvevo.tts.api.model.TextToSpeechStatus

/**
 * Implementation of the [SpeakProgressListener.SingleUtteranceProgressCallback] interface.
 *
 * @param callback The callback that will receive the status updates.
 * @param impl The text-to-speech API whose listener the callback is unregistered from.
 * @param identifier The identifier for the utterance being tracked.
 */
class SingleUtteranceProgressCallbackImpl(
    val callback: ReadInstructionCallback,
    val impl: TextToSpeechApiImpl,
    private val identifier: String
) : SpeakProgressListener.SingleUtteranceProgressCallback {

    /**
     * Forwards progress percentages from onRangeStart as Speaking statuses.
     */
    override fun onProgress(progress: Int) {
        callback.onNewStatus(
            TextToSpeechStatus.Speaking(
                progress = progress
            )
        )
    }

    /**
     * The final status is sent before unregistering, so the utterance gets no further events
     * afterwards.
     */
    override fun onFinished() {
        callback.onNewStatus(TextToSpeechStatus.Finished)
        impl.speakProgressListener.unregisterCallback(identifier)
    }

    override fun onError(reason: AbortReason) {
        callback.onNewStatus(TextToSpeechStatus.Aborted(reason))
        impl.speakProgressListener.unregisterCallback(identifier)
    }
}
