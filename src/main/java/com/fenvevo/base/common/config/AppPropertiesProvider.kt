/*
 * Bundles a Context with a ConfigProvider into one injectable dependency.
 */
package com.fenvevo.base.common.config

import android.content.Context

import javax.inject.Inject

public class AppPropertiesProvider @Inject constructor(
  public val context: Context,
  public val configProvider: ConfigProvider
)
