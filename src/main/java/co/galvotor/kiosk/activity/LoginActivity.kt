/*
 * Every resume launches PreloadingActivity; this activity is never finished here, so coming back
 * to it launches preloading again.
 */
package co.galvotor.kiosk.activity

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import co.galvotor.kiosk.activity.loading.PreloadingActivity

class LoginActivity : AppCompatActivity() {
    public override fun onResume() {
        super.onResume()

        startActivity(Intent(this, PreloadingActivity::class.java))
    }
}
