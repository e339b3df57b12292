/*
 * Callback interface that receives each TextToSpeechStatus value through onNewStatus.
 */
package com.fenvevo.tts.api.model;

public interface SpeechCallback {

  void onNewStatus(TextToSpeechStatus status);
}
