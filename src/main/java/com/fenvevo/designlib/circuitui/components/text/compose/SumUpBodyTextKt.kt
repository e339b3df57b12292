/*
 * Provides the design library's text composables, each a thin wrapper that forwards its arguments
 * to material3 Text on top of SumUpDefaultTextStyle. Callers pick size and weight tokens from a
 * per-category type (Body, Compact, Display, Headline); the wrapper reads fontSize and lineHeight
 * from the size token, fontWeight from the weight token, and fontStyle plus textDecoration from
 * the decoration token. The font family is not a parameter: each call checks
 * Log.isBrandRefreshThemeApplied() and uses a NanHolo face when it returns true, Roboto otherwise.
 * Each category has a String and an AnnotatedString overload with otherwise identical bodies, so
 * an edit to one must be copied to its twin.
 */
package com.fenvevo.designlib.circuitui.components.text.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.fenvevo.android.logging.Log
import com.fenvevo.designlib.circuitui.compose.typography.SumUpDefaultTextStyle
import com.fenvevo.designlib.circuitui.compose.typography.SumUpNanHoloBlackFontFamily
import com.fenvevo.designlib.circuitui.compose.typography.SumUpNanHoloNarrowFontFamily
import com.fenvevo.designlib.circuitui.compose.typography.SumUpRobotoFontFamily
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextDecoration
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextSize
import com.fenvevo.designlib.circuitui.compose.typography.SumUpTextWeight

/**
 * Body text for plain strings, defaulting to size M and Regular weight; maxLines of Int.MAX_VALUE
 * means no line limit, and Clip overflow cuts text that exceeds the bounds instead of adding an
 * ellipsis.
 */
@Composable
public fun SumUpBodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    size: SumUpTextSize.Body = SumUpTextSize.Body.M,
    weight: SumUpTextWeight.Body = SumUpTextWeight.Body.Regular,
    decoration: SumUpTextDecoration = SumUpTextDecoration.None,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The explicit arguments override the matching fields of SumUpDefaultTextStyle, so the style
    // only supplies what is not set here; Color.Unspecified and a null textAlign leave those
    // values to the style and the surrounding content color.
    Text(
        text = text,
        style = SumUpDefaultTextStyle,
        modifier = modifier,
        color = color,
        fontSize = size.fontSize,
        fontStyle = decoration.fontStyle,
        fontWeight = weight.fontWeight,
        fontFamily = if (Log.isBrandRefreshThemeApplied()) SumUpNanHoloNarrowFontFamily else SumUpRobotoFontFamily,
        textDecoration = decoration.textDecoration,
        textAlign = textAlign,
        lineHeight = size.lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * AnnotatedString twin of the String body text, so spans in the text can carry their own styling
 * on top of the token values passed below.
 */
@Composable
public fun SumUpBodyText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    size: SumUpTextSize.Body = SumUpTextSize.Body.M,
    weight: SumUpTextWeight.Body = SumUpTextWeight.Body.Regular,
    decoration: SumUpTextDecoration = SumUpTextDecoration.None,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The brand check runs on every composition of this call, so the family can differ between two
    // renders if that call's result changes; body text uses the narrow face when it is true.
    Text(
        text = text,
        style = SumUpDefaultTextStyle,
        modifier = modifier,
        color = color,
        fontSize = size.fontSize,
        fontStyle = decoration.fontStyle,
        fontWeight = weight.fontWeight,
        fontFamily = if (Log.isBrandRefreshThemeApplied()) SumUpNanHoloNarrowFontFamily else SumUpRobotoFontFamily,
        textDecoration = decoration.textDecoration,
        textAlign = textAlign,
        lineHeight = size.lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * Compact text for plain strings; it differs from body text only in taking Compact size and weight
 * tokens, so the font size and line height come from the Compact scale while the font rules stay
 * the same.
 */
@Composable
public fun SumUpCompactText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    size: SumUpTextSize.Compact = SumUpTextSize.Compact.M,
    weight: SumUpTextWeight.Compact = SumUpTextWeight.Compact.Regular,
    decoration: SumUpTextDecoration = SumUpTextDecoration.None,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Same forwarding as body text, with the narrow face under the brand theme and Roboto
    // otherwise.
    Text(
        text = text,
        style = SumUpDefaultTextStyle,
        modifier = modifier,
        color = color,
        fontSize = size.fontSize,
        fontStyle = decoration.fontStyle,
        fontWeight = weight.fontWeight,
        fontFamily = if (Log.isBrandRefreshThemeApplied()) SumUpNanHoloNarrowFontFamily else SumUpRobotoFontFamily,
        textDecoration = decoration.textDecoration,
        textAlign = textAlign,
        lineHeight = size.lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * AnnotatedString twin of the String compact text; keep both parameter lists and defaults in step
 * so callers can switch text types without other changes.
 */
@Composable
public fun SumUpCompactText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    size: SumUpTextSize.Compact = SumUpTextSize.Compact.M,
    weight: SumUpTextWeight.Compact = SumUpTextWeight.Compact.Regular,
    decoration: SumUpTextDecoration = SumUpTextDecoration.None,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // fontStyle and textDecoration both come from the single decoration token, so one value can
    // set italics and underline or strikethrough together.
    Text(
        text = text,
        style = SumUpDefaultTextStyle,
        modifier = modifier,
        color = color,
        fontSize = size.fontSize,
        fontStyle = decoration.fontStyle,
        fontWeight = weight.fontWeight,
        fontFamily = if (Log.isBrandRefreshThemeApplied()) SumUpNanHoloNarrowFontFamily else SumUpRobotoFontFamily,
        textDecoration = decoration.textDecoration,
        textAlign = textAlign,
        lineHeight = size.lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * Display text for plain strings defaults to Bold weight rather than Regular, as it is meant for
 * large prominent figures.
 */
@Composable
public fun SumUpDisplayText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    size: SumUpTextSize.Display = SumUpTextSize.Display.M,
    weight: SumUpTextWeight.Display = SumUpTextWeight.Display.Bold,
    decoration: SumUpTextDecoration = SumUpTextDecoration.None,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Unlike body and compact text, display text switches to the black face, not the narrow one,
    // when the brand theme is applied.
    Text(
        text = text,
        style = SumUpDefaultTextStyle,
        modifier = modifier,
        color = color,
        fontSize = size.fontSize,
        fontStyle = decoration.fontStyle,
        fontWeight = weight.fontWeight,
        fontFamily = if (Log.isBrandRefreshThemeApplied()) SumUpNanHoloBlackFontFamily else SumUpRobotoFontFamily,
        textDecoration = decoration.textDecoration,
        textAlign = textAlign,
        lineHeight = size.lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * AnnotatedString twin of the String display text, with the same Bold default and the same
 * black-face rule.
 */
@Composable
public fun SumUpDisplayText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    size: SumUpTextSize.Display = SumUpTextSize.Display.M,
    weight: SumUpTextWeight.Display = SumUpTextWeight.Display.Bold,
    decoration: SumUpTextDecoration = SumUpTextDecoration.None,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // For example, Display.M with the brand theme applied renders in SumUpNanHoloBlackFontFamily
    // at the M token's fontSize and lineHeight; without the theme the same call falls back to
    // SumUpRobotoFontFamily.
    Text(
        text = text,
        style = SumUpDefaultTextStyle,
        modifier = modifier,
        color = color,
        fontSize = size.fontSize,
        fontStyle = decoration.fontStyle,
        fontWeight = weight.fontWeight,
        fontFamily = if (Log.isBrandRefreshThemeApplied()) SumUpNanHoloBlackFontFamily else SumUpRobotoFontFamily,
        textDecoration = decoration.textDecoration,
        textAlign = textAlign,
        lineHeight = size.lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * Headline text takes no weight parameter; its weight is fixed below, so callers control only
 * size, decoration and layout options.
 */
@Composable
public fun SumUpHeadlineText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    size: SumUpTextSize.Headline = SumUpTextSize.Headline.M,
    decoration: SumUpTextDecoration = SumUpTextDecoration.None,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // fontWeight is always the Headline Bold token regardless of size, which keeps every headline
    // at the same weight.
    Text(
        text = text,
        style = SumUpDefaultTextStyle,
        modifier = modifier,
        color = color,
        fontSize = size.fontSize,
        fontStyle = decoration.fontStyle,
        fontWeight = SumUpTextWeight.Headline.Bold.fontWeight,
        // Small and medium headlines use the narrow face, large ones the black face
        fontFamily = if (Log.isBrandRefreshThemeApplied()) {
            // Used as an expression, this when must cover every Headline size with no else branch,
            // so adding a new size to that type will not compile until it is given a family here.
            when (size) {
                SumUpTextSize.Headline.S, SumUpTextSize.Headline.M -> SumUpNanHoloNarrowFontFamily
                // For example, Headline.L under the brand theme gets the black face, while
                // Headline.S or the default M gets the narrow face.
                SumUpTextSize.Headline.L -> SumUpNanHoloBlackFontFamily
            }
        } else {
            // Without the brand theme every headline size shares Roboto, so the size split above
            // has no effect on the family.
            SumUpRobotoFontFamily
        },
        textDecoration = decoration.textDecoration,
        textAlign = textAlign,
        lineHeight = size.lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * AnnotatedString twin of the String headline text; its size-to-family mapping must be kept
 * identical to the one above.
 */
@Composable
public fun SumUpHeadlineText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    size: SumUpTextSize.Headline = SumUpTextSize.Headline.M,
    decoration: SumUpTextDecoration = SumUpTextDecoration.None,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Forwards to Text exactly like the String headline, with the weight fixed at Bold.
    Text(
        text = text,
        style = SumUpDefaultTextStyle,
        modifier = modifier,
        color = color,
        fontSize = size.fontSize,
        fontStyle = decoration.fontStyle,
        fontWeight = SumUpTextWeight.Headline.Bold.fontWeight,
        // Small and medium headlines use the narrow face, large ones the black face
        fontFamily = if (Log.isBrandRefreshThemeApplied()) {
            // Exhaustive over S, M and L for the same reason as in the String overload.
            when (size) {
                SumUpTextSize.Headline.S, SumUpTextSize.Headline.M -> SumUpNanHoloNarrowFontFamily
                SumUpTextSize.Headline.L -> SumUpNanHoloBlackFontFamily
            }
        } else {
            // Roboto is the only family used here when the theme check returns false.
            SumUpRobotoFontFamily
        },
        textDecoration = decoration.textDecoration,
        textAlign = textAlign,
        lineHeight = size.lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
    )
}
