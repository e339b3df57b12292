/*
 * Implements the repository with no accessibility behaviour. Every query reports false or null and
 * every action reports failure without doing anything, so callers follow their unavailable paths.
 */
package com.stripe.core.accessibility

import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class NoOpAccessibilityRepositoryImpl :
      AccessibilityRepository {
  /**
   * The value comes from a fresh flow that nothing else holds, so the session state stays false
   * for good.
   */
  override val isTalkbackSessionActive: StateFlow<Boolean> =
    MutableStateFlow(false).asStateFlow()
  override fun init() = Unit
  override suspend fun startSpeakerSession() = false
  override suspend fun stopSpeakerSession() = false
  override suspend fun updateLanguage(locale: Locale) = false
  override val isAccessibilityModeActive: Boolean
    get() = false
  override suspend fun isAccessibilityApplicationInstalled() = false
  override suspend fun isAccessibilityApplicationInstalledAndConnected() = false

  override suspend fun speakInstructionalMessage(message: String) = false
  override suspend fun getLastAppliedUberLanguagePackSettingsFileVersion(): String? = null
  override suspend fun applySettings(
      version: String,
      file: File
  ) = false
}
