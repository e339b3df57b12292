/*
 * Tests under Robolectric that a KeyboardView attached to an email-type EditText appears when that
 * field takes focus, types the labels of clicked keys into it, and is GONE once focus moves to
 * another view.
 */
package co.galvotor.kiosk.view

import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardViewTest {

    /**
     * Walks the tree depth first and returns the clickable ViewGroup that directly holds a
     * TextView with exactly this label, not the TextView itself; a matching text inside a
     * non-clickable parent is passed over and the search goes on, and null means no key has the
     * label.
     */
    private fun keyLabelled(view: View, label: String): View? {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is TextView && child.text.toString() == label && view.isClickable) {
                    return view
                }
                keyLabelled(child, label)?.let { return it }
            }
        }
        return null
    }

    @Test
    fun typesAnEmailAddressIntoTheFocusedFieldAndHidesWhenFocusLeaves() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val email = EditText(activity).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        // A plain TextView cannot take focus, so without focusable-in-touch-mode the later
        // requestFocus would fail and focus would stay on the email field.
        val other = TextView(activity).apply { isFocusableInTouchMode = true }
        val keyboard = KeyboardView(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(email)
            addView(other)
            addView(keyboard)
        })
        keyboard.attachToInput(email)
        shadowOf(Looper.getMainLooper()).idle()

        email.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, keyboard.visibility)

        for (label in listOf("j", "o", "@", "x", ".com")) {
            keyLabelled(keyboard, label)!!.performClick()
        }
        assertEquals("jo@x.com", email.text.toString())

        other.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, keyboard.visibility)
    }
}
