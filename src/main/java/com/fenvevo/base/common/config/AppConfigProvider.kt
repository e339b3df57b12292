/*
 * Reads tablet mode from a boolean resource once, at construction. Product and build flavors come
 * from substring checks on the application ID, each falling back to SuperApp or Production when
 * nothing matches. isRegisterApp reuses the product check.
 */
package com.fenvevo.base.common.config

import android.content.Context

import javax.inject.Inject

public class AppConfigProvider @Inject constructor(
  private val buildConfiguration: BuildConfiguration,
  context: Context,
) : ConfigProvider {
  public override val isTablet: Boolean = context.resources.getBoolean(R.bool.isTablet)

  public override var isAppInBackground: Boolean = false

  public override fun getProductFlavor(): ProductFlavor {
    val appId = buildConfiguration.applicationID
    // The first match wins and matching is case-sensitive, so an ID containing both "terminal" and
    // "adyen" yields Terminal, and "Register" falls through to SuperApp.
    return when {
      appId.contains("register") -> ProductFlavor.Register
      appId.contains("terminal") -> ProductFlavor.Terminal
      appId.contains("adyen") -> ProductFlavor.Adyen
      else -> ProductFlavor.SuperApp
    }
  }

  public override fun getBuildFlavor(): BuildFlavor {
    val appId = buildConfiguration.applicationID
    // Same first-match order: an ID containing "dev0" and "alpha" yields Dev0.
    return when {
      appId.contains("dev0") -> BuildFlavor.Dev0
      appId.contains("kiwi") -> BuildFlavor.Kiwi
      appId.contains("dodo") -> BuildFlavor.Dodo
      appId.contains("phoenix") -> BuildFlavor.Phoenix
      appId.contains("alpha") -> BuildFlavor.Alpha
      else -> BuildFlavor.Production
    }
  }

  public override fun isRegisterApp(): Boolean = getProductFlavor() == ProductFlavor.Register
}
