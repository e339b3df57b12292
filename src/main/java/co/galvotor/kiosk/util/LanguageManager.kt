/*
 * Switches the app's locale and saves the choice in the "language_prefs" SharedPreferences.
 * Choosing any language other than the device's starts a 30 second main-thread timer, which
 * reverts to the device language and restarts the current activity. A stored donation flag makes
 * that timer do nothing. setDonationInProgress(true) cancels the timer, and
 * setDonationInProgress(false) reverts at once if a temporary language is stored. The language
 * list comes from LANGUAGE_MAP codes that pass a resource check, with the saved choice marked and
 * the rows sorted by display name.
 */
package co.galvotor.kiosk.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.CurrentActivity

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LanguageManager @Inject constructor(
    private val context: Context
) {
    /**
     * Only codes in LANGUAGE_MAP can be offered, because getAvailableLanguages drops any code
     * without an entry here.
     */
    companion object {
        // Language codes mapped to the string resources of their names
        private val LANGUAGE_MAP = mapOf(
            "en" to R.string.language_english,
            "fr" to R.string.language_french,
            "de" to R.string.language_german,
            "es" to R.string.language_spanish,
            "it" to R.string.language_italian,
            "nl" to R.string.language_dutch,
            "pl" to R.string.language_polish,
            "pt" to R.string.language_portuguese,
            "sv" to R.string.language_swedish,
            "fi" to R.string.language_finnish,
            "ro" to R.string.language_romanian,
            "hu" to R.string.language_hungarian,
            "sk" to R.string.language_slovak,
            "ar" to R.string.language_arabic,
            "tr" to R.string.language_turkish,
            "lv" to R.string.language_latvian,
            "lt" to R.string.language_lithuanian
        )
        /**
         * This is the saved choice, read by getCurrentLanguageCode and used to mark the selected
         * row.
         */
        private const val PREF_LANGUAGE = "selected_language"
        /**
         * This key is set only for non-system languages, and its presence tells
         * setDonationInProgress(false) to revert.
         */
        private const val PREF_TEMP_LANGUAGE = "temp_language"
        /**
         * This flag is read when the reset timer fires, and true suppresses that reset.
         */
        private const val PREF_IS_IN_DONATION = "is_in_donation"
        private const val LANGUAGE_TIMEOUT = 30000L // 30 seconds in milliseconds
        private const val TAG = "LanguageManager"
    }

    /**
     * The handler uses the main looper, so the reset runs on the UI thread, where the activity is
     * finished and restarted.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * This holds the single pending reset, or null; cancelScheduledReset needs this exact
     * reference to remove it.
     */
    private var resetLanguageRunnable: Runnable? = null

    /**
     * Copies the context's configuration with the new locale and writes it into that context's
     * Resources in place, so strings loaded afterwards use that locale.
     */
    private fun updateConfiguration(context: Context, locale: Locale) {
        val resources = context.resources
        val config = Configuration(resources.configuration).apply {
            setLocale(locale)
        }
        context.createConfigurationContext(config)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    private fun getCurrentLocale(resources: Resources): Locale {
        return resources.configuration.locales[0]
    }

    private fun getSystemLanguageCode(): String {
        // Reads the device-wide Resources rather than the app's, so on a German device this
        // returns "de" even while the app shows French; it falls back to "en" if the first locale
        // is null.
        return Resources.getSystem().configuration.locales[0]?.language ?: "en"
    }

    /**
     * Returns true only when an app_name string id resolves both through the app context and
     * through a context configured for langCode.
     */
    private fun hasStringsResourceForLanguage(langCode: String): Boolean {
        val defaultResId =
            context.resources.getIdentifier("app_name", "string", context.packageName)
        val config = Configuration(context.resources.configuration).apply {
            setLocale(Locale(langCode))
        }
        val localeContext = context.createConfigurationContext(config)
        val langResId = localeContext.resources.getIdentifier("app_name", "string", context.packageName)
        return defaultResId != 0 && langResId != 0 && localeContext.resources.getString(langResId) != null
    }

    private fun cancelScheduledReset() {
        resetLanguageRunnable?.let {
            Log.d(TAG, "Cancelling scheduled language reset")
            handler.removeCallbacks(it)
            resetLanguageRunnable = null
        }
    }

    /**
     * Reverts to the device language. It sets that language as the default, applies it to the
     * current activity and both application contexts, removes the saved and temporary languages
     * while keeping the donation flag, and then restarts the activity.
     */
    private fun resetToSystemLanguage() {
        // Cancel any scheduled reset first
        cancelScheduledReset()

        val systemLangCode = getSystemLanguageCode()
        val locale = Locale(systemLangCode)
        
        // Update locale globally
        Locale.setDefault(locale)
        
        // Update current activity's resources
        val activity = CurrentActivity.get()!!
        // The !! above throws NullPointerException if CurrentActivity.get() returned null, so a
        // current activity must exist whenever a timer or the end of a donation leads here.
        updateConfiguration(activity, locale)
        
        // Also update the application context
        updateConfiguration(context, locale)
        updateConfiguration(activity.applicationContext, locale)
        
        // Clear all language preferences
        val prefs = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
        prefs.edit()
            .remove(PREF_LANGUAGE)
            .remove(PREF_TEMP_LANGUAGE)
            .apply()
        
        // Recreate the activity to apply changes
        if (!activity.isFinishing) {
            // Finishes the activity and starts its own intent, so its views are rebuilt in the new
            // locale; this step is skipped if the activity is already finishing.
            val intent = activity.intent
            activity.finish()
            activity.startActivity(intent)
        }
    }

    private fun scheduleLanguageReset(activity: AppCompatActivity) {
        // Cancelling first keeps at most one reset pending, so each new custom selection restarts
        // the full 30 seconds.
        cancelScheduledReset()
        
        Log.d(TAG, "Scheduling language reset after ${LANGUAGE_TIMEOUT}ms")
        resetLanguageRunnable = Runnable {
            Log.d(TAG, "Language reset timer triggered")
            val prefs = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
            // The flag is read when the timer fires, not when it was scheduled. If a donation is
            // in progress, the reset is skipped and no new timer is set, so
            // setDonationInProgress(false) is what reverts later.
            val isInDonation = prefs.getBoolean(PREF_IS_IN_DONATION, false)
            
            if (!isInDonation) {
                Log.d(TAG, "Resetting language to system language")
                resetToSystemLanguage()
            } else {
                Log.d(TAG, "Language reset blocked - donation in progress")
            }
        }.also { runnable ->
            handler.postDelayed(runnable, LANGUAGE_TIMEOUT)
        }
    }

    fun setDonationInProgress(inProgress: Boolean, activity: AppCompatActivity) {
        Log.d(TAG, "Setting donation in progress: $inProgress")
        val prefs = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
        
        // Store the donation state
        prefs.edit()
            .putBoolean(PREF_IS_IN_DONATION, inProgress)
            .apply()
        
        if (inProgress) {
            Log.d(TAG, "Donation started - cancelling any scheduled language reset")
            cancelScheduledReset()
        } else {
            // When donation completes, check if we need to reset
            val tempLang = prefs.getString(PREF_TEMP_LANGUAGE, null)
            Log.d(TAG, "Donation completed - temporary language: $tempLang")
            // Only setLanguage with a non-system code sets the temporary language, and every
            // revert or system selection clears it, so this reverts only while a custom language
            // is active.
            if (tempLang != null) {
                Log.d(TAG, "Resetting to system language after donation completed")
                resetToSystemLanguage() // This will clear temp_language and update locale
            }
        }
    }

    fun getCurrentLanguageCode(): String {
        val prefs = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
        // Falls back to the language of the current resources, for example after a reset has
        // cleared the saved choice.
        return prefs.getString(PREF_LANGUAGE, null)
            ?: getCurrentLocale(context.resources).language
    }

    fun getAvailableLanguageCodes(): Set<String> {
        val codes = mutableSetOf<String>()
        // Always add English as fallback
        codes.add("en")
        // "en" is added whatever the check says, and the set drops the duplicate when "en" also
        // passes.
        for (languageCode in LANGUAGE_MAP.keys) {
            // If the app has a string resource for this language, add it
            if (hasStringsResourceForLanguage(languageCode)) {
                codes.add(languageCode)
            }
        }
        return codes
    }

    fun getAvailableLanguages(): List<LanguageInfo> {
        val prefs = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
        // With nothing saved, the device language counts as selected, so on a French device with
        // no stored choice the "fr" row is marked.
        val selectedLang = prefs.getString(PREF_LANGUAGE, getSystemLanguageCode())
        
        // mapNotNull drops codes without a LANGUAGE_MAP name; "en" has one, so it is always kept.
        return getAvailableLanguageCodes().mapNotNull { languageCode ->
            getLanguageNameResId(languageCode)?.let { nameResId ->
                LanguageInfo(languageCode, nameResId, languageCode == selectedLang)
            }
            // Sort by the localized language name
        }.sortedBy {
            // Names are resolved in the app's current locale, so the order can change after
            // switching language.
            context.getString(it.nameResId)
        }
    }

    fun getLanguageNameResId(langCode: String): Int? {
        return LANGUAGE_MAP[langCode]
    }

    /**
     * On an English device, choosing "fr" saves "fr" as both the saved and the temporary language
     * and starts the 30 second reset. Choosing "en" clears both and cancels any pending reset.
     */
    fun setLanguage(activity: AppCompatActivity, languageCode: String) {
        val systemLanguageCode = getSystemLanguageCode()
        Log.d(TAG, "Setting language to: $languageCode (system language: $systemLanguageCode)")
        
        val prefs = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
        
        // If selecting a non-system language, start the reset timer
        if (languageCode != systemLanguageCode) {
            // Store the language as temporary as well
            prefs.edit()
                .putString(PREF_LANGUAGE, languageCode)
                .putString(PREF_TEMP_LANGUAGE, languageCode)
                .apply()
            // Start reset timer for custom languages
            Log.d(TAG, "Custom language selected - scheduling reset timer")
            scheduleLanguageReset(activity)
        } else {
            Log.d(TAG, "System language selected - clearing temporary language")
            // If system language is selected, clear any temporary language and timer
            prefs.edit()
                .remove(PREF_LANGUAGE)
                .remove(PREF_TEMP_LANGUAGE)
                .apply()
            cancelScheduledReset()
        }
        
        // The locale is built from the bare code, so it carries no region.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        
        // Update resources for all contexts
        updateConfiguration(activity, locale)
        updateConfiguration(context, locale)
        updateConfiguration(activity.applicationContext, locale)

        // Recreate the activity to apply the language change
        val intent = activity.intent
        // Finishing and then starting the same intent rebuilds the screen in the new language,
        // with a fade in place of the default transition.
        activity.finish()
        activity.startActivity(intent)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
