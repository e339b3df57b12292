/*
 * Shows a dialog listing the languages that LanguageManager offers, and applies the one the user
 * taps. The views are looked up in onViewCreated, a LinearLayoutManager and a LanguageAdapter are
 * attached, and choosing a row passes its code to LanguageManager.setLanguage before the dialog
 * closes. A scroll indicator jumps the list to its last row, and the back button closes the dialog
 * without changing anything.
 */
package co.galvotor.kiosk.activity.fundraising

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.R
import co.galvotor.kiosk.util.LanguageAdapter
import co.galvotor.kiosk.util.LanguageManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LanguageSelectorDialogFragment : Hilt_LanguageSelectorDialogFragment() {
    @Inject lateinit var languageManager: LanguageManager
    private lateinit var languagesRecyclerView: RecyclerView
    private lateinit var backButton: View

    /**
     * Reads the device-wide configuration, not the app's, so it reports the system locale even
     * after an app language is set; it falls back to "en" when the list is empty or the first
     * locale has no language.
     */
    private fun getSystemLanguageCode(): String {
        val systemLocales = Resources.getSystem().configuration.locales
        return LocaleListCompat.wrap(systemLocales).get(0)?.language ?: "en"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background lets the inflated layout's own background and shape
            // show instead of the default dialog frame.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_language_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        languagesRecyclerView = view.findViewById(R.id.languagesRecyclerView)
        backButton = view.findViewById(R.id.backButton)
        
        // Scroll indicator click listener
        view.findViewById<View>(R.id.scrollIndicator).setOnClickListener {
            // The adapter is null until it is assigned further down, so the count defaults to 0;
            // the check below then skips the scroll, which would otherwise target position -1.
            val itemCount = languagesRecyclerView.adapter?.itemCount ?: 0
            if (itemCount > 0) {
                languagesRecyclerView.smoothScrollToPosition(itemCount - 1)
            }
        }
        
        Log.d(TAG, "System language code: ${getSystemLanguageCode()}")

        languagesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The language is only applied when the host is an AppCompatActivity; with any other host
        // the tap just closes the dialog.
        val adapter = LanguageAdapter(languageManager.getAvailableLanguages()) { language ->
            Log.d(TAG, "Language selected: ${language.code}")
            (requireActivity() as? AppCompatActivity)?.let { activity ->
                languageManager.setLanguage(activity, language.code)
            }
            dismiss()
        }
        languagesRecyclerView.adapter = adapter

        backButton.setOnClickListener { dismiss() }
    }

    companion object {
        const val TAG = "LanguageSelectorDialog"
    }
}
