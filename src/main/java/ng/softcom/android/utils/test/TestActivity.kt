/*
 * Hosts a single screen whose only work is inflating the activity_test layout.
 */
package ng.softcom.android.utils.test

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class TestActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
    }
}
