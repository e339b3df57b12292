package com.stripe.core.accessibility

/** Accessibility exceptions */
sealed class AccessibilityException : Exception() {

  /** Error occurred during the use of Accessibility mode */
  data class AccessibilityError(val error: AccessibilityResult) : AccessibilityException()

  /** Accessibility service is not connected */
  object AccessibilityServiceNotConnected : AccessibilityException()

  /** Accessibility service is connected to another process */
  object AccessibilityServiceInUseByOtherProcess : AccessibilityException()

  /** Accessibility service is not installed */
  object AccessibilityServiceNotInstalled : AccessibilityException()
}
