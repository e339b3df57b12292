/*
 * Builds the Compose font families and base text style for the design system's typography. One
 * variable Roboto Flex resource is registered six times, once per weight and upright/italic pair.
 * Each registration takes its declared weight and its weight axis from the same SumUpFontConfig
 * weight, so font matching and drawn thickness agree. Two NanHolo families map several standard
 * weights onto a few static files. SumUpDefaultTextStyle sets spacing behaviour only, and no font.
 */
package com.fenvevo.designlib.circuitui.compose.typography

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import com.fenvevo.designlib.circuitui.R

/**
 * Each .value feeds both FontWeight, which throws IllegalArgumentException outside 1 to 1000, and
 * the variable font's weight axis.
 */
private val minThickness = SumUpFontConfig.Weight.Regular

/**
 * Compose matches a requested FontWeight against the weight declared on a Font. The weight axis in
 * the settings below is what the variable font actually draws, so both read the same value.
 */
private val regularWeight = FontWeight(minThickness.value)
/**
 * The eight named axis tags carry identical fixed values in all six settings lists here. Changing
 * a value in only one list makes that weight or style differ in shape beyond weight and slant.
 */
private val settings = FontVariation.Settings(
    FontVariation.width(),
    FontVariation.grade(),
    FontVariation.weight(minThickness.value),
    FontVariation.Setting(name = "xopq", value = 112F),
    FontVariation.Setting(name = "yopq", value = 89F),
    FontVariation.Setting(name = "xtra", value = 468F),
    FontVariation.Setting(name = "ytuc", value = 707F),
    FontVariation.Setting(name = "ytlc", value = 532F),
    FontVariation.Setting(name = "ytas", value = 750F),
    FontVariation.Setting(name = "ytde", value = -195F),
    FontVariation.Setting(name = "ytfi", value = 738F),
)

/**
 * This holds the same value as regularWeight. The italic entry is told apart by FontStyle.Italic,
 * not by weight.
 */
private val regularWeightIt = FontWeight(minThickness.value)
/**
 * This differs from settings only by the added slant axis.
 */
private val settingsIt = FontVariation.Settings(
    FontVariation.width(),
    FontVariation.grade(),
    FontVariation.slant(),
    FontVariation.weight(minThickness.value),
    FontVariation.Setting(name = "xopq", value = 112F),
    FontVariation.Setting(name = "yopq", value = 89F),
    FontVariation.Setting(name = "xtra", value = 468F),
    FontVariation.Setting(name = "ytuc", value = 707F),
    FontVariation.Setting(name = "ytlc", value = 532F),
    FontVariation.Setting(name = "ytas", value = 750F),
    FontVariation.Setting(name = "ytde", value = -195F),
    FontVariation.Setting(name = "ytfi", value = 738F),
)

/**
 * The Roboto semibold pair and the NanHolo narrow medium file use this semibold weight.
 */
private val semiBoldThickness = SumUpFontConfig.Weight.Semibold

private val semiBoldWeight = FontWeight(semiBoldThickness.value)
private val semiBoldSettings = FontVariation.Settings(
    FontVariation.width(),
    FontVariation.grade(),
    FontVariation.weight(semiBoldThickness.value),
    FontVariation.Setting(name = "xopq", value = 112F),
    FontVariation.Setting(name = "yopq", value = 89F),
    FontVariation.Setting(name = "xtra", value = 468F),
    FontVariation.Setting(name = "ytuc", value = 707F),
    FontVariation.Setting(name = "ytlc", value = 532F),
    FontVariation.Setting(name = "ytas", value = 750F),
    FontVariation.Setting(name = "ytde", value = -195F),
    FontVariation.Setting(name = "ytfi", value = 738F),
)

/**
 * This has the same value as semiBoldWeight, and semiBoldSettingsIt adds only slant.
 */
private val semiBoldWeightIt = FontWeight(semiBoldThickness.value)
private val semiBoldSettingsIt = FontVariation.Settings(
    FontVariation.width(),
    FontVariation.grade(),
    FontVariation.slant(),
    FontVariation.weight(semiBoldThickness.value),
    FontVariation.Setting(name = "xopq", value = 112F),
    FontVariation.Setting(name = "yopq", value = 89F),
    FontVariation.Setting(name = "xtra", value = 468F),
    FontVariation.Setting(name = "ytuc", value = 707F),
    FontVariation.Setting(name = "ytlc", value = 532F),
    FontVariation.Setting(name = "ytas", value = 750F),
    FontVariation.Setting(name = "ytde", value = -195F),
    FontVariation.Setting(name = "ytfi", value = 738F),
)

/**
 * The Roboto bold pair and the first entry of both NanHolo families share this bold weight.
 */
private val boldThickness = SumUpFontConfig.Weight.Bold
private val boldWeight = FontWeight(boldThickness.value)
private val boldSettings = FontVariation.Settings(
    FontVariation.width(),
    FontVariation.grade(),
    FontVariation.weight(boldThickness.value),
    FontVariation.Setting(name = "xopq", value = 112F),
    FontVariation.Setting(name = "yopq", value = 89F),
    FontVariation.Setting(name = "xtra", value = 468F),
    FontVariation.Setting(name = "ytuc", value = 707F),
    FontVariation.Setting(name = "ytlc", value = 532F),
    FontVariation.Setting(name = "ytas", value = 750F),
    FontVariation.Setting(name = "ytde", value = -195F),
    FontVariation.Setting(name = "ytfi", value = 738F),
)

/**
 * This has the same value as boldWeight, and boldItSettings differs from boldSettings only by the
 * slant axis.
 */
private val boldItWeight = FontWeight(boldThickness.value)
private val boldItSettings = FontVariation.Settings(
    FontVariation.width(),
    FontVariation.grade(),
    FontVariation.slant(),
    FontVariation.weight(boldThickness.value),
    FontVariation.Setting(name = "xopq", value = 112F),
    FontVariation.Setting(name = "yopq", value = 89F),
    FontVariation.Setting(name = "xtra", value = 468F),
    FontVariation.Setting(name = "ytuc", value = 707F),
    FontVariation.Setting(name = "ytlc", value = 532F),
    FontVariation.Setting(name = "ytas", value = 750F),
    FontVariation.Setting(name = "ytde", value = -195F),
    FontVariation.Setting(name = "ytfi", value = 738F),
)

// All Roboto styles come from one variable font resource, shaped by the variation settings
private val SumUpRobotoFonts = listOf(
    Font(
        resId = R.font.roboto_flex,
        weight = regularWeight,
        style = FontStyle.Normal,
        variationSettings = settings
    ),
    Font(
        resId = R.font.roboto_flex,
        weight = regularWeightIt,
        style = FontStyle.Italic,
        variationSettings = settingsIt
    ),
    Font(
        resId = R.font.roboto_flex,
        weight = semiBoldWeight,
        style = FontStyle.Normal,
        variationSettings = semiBoldSettings
    ),
    Font(
        resId = R.font.roboto_flex,
        weight = semiBoldWeightIt,
        style = FontStyle.Italic,
        variationSettings = semiBoldSettingsIt
    ),
    Font(
        resId = R.font.roboto_flex,
        weight = boldWeight,
        style = FontStyle.Normal,
        variationSettings = boldSettings
    ),
    Font(
        resId = R.font.roboto_flex,
        weight = boldItWeight,
        style = FontStyle.Italic,
        variationSettings = boldItSettings
    ),
)

/**
 * Six fonts make up this family: three weights, each upright and italic. Compose's font matching
 * resolves a requested weight that is not listed to one of these entries.
 */
val SumUpRobotoFontFamily = FontFamily(SumUpRobotoFonts)

/**
 * Three static files cover ten entries. The regular file answers the config regular weight, Light
 * and Normal. The medium file answers the config semibold weight, Medium and SemiBold. The bold
 * file answers the config bold weight and Bold through Black. For example, FontWeight.SemiBold
 * (600) picks nanholo_narrow_medium. No entry sets a style, so all are upright.
 */
private val SumUpNanHoloNarrowFonts = listOf(
    Font(
        resId = R.font.nanholo_narrow_regular,
        weight = FontWeight(minThickness.value)
    ),
    Font(
        resId = R.font.nanholo_narrow_regular,
        weight = FontWeight.Light
    ),
    Font(
        resId = R.font.nanholo_narrow_regular,
        weight = FontWeight.Normal
    ),
    Font(
        resId = R.font.nanholo_narrow_medium,
        weight = FontWeight(semiBoldThickness.value)
    ),
    Font(
        resId = R.font.nanholo_narrow_medium,
        weight = FontWeight.Medium
    ),
    Font(
        resId = R.font.nanholo_narrow_medium,
        weight = FontWeight.SemiBold
    ),
    Font(
        resId = R.font.nanholo_narrow_bold,
        weight = FontWeight(boldThickness.value)
    ),
    Font(
        resId = R.font.nanholo_narrow_bold,
        weight = FontWeight.Bold
    ),
    Font(
        resId = R.font.nanholo_narrow_bold,
        weight = FontWeight.ExtraBold
    ),
    Font(
        resId = R.font.nanholo_narrow_bold,
        weight = FontWeight.Black
    ),
)

val SumUpNanHoloNarrowFontFamily = FontFamily(SumUpNanHoloNarrowFonts)

/**
 * Every entry points at the same bold file, so all five weights render identical glyphs. The
 * weight only decides whether a request matches an entry directly.
 */
private val SumUpNanHoloBlackFonts = listOf(
    Font(
        resId = R.font.nanholo_black_bold,
        weight = FontWeight(boldThickness.value)
    ),
    Font(
        resId = R.font.nanholo_black_bold,
        weight = FontWeight.Medium
    ),
    Font(
        resId = R.font.nanholo_black_bold,
        weight = FontWeight.Bold
    ),
    Font(
        resId = R.font.nanholo_black_bold,
        weight = FontWeight.ExtraBold
    ),
    Font(
        resId = R.font.nanholo_black_bold,
        weight = FontWeight.Black
    ),
)

val SumUpNanHoloBlackFontFamily = FontFamily(SumUpNanHoloBlackFonts)

/**
 * Turning off includeFontPadding drops the extra platform font padding, so height comes from font
 * metrics and line height alone. The LineHeightStyle centers glyphs in each line, and Trim.None
 * keeps the added space above the first line and below the last. It only takes effect when a
 * lineHeight is set, which this style does not do.
 */
val SumUpDefaultTextStyle =
    TextStyle(
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )
