package co.galvotor.kiosk.util

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.galvotor.kiosk.R

import java.util.Locale

class LanguageAdapter(
    private var languages: List<LanguageInfo>,
    private val onLanguageSelected: (LanguageInfo) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun updateLanguages(newLanguages: List<LanguageInfo>) {
        languages = newLanguages
        notifyDataSetChanged()
    }

    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val languageNameTextView: TextView = view.findViewById(R.id.languageNameTextView)
        val languageFlagTextView: TextView = view.findViewById(R.id.languageFlagTextView)
        val selectedImageView: ImageView = view.findViewById(R.id.languageSelectedImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(view)
    }

    /**
     * The check mark comes from the LanguageInfo flag, so callers must pass fresh items through
     * updateLanguages to move it.
     */
    @Suppress("KotlinConstantConditions")
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        // Get the localized name for this language from its own locale
        val locale = Locale(language.code)
        // Each name is shown in its own language, so "de" reads "Deutsch" whatever the app locale
        // is.
        val displayName = locale.getDisplayLanguage(locale)
        holder.languageNameTextView.text = displayName.capitalize(locale)
        holder.languageFlagTextView.text = getCountryFlagEmoji(language.code)
        
        // Show selected check mark
        holder.selectedImageView.visibility = if (language.isSelected) View.VISIBLE else View.GONE
        
        // Click listener for the entire item
        holder.itemView.setOnClickListener { onLanguageSelected(language) }
    }

    override fun getItemCount(): Int = languages.size

    /**
     * Returns the emoji flag for a language code
     */
    private fun getCountryFlagEmoji(languageCode: String): String {
        // Only two-letter upper-case codes map onto regional indicators; the fallback upper-cases
        // any other code unchanged.
        val countryCode = when (languageCode) {
            "en" -> "GB"  // English -> United Kingdom
            "fr" -> "FR"  // French -> France
            "de" -> "DE"  // German -> Germany
            "es" -> "ES"  // Spanish -> Spain
            "it" -> "IT"  // Italian -> Italy
            "nl" -> "NL"  // Dutch -> Netherlands
            "pl" -> "PL"  // Polish -> Poland
            "pt" -> "PT"  // Portuguese -> Portugal
            "ro" -> "RO"  // Romanian -> Romania
            "hu" -> "HU"  // Hungarian -> Hungary
            "sk" -> "SK"  // Slovak -> Slovakia
            "ar" -> "SA"  // Arabic -> Saudi Arabia
            "fi" -> "FI"  // Finnish -> Finland
            "sv" -> "SE"  // Swedish -> Sweden
            "tr" -> "TR"  // Turkish -> Turkey
            "lt" -> "LT"  // Lithuanian -> Lithuania
            "lv" -> "LV"  // Latvian -> Latvia
            else -> languageCode.uppercase()  // Fallback, just use the language code
        }
        
        // Convert country code to regional indicator symbols
        // Regional indicators start at 0x1F1E6 (A)
        // A is 0x41, B is 0x42, etc.
        return buildString {
            for (c in countryCode) {
                // Offset from 'A': for "GB", 'G' (0x47) gives 0x1F1EC and 'B' gives 0x1F1E7, a
                // pair shown as one flag. Letters outside A to Z land outside the indicator range.
                val codePoint = c.code - 0x41 + 0x1F1E6
                // Indicators lie above U+FFFF, so each appends a surrogate pair of two chars.
                append(Character.toChars(codePoint))
            }
        }
    }
}
