/*
 * Builds a header bar view: it inflates its child views through a generated binding, then reads
 * styled XML attributes once in init and routes each one through the same private setters that the
 * public setters call. Those setters toggle visibility of the navigation, title, action and
 * overflow views, decide which text view gets the larger appearance, and attach accessibility
 * delegates for each navigation style. Click callbacks are wired directly onto the child views.
 * Height is measured exactly from the theme's actionBarSize attribute on every measure pass.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.drawerlayout.widget.DrawerLayout

import coil.size.Dimension

import com.fenvevo.designlib.circuitui.R
import com.fenvevo.designlib.circuitui.databinding.SumupHeaderBarBinding
import com.fenvevo.designlib.circuitui.models.SumUpHeaderBarStyle
import com.fenvevo.designlib.circuitui.models.SumUpHeaderBarTitleSuperscriptTitleStyle

import kotlin.jvm.JvmOverloads

import org.slf4j.helpers.Util

class SumUpHeaderBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Created before init runs, because property initializers execute in declaration order and
     * every setter called from init reads binding.
     */
    val binding: SumupHeaderBarBinding = SumupHeaderBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Indices refer to the entries of R.styleable.SumUpHeaderBar
        context.theme.obtainStyledAttributes(attrs, R.styleable.SumUpHeaderBar, 0, 0).apply {
            setSuperscriptTitleText(getString(6))
            setTitleText(getString(7))
            val actionIconValue = TypedValue()
            // When the attribute is absent, the TypedValue keeps resourceId 0, which
            // setActionItemIcon treats as a request to hide the action item.
            getValue(2, actionIconValue)
            setActionItemIcon(actionIconValue.resourceId)
            setActionIconContentDescription(getString(0))
            val overflowMenuIconValue = TypedValue()
            getValue(4, overflowMenuIconValue)
            setOverflowMenuItem(overflowMenuIconValue.resourceId)
            setOverflowMenuIconContentDescription(getString(3))
            val headerBarStyleValue = getInt(5, SumUpHeaderBarStyle.Navigational.attributeValue)
            // first throws NoSuchElementException when the XML integer matches no entry; an absent
            // attribute falls back to Navigational's value.
            setHeaderBarStyle(SumUpHeaderBarStyle.entries.first { it.attributeValue == headerBarStyleValue })
            // Title style falls back to Normal when unset, and the same first lookup throws on an
            // unknown value.
            val titleStyleValue = getInt(8, SumUpHeaderBarTitleSuperscriptTitleStyle.Normal.attributeValue)
            setTitleSuperscriptTitleStyle(
                SumUpHeaderBarTitleSuperscriptTitleStyle.values().first { it.attributeValue == titleStyleValue },
            )
            // The action item counts as enabled unless the attribute says otherwise.
            setActionEnabled(getBoolean(1, true))
            // Returns the TypedArray for reuse; nothing may read from it after this call.
            recycle()
        }
    }

    /**
     * Each call replaces the previous listener on that view, so only the latest action runs.
     */
    fun setOnOverflowMenuItemClickListener(action: () -> Unit) {
        binding.overflowMenuItem.setOnClickListener { action() }
    }

    fun setOnActionItemClickListener(action: () -> Unit) {
        binding.actionItem.setOnClickListener { action() }
    }

    /**
     * The same action goes on all three navigation views, so whichever views the current style
     * makes visible deliver the click.
     */
    fun setNavigationOnClickListener(action: () -> Unit) {
        binding.navigationIcon.setOnClickListener { action() }
        binding.chevronNavigationIcon.setOnClickListener { action() }
        binding.homeNavigationIcon.setOnClickListener { action() }
    }

    /**
     * Ignores the height the parent offers and measures with an exact height from the theme's
     * actionBarSize attribute, so the bar keeps that height whatever its content.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minHeightInPixels = Dimension.obtainDimenAttributeValueInPx(
            android.R.attr.actionBarSize,
            context,
        )

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(minHeightInPixels.toInt(), MeasureSpec.EXACTLY),
        )
    }

    fun setStyle(headerBarStyle: SumUpHeaderBarStyle) {
        setHeaderBarStyle(headerBarStyle)
    }

    fun setSuperscriptTitle(superscriptTitle: CharSequence?) {
        setSuperscriptTitleText(superscriptTitle)
    }

    fun setTitle(title: CharSequence?) {
        setTitleText(title)
    }

    fun setTitleAndSuperscriptStyles(style: SumUpHeaderBarTitleSuperscriptTitleStyle) {
        setTitleSuperscriptTitleStyle(style)
    }

    fun setActionIcon(@DrawableRes actionIcon: Int) {
        setActionItemIcon(actionIcon)
    }

    fun setActionIconContentDescription(actionIconContentDescription: String?) {
        binding.actionItem.contentDescription = actionIconContentDescription
    }

    fun setOverflowMenuIcon(@DrawableRes overflowMenuIcon: Int) {
        setOverflowMenuItem(overflowMenuIcon)
    }

    fun setOverflowMenuIconContentDescription(overflowMenuIconContentDescription: String?) {
        binding.overflowMenuItem.contentDescription = overflowMenuIconContentDescription
    }

    fun setActionIcon(drawableIcon: Drawable?) {
        setActionItemIcon(drawableIcon)
    }

    fun setOverflowMenuIcon(drawableIcon: Drawable?) {
        setOverflowMenuItem(drawableIcon)
    }

    fun setActionEnabled(enabled: Boolean) {
        setActionItemEnabled(enabled)
    }

    /**
     * Navigational and Closable share one path that shows the single navigation icon, while
     * BackToHome hides it and shows the chevron and home pair instead. Each branch sets visibility
     * for both groups, so switching styles later leaves only one group visible.
     */
    private fun setHeaderBarStyle(headerBarStyle: SumUpHeaderBarStyle) {
        when (headerBarStyle) {
            SumUpHeaderBarStyle.Navigational,
            SumUpHeaderBarStyle.Closable,
            -> {
                setUpPrimaryNavigationType(headerBarStyle)
            }

            SumUpHeaderBarStyle.BackToHome -> {
                binding.navigationIcon.visibility = View.GONE
                setBackToHomeVisibility(View.VISIBLE)

                ViewCompat.setAccessibilityDelegate(
                    binding.chevronNavigationIcon,
                    object : AccessibilityDelegateCompat() {
                        // Reports the chevron to accessibility services as a focusable, clickable
                        // button labelled with BackToHome's navigation text, whatever the view
                        // itself declares.
                        override fun onInitializeAccessibilityNodeInfo(view: View, info: AccessibilityNodeInfoCompat) {
                            super.onInitializeAccessibilityNodeInfo(view, info)
                            info.isFocusable = true
                            info.isClickable = true
                            info.className = "android.widget.Button"
                            info.contentDescription = context.getString(SumUpHeaderBarStyle.BackToHome.navigationContentDescription)
                        }
                    },
                )

                ViewCompat.setAccessibilityDelegate(
                    binding.homeNavigationIcon,
                    object : AccessibilityDelegateCompat() {
                        // Uses the same label as the chevron, so both parts of the back-to-home
                        // control are announced alike.
                        override fun onInitializeAccessibilityNodeInfo(view: View, info: AccessibilityNodeInfoCompat) {
                            super.onInitializeAccessibilityNodeInfo(view, info)
                            info.isFocusable = true
                            info.isClickable = true
                            info.className = "android.widget.Button"
                            info.contentDescription = context.getString(SumUpHeaderBarStyle.BackToHome.navigationContentDescription)
                        }
                    },
                )
            }
        }
    }

    /**
     * Hides the back-to-home pair before showing the single icon, whose image comes from the
     * style's navigationIcon resource.
     */
    private fun setUpPrimaryNavigationType(headerBarStyle: SumUpHeaderBarStyle) {
        setBackToHomeVisibility(View.GONE)
        binding.navigationIcon.visibility = View.VISIBLE
        binding.navigationIcon.run {
            setImageResource(headerBarStyle.navigationIcon)
            ViewCompat.setAccessibilityDelegate(
                this,
                DrawerLayout.AccessibilityDelegate(this@SumUpHeaderBar, headerBarStyle),
            )
        }
    }

    private fun setBackToHomeVisibility(visibility: Int) {
        binding.chevronNavigationIcon.visibility = visibility
        binding.homeNavigationIcon.visibility = visibility
    }

    /**
     * Any positive scroll offset gives the sky_depth_02 dimension and the top gives none: scrollY
     * 0 yields 0f, while scrollY 5 yields the full dimension.
     */
    private fun setElevation(scrollY: Int) {
        val elevationPx = if (scrollY > 0) resources.getDimension(R.dimen.sky_depth_02) else 0f
        elevation = elevationPx
    }

    private fun setSuperscriptTitleText(superscriptTitle: CharSequence?) {
        with(binding.superscriptTitleText) {
            text = superscriptTitle
            // Null, empty or whitespace-only text goes through Util.gone, and any other text
            // through Util.visible.
            if (superscriptTitle.isNullOrBlank()) Util.gone(this) else Util.visible(this)
        }
    }

    private fun setTitleText(title: CharSequence?) {
        with(binding.titleText) {
            text = title
            if (title.isNullOrBlank()) Util.gone(this) else Util.visible(this)
            // Marks the title as an accessibility heading on every call, whether or not it has
            // text.
            ViewCompat.setAccessibilityHeading(this, true)
        }
    }

    private fun setTitleSuperscriptTitleStyle(style: SumUpHeaderBarTitleSuperscriptTitleStyle) {
        // Swapped exchanges the roles: the title view gets the superscript appearance and the
        // superscript view gets the title appearance.
        val (superScriptView, titleView) = when (style) {
            SumUpHeaderBarTitleSuperscriptTitleStyle.Normal -> binding.superscriptTitleText to binding.titleText
            SumUpHeaderBarTitleSuperscriptTitleStyle.Swapped -> binding.titleText to binding.superscriptTitleText
        }
        superScriptView.setTextAppearance(R.style.TextAppearance_Ui_Headline3_Solid)
        // Set after setTextAppearance so that 12sp overrides the size from the appearance style;
        // in the reverse order the appearance would replace it.
        superScriptView.textSize = 12f
        titleView.setTextAppearance(R.style.TextAppearance_Ui_Semantic_Note_Solid)
    }

    private fun setActionItemIcon(@DrawableRes actionIcon: Int) {
        with(binding.actionItem) {
            // Resource id 0 means no icon, which is also what init passes when the XML attribute
            // is missing.
            if (actionIcon == 0) {
                Util.gone(this)
            } else {
                setImageResource(actionIcon)
                Util.visible(this)
            }
        }
    }

    /**
     * Same rule as the action item: id 0 hides the overflow item, and any other id loads the image
     * and shows it.
     */
    private fun setOverflowMenuItem(@DrawableRes overflowMenuIcon: Int) {
        with(binding.overflowMenuItem) {
            if (overflowMenuIcon == 0) {
                Util.gone(this)
            } else {
                setImageResource(overflowMenuIcon)
                Util.visible(this)
            }
        }
    }

    /**
     * In this overload a null drawable hides the action item, just as id 0 does in the resource
     * overload.
     */
    private fun setActionItemIcon(drawableIcon: Drawable?) {
        with(binding.actionItem) {
            if (drawableIcon == null) {
                Util.gone(this)
            } else {
                setImageDrawable(drawableIcon)
                Util.visible(this)
            }
        }
    }

    /**
     * A null drawable hides the overflow item, and any drawable is shown as given.
     */
    private fun setOverflowMenuItem(drawableIcon: Drawable?) {
        with(binding.overflowMenuItem) {
            if (drawableIcon == null) {
                Util.gone(this)
            } else {
                setImageDrawable(drawableIcon)
                Util.visible(this)
            }
        }
    }

    private fun setActionItemEnabled(enabled: Boolean) {
        with(binding.actionItem) {
            // Disabling also stops the view from delivering touch clicks to the listener from
            // setOnActionItemClickListener, and the alpha dims it to 38 percent opacity.
            isEnabled = enabled
            alpha = if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
        }
    }

    companion object {
        private const val ENABLED_ALPHA = 1F
        private const val DISABLED_ALPHA = 0.38F
    }
}
