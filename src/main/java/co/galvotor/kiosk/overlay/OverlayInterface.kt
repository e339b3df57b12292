/*
 * Base for overlays placed inside an anchor view group. show adds a tagged root FrameLayout to the
 * anchor. When the root attaches, onRootViewAvailable adds a themed, tagged CoordinatorLayout
 * beside it, and that container's attachment calls the subclass's containerAttached. hide finds
 * both views by tag under the remembered anchor and detaches them.
 */
package co.galvotor.kiosk.overlay

import android.content.Context
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout

import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.CurrentActivity

abstract class OverlayInterface(val context: Context, private val anchor: ViewGroup? = null) {

    /**
     * The anchor show actually used, kept so hide searches the same tree. It stays null before
     * show runs, or when no anchor was given and no current activity is found; then show and hide
     * do nothing.
     */
    private var _anchor: ViewGroup? = null

    private fun createDefaultLayoutParams(type: Int, windowToken: IBinder? = null): WindowManager.LayoutParams {
        val layoutParams = WindowManager.LayoutParams()

        layoutParams.format = PixelFormat.TRANSLUCENT
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.getAbsoluteGravity(Gravity.CENTER, 0)
        // addView accepts these parameters because WindowManager.LayoutParams extends
        // ViewGroup.LayoutParams. The MATCH_PARENT size makes each view cover the anchor.
        layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)

        layoutParams.type = type

        if (windowToken != null) {
            layoutParams.token = windowToken
        }

        return layoutParams
    }

    abstract fun containerAttached(rootView: View, container: CoordinatorLayout)

    fun hide() {
        // findViewWithTag returns the first matching view in the anchor's tree. A view that is not
        // found is skipped.
        val rootView = _anchor?.findViewWithTag<FrameLayout>("overlay_root_view")
        val containerView = _anchor?.findViewWithTag<CoordinatorLayout>("overlay_container_view")

        if (rootView != null) {
            (rootView.parent as? ViewGroup)?.removeView(rootView)
        }

        if (containerView != null) {
            (containerView.parent as? ViewGroup)?.removeView(containerView)
        }
    }

    fun onRootViewAvailable(rootView: FrameLayout) {
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme_SnackbarWrapper)

        val containerView = object : CoordinatorLayout(contextThemeWrapper, null) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                containerAttached(rootView, this)
            }
        }

        containerView.tag = "overlay_container_view"
        // The container goes into the anchor next to the root view, not inside it.
        _anchor?.addView(containerView, createDefaultLayoutParams(WindowManager.LayoutParams.FIRST_SUB_WINDOW, rootView.windowToken))
    }

    fun show() {
        val layoutParams = createDefaultLayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)

        val rootView = object : FrameLayout(context) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                // Being clickable lets the root view consume touches that would otherwise reach
                // views beneath it in the anchor.
                isClickable = true
                onRootViewAvailable(this)
            }
        }

        rootView.tag = "overlay_root_view"

        _anchor = anchor ?: CurrentActivity.get()?.window?.decorView as ViewGroup?
        _anchor?.addView(rootView, layoutParams)
    }
}
