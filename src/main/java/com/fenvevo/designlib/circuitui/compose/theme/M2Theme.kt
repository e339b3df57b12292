/*
 * Builds the app's Compose themes: M2Theme wraps content in a Material 2 MaterialTheme and
 * OneDesignLanguageTheme wraps it in a Material 3 one. Each theme fills its color slots with
 * values from MDMService.Log.colorFromAttr for R.attr entries, and takes its shapes from
 * CircuitUi.Shapes. Typography depends on Log.isBrandRefreshThemeApplied(): when it is true, both
 * themes build every slot from the shared default text style plus size, line-height, family and
 * weight tokens. When it is false, they fill a smaller set of slots from the get* helpers below.
 * Those helpers are layered: getDefaultText is the base, getBody and getHeadline add color or
 * weight, the numbered variants set size and line height, and getSubtle only swaps the color.
 */
package com.fenvevo.designlib.circuitui.compose.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evnera.MDMService
import com.fenvevo.android.logging.Log
import com.fenvevo.designlib.circuitui.R
import com.fenvevo.designlib.circuitui.compose.typography.SumUpDefaultTextStyle
import com.fenvevo.designlib.circuitui.compose.typography.SumUpNanHoloBlackFontFamily
import com.fenvevo.designlib.circuitui.compose.typography.SumUpNanHoloNarrowFontFamily
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextSize
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextWeight

/**
 * Material 2 theme: it builds colors, typography and shapes on every composition and hands them,
 * with the caller's content, to MaterialTheme.
 */
@Composable
fun M2Theme(content: @Composable () -> Unit) {
    // All four primary and secondary slots share colorPrimary, and background and surface share
    // colorUiBackground. That same background color is the on-color for primary and secondary.
    // isLight is fixed to true, so the palette never reports itself as dark.
    val colors = Colors(
        primary = MDMService.Log.colorFromAttr(R.attr.colorPrimary),
        primaryVariant = MDMService.Log.colorFromAttr(R.attr.colorPrimary),
        secondary = MDMService.Log.colorFromAttr(R.attr.colorPrimary),
        secondaryVariant = MDMService.Log.colorFromAttr(R.attr.colorPrimary),
        background = MDMService.Log.colorFromAttr(R.attr.colorUiBackground),
        surface = MDMService.Log.colorFromAttr(R.attr.colorUiBackground),
        error = MDMService.Log.colorFromAttr(R.attr.colorNegative),
        onPrimary = MDMService.Log.colorFromAttr(R.attr.colorUiBackground),
        onSecondary = MDMService.Log.colorFromAttr(R.attr.colorUiBackground),
        onBackground = MDMService.Log.colorFromAttr(R.attr.colorTextPrimary),
        onSurface = MDMService.Log.colorFromAttr(R.attr.colorTextPrimary),
        onError = MDMService.Log.colorFromAttr(R.attr.coloruiContentBase),
        isLight = true
    )

    // The flag is read once here to pick the whole typography set. The helpers used in the else
    // branch read it again themselves, so both reads need to agree within one composition for the
    // legacy styles to match.
    val typography = if (Log.isBrandRefreshThemeApplied()) {
        // Sets all thirteen Material 2 slots. h1 and h2 are identical (Display L), and caption and
        // overline are identical (Compact S regular). subtitle1 and body1 share the Body M size
        // and differ only in weight, semibold versus regular. The same holds for subtitle2 and
        // body2 at Body S, and button repeats subtitle2.
        Typography(
            h1 = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Display.L.fontSize,
                lineHeight = SumUpTextSize.Display.L.lineHeight,
                fontFamily = SumUpNanHoloBlackFontFamily,
                fontWeight = SumUpTextWeight.Display.Bold.fontWeight
            ),
            h2 = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Display.L.fontSize,
                lineHeight = SumUpTextSize.Display.L.lineHeight,
                fontFamily = SumUpNanHoloBlackFontFamily,
                fontWeight = SumUpTextWeight.Display.Bold.fontWeight
            ),
            h3 = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Display.M.fontSize,
                lineHeight = SumUpTextSize.Display.M.lineHeight,
                fontFamily = SumUpNanHoloBlackFontFamily,
                fontWeight = SumUpTextWeight.Display.Bold.fontWeight
            ),
            h4 = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Headline.L.fontSize,
                lineHeight = SumUpTextSize.Headline.L.lineHeight,
                fontFamily = SumUpNanHoloBlackFontFamily,
                fontWeight = SumUpTextWeight.Headline.Bold.fontWeight
            ),
            h5 = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Headline.M.fontSize,
                lineHeight = SumUpTextSize.Headline.M.lineHeight,
                fontFamily = SumUpNanHoloBlackFontFamily,
                fontWeight = SumUpTextWeight.Headline.Bold.fontWeight
            ),
            h6 = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Headline.S.fontSize,
                lineHeight = SumUpTextSize.Headline.S.lineHeight,
                fontFamily = SumUpNanHoloBlackFontFamily,
                fontWeight = SumUpTextWeight.Headline.Bold.fontWeight
            ),
            subtitle1 = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Body.M.fontSize,
                lineHeight = SumUpTextSize.Body.M.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Body.Semibold.fontWeight
            ),
            subtitle2 = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Body.S.fontSize,
                lineHeight = SumUpTextSize.Body.S.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Body.Semibold.fontWeight
            ),
            body1 = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Body.M.fontSize,
                lineHeight = SumUpTextSize.Body.M.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Body.Regular.fontWeight
            ),
            body2 = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Body.S.fontSize,
                lineHeight = SumUpTextSize.Body.S.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Body.Regular.fontWeight
            ),
            button = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Body.S.fontSize,
                lineHeight = SumUpTextSize.Body.S.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Body.Semibold.fontWeight
            ),
            caption = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Compact.S.fontSize,
                lineHeight = SumUpTextSize.Compact.S.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Compact.Regular.fontWeight
            ),
            overline = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Compact.S.fontSize,
                lineHeight = SumUpTextSize.Compact.S.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Compact.Regular.fontWeight
            )
        )
    } else {
        // Only eight slots are passed here. h5, h6, button, caption and overline keep the Material
        // 2 Typography constructor defaults. The helper styles carry an explicit text color
        // (primary text, or secondary text for the subtitles), which is kept here, unlike the
        // Material 3 legacy branch.
        Typography(
            h1 = getHeadline1(),
            h2 = getHeadline2(),
            h3 = getHeadline3(),
            h4 = getHeadline4(),
            subtitle1 = getSubtle(getBody1()),
            subtitle2 = getSubtle(getBody2()),
            body1 = getBody1(),
            body2 = getBody2()
        )
    }

    // Material 2 Shapes has only small, medium and large, so those are the only CircuitUi.Shapes
    // values used here; the extra sizes appear only in the Material 3 theme.
    MaterialTheme(
        colors = colors,
        typography = typography,
        shapes = Shapes(
            small = CircuitUi.Shapes.small,
            medium = CircuitUi.Shapes.medium,
            large = CircuitUi.Shapes.large
        ),
        content = content
    )
}

/**
 * Material 3 theme: it builds a light color scheme, typography and five-size shapes, then wraps
 * content in the Material 3 MaterialTheme.
 */
@Composable
fun OneDesignLanguageTheme(content: @Composable () -> Unit) {
    // Color scheme parameters not passed here keep lightColorScheme's defaults. inversePrimary is
    // left Unspecified, and surfaceTint is a fixed white instead of an attribute color. Secondary
    // and tertiary both use the background color with primary text on top. The two highest surface
    // containers are set from the highlight and background attributes.
    val colorScheme: ColorScheme = lightColorScheme(
        primary = MDMService.Log.colorFromAttr(R.attr.colorPrimary),
        onPrimary = MDMService.Log.colorFromAttr(R.attr.coloruiContentBase),
        primaryContainer = MDMService.Log.colorFromAttr(R.attr.colorPrimaryState),
        onPrimaryContainer = MDMService.Log.colorFromAttr(R.attr.colorPositive),
        inversePrimary = Color.Unspecified,
        secondary = MDMService.Log.colorFromAttr(R.attr.colorUiBackground),
        onSecondary = MDMService.Log.colorFromAttr(R.attr.colorTextPrimary),
        secondaryContainer = MDMService.Log.colorFromAttr(R.attr.colorPrimaryState),
        onSecondaryContainer = MDMService.Log.colorFromAttr(R.attr.colorTextPrimary),
        tertiary = MDMService.Log.colorFromAttr(R.attr.colorUiBackground),
        onTertiary = MDMService.Log.colorFromAttr(R.attr.colorTextPrimary),
        tertiaryContainer = MDMService.Log.colorFromAttr(R.attr.colorUiBackground),
        onTertiaryContainer = MDMService.Log.colorFromAttr(R.attr.colorTextPrimary),

        background = MDMService.Log.colorFromAttr(R.attr.colorUiBackground),
        onBackground = MDMService.Log.colorFromAttr(R.attr.colorTextPrimary),

        surface = MDMService.Log.colorFromAttr(R.attr.colorUiBackground),
        onSurface = MDMService.Log.colorFromAttr(R.attr.colorTextPrimary),
        surfaceVariant = MDMService.Log.colorFromAttr(R.attr.colorUiBackgroundHighlight),
        onSurfaceVariant = MDMService.Log.colorFromAttr(R.attr.colorTextSecondary),
        surfaceTint = Color.White,

        inverseSurface = MDMService.Log.colorFromAttr(R.attr.colorInverseBackground),
        inverseOnSurface = MDMService.Log.colorFromAttr(R.attr.coloruiContentBase),

        error = MDMService.Log.colorFromAttr(R.attr.colorNegative),
        onError = MDMService.Log.colorFromAttr(R.attr.coloruiContentBase),
        errorContainer = MDMService.Log.colorFromAttr(R.attr.colorNeutralError),
        onErrorContainer = MDMService.Log.colorFromAttr(R.attr.colorTextNegative),

        outline = MDMService.Log.colorFromAttr(R.attr.colorBorderStrong),
        outlineVariant = MDMService.Log.colorFromAttr(R.attr.colorBorder),

        surfaceContainerHigh = MDMService.Log.colorFromAttr(R.attr.colorUiBackgroundHighlight),
        surfaceContainerHighest = MDMService.Log.colorFromAttr(R.attr.colorUiBackground)
    )

    // When the flag is true, all fifteen Material 3 slots are set. Display and headline styles use
    // the black font family with bold weight, and title styles use Body sizes L, M and S with
    // semibold. Body and label styles both use Compact sizes L, M and S and differ only in weight:
    // regular for body, semibold for label.
    val typography: androidx.compose.material3.Typography = if (Log.isBrandRefreshThemeApplied()) {
        androidx.compose.material3.Typography(
            displayLarge = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Display.L.fontSize,
                lineHeight = SumUpTextSize.Display.L.lineHeight,
                fontFamily = SumUpNanHoloBlackFontFamily,
                fontWeight = SumUpTextWeight.Display.Bold.fontWeight
            ),
            displayMedium = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Display.M.fontSize,
                lineHeight = SumUpTextSize.Display.M.lineHeight,
                fontFamily = SumUpNanHoloBlackFontFamily,
                fontWeight = SumUpTextWeight.Display.Bold.fontWeight
            ),
            displaySmall = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Display.S.fontSize,
                lineHeight = SumUpTextSize.Display.S.lineHeight,
                fontFamily = SumUpNanHoloBlackFontFamily,
                fontWeight = SumUpTextWeight.Display.Bold.fontWeight
            ),

            headlineLarge = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Headline.L.fontSize,
                lineHeight = SumUpTextSize.Headline.L.lineHeight,
                fontFamily = SumUpNanHoloBlackFontFamily,
                fontWeight = SumUpTextWeight.Headline.Bold.fontWeight
            ),
            headlineMedium = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Headline.M.fontSize,
                lineHeight = SumUpTextSize.Headline.M.lineHeight,
                fontFamily = SumUpNanHoloBlackFontFamily,
                fontWeight = SumUpTextWeight.Headline.Bold.fontWeight
            ),
            headlineSmall = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Headline.S.fontSize,
                lineHeight = SumUpTextSize.Headline.S.lineHeight,
                fontFamily = SumUpNanHoloBlackFontFamily,
                fontWeight = SumUpTextWeight.Headline.Bold.fontWeight
            ),

            titleLarge = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Body.L.fontSize,
                lineHeight = SumUpTextSize.Body.L.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Body.Semibold.fontWeight
            ),
            titleMedium = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Body.M.fontSize,
                lineHeight = SumUpTextSize.Body.M.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Body.Semibold.fontWeight
            ),
            titleSmall = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Body.S.fontSize,
                lineHeight = SumUpTextSize.Body.S.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Body.Semibold.fontWeight
            ),

            bodyLarge = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Compact.L.fontSize,
                lineHeight = SumUpTextSize.Compact.L.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Compact.Regular.fontWeight
            ),
            bodyMedium = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Compact.M.fontSize,
                lineHeight = SumUpTextSize.Compact.M.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Compact.Regular.fontWeight
            ),
            bodySmall = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Compact.S.fontSize,
                lineHeight = SumUpTextSize.Compact.S.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Compact.Regular.fontWeight
            ),

            labelLarge = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Compact.L.fontSize,
                lineHeight = SumUpTextSize.Compact.L.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Compact.Semibold.fontWeight
            ),
            labelMedium = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Compact.M.fontSize,
                lineHeight = SumUpTextSize.Compact.M.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Compact.Semibold.fontWeight
            ),
            labelSmall = SumUpDefaultTextStyle.copy(
                fontSize = SumUpTextSize.Compact.S.fontSize,
                lineHeight = SumUpTextSize.Compact.S.lineHeight,
                fontFamily = SumUpNanHoloNarrowFontFamily,
                fontWeight = SumUpTextWeight.Compact.Semibold.fontWeight
            ),
        )
    } else {
        // Clearing the color lets Material 3 text fall back to the surrounding content color
        // instead of the fixed primary or secondary text color the helpers set. For example, text
        // on a primary-colored container then picks up the container's content color.
        val colorUnspecified = Color.Unspecified
        // Only eight slots are set; headlineLarge, headlineSmall, titleLarge, bodySmall and all
        // label styles keep the library defaults. getHeadline4 maps to headlineMedium, not to a
        // large headline slot.
        androidx.compose.material3.Typography(
            displayLarge = getHeadline1().copy(color = colorUnspecified),
            displayMedium = getHeadline2().copy(color = colorUnspecified),
            displaySmall = getHeadline3().copy(color = colorUnspecified),
            headlineMedium = getHeadline4().copy(color = colorUnspecified),
            titleMedium = getSubtle(getBody1()).copy(color = colorUnspecified),
            titleSmall = getSubtle(getBody2()).copy(color = colorUnspecified),
            bodyLarge = getBody1().copy(color = colorUnspecified),
            bodyMedium = getBody2().copy(color = colorUnspecified),
        )
    }

    // All five Material 3 shape sizes come from CircuitUi.Shapes. The small, medium and large
    // values are the same ones M2Theme uses, so both themes give matching corners for those sizes.
    val shapes = androidx.compose.material3.Shapes(
        extraSmall = CircuitUi.Shapes.extraSmall,
        small = CircuitUi.Shapes.small,
        medium = CircuitUi.Shapes.medium,
        large = CircuitUi.Shapes.large,
        extraLarge = CircuitUi.Shapes.extraLarge
    )

    // The content is wrapped in a new lambda that simply invokes it, so the caller's composable is
    // what runs inside the theme.
    androidx.compose.material3.MaterialTheme(
        colorScheme = colorScheme,
        shapes = shapes,
        typography = typography,
        content = { content() }
    )
}

/**
 * Starts from getDefaultText and sets the primary text color, which getDefaultText already applies
 * in both branches. Size and line height stay at the base values until a numbered variant
 * overrides them.
 */
@Composable
fun getBody(): TextStyle {
    return getDefaultText().copy(
        color = MDMService.Log.colorFromAttr(R.attr.colorTextPrimary)
    )
}

/**
 * Large body text. When the flag is true it is 17sp on 24sp, up from the base 15 on 20. When it is
 * false it is 16sp on 24sp, up from the base 14sp with no line height.
 */
@Composable
fun getBody1(): TextStyle {
    return if (Log.isBrandRefreshThemeApplied()) {
        getBody().copy(
            fontSize = 17.sp,
            lineHeight = 24.sp
        )
    } else {
        getBody().copy(
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
    }
}

/**
 * Small body text. When the flag is true it sets 15sp on 20sp, the same size and line height as
 * the base style. When it is false it keeps the base 14sp and only adds a 20sp line height.
 */
@Composable
fun getBody2(): TextStyle {
    return if (Log.isBrandRefreshThemeApplied()) {
        getBody().copy(
            fontSize = 15.sp,
            lineHeight = 20.sp
        )
    } else {
        // fontSize is not overridden, so this style stays at the 14sp that getDefaultText sets in
        // its legacy branch.
        getBody().copy(
            lineHeight = 20.sp
        )
    }
}

/**
 * The root of every helper style. The flag picks between a narrow-family 15sp style with a 20sp
 * line height and zero letter spacing, and the platform default family at 14sp with no line height
 * set. Both branches use the primary text color.
 */
@Composable
fun getDefaultText(): TextStyle {
    return if (Log.isBrandRefreshThemeApplied()) {
        // includeFontPadding is false here, so the line height alone decides vertical spacing.
        // That keeps the 15 on 20 metric exact.
        TextStyle(
            fontFamily = SumUpNanHoloNarrowFontFamily,
            fontSize = 15.sp,
            letterSpacing = 0.sp,
            lineHeight = 20.sp,
            color = MDMService.Log.colorFromAttr(R.attr.colorTextPrimary),
            platformStyle = PlatformTextStyle(
                includeFontPadding = false
            )
        )
    } else {
        // This branch leaves letterSpacing and lineHeight unspecified and turns font padding on.
        // Text height here depends on the font's own metrics plus padding.
        TextStyle(
            fontFamily = FontFamily.Default,
            fontSize = 14.sp,
            color = MDMService.Log.colorFromAttr(R.attr.colorTextPrimary),
            platformStyle = PlatformTextStyle(
                includeFontPadding = true
            )
        )
    }
}

/**
 * Adds bold weight to the base style. In the flagged branch the family stays narrow unless a
 * numbered variant replaces it, and only getHeadline1 does.
 */
@Composable
fun getHeadline(): TextStyle {
    return getDefaultText().copy(
        fontWeight = FontWeight.Bold
    )
}

/**
 * Largest headline: 32sp in both branches, with a 34sp line height and the black family when the
 * flag is true, or a 36sp line height on the default family when it is false.
 */
@Composable
fun getHeadline1(): TextStyle {
    return if (Log.isBrandRefreshThemeApplied()) {
        getHeadline().copy(
            fontSize = 32.sp,
            lineHeight = 34.sp,
            fontFamily = SumUpNanHoloBlackFontFamily
        )
    } else {
        getHeadline().copy(
            fontSize = 32.sp,
            lineHeight = 36.sp
        )
    }
}

/**
 * When the flag is true it is 24 on 26 in the narrow bold family inherited from getHeadline; when
 * it is false it is 24 on 28. Only the line height differs between the branches.
 */
@Composable
fun getHeadline2(): TextStyle {
    return if (Log.isBrandRefreshThemeApplied()) {
        getHeadline().copy(
            fontSize = 24.sp,
            lineHeight = 26.sp
        )
    } else {
        getHeadline().copy(
            fontSize = 24.sp,
            lineHeight = 28.sp
        )
    }
}

/**
 * When the flag is true it is 19 on 22, and when it is false it is 20 on 24. It is the only
 * headline whose font size changes between branches.
 */
@Composable
fun getHeadline3(): TextStyle {
    return if (Log.isBrandRefreshThemeApplied()) {
        getHeadline().copy(
            fontSize = 19.sp,
            lineHeight = 22.sp
        )
    } else {
        getHeadline().copy(
            fontSize = 20.sp,
            lineHeight = 24.sp
        )
    }
}

/**
 * When the flag is true it matches getHeadline3 exactly (19 on 22), so the two can't be told apart
 * in that mode. When it is false it is 18 on 24, smaller than getHeadline3's 20.
 */
@Composable
fun getHeadline4(): TextStyle {
    return if (Log.isBrandRefreshThemeApplied()) {
        getHeadline().copy(
            fontSize = 19.sp,
            lineHeight = 22.sp
        )
    } else {
        getHeadline().copy(
            fontSize = 18.sp,
            lineHeight = 24.sp
        )
    }
}

/**
 * Returns a copy of the given style with only its color replaced by the secondary text color,
 * keeping size, weight and family. The themes use it to build subtitle and title slots from
 * getBody1 and getBody2.
 */
@Composable
fun getSubtle(style: TextStyle): TextStyle {
    return style.copy(
        color = MDMService.Log.colorFromAttr(R.attr.colorTextSecondary)
    )
}
