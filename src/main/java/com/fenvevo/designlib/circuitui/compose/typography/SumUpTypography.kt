/*
 * Builds matching Material 3 and Material 2 typography sets from shared size and weight tokens, so
 * screens on either Compose Material library get the same text scale. Two private factories take a
 * base TextStyle plus a display and a text font family. They fill each typography slot by copying
 * the base style with a token's font size, line height and weight and one of the two families.
 * Everything else in a slot, such as letter spacing, comes unchanged from the base style. The
 * public values call each factory once with the same base style and families.
 */
package com.fenvevo.designlib.circuitui.compose.typography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * As a Kotlin object, its two typography values are created once, when the object is first
 * accessed, and every caller then receives the same instances.
 */
object SumUpTypography {

    /**
     * Fills all fifteen Material 3 slots. Display and headline slots use the display family with
     * Bold weight, from the Display and Headline size steps L, M and S. Title slots take Body
     * sizes at Semibold. Body and label slots both take Compact sizes and differ only in weight,
     * Regular versus Semibold. For example, bodySmall and labelSmall share Compact.S font size and
     * line height, so only the weight token separates them, and editing Compact.S changes both.
     */
    @Suppress("MagicNumber")
    private fun createM3Typography(
        defaultTextStyle: TextStyle,
        displayFamily: FontFamily,
        textFamily: FontFamily
    ) = Typography(
        displayLarge = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Display.L.fontSize,
            fontWeight = SumUpTextWeight.Display.Bold.fontWeight,
            fontFamily = displayFamily,
            lineHeight = SumUpTextSize.Display.L.lineHeight
        ),
        displayMedium = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Display.M.fontSize,
            fontWeight = SumUpTextWeight.Display.Bold.fontWeight,
            fontFamily = displayFamily,
            lineHeight = SumUpTextSize.Display.M.lineHeight
        ),
        displaySmall = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Display.S.fontSize,
            fontWeight = SumUpTextWeight.Display.Bold.fontWeight,
            fontFamily = displayFamily,
            lineHeight = SumUpTextSize.Display.S.lineHeight
        ),
        headlineLarge = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Headline.L.fontSize,
            fontWeight = SumUpTextWeight.Headline.Bold.fontWeight,
            fontFamily = displayFamily,
            lineHeight = SumUpTextSize.Headline.L.lineHeight
        ),
        headlineMedium = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Headline.M.fontSize,
            fontWeight = SumUpTextWeight.Headline.Bold.fontWeight,
            fontFamily = displayFamily,
            lineHeight = SumUpTextSize.Headline.M.lineHeight
        ),
        headlineSmall = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Headline.S.fontSize,
            fontWeight = SumUpTextWeight.Headline.Bold.fontWeight,
            fontFamily = displayFamily,
            lineHeight = SumUpTextSize.Headline.S.lineHeight
        ),
        titleLarge = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Body.L.fontSize,
            fontWeight = SumUpTextWeight.Body.Semibold.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Body.L.lineHeight
        ),
        titleMedium = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Body.M.fontSize,
            fontWeight = SumUpTextWeight.Body.Semibold.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Body.M.lineHeight
        ),
        titleSmall = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Body.S.fontSize,
            fontWeight = SumUpTextWeight.Body.Semibold.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Body.S.lineHeight
        ),
        bodyLarge = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Compact.L.fontSize,
            fontWeight = SumUpTextWeight.Compact.Regular.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Compact.L.lineHeight
        ),
        bodyMedium = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Compact.M.fontSize,
            fontWeight = SumUpTextWeight.Compact.Regular.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Compact.M.lineHeight
        ),
        bodySmall = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Compact.S.fontSize,
            fontWeight = SumUpTextWeight.Compact.Regular.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Compact.S.lineHeight
        ),
        labelLarge = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Compact.L.fontSize,
            fontWeight = SumUpTextWeight.Compact.Semibold.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Compact.L.lineHeight
        ),
        labelMedium = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Compact.M.fontSize,
            fontWeight = SumUpTextWeight.Compact.Semibold.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Compact.M.lineHeight
        ),
        labelSmall = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Compact.S.fontSize,
            fontWeight = SumUpTextWeight.Compact.Semibold.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Compact.S.lineHeight
        )
    )

    /**
     * Fills the thirteen Material 2 slots from the same tokens but with its own mapping. h1 and h2
     * both use Display.L, so they render alike, and Display.S is not used; h4 to h6 take Headline
     * L, M and S. subtitle1 and body1 share Body.M and differ only in weight, as do subtitle2 and
     * body2 on Body.S. button copies subtitle2's Body.S Semibold values, and caption and overline
     * are both Compact.S Regular. Body.L and Compact L and M do not appear here.
     */
    @Suppress("MagicNumber")
    private fun createM2Typography(
        defaultTextStyle: TextStyle,
        displayFamily: FontFamily,
        textFamily: FontFamily
    ) = androidx.compose.material.Typography(
        h1 = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Display.L.fontSize,
            fontWeight = SumUpTextWeight.Display.Bold.fontWeight,
            fontFamily = displayFamily,
            lineHeight = SumUpTextSize.Display.L.lineHeight
        ),
        h2 = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Display.L.fontSize,
            fontWeight = SumUpTextWeight.Display.Bold.fontWeight,
            fontFamily = displayFamily,
            lineHeight = SumUpTextSize.Display.L.lineHeight
        ),
        h3 = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Display.M.fontSize,
            fontWeight = SumUpTextWeight.Display.Bold.fontWeight,
            fontFamily = displayFamily,
            lineHeight = SumUpTextSize.Display.M.lineHeight
        ),
        h4 = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Headline.L.fontSize,
            fontWeight = SumUpTextWeight.Headline.Bold.fontWeight,
            fontFamily = displayFamily,
            lineHeight = SumUpTextSize.Headline.L.lineHeight
        ),
        h5 = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Headline.M.fontSize,
            fontWeight = SumUpTextWeight.Headline.Bold.fontWeight,
            fontFamily = displayFamily,
            lineHeight = SumUpTextSize.Headline.M.lineHeight
        ),
        h6 = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Headline.S.fontSize,
            fontWeight = SumUpTextWeight.Headline.Bold.fontWeight,
            fontFamily = displayFamily,
            lineHeight = SumUpTextSize.Headline.S.lineHeight
        ),
        subtitle1 = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Body.M.fontSize,
            fontWeight = SumUpTextWeight.Body.Semibold.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Body.M.lineHeight
        ),
        subtitle2 = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Body.S.fontSize,
            fontWeight = SumUpTextWeight.Body.Semibold.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Body.S.lineHeight
        ),
        body1 = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Body.M.fontSize,
            fontWeight = SumUpTextWeight.Body.Regular.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Body.M.lineHeight
        ),
        body2 = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Body.S.fontSize,
            fontWeight = SumUpTextWeight.Body.Regular.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Body.S.lineHeight
        ),
        button = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Body.S.fontSize,
            fontWeight = SumUpTextWeight.Body.Semibold.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Body.S.lineHeight
        ),
        caption = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Compact.S.fontSize,
            fontWeight = SumUpTextWeight.Compact.Regular.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Compact.S.lineHeight
        ),
        overline = defaultTextStyle.copy(
            fontSize = SumUpTextSize.Compact.S.fontSize,
            fontWeight = SumUpTextWeight.Compact.Regular.fontWeight,
            fontFamily = textFamily,
            lineHeight = SumUpTextSize.Compact.S.lineHeight
        )
    )

    /**
     * Material 3 set for androidx.compose.material3 themes. The black font family goes to display
     * and headline slots, and the narrow family goes to title, body and label slots.
     */
    val Material3 = createM3Typography(
        defaultTextStyle = SumUpDefaultTextStyle,
        displayFamily = SumUpNanHoloBlackFontFamily,
        textFamily = SumUpNanHoloNarrowFontFamily
    )

    /**
     * Material 2 set built from the same base style and families, so token edits reach both sets,
     * though the slots differ. Material 3 titleMedium and Material 2 subtitle1 both resolve to
     * Body.M Semibold, while Display.S reaches only displaySmall.
     */
    val Material2 = createM2Typography(
        defaultTextStyle = SumUpDefaultTextStyle,
        displayFamily = SumUpNanHoloBlackFontFamily,
        textFamily = SumUpNanHoloNarrowFontFamily
    )
}
