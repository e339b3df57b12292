/*
 * Shows an overlay message inside the activity's content frame. make builds an instance, and
 * setType picks which of three layouts show inflates. show then adds that layout to
 * android.R.id.content and keeps it in view. hide, whether called directly, by the action button
 * or by the delayed timer, removes it and clears view, so the same instance can be shown again.
 */
package co.galvotor.kiosk.notification

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import co.galvotor.kiosk.databinding.NotificationErrorBinding
import co.galvotor.kiosk.databinding.NotificationNetworkBinding
import co.galvotor.kiosk.databinding.NotificationSuccessBinding

/**
 * A message laid over the activity's content, in the style of its type. It hides itself after a
 * few seconds unless it is indefinite; its action, if any, hides it and then runs.
 */
class Notification private constructor(
    private val activity: Activity,
    private val text: CharSequence,
    private val indefinite: Boolean,
    private val actionText: CharSequence?,
    private val action: (() -> Unit)?,
) {
    enum class Type {
        SUCCESS,
        ERROR,
        NETWORK,
    }

    /**
     * SUCCESS is used when setType is not called before show. Changing the type while shown has no
     * effect until the next show.
     */
    private var type = Type.SUCCESS
    private var view: View? = null

    fun setType(type: Type): Notification {
        this.type = type
        return this
    }

    /**
     * Must be called on the main thread. Showing one that is already shown does nothing.
     */
    fun show() {
        if (view != null) return
        // Returns without showing anything if the content frame is not found.
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val inflater = activity.layoutInflater
        // Each layout is inflated against content without attaching, so its layout params suit the
        // frame; addView below attaches it.
        val (root, message, button) = when (type) {
            Type.SUCCESS -> NotificationSuccessBinding.inflate(inflater, content, false)
                .let { Triple<View, TextView, Button>(it.root, it.message, it.action) }
            Type.ERROR -> NotificationErrorBinding.inflate(inflater, content, false)
                .let { Triple<View, TextView, Button>(it.root, it.message, it.action) }
            Type.NETWORK -> NotificationNetworkBinding.inflate(inflater, content, false)
                .let { Triple<View, TextView, Button>(it.root, it.message, it.action) }
        }
        bind(message, button)
        content.addView(root)
        view = root
        if (!indefinite) {
            // hide runs after 4000 ms. If the notification was already hidden by then, view is
            // null and the call does nothing.
            root.postDelayed({ hide() }, DURATION)
        }
    }

    private fun bind(message: TextView, button: Button) {
        message.text = text
        if (actionText == null) {
            // GONE also frees the space the button would take in the layout.
            button.visibility = View.GONE
        } else {
            button.text = actionText
            button.setOnClickListener {
                hide()
                action?.invoke()
            }
        }
    }

    fun hide() {
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        view = null
    }

    companion object {
        private const val DURATION = 4000L

        fun make(
            activity: Activity,
            text: CharSequence,
            indefinite: Boolean,
            actionText: CharSequence? = null,
            action: (() -> Unit)? = null,
        ) = Notification(activity, text, indefinite, actionText, action)
    }
}
