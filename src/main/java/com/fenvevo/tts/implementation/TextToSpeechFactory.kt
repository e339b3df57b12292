/*
 * Holds an injected Android Context and exposes it as a plain field.
 */
package com.fenvevo.tts.implementation

import android.content.Context
import javax.inject.Inject

class TextToSpeechFactory @Inject constructor(@JvmField val context: Context)
