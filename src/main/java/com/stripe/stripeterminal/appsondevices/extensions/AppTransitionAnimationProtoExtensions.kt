/*
 * Converts the external transition-animation setting into its proto message. The message either
 * marks the system default or names enter and exit animation resources under the app's package.
 * Preset and Custom both go through customProtoOrFallback, which turns resource ids into entry
 * names with toResName. A failed lookup there is rethrown in debuggable apps and otherwise becomes
 * the system default.
 */
package com.stripe.stripeterminal.appsondevices.extensions

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.api.sdk.AppTransitionAnimation
import com.stripe.stripeterminal.external.models.AppTransitionAnimation as ExternalAppTransitionAnimation

/**
 * Preset values are first mapped to this library's own R.anim ids, so both non-default branches
 * end in the same id-to-name conversion.
 */
internal fun ExternalAppTransitionAnimation.toProto(
    context: Context,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
): AppTransitionAnimation =
    when (this) {
        is ExternalAppTransitionAnimation.SystemDefault -> systemDefaultProto()
        is ExternalAppTransitionAnimation.Preset -> customProtoOrFallback(context, logger, this.preset.getEnterAnim(), this.preset.getExitAnim())
        is ExternalAppTransitionAnimation.Custom -> customProtoOrFallback(context, logger, this.enterAnim, this.exitAnim)
    }

private fun systemDefaultProto(): AppTransitionAnimation = AppTransitionAnimation(system_default = AppTransitionAnimation.SystemDefault())

private fun customProtoOrFallback(
    context: Context,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    enterAnim: Int,
    exitAnim: Int,
): AppTransitionAnimation =
    try {
        // The message carries entry names plus context.packageName rather than numeric ids; an id
        // of 0 on either side yields an empty name for that side only.
        AppTransitionAnimation(
            custom =
                AppTransitionAnimation.Custom(
                    package_name = context.packageName,
                    enter_anim_name = enterAnim.toResName(context),
                    exit_anim_name = exitAnim.toResName(context),
                ),
        )
    } catch (e: Resources.NotFoundException) {
        // Debuggable builds surface the missing resource instead of falling back
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) throw e
        // Both raw ids are logged, since the message text does not say which of the two failed to
        // resolve.
        logger.w(
            "Failed to resolve animation resource; falling back to system default",
            "enterAnim" to enterAnim,
            "exitAnim" to exitAnim,
        )
        systemDefaultProto()
    }

// A resource id of 0 means no animation and maps to an empty name
private fun Int.toResName(context: Context): String =
    if (this == 0) {
        ""
    } else {
        // Throws Resources.NotFoundException for an id the app's resources lack, which
        // customProtoOrFallback catches.
        context.resources.getResourceEntryName(this)
    }
