/*
 * Defines a string constant visible only inside this source file.
 */
package com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin

private val SCREEN_NAME_FOR_LOGS: String = "sso_login"
