/*
 * Wraps a Material TextInputLayout and its TextInputEditText, inflated from one of two layouts,
 * into a form field that tracks one of four states (DEFAULT, ERROR, SUCCESS, DISABLED) and
 * restyles borders, hint and helper text and the start, end and error icons to match. Styled
 * attributes are read once in init, and the init block applies them in a fixed order that ends
 * with the disabled styling. Icon work goes through applyIcon. It sends password fields to
 * togglePasswordVisibility and other fields to setEndIcon or setErrorIcon, depending on state.
 * Text watchers and focus listeners call back into the same path as the user types. The text,
 * error message and state name are saved in one Bundle so the field can rebuild its look after
 * recreation.
 */
package com.zalsavel.ui.components.textfield

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import c0.a_2
import co.galvotor.kiosk.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import e0.h_2
import m0.o_2
import p9.ListItemStyleable
import u6.TfcAttributes
import w1.g_2
import w6.DisabledActionModeCallback

class OttoTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.style.OttoTextField,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up through findViewById on every access, so this only works after init has inflated
     * the layout; before that the lookup result fails the non-null type.
     */
    val textInputEditText: TextInputEditText
        get() = findViewById(R.id.text_field_edit_text)

    val textInputLayout: TextInputLayout
        get() = findViewById(R.id.text_field_layout)

    /**
     * Later icon and state code keeps reading rightIcon, leftIcon, inputType and enableClearButton
     * from here rather than from the views, so a runtime setInputType call does not change which
     * branches treat the field as a password field.
     */
    private lateinit var componentAttributes: TfcAttributes

    /**
     * The setter pushes the value to the layout's end icon, but the initial null skips the setter,
     * so no view lookup runs before inflation.
     */
    var rightIconContentDescription: String? = null
        set(value) {
            field = value
            textInputLayout.endIconContentDescription = value
        }

    /**
     * These three are only stored and take effect when the icon code next picks a description; for
     * example, clearIconContentDescription is read when the cross becomes the end or error icon.
     */
    var clearIconContentDescription: String? = null
    var showPasswordIconContentDescription: String? = null
    var hidePasswordIconContentDescription: String? = null
    /**
     * The current reveal flag for password input. Click handlers flip it before calling
     * togglePasswordVisibility, which only renders the flag and never changes it. It starts false,
     * so a password field is first drawn hidden.
     */
    private var passwordVisible = false
    var disabled: Boolean = false

    /**
     * Drives every icon and colour choice. It is written in init from the attributes, and
     * afterwards only by setSuccessState, setErrorState, resetToDefault and applyDisabledStyle.
     */
    private var state: OttoTextFieldState = OttoTextFieldState.DEFAULT

    /**
     * The string template copies the current Editable into a new String, so the result does not
     * follow later edits.
     */
    fun getText(): String {
        return "${textInputEditText.text}"
    }

    val textInputLayoutView: TextInputLayout
        get() = textInputLayout

    val editTextView: TextInputEditText
        get() = textInputEditText

    /**
     * The order matters. Inflation must come first because every view getter looks up a child. The
     * watchers from setSandboxMode and setEnableClearButton are added before setTextValue, so
     * initial text already runs through them. applyDisabledStyle comes last so the disabled look
     * overrides icons set earlier.
     */
    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, ListItemStyleable.ottoTextField)
        componentAttributes = TfcAttributes(typedArray)

        // small picks the compact layout; both layouts must contain R.id.text_field_layout and
        // R.id.text_field_edit_text for the getters to resolve.
        if (componentAttributes.small) {
            inflate(context, R.layout.component_text_field_small, this)
        } else {
            inflate(context, R.layout.component_text_field, this)
        }

        // Skips the font load in the layout editor; a restricted context gets null instead of the
        // font.
        if (!isInEditMode) {
            textInputLayout.typeface = if (context.isRestricted) {
                null
            } else {
                h_2.b(context, R.font.zen_screen, TypedValue(), 0, null, false, false)
            }
        }

        // Only the field is set here, so the border, hint and error styling of setSuccessState or
        // setErrorState do not run. The icon calls below already branch on it; for example,
        // SUCCESS with no right icon draws the tick in the success colour.
        this.state = componentAttributes.state

        setLeftIconContentDescription(componentAttributes.leftIconContentDescription)
        this.rightIconContentDescription = componentAttributes.rightIconContentDescription
        this.clearIconContentDescription = componentAttributes.clearIconContentDescription
        this.showPasswordIconContentDescription = componentAttributes.showPasswordIconContentDescription
        this.hidePasswordIconContentDescription = componentAttributes.hidePasswordIconContentDescription

        setTextFieldContentDescription(componentAttributes.textFieldContentDescription)

        setDisableCopyPaste(componentAttributes.disableCopyPaste)
        setSandboxMode(componentAttributes.sandboxMode)

        setInputType(componentAttributes.inputType)
        setHintText(componentAttributes.hintText)

        setEnableClearButton(componentAttributes.enableClearButton)
        // Only records the flag; the styling waits for applyDisabledStyle at the end of init.
        setTfcDisabled(componentAttributes.tfcDisabled)
        setRequestFocus(componentAttributes.requestFocus)

        // Both icons start with the default tint; setStartIcon does nothing when leftIcon is not a
        // positive resource id.
        setStartIcon(
            drawableRes = componentAttributes.leftIcon,
            tint = a_2.d_2.a(
                context,
                R.color.iconDefault
            )
        )

        // For password input, applyIcon ignores both arguments and draws the eye icon for the
        // hidden state, since passwordVisible starts false.
        applyIcon(
            drawableRes = componentAttributes.rightIcon,
            tint = a_2.d_2.a(
                context,
                R.color.iconDefault
            )
        )

        setHelperText(componentAttributes.helperText)
        // Setting the text fires the watchers installed above. For example, sandbox mode with
        // initial text "success" leaves the field in SUCCESS, unless the disabled styling then
        // replaces it.
        setTextValue(componentAttributes.textValue)

        applyDisabledStyle()
    }

    fun setInputType(inputType: Int) {
        textInputEditText.inputType = inputType
    }

    /**
     * false does nothing and cannot remove a watcher added earlier; each true call adds another
     * watcher.
     */
    fun setSandboxMode(sandboxMode: Boolean) {
        if (sandboxMode) {
            setSandboxTextListener(editTextView)
        }
    }

    fun setRequestFocus(requestFocus: Boolean) {
        if (requestFocus) {
            textInputEditText.requestFocus()
        }
    }

    /**
     * true turns off long-press and sets a DisabledActionModeCallback as the selection action-mode
     * callback; false re-enables long-press and clears the callback.
     */
    fun setDisableCopyPaste(sensitiveData: Boolean) {
        if (sensitiveData) {
            textInputEditText.setLongClickable(false)
            textInputEditText.setTextIsSelectable(false)
            textInputEditText.customSelectionActionModeCallback =
                DisabledActionModeCallback()
        } else {
            textInputEditText.setLongClickable(true)
            textInputEditText.setTextIsSelectable(false)
            textInputEditText.customSelectionActionModeCallback = null
        }
    }

    fun setLeftIconContentDescription(leftIconDescription: String?) {
        textInputLayout.startIconContentDescription = leftIconDescription
    }

    /**
     * As with setSandboxMode, false is a no-op, and repeated true calls stack watchers and replace
     * the edit text's focus listener each time.
     */
    fun setEnableClearButton(enableClearButton: Boolean) {
        if (enableClearButton) {
            setClearTextFieldButton(textInputEditText)
        }
    }

    /**
     * null or blank text is ignored, so this cannot clear helper text. The helper view, found by
     * the Material library id, gets a top padding of R.dimen.grid_1x.
     */
    fun setHelperText(helperText: CharSequence?) {
        helperText?.let {
            if (it.isNotBlank()) {
                textInputLayout.isHelperTextEnabled = true
                textInputLayout.setHelperText(it)
                val helperTextView =
                    findViewById<AppCompatTextView>(R.id.textinput_helper_text)
                helperTextView.setPadding(
                    0,
                    resources.getDimension(R.dimen.grid_1x).toInt(),
                    0,
                    0
                )
            }
        }
    }

    /**
     * The default hint appearance is re-applied on every call, so calling this in SUCCESS replaces
     * the success hint style set by setSuccessState.
     */
    fun setHintText(hintText: String?) {
        textInputLayout.hint = hintText
        textInputLayout.setHintTextAppearance(R.style.OttoTextField_Hint)
    }

    /**
     * Moves the caret past the last character; for example, "abcd" leaves it at 4. Setting text
     * also runs any attached watchers.
     */
    fun setTextValue(textValue: String?) {
        textInputEditText.setText(textValue)
        textInputEditText.text?.let { editable ->
            textInputEditText.setSelection(editable.length)
        }
    }

    /**
     * Replaces the layout's accessibility delegate on each call; the description is fixed inside
     * the new delegate and read whenever node info is built.
     */
    fun setTextFieldContentDescription(contentDescription: String?) {
        textInputLayout.setTextInputAccessibilityDelegate(
            LayoutAccessibilityDelegate(
                textInputLayout,
                contentDescription
            )
        )
    }

    /**
     * Restores only this view from the container, not its children. The child views carry fixed
     * ids from the inflated layout, and their text and state come back through
     * onRestoreInstanceState instead.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Saves only this view's own state, pairing with dispatchRestoreInstanceState, so the
     * children's fixed ids get no entries of their own in the container.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Only a Bundle is unpacked; any other Parcelable goes straight to the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {

            // The text is restored before the state, so the watchers fire under the state set
            // during init, and the saved state is applied afterwards.
            setTextValue(state.getString("textValue"))
            // valueOf throws IllegalArgumentException for a name that is not an OttoTextFieldState
            // constant; a missing key skips the state restore.
            state.getString("state")?.let { savedState ->
                when (OttoTextFieldState.valueOf(savedState)) {
                    OttoTextFieldState.DEFAULT -> resetToDefault()
                    // The saved error message is read back so a restored ERROR shows it again.
                    OttoTextFieldState.ERROR -> setErrorState(errorTextValue = state.getString("errorTextValue"))
                    OttoTextFieldState.SUCCESS -> setSuccessState()
                    OttoTextFieldState.DISABLED -> applyDisabledStyle()
                }
            }
            // The superclass state is nested under "superState", matching the key written in
            // onSaveInstanceState.
            super.onRestoreInstanceState(state.getParcelable("superState"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable("superState", super.onSaveInstanceState())
            putString("textValue", getText())
            // The error text is read back only when the saved state is ERROR.
            putString("errorTextValue", "${textInputLayoutView.error}")
            putString("state", this@OttoTextField.state.name)
        }
    }

    /**
     * Switches state from the typed text. The checks are case-sensitive and "success" is tested
     * before "error", so "error success" gives SUCCESS. Empty text leaves the state alone.
     */
    private fun setSandboxTextListener(editText: TextInputEditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s!!.let { editable ->
                    if (editable.isNotEmpty()) {
                        when {
                            editable.contains("success") -> setSuccessState()
                            editable.contains("error") -> setErrorState(R.string.text_field_error_text)
                            else -> when (state) {
                                OttoTextFieldState.ERROR,
                                OttoTextFieldState.SUCCESS -> resetToDefault()
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
        )
    }

    /**
     * Builds the error icon in layers. It starts with the error symbol, swaps in the hide or show
     * symbol for a focused password field, and lets a positive icon id override both. It then sets
     * the click action: clear the text when the clear button applies, toggle visibility for a
     * focused password field, otherwise a no-op.
     */
    private fun setErrorIcon(icon: Int, tint: Int) {
        // A password field means exactly TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, 1 | 0x80
        // = 129. A type with extra flags does not match, and neither does the visible variant, 1 |
        // 0x90 = 145.
        val isPasswordInput = componentAttributes.inputType ==
            (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        // Activated and not activated receive the same colour below, so the tint list amounts to
        // one colour.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_activated),
            intArrayOf(-android.R.attr.state_activated)
        )
        var errorIcon: Drawable? = a_2.c_2.b(
            context,
            R.drawable.otto_icon_symbols_error_s
        )

        var contentDescription = rightIconContentDescription

        // With passwordVisible false, the hide symbol shows with the show-password description,
        // because a click reveals the text; with true, the show symbol shows with the
        // hide-password description.
        if (isPasswordInput && textInputEditText.isFocused) {
            if (!passwordVisible) {
                errorIcon = a_2.c_2.b(
                    context,
                    R.drawable.otto_icon_symbols_hide_s
                )
                contentDescription = showPasswordIconContentDescription
            } else {
                errorIcon = a_2.c_2.b(
                    context,
                    R.drawable.otto_icon_symbols_show_s
                )
                contentDescription = hidePasswordIconContentDescription
            }
        }

        // A positive id replaces the drawable but keeps the description chosen above;
        // togglePasswordVisibility relies on this by passing the hide or show symbol as the id.
        if (icon > 0) {
            errorIcon = g_2.a(resources, icon, context.theme)!!
            errorIcon.mutate()
        }

        val colors = intArrayOf(tint, tint)

        textInputLayout.apply {
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            setErrorIconDrawable(errorIcon)
            setErrorIconTintList(ColorStateList(states, colors))

            // Falls back to R.string.error_icon_content_description when no description was
            // chosen.
            findViewById<View>(R.id.text_input_error_icon).contentDescription =
                contentDescription ?: resources.getString(R.string.error_icon_content_description)
        }

        // When the clear button is on and the field is focused with text, the error icon acts as
        // the clear button with the clear description, even for password fields.
        if (componentAttributes.enableClearButton && textInputEditText.isFocused && getText().isNotEmpty()) {
            textInputLayout.apply {
                findViewById<View>(R.id.text_input_error_icon).contentDescription =
                    clearIconContentDescription
                setErrorIconOnClickListener(View.OnClickListener {
                    setTextValue("")
                })
            }
        } else {
            if (isPasswordInput) {
                if (textInputEditText.isFocused) {
                    textInputLayout.apply {
                        setErrorIconOnClickListener(View.OnClickListener {
                            this@OttoTextField.requestFocus()
                            passwordVisible = !passwordVisible
                            togglePasswordVisibility()
                        })
                    }
                }

                // Installed on every password-field call, focused or not. Assigning it replaces
                // any earlier focus listener, including the one from setClearTextFieldButton. On
                // each focus change in ERROR, the error icon is rebuilt so the eye symbol appears
                // or disappears with focus.
                textInputEditText.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                    if (state == OttoTextFieldState.ERROR) {
                        setErrorIcon(
                            icon = componentAttributes.rightIcon,
                            tint = a_2.d_2.a(
                                context,
                                R.color.iconErrorSmall
                            )
                        )
                    }
                }
            } else {
                // An empty listener replaces any earlier clear or toggle action.
                textInputLayout.setErrorIconOnClickListener(View.OnClickListener { })
            }
        }
    }

    /**
     * Picks the end icon from the state and the password type, then shows it with the tint, or
     * turns the end icon off when none results. It then sets the click action: toggle for password
     * fields, clear when the clear button applies. With no positive icon id, DEFAULT turns the
     * icon off, SUCCESS shows the tick in the success colour and DISABLED turns it off.
     */
    private fun setEndIcon(icon: Int, tint: Int) {
        var endIcon: Drawable? = null

        val states = arrayOf(
            intArrayOf(android.R.attr.state_activated),
            intArrayOf(-android.R.attr.state_activated)
        )
        var colors = intArrayOf(tint, tint)

        val isPasswordInput = componentAttributes.inputType ==
            (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)

        // Password fields always show the given icon whatever the state; with no icon id the
        // current end icon is kept.
        if (isPasswordInput) {
            if (icon > 0) {
                endIcon = g_2.a(resources, icon, context.theme)!!
                endIcon.mutate()
            } else {
                endIcon = textInputLayout.endIconDrawable
            }
        } else {
            when (state) {
                OttoTextFieldState.DEFAULT -> {
                    if (icon > 0) {
                        endIcon = g_2.a(resources, icon, context.theme)!!
                        endIcon.mutate()
                    }
                }

                OttoTextFieldState.SUCCESS -> {
                    if (icon > 0) {
                        endIcon = g_2.a(resources, icon, context.theme)!!
                        endIcon.mutate()
                    } else {
                        endIcon = a_2.c_2.b(
                            context,
                            R.drawable.otto_icon_circles_circle_tick_s
                        )
                        colors = intArrayOf(
                            a_2.d_2.a(context, R.color.iconSuccessSmall),
                            a_2.d_2.a(context, R.color.iconSuccessSmall)
                        )
                    }
                }

                // ERROR leaves endIcon null, so the end icon is turned off and the error icon from
                // setErrorIcon takes its place.
                OttoTextFieldState.ERROR -> {}
                // The disabled colour replaces the tint argument.
                OttoTextFieldState.DISABLED -> {
                    if (icon > 0) {
                        endIcon = g_2.a(resources, icon, context.theme)!!
                        endIcon.mutate()
                    }
                    colors = intArrayOf(
                        a_2.d_2.a(context, R.color.iconDisabled),
                        a_2.d_2.a(context, R.color.iconDisabled)
                    )
                }
            }
        }

        if (endIcon != null) {
            textInputLayout.apply {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                this.endIconDrawable = endIcon
                setEndIconTintList(ColorStateList(states, colors))
                endIconContentDescription = rightIconContentDescription
            }
        } else {
            textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        }

        // The toggle listener is set even when the icon mode was just set to none.
        if (componentAttributes.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            textInputLayout.setEndIconOnClickListener(View.OnClickListener {
                passwordVisible = !passwordVisible
                togglePasswordVisibility()
            })
        } else if (componentAttributes.enableClearButton && textInputEditText.isFocused && getText().isNotEmpty()) {
            textInputLayout.apply {
                endIconContentDescription = clearIconContentDescription
                setEndIconOnClickListener(View.OnClickListener {
                    setTextValue("")
                })
            }
        }
    }

    /**
     * Routes icon requests from init, resetToDefault, applyDisabledStyle and the focus path.
     * Password fields ignore both arguments and get the eye icon for the current passwordVisible.
     * Other fields go to setEndIcon, or to setErrorIcon in ERROR.
     */
    private fun applyIcon(drawableRes: Int, tint: Int) {
        if (componentAttributes.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            togglePasswordVisibility()
        } else {
            when (state) {
                OttoTextFieldState.DEFAULT,
                OttoTextFieldState.SUCCESS,
                OttoTextFieldState.DISABLED -> setEndIcon(drawableRes, tint)

                OttoTextFieldState.ERROR -> setErrorIcon(drawableRes, tint)
            }
        }
    }

    /**
     * A non-positive id leaves the existing start icon and tint untouched, so state colours only
     * reach a field that has a left icon.
     */
    private fun setStartIcon(drawableRes: Int, tint: Int) {
        if (drawableRes > 0) {
            val leftIcon = g_2.a(resources, drawableRes, context.theme)!!
            leftIcon.mutate()

            val states = arrayOf(
                intArrayOf(android.R.attr.state_activated),
                intArrayOf(-android.R.attr.state_activated)
            )

            val colors = intArrayOf(tint, tint)

            textInputLayout.startIconDrawable = leftIcon
            textInputLayout.setStartIconTintList(ColorStateList(states, colors))
        }
    }

    /**
     * Keeps the end icon in step with typing and focus when the clear button is on. Non-empty text
     * shows the cross in DEFAULT and SUCCESS and hands ERROR to applyFocusIcons. Empty text
     * restores the configured right icon with the state's tint. DISABLED is left alone in both
     * cases.
     */
    private fun setClearTextFieldButton(editText: TextInputEditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    when (state) {
                        OttoTextFieldState.DEFAULT,
                        OttoTextFieldState.SUCCESS -> {
                            val drawableRes = R.drawable.otto_icon_circles_circle_cross_s
                            val tint = a_2.d_2.a(
                                editText.context,
                                R.color.iconDefault
                            )
                            setEndIcon(drawableRes, tint)
                        }

                        OttoTextFieldState.ERROR -> applyFocusIcons(this@OttoTextField)
                        OttoTextFieldState.DISABLED -> {}
                    }
                } else {
                    when (state) {
                        OttoTextFieldState.DEFAULT -> {
                            val drawableRes = componentAttributes.rightIcon
                            val tint = a_2.d_2.a(
                                editText.context,
                                R.color.iconDefault
                            )
                            setEndIcon(drawableRes, tint)
                        }

                        OttoTextFieldState.SUCCESS -> {
                            val drawableRes = componentAttributes.rightIcon
                            val tint = a_2.d_2.a(
                                editText.context,
                                R.color.iconSuccessSmall
                            )
                            setEndIcon(drawableRes, tint)
                        }

                        OttoTextFieldState.ERROR -> applyFocusIcons(this@OttoTextField)
                        OttoTextFieldState.DISABLED -> {}
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // On focus gain with text, applyIcon is asked for the cross, which a password field
        // ignores in favour of its eye icon. Focus loss, or focus gain with empty text, restores
        // the state's resting icon through updateIconTint.
        editText.setOnFocusChangeListener { _, hasFocus ->
            val text = editText.text
            if (hasFocus) {
                if (componentAttributes.enableClearButton) {
                    if (text.isNullOrEmpty()) {
                        updateIconTint()
                    } else {
                        applyIcon(
                            drawableRes = R.drawable.otto_icon_circles_circle_cross_s,
                            tint = a_2.d_2.a(
                                context,
                                R.color.iconDefault
                            )
                        )
                    }
                }
            } else {
                updateIconTint()
            }
        }
    }

    /**
     * Always called with this field. When focused with text, the cross becomes the error icon in
     * the default colour and a click clears the text. Otherwise, the configured right icon is
     * shown in the error colour. The tint list and listener set here come after setErrorIcon, so
     * they override the ones it set.
     */
    private fun applyFocusIcons(component: OttoTextField) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_activated),
            intArrayOf(-android.R.attr.state_activated)
        )
        // hasFocus on the layout is also true when the edit text inside it holds focus.
        if (component.textInputLayout.hasFocus() && component.getText().isNotEmpty()) {
            val tint = a_2.d_2.a(component.context, R.color.iconDefault)
            val colors = intArrayOf(tint, tint)
            component.setErrorIcon(R.drawable.otto_icon_circles_circle_cross_s, tint)
            component.textInputLayout.endIconContentDescription =
                component.clearIconContentDescription
            component.textInputLayout.setErrorIconTintList(ColorStateList(states, colors))
            component.textInputLayout.setErrorIconOnClickListener(View.OnClickListener {
                component.setTextValue("")
            })
        } else {
            val tint = a_2.d_2.a(
                component.context,
                R.color.iconErrorSmall
            )
            val colors = intArrayOf(tint, tint)
            component.textInputLayout.endIconContentDescription =
                component.rightIconContentDescription
            component.setErrorIcon(component.componentAttributes.rightIcon, tint)
            component.textInputLayout.setErrorIconTintList(ColorStateList(states, colors))
        }
    }

    /**
     * Returns the icon to its resting look for the current state. The error icon's click is first
     * set to request focus, which setErrorIcon may replace if applyIcon reaches it. The tint is
     * the success colour for SUCCESS, the error colour for ERROR, and the default colour
     * otherwise, though setEndIcon swaps in the disabled colour itself for DISABLED.
     */
    private fun updateIconTint() {
        this@OttoTextField.textInputLayout.setErrorIconOnClickListener(View.OnClickListener {
            requestFocus()
        })

        val tint = when (this@OttoTextField.state) {
            OttoTextFieldState.SUCCESS -> R.color.iconSuccessSmall
            OttoTextFieldState.ERROR -> R.color.iconErrorSmall
            else -> R.color.iconDefault
        }

        val drawableRes: Int = componentAttributes.rightIcon
        val colorValue = a_2.d_2.a(context, tint)

        applyIcon(
            drawableRes = drawableRes,
            tint = colorValue
        )
    }

    /**
     * Renders the current passwordVisible, so callers flip the flag first. The edit text switches
     * between the hidden type (129) and the visible type (145). The eye symbol goes to the error
     * icon in ERROR and to the end icon otherwise.
     */
    private fun togglePasswordVisibility() {
        if (!passwordVisible) {
            // hide the password
            this.textInputEditText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

            if (state == OttoTextFieldState.ERROR) {
                setErrorIcon(
                    R.drawable.otto_icon_symbols_hide_s,
                    a_2.d_2.a(context, R.color.iconErrorSmall)
                )
            } else {
                setEndIcon(
                    R.drawable.otto_icon_symbols_hide_s,
                    a_2.d_2.a(context, R.color.iconDefault)
                )
            }

            this.textInputLayout.endIconContentDescription = hidePasswordIconContentDescription
        } else {
            // show the password
            textInputEditText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            if (state == OttoTextFieldState.ERROR) {
                setErrorIcon(
                    R.drawable.otto_icon_symbols_show_s,
                    a_2.d_2.a(context, R.color.iconErrorSmall)
                )
            } else {
                setEndIcon(
                    R.drawable.otto_icon_symbols_show_s,
                    a_2.d_2.a(context, R.color.iconDefault)
                )
            }

            this.textInputLayout.endIconContentDescription = showPasswordIconContentDescription
        }

        // Keeps the caret at the end after the type change; for example, 8 characters leave it at
        // position 8.
        textInputEditText.text?.let { editable ->
            this.textInputEditText.setSelection(editable.length)
        }
    }

    /**
     * Turns off the error display and re-tints the icons in the success colour. Password fields go
     * through setEndIcon directly here, not applyIcon, so they take the configured right icon when
     * one is set and otherwise keep the current end icon.
     */
    fun setSuccessState() {
        state = OttoTextFieldState.SUCCESS
        this.textInputLayout.setBoxStrokeColor(
            a_2.d_2.a(context, R.color.borderSuccess)
        )

        this.textInputLayout.setHintTextAppearance(R.style.OttoTextField_Hint_Success)

        this.textInputLayout.setHelperTextTextAppearance(R.style.OttoTextField_Helper_Success)

        this.textInputLayout.isErrorEnabled = false

        setEndIcon(
            icon = componentAttributes.rightIcon,
            tint = a_2.d_2.a(context, R.color.iconSuccessSmall)
        )

        setStartIcon(
            drawableRes = componentAttributes.leftIcon,
            tint = a_2.d_2.a(context, R.color.iconSuccessSmall)
        )
    }

    /**
     * An empty resource string leaves the field unchanged.
     */
    fun setErrorState(errorTextResource: Int) {
        context.getString(errorTextResource).takeIf { it.isNotEmpty() }?.let {
            setErrorState(context.getString(errorTextResource))
        }
    }

    /**
     * A null or empty message returns before any change, so ERROR is only entered with a message.
     * The state is set first because the focus listener that setErrorIcon installs checks it.
     */
    fun setErrorState(errorTextValue: String?) {
        if (errorTextValue.isNullOrEmpty()) {
            return
        }
        state = OttoTextFieldState.ERROR
        val states = arrayOf(
            intArrayOf(android.R.attr.state_activated),
            intArrayOf(-android.R.attr.state_activated)
        )
        val colors = intArrayOf(
            a_2.d_2.a(context, R.color.borderError),
            a_2.d_2.a(context, R.color.borderError)
        )
        val textColors = intArrayOf(
            a_2.d_2.a(context, R.color.textError),
            a_2.d_2.a(context, R.color.textError)
        )
        val iconColors = intArrayOf(
            a_2.d_2.a(context, R.color.iconErrorSmall),
            a_2.d_2.a(context, R.color.iconErrorSmall)
        )
        this.textInputLayout.setBoxStrokeErrorColor(ColorStateList(states, colors))
        this.textInputLayout.setErrorTextColor(ColorStateList(states, textColors))
        this.textInputLayout.error = errorTextValue

        setErrorIcon(
            icon = componentAttributes.rightIcon,
            tint = a_2.d_2.a(context, R.color.iconErrorSmall)
        )

        this.textInputLayout.setErrorIconTintList(ColorStateList(states, iconColors))

        setStartIcon(
            drawableRes = componentAttributes.leftIcon,
            tint = a_2.d_2.a(context, R.color.iconErrorSmall)
        )

        // The safe call covers a missing error text view; when the view is present it gets the
        // same top padding as the helper text.
        val helperTextView =
            findViewById<AppCompatTextView>(R.id.textinput_error)
        helperTextView?.setPadding(
            0,
            resources.getDimension(R.dimen.grid_1x).toInt(),
            0,
            0
        )
    }

    /**
     * Returns all styling to the defaults: focus border colour, default hint and helper styles, no
     * error, and icons in the default tint through applyIcon, so a password field gets its eye
     * icon back.
     */
    fun resetToDefault() {
        state = OttoTextFieldState.DEFAULT
        textInputLayout.setBoxStrokeColor(
            a_2.d_2.a(context, R.color.borderFormFocus)
        )
        textInputLayout.setHintTextAppearance(R.style.OttoTextField_Hint)
        textInputLayout.setHelperTextTextAppearance(R.style.OttoTextField_Helper)

        textInputLayout.isErrorEnabled = false
        textInputLayout.endIconContentDescription = rightIconContentDescription

        applyIcon(
            drawableRes = componentAttributes.rightIcon,
            tint = a_2.d_2.a(context, R.color.iconDefault)
        )
        setStartIcon(
            drawableRes = componentAttributes.leftIcon,
            tint = a_2.d_2.a(context, R.color.iconDefault)
        )
    }

    /**
     * Only stores the flag. applyDisabledStyle runs at the end of init and when a DISABLED state
     * is restored, not from here.
     */
    fun setTfcDisabled(tfcDisabled: Boolean) {
        disabled = tfcDisabled
    }

    /**
     * The state guard makes repeat calls no-ops. The state becomes DISABLED before the icon calls,
     * so setEndIcon takes its DISABLED branch with the disabled colour.
     */
    private fun applyDisabledStyle() {
        if (disabled && this@OttoTextField.state != OttoTextFieldState.DISABLED) {
            state = OttoTextFieldState.DISABLED

            textInputEditText.isFocusableInTouchMode = false
            textInputEditText.isClickable = false
            textInputEditText.isLongClickable = false
            textInputEditText.isEnabled = false

            this.textInputLayout.setBoxBackgroundColor(
                a_2.d_2.a(
                    context,
                    R.color.actionSecondaryBackgroundDisabledV2
                )
            )
            this.textInputLayout.setBoxStrokeColor(
                a_2.d_2.a(
                    context,
                    R.color.textfield_border_selector
                )
            )

            applyIcon(
                drawableRes = componentAttributes.rightIcon,
                tint = a_2.d_2.a(context, R.color.iconDisabled)
            )
            setStartIcon(
                drawableRes = componentAttributes.leftIcon,
                tint = a_2.d_2.a(context, R.color.iconDisabled)
            )
        }
    }

    /**
     * Builds accessibility info for the edit text from the layout. The text handed on is the fixed
     * description when non-empty, else the typed text, else the hint. For example, with no
     * description, empty text and hint "Email", the hint goes to n and showingHintText is true.
     */
    class LayoutAccessibilityDelegate(
        private val layout: TextInputLayout,
        private val contentDescriptionText: String?
    ) : TextInputLayout.AccessibilityDelegate(layout) {
        override fun onInitializeAccessibilityNodeInfo(
            view: View,
            accessibilityNodeInfo: o_2
        ) {

            super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo)

            var inputText: CharSequence? = layout.editText?.text
            var showingHintText: Boolean = false

            val contentDescription: String? = contentDescriptionText

            if (!TextUtils.isEmpty(contentDescription)
            ) {
                inputText = contentDescription
            }

            val hintText = layout.hint
            val errorText = layout.error
            val hasText = !TextUtils.isEmpty(inputText)
            val hasHint = !TextUtils.isEmpty(hintText)
            val hasError = !TextUtils.isEmpty(errorText)
            if (hasText) {
                accessibilityNodeInfo.n(inputText)
            } else if (hasHint) {
                accessibilityNodeInfo.n(hintText)
            }
            // Inside this branch, showingHintText reduces to !hasText. setShowingHintText is
            // available from API level 26 only, so older levels take the i(4, …) call.
            if (hasHint) {
                accessibilityNodeInfo.l(hintText)
                showingHintText = !hasText && hasHint
                if (Build.VERSION.SDK_INT >= 26) {
                    accessibilityNodeInfo.a.setShowingHintText(showingHintText)
                } else {
                    accessibilityNodeInfo.i(4, showingHintText)
                }
            }
            // A non-empty error is attached and the node is marked content-invalid.
            if (hasError) {
                accessibilityNodeInfo.a.setError(errorText)
                accessibilityNodeInfo.a.setContentInvalid(true)
            }
        }
    }

    companion object {
        const val ZERO = 0
    }
}
