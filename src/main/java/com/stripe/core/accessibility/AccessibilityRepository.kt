package com.stripe.core.accessibility

import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface to describe accessibility functions exposed to the app.
 */
internal interface AccessibilityRepository : AccessibilityModeCheck {
  /**
   * Flow of whether the accessibility talkback session is active
   */
  val isTalkbackSessionActive: kotlinx.coroutines.flow.StateFlow<Boolean>

  /**
   * Initialize accessibility manager.
   */
  fun init()

  /**
   * Start a session where we turn accessibility mode on. Returns whether we were able to
   * successfully enable accessibility.
   */
  suspend fun startSpeakerSession(): Boolean

  /**
   * Stop a session where we turn accessibility mode off. Returns whether we were able to
   * successfully disable accessibility.
   */
  suspend fun stopSpeakerSession(): Boolean

  /**
   * Updates language for TalkBack service
   * @param [locale] the new language
   * @return [boolean] whether we were able to successfully update language
   */
  suspend fun updateLanguage(locale: Locale): Boolean

  /**
   * Check whether the accessibility application is installed on the device.
   */
  suspend fun isAccessibilityApplicationInstalled(): Boolean

  /**
   * Check whether the accessibility application is installed and connected on the device.
   */
  suspend fun isAccessibilityApplicationInstalledAndConnected(): Boolean

  /**
   * Speaks the given message using the accessibility service. Returns whether we were able to successfully speak.
   */
  suspend fun speakInstructionalMessage(message: String): Boolean

  /**
   * Retrieves the last applied Uber language pack settings file version
   */
  suspend fun getLastAppliedUberLanguagePackSettingsFileVersion(): String?

  /**
   * Apply the settings file to the given Uber language pack
   */
  suspend fun applySettings(
      version: String,
      file: File
  ): Boolean

  /**
   * Package and service class names of the JAWS TalkBack accessibility service.
   */
  companion object {
    const val JAWS_TALKBACK_PACKAGE = "com.freedomsci.jawskiosk"
    /**
     * Fully qualified service class, which lives in a different package from the one the app is
     * installed under.
     */
    const val JAWS_SERVICE_ACTIVITY =
        "com.freedomsci.jawstalkback.accessibility.talkback.JawsTalkBackService"
  }
}
