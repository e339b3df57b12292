package com.fenvevo.tts.api.model

/**
 * Speaking may be emitted many times per utterance; Finished and Aborted are the final states
 * after which no more updates follow for that utterance.
 */
sealed class TextToSpeechStatus {
    /**
     * Represents an ongoing text-to-speech operation.
     * This state is emitted during speech progress to provide information about
     * the current readout progress.
     *
     * @property progress The current progress of the speech output as a percentage (0-100),
     * indicating how much of the text has been spoken up to the current point.
     */
    data class Speaking(
        val progress: Int
    ) : TextToSpeechStatus()

    /**
     * The text to speech operation was aborted for the given reason.
     */
    data class Aborted(
        val reason: AbortReason
    ) : TextToSpeechStatus()

    /**
     * The text to speech operation has finished successfully.
     */
    data object Finished : TextToSpeechStatus()

    /**
     * The text to speech operation is preparing.
     */
    data object Preparing : TextToSpeechStatus()
}
