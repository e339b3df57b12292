package com.fenvevo.tts.implementation

import android.speech.tts.TextToSpeech
import com.fenvevo.android.logging.Log
import com.fenvevo.tts.api.model.TextToSpeechInitCallback
import java.util.Locale

/**
 * [TextToSpeech.OnInitListener] implementation that handles the initialization of the TTS engine.
 *
 * This listener is responsible for setting up the TTS engine after it has been initialized.
 * It configures the language settings and sets the utterance progress listener.
 *
 * @param impl The implementation of the text-to-speech API that this listener will configure.
 * @param callback A callback to notify the success or failure of the engine initialization.
 */
class TextToSpeechInitListener(
    private val impl: TextToSpeechApiImpl,
    private val callback: TextToSpeechInitCallback
) : TextToSpeech.OnInitListener {

    /**
     * On success the progress listener must be attached before any speak call. The default locale
     * is tried first, then UK English; if neither works, or tts is null, the engine is shut down
     * and failure reported.
     */
    override fun onInit(status: Int) {
        Log.d("TTS engine initialized with status: $status")
        when (status) {
            TextToSpeech.SUCCESS -> {
                // TTS engine configuration
                val tts = impl.tts
                if (tts != null) {
                    tts.setOnUtteranceProgressListener(impl.speakProgressListener)
                    // isLanguageAvailable only checks; setLanguage below applies the locale. Any
                    // of the three available results counts as support.
                    val language = tts.isLanguageAvailable(Locale.getDefault())
                    if (language == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE ||
                        language == TextToSpeech.LANG_COUNTRY_AVAILABLE ||
                        language == TextToSpeech.LANG_AVAILABLE
                    ) {
                        Log.d("TTS engine supports default locale: ${Locale.getDefault()}")
                        impl._language = Locale.getDefault()
                        tts.setLanguage(impl._language)
                        callback.onEngineReady()
                        return
                    }
                    Log.e("TTS engine does not support default locale: ${Locale.getDefault()}")
                    impl._language = Locale.UK // fallback to UK English
                    // Here the setLanguage result itself is checked, since no prior availability
                    // check was made for the fallback.
                    val languageSelected = tts.setLanguage(impl._language)
                    if (languageSelected == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE ||
                        languageSelected == TextToSpeech.LANG_COUNTRY_AVAILABLE ||
                        languageSelected == TextToSpeech.LANG_AVAILABLE
                    ) {
                        Log.d("TTS engine configured with fallback locale: ${impl._language}")
                        callback.onEngineReady()
                        return
                    }
                    Log.e("TTS engine does not support fallback locale: ${impl._language}")
                }
                Log.e("TTS engine configuration failed")
                // shutdownEngine resets _language, so the fallback locale set above does not
                // persist after failure.
                impl.shutdownEngine()
                callback.onEngineInitializationFailed()
            }

            else -> {
                impl.shutdownEngine()
                callback.onEngineInitializationFailed()
            }
        }
    }
}
