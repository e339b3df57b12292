/*
 * On resume, returns result code 1 with a result-code extra of 1 and a login success message, then
 * finishes at once.
 */
package co.galvotor.kiosk.terminal

import android.app.Activity
import android.content.Intent

class RespondAtOnceActivity: Activity() {
  override fun onResume() {
    super.onResume()
    val resultIntent = Intent()
    resultIntent.putExtra("smp-result-code", 1)
    resultIntent.putExtra("smp-message", "Login successful")
    setResult(1, resultIntent)
    finish()
  }
}
