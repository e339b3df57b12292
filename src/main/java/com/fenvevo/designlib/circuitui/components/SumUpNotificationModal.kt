/*
 * Base dialog for a notification modal. A subclass supplies the image, title, description, button
 * labels, layout variant and button callbacks through abstract properties. onCreateView picks one
 * of four layouts and removes the window title and background. onViewCreated then fills the views
 * and hides unused parts. It also registers scroll and layout listeners that show the bottom
 * divider only while more content lies below. Each button runs its callback and then dismisses the
 * dialog.
 */
package com.fenvevo.designlib.circuitui.components

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.fenvevo.designlib.circuitui.R
import com.fenvevo.designlib.circuitui.models.SingleActionModal
import com.fenvevo.designlib.circuitui.models.SumUpNotificationModalActionListener
import com.fenvevo.designlib.circuitui.models.SumUpNotificationModalType

abstract class SumUpNotificationModal : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The when is an expression over the enum, so a new modal type will not compile until it
        // gets a layout branch here.
        val layoutRes = when (notificationModalType) {
            SumUpNotificationModalType.HORIZONTAL -> R.layout.dialog_sumup_notification_modal_horizontal
            SumUpNotificationModalType.VERTICAL -> R.layout.dialog_sumup_notification_modal_vertical
            SumUpNotificationModalType.HORIZONTAL_DESTRUCTIVE -> R.layout.dialog_sumup_notification_modal_horizontal_destructive
            SumUpNotificationModalType.VERTICAL_DESTRUCTIVE -> R.layout.dialog_sumup_notification_modal_vertical_destructive
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window features must be requested before the dialog's content is set, so this belongs
        // here rather than in onViewCreated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(layoutRes, container)
    }

    override fun onDestroyView() {
        // Fires the global-layout listeners registered in onViewCreated, so
        // updateDividerVisibility runs once more before the view is torn down; scrollView must
        // already be bound by then.
        scrollView.viewTreeObserver.dispatchOnGlobalLayout()
        super.onDestroyView()
    }

    /**
     * These are read once in onViewCreated; a null image leaves whatever the layout provides, and
     * a null description hides that view.
     */
    abstract val imageDrawable: Drawable?
    abstract val titleText: String
    abstract val descriptionText: String?
    abstract val primaryButtonText: String
    abstract val secondaryButtonText: String
    abstract val notificationModalType: SumUpNotificationModalType
    abstract val primaryButtonAction: SumUpNotificationModalActionListener
    abstract val secondaryButtonAction: SumUpNotificationModalActionListener

    private lateinit var image: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var primaryButton: SumUpButton
    private lateinit var secondaryButton: SumUpButton
    private lateinit var scrollView: ScrollView
    private lateinit var divider: View

    /**
     * Null means both buttons keep their layout visibility. It is only read in onViewCreated, so
     * it must be set before the view is created to take effect.
     */
    private var singleActionModal: SingleActionModal? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        image = view.findViewById(R.id.sumupModalImageView)
        title = view.findViewById(R.id.sumupModalTitle)
        description = view.findViewById(R.id.sumupModalDescription)
        primaryButton = view.findViewById(R.id.sumupPrimaryButton)
        secondaryButton = view.findViewById(R.id.sumupSecondaryButton)
        scrollView = view.findViewById(R.id.sumupModalScrollView)
        divider = view.findViewById(R.id.sumupModalDivider)

        imageDrawable?.let {
            image.setImageDrawable(it)
        }

        title.text = titleText

        descriptionText?.let {
            description.text = it
        }
            ?: run {
                // The cast requires the description's parent in every layout to be a LinearLayout;
                // margins are zeroed so the hidden view leaves no gap.
                val descParam = description.layoutParams as LinearLayout.LayoutParams
                descParam.setMargins(0, 0, 0, 0)
                description.layoutParams = descParam
                description.isVisible = false
            }

        primaryButton.text = primaryButtonText
        secondaryButton.text = secondaryButtonText

        // The callback runs before dismiss; both buttons close the dialog after acting.
        primaryButton.setOnClickListener {
            primaryButtonAction.onAction()
            dismiss()
        }

        secondaryButton.setOnClickListener {
            secondaryButtonAction.onAction()
            dismiss()
        }

        scrollView.viewTreeObserver.apply {
            addOnGlobalLayoutListener { updateDividerVisibility() }
            addOnScrollChangedListener { updateDividerVisibility() }
        }

        // PRIMARY keeps only the primary button, zeroing its margins, and sets the secondary GONE;
        // SECONDARY does the reverse.
        singleActionModal?.let { modalType ->
            if (modalType == SingleActionModal.PRIMARY) {
                val primaryParam = primaryButton.layoutParams as LinearLayout.LayoutParams
                primaryParam.setMargins(0, 0, 0, 0)
                primaryButton.layoutParams = primaryParam
                primaryButton.isVisible = true
            } else {
                primaryButton.isVisible = false
            }
            if (modalType == SingleActionModal.SECONDARY) {
                val secondaryParam = secondaryButton.layoutParams as LinearLayout.LayoutParams
                secondaryParam.setMargins(0, 0, 0, 0)
                secondaryButton.layoutParams = secondaryParam
                secondaryButton.isVisible = true
            } else {
                secondaryButton.isVisible = false
            }
        }
    }

    private fun updateDividerVisibility() {
        // canScrollVertically(1) is true while content remains below the visible area; when
        // everything fits or the bottom is reached, the divider hides.
        divider.isVisible = scrollView.canScrollVertically(1)
    }

    /**
     * Returns this so it can be chained, e.g. setSingleActionModal(SingleActionModal.PRIMARY)
     * before show.
     */
    fun setSingleActionModal(singleAction: SingleActionModal): SumUpNotificationModal {
        this.singleActionModal = singleAction
        return this
    }
}
