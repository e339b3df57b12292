/*
 * A search field widget that builds itself from a merged layout and then sets the hint from styled
 * attributes and wires default listeners. init inflates the layout first, so the three lazily
 * looked-up child views exist by the time setupSearchView reads them. Text changes drive the clear
 * icon's visibility, and callers replace the back, clear and search callbacks through the public
 * setters.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.content.res.TypedArray
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.doAfterTextChanged
import com.fenvevo.designlib.circuitui.R

class SumUpSearchBar(context: Context,
                     attributes: AttributeSet?) : FrameLayout(context, attributes, 0) {

    /**
     * The lookup runs on first read; init only reads it after inflating, so findViewById can find
     * the child.
     */
    private val searchView: AppCompatEditText by lazy {
        findViewById<AppCompatEditText>(R.id.search_edit_text)
    }

    private val backView: AppCompatImageView by lazy {
        findViewById<AppCompatImageView>(R.id.search_back)
    }

    private val clearView: AppCompatImageView by lazy {
        findViewById<AppCompatImageView>(R.id.search_clear)
    }

    init {
        View.inflate(context, R.layout.merge_sumup_search_bar, this)

        val typedArray = context.theme
                .obtainStyledAttributes(attributes, R.styleable.SumUpSearchBar, 0, 0)
        try {
            setupSearchView(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    private fun setupSearchView(typedArray: TypedArray) {
        with(searchView) {
            // Index 0 of the SumUpSearchBar styleable array; a missing attribute gives a null
            // hint.
            hint = typedArray.getString(0)

            // Inside with(searchView) this still resolves to the bar's own setter, installing a
            // default that clears the text and calls an empty callback until a caller replaces it.
            setOnClearClickedListener { }

            doAfterTextChanged { editable: Editable? ->
                if (editable != null) {
                    // The clear icon shows only while there is text, so clearing the field hides
                    // it again through this same callback.
                    clearView.visibility = if (editable.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    fun setHint(hint: String) {
        searchView.hint = hint
    }

    fun setOnBackClickedListener(listener: () -> Unit) {
        backView.setOnClickListener {
            listener.invoke()
        }
    }

    fun setOnClearClickedListener(listener: () -> Unit) {
        clearView.setOnClickListener {
            clearSearch(listener)
        }
    }

    fun setOnSearchClickedListener(listener: () -> Unit) {
        searchView.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                listener.invoke()
                // Returning true consumes the search action, while any other action falls back to
                // default handling.
                true
            } else {
                false
            }
        }
    }

    private fun clearSearch(listener: () -> Unit) {
        // Clearing first means the listener runs after the text is gone and the clear icon has
        // been hidden.
        searchView.text?.clear()
        listener.invoke()
    }
}
