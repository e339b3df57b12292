/*
 * Derives the build and product flavor by substring checks on the application id, and exposes
 * device facts such as tablet and Register+ detection plus a writable background flag.
 */
package com.fenvevo.core.system.config

import android.content.Context
import android.os.Build

import javax.inject.Inject

class AppConfigProvider @Inject constructor(private val buildConfiguration: BuildConfiguration, context: Context) : ConfigProvider {

    override val buildFlavor: BuildFlavor
        get() = when {
            buildConfiguration.applicationId.contains("dev0") -> {
                BuildFlavor.Dev0
            }

            buildConfiguration.applicationId.contains("kiwi") -> {
                BuildFlavor.Kiwi
            }

            buildConfiguration.applicationId.contains("dodo") -> {
                BuildFlavor.Dodo
            }

            buildConfiguration.applicationId.contains("phoenix") -> {
                BuildFlavor.Phoenix
            }

            buildConfiguration.applicationId.contains("alpha") -> {
                BuildFlavor.Alpha
            }

            else -> {
                BuildFlavor.Production
            }
        }

    override val productFlavor: ProductFlavor
        get() = when {
            buildConfiguration.applicationId.contains("register") -> {
                ProductFlavor.Register
            }

            buildConfiguration.applicationId.contains("terminal") -> {
                ProductFlavor.Terminal
            }

            buildConfiguration.applicationId.contains("adyen") -> {
                ProductFlavor.Adyen
            }

            else -> {
                ProductFlavor.SuperApp
            }
        }

    override val isRegisterApp: Boolean
        get() {
            return productFlavor == ProductFlavor.Register
        }

    /**
     * Plain stored value starting at false; nothing in this class changes it.
     */
    override var isAppInBackground = false

    override val isTablet = context.resources.getBoolean(R.bool.isTablet)
    /**
     * Evaluated once at construction, unlike the flavor getters that recompute on every read; true
     * only for the Register product on a device whose model is one of the two spellings.
     */
    override val isRegisterPlus =
        isRegisterApp && (Build.MODEL == "Register+" || Build.MODEL == "RegisterPlus")

}
