/*
 * Declares an empty interface with no methods, constants or nested types.
 */
package com.fenvevo.tts.api;

public interface TextToSpeechApi {

}
