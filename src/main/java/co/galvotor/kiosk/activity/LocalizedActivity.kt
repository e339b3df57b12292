/*
 * Activity base that applies a saved language twice. In attachBaseContext it reads the code from
 * raw preferences. On every resume it reads it from LanguageManager, updates the default Locale
 * and the resources configuration, then reloads the manifest title so it follows the locale.
 */
package co.galvotor.kiosk.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import co.galvotor.kiosk.R
import co.galvotor.kiosk.util.LanguageManager
import java.util.Locale
import javax.inject.Inject

open class LocalizedActivity : AppCompatActivity() {
    @Inject
    lateinit var languageManager: LanguageManager

    override fun attachBaseContext(newBase: Context) {
        var contextToUse = newBase

        // Use raw SharedPreferences here because LanguageManager isn't available
        // before Hilt injection completes
        val selectedLanguageCode =
            contextToUse
                .getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
                .getString("selected_language", null)

        // With no saved code, the base context passes through untouched, and the theme wrapper is
        // applied only in the localized case.
        if (selectedLanguageCode != null) {
            val locale = Locale(selectedLanguageCode)
            val configuration = Configuration(contextToUse.resources.configuration)
            // Locale.setDefault is process-wide, so it affects every later default-locale
            // formatting, not just this activity.
            Locale.setDefault(locale)
            configuration.setLocale(locale)
            contextToUse = contextToUse.createConfigurationContext(configuration)

            // Wrap with the app theme
            contextToUse = ContextThemeWrapper(contextToUse, R.style.AppTheme)
        }

        super.attachBaseContext(contextToUse)
    }

    /**
     * Runs on every resume, so a language change made elsewhere shows up on return.
     * languageManager must already be set, since reading an unset lateinit throws.
     */
    private fun applyCurrentLocale() {
        // Now we can use languageManager since injection is complete
        val languageCode = languageManager.getCurrentLanguageCode()
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        updateTitle()
    }

    private fun updateTitle() {
        // Flags 0 fetch only the basic info. A labelRes of 0 means no label resource, and the
        // current title is kept.
        val info = packageManager.getActivityInfo(componentName, 0)
        if (info.labelRes != 0) {
            setTitle(info.labelRes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle()
    }

    override fun onResume() {
        super.onResume()
        applyCurrentLocale()
    }
}
