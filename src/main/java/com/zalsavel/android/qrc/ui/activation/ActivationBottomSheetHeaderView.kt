/*
 * Draws the header of the activation bottom sheet in one of three states (loading, error or on/off
 * switch) chosen by a ViewState. The layout resource is picked once at construction from
 * layoutType, and the child views are then looked up from it. setScreenState is the single entry
 * point. It derives the subtitle colours, fills the title and subtitle from viewResources, and
 * sets the contentDescription. It then applies child visibilities and, only while accessibility is
 * on, accessibility importance. viewResources is lateinit, so it must be assigned before the first
 * setScreenState call.
 */
package com.zalsavel.android.qrc.ui.activation

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import co.galvotor.kiosk.R
import com.zalsavel.ui.components.selectcontrol.SwitchComponent
import i4.ActionClickListener
import i4.getActivationLayoutType
import m3.AccessibilityHelper
import m3.isServiceEnabled
import u3.ActivationError
import w6.isAccessibilityOn

/**
 * Header view for the activation bottom sheet. It behaves as a state machine
 * with three states: loading, error and switch.
 */
class ActivationBottomSheetHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Interface to set strings to show in UI components.
     */
    interface ViewResources {
        @StringRes
        fun getTitle(): Int

        @StringRes
        fun getLoadingTitle(): Int

        @StringRes
        fun getLoadingSubtitle(): Int

        /**
         * Used as the subtitle for loading step 2, and also ends every loading-state
         * contentDescription.
         */
        @StringRes
        fun getLoadingHint(): Int

        /**
         * Shown for an ErrorState whose error is null, and as the fallback subtitle for loading
         * steps other than 1 or 2.
         */
        @StringRes
        fun getDefaultErrorText(): Int

        /**
         * Nullable: when null, nothing is appended after the default text in an error-free
         * ErrorState.
         */
        @StringRes
        fun getErrorHighlightText(): Int?

        @StringRes
        fun getGenericErrorText(): Int

        /**
         * Chosen only when the error is an ActivationError.Detailed; any other non-null error uses
         * getGenericErrorText.
         */
        @StringRes
        fun getErrorDetailText(): Int

        /**
         * Applied to the action button only in the error state, the only state in which the button
         * is visible.
         */
        @StringRes
        fun getButtonText(): Int

        /**
         * The switch-state title when checked; getDisabledText is used when unchecked, and the two
         * description methods below follow the same rule.
         */
        @StringRes
        fun getEnabledText(): Int

        @StringRes
        fun getDisabledText(): Int

        @StringRes
        fun getEnabledDescription(): Int

        @StringRes
        fun getDisabledDescription(): Int

    }

    /**
     * Main view state of the activation header view. Each of these correspond
     * to a set of visibility states of the child views.
     */
    sealed class ViewState {
        /**
         * Step 1 shows the loading subtitle and step 2 the loading hint; any other value, such as
         * 0 or 3, falls back to the default error text.
         */
        class LoadingState(val step: Int) : ViewState()
        /**
         * A null error means no failure: the subtitle keeps the secondary colour and shows the
         * default text, plus the optional highlight.
         */
        class ErrorState(val error: ActivationError?) : ViewState()
        /**
         * checked drives both the switch position and which enabled or disabled texts are shown.
         */
        class SwitchState(val checked: Boolean) : ViewState()
    }

    /**
     * Listeners to be notified on view events
     */
    interface HeaderListener

    /**
     * Resolved once. It decides which layout is inflated and whether the title is hidden in the
     * error state.
     */
    private val layoutType = context.getActivationLayoutType()

    init {
        // This init must stay above the findViewById property initializers. Kotlin runs
        // initializers in declaration order, so the children must already be inflated or those
        // non-null lookups fail.
        @LayoutRes
        val contentView = when (layoutType) {
            ActivationLayoutType.Accessibility -> R.layout.activation_bottom_sheet_header_view_accessibility
            ActivationLayoutType.Default -> R.layout.activation_bottom_sheet_header_view
        }
        View.inflate(context, contentView, this)
    }

    var listener: HeaderListener? = null

    private val titleView: TextView = findViewById(R.id.activation_bottom_sheet_content_title)
    private val subtitleView: TextView = findViewById(R.id.activation_bottom_sheet_content_subtitle)
    private val actionButton: Button = findViewById(R.id.activation_bottom_sheet_content_active_button)
    private val progressBar: ProgressBar = findViewById(R.id.activation_bottom_sheet_content_active_progress)
    private val switchView: SwitchComponent = findViewById(R.id.activation_bottom_sheet_content_active_switch)

    init {
        actionButton.setOnClickListener(ActionClickListener(this, 0))
        // The switch stays hidden until a SwitchState is applied.
        switchView.visibility = GONE
    }

    /**
     * Must be set before setScreenState; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewResources: ActivationBottomSheetHeaderView.ViewResources

    /**
     * Returns early when accessibility is off, leaving earlier importance settings untouched. In
     * every state, the header node is reported as a non-clickable TextView.
     */
    private fun setupAccessibility(state: ViewState) {
        // No need to do anything below if accessibility is not on.
        if (!isAccessibilityOn(context)) return

        when (state) {
            is ViewState.LoadingState -> {
                AccessibilityHelper.update(this) {
                    it.className = TextView::class.java.name
                    it.isClickable = false
                }

                setOnClickListener(null)
                // The header itself is focusable and its children are hidden, so a screen reader
                // reads the combined contentDescription as one item.
                setChildrenImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
            }
            is ViewState.ErrorState -> {
                AccessibilityHelper.update(this) {
                    it.className = TextView::class.java.name
                    it.isClickable = false
                }
                setOnClickListener(null)
                // Reversed for errors: the header is skipped and its children, including the retry
                // button, are reached one by one.
                setChildrenImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO, View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            }
            is ViewState.SwitchState -> {
                AccessibilityHelper.update(this) {
                    it.className = TextView::class.java.name
                    it.isClickable = false
                }
                setOnClickListener(null)
                setChildrenImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
            }
        }
    }

    /**
     * Each child belongs to exactly one state: the switch to SwitchState, the button to ErrorState
     * and the progress bar to LoadingState.
     */
    private fun setupVisibilities(state: ViewState) {
        switchView.visibility = when (state) {
            is ViewState.SwitchState -> View.VISIBLE
            else -> View.GONE
        }

        actionButton.visibility = when (state) {
            is ViewState.ErrorState -> View.VISIBLE
            else -> View.GONE
        }

        // Disabled as well as hidden outside the error state, so it cannot be triggered while not
        // shown.
        actionButton.isEnabled = state is ViewState.ErrorState

        progressBar.visibility = when (state) {
            is ViewState.LoadingState -> View.VISIBLE
            else -> View.GONE
        }

        // In the switch state, the switch is shown while the button and progress bar are hidden.
        when (state) {
            is ViewState.SwitchState -> {
                switchView.visibility = View.VISIBLE
                actionButton.visibility = View.GONE
                progressBar.visibility = View.GONE
            }
            is ViewState.LoadingState -> {
            }
            is ViewState.ErrorState -> {
            }
        }
    }

    /**
     * Utility function to make all children of this view have [value] for importantForAccessibility,
     * while setting the passed [selfImportance] on the view itself.
     */
    fun setChildrenImportantForAccessibility(selfImportance: Int, value: Int) {
        // For example, the error state passes NO for the header and YES for every direct child;
        // only direct children are changed, not deeper descendants.
        importantForAccessibility = selfImportance
        children.forEach { it.importantForAccessibility = value }
    }

    /**
     * Main method to communicate with this class to set view to a given state.
     */
    fun setScreenState(state: ViewState) {

        // Each when branch below must assign title and subtitle exactly once, since both are vals.
        val title: String?
        val subtitle: CharSequence?

        @ColorInt
        val subtitleTextColor = when (state) {
            is ViewState.ErrorState -> {
                // The error colour is used only when an actual error exists; an error-free
                // ErrorState keeps the secondary colour.
                if (state.error != null) {
                    R.color.textError
                } else {
                    R.color.textSecondary
                }
            }
            else -> R.color.textSecondary
        }.let { ContextCompat.getColor(context, it) }

        // Only used in the error state, for the span over the appended highlight text.
        @ColorInt
        val subtitleHighlightTextColor = when (state) {
            is ViewState.ErrorState -> R.color.textHighlight
            else -> R.color.textSecondary
        }.let { ContextCompat.getColor(context, it) }

        when (state) {

            is ViewState.LoadingState -> {
                title = resources.getString(viewResources.getLoadingTitle())
                subtitle = when (state.step) {
                    1 -> resources.getString(viewResources.getLoadingSubtitle())
                    2 -> resources.getString(viewResources.getLoadingHint())
                    else -> resources.getString(viewResources.getDefaultErrorText())
                }

                titleView.visibility = View.VISIBLE
                titleView.text = title
                subtitleView.text = subtitle
                subtitleView.setTextColor(subtitleTextColor)

                // The description always ends with the loading hint whatever the step, so at step
                // 2 the hint is both the subtitle and part of the description.
                contentDescription = "$title. ${resources.getString(viewResources.getLoadingHint())}"
            }

            is ViewState.ErrorState -> {
                title = resources.getString(viewResources.getTitle())
                subtitle = SpannableStringBuilder().apply {
                    if (state.error != null) {
                        val errorText = if (state.error is ActivationError.Detailed) {
                            viewResources.getErrorDetailText()
                        } else {
                            viewResources.getGenericErrorText()
                        }
                        append(context.getString(errorText))

                    } else {
                        append(context.getString(viewResources.getDefaultErrorText()))

                        // The highlight is appended after a single space following the default
                        // text.
                        viewResources.getErrorHighlightText()?.let {
                            append(" ")
                            // With accessibility or the checked service enabled, the highlight is
                            // appended without the colour span.
                            if (isAccessibilityOn(context) || isServiceEnabled(context)) {
                                append(context.getString(it))
                            } else {
                                val span = ForegroundColorSpan(subtitleHighlightTextColor)

                                // The length before appending becomes the span start. For example,
                                // 20 characters of default text plus the space gives s = 21, and
                                // the span runs from 21 to the new end.
                                length.let { s ->
                                    append(context.getString(it))
                                    setSpan(span, s, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                }
                            }
                        }
                    }
                }

                // The Accessibility layout hides the title only here; the loading and switch
                // branches set it VISIBLE again.
                if (layoutType == ActivationLayoutType.Accessibility) {
                    titleView.visibility = View.GONE
                }

                titleView.text = title
                subtitleView.text = subtitle
                subtitleView.setTextColor(subtitleTextColor)
                actionButton.setText(viewResources.getButtonText())

            }

            is ViewState.SwitchState -> {
                val enabled = state.checked

                // Only writes when the value differs, so applying the same state twice leaves the
                // switch untouched.
                if (switchView.isChecked != enabled) {
                    switchView.isChecked = enabled
                }

                title = if (enabled) resources.getString(viewResources.getEnabledText()) else resources.getString(viewResources.getDisabledText())
                subtitle = if (enabled) resources.getString(viewResources.getEnabledDescription()) else resources.getString(viewResources.getDisabledDescription())

                titleView.visibility = View.VISIBLE
                titleView.text = title
                subtitleView.text = subtitle
                subtitleView.setTextColor(subtitleTextColor)

                // Combines the general title, the on/off title and its description into one spoken
                // phrase, for example "Title. Enabled. Description".
                contentDescription = "${resources.getString(viewResources.getTitle())}. $title. $subtitle"
            }

        }

        // Runs after the texts are set, so visibility and accessibility reflect the state just
        // rendered.
        setupVisibilities(state)
        setupAccessibility(state)
    }

    /**
     * Reports the header as a Button for the view's own class name, separately from the node class
     * that setupAccessibility sets.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
