/*
 * Shows a button that opens the privacy statement's summary in an expanded bottom sheet. The
 * statement and an accent colour come from the fragment arguments. An optional TimeoutManager,
 * taken from the parent fragment, is paused while the sheet is open and reset when it closes, so
 * reading the text does not run down the countdown.
 */
package co.galvotor.kiosk.activity.fundraising

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.PrivacyStatementBinding
import co.galvotor.kiosk.domain.campaign.PrivacyStatement
import co.galvotor.kiosk.util.isDark
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class PrivacyStatementFragment : Fragment() {
    private var timeoutManager: TimeoutManager? = null
    private lateinit var binding: PrivacyStatementBinding

    override fun onAttach(context: Context) {
        // The parent fragment is only used when it implements TimeoutManager; otherwise this stays
        // null and the countdown calls below do nothing.
        timeoutManager = parentFragment as? TimeoutManager
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PrivacyStatementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments the show button gets no click listener, so nothing opens.
        arguments?.let { args ->
            val accentColour = args.getInt("accentColour")
            binding.showButton.setTextColor(0xFF000000.toInt())

            // The arguments must hold a PrivacyStatement under this key, because the non-null cast
            // throws otherwise.
            val privacyStatement = args.getSerializable("privacyStatement") as PrivacyStatement
            binding.showButton.setOnClickListener {
                timeoutManager?.pauseCountdown()
                val bottomSheetDialog = BottomSheetDialog(requireContext())
                bottomSheetDialog.setContentView(R.layout.privacy_statement_modal)
                // The dismiss listener fires however the sheet closes, whether by the hide button,
                // a swipe or an outside tap, so the countdown is always restarted after the pause
                // above.
                bottomSheetDialog.setOnDismissListener { timeoutManager?.resetCountdown() }

                // Open the sheet fully expanded
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                bottomSheetDialog.findViewById<TextView>(R.id.privacyStatementMessage)?.let {
                    it.text = privacyStatement.summary
                }

                bottomSheetDialog.findViewById<AppCompatButton>(R.id.hideButton)?.let {
                    it.setOnClickListener { bottomSheetDialog.dismiss() }
                    it.setBackgroundColor(accentColour)
                    // Picks the text colour that contrasts with the accent background, white on a
                    // dark accent and black on a light one.
                    val textColor = if (isDark(accentColour)) Color.WHITE else Color.BLACK
                    it.setTextColor(textColor)
                }

                bottomSheetDialog.show()
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private val TAG = PrivacyStatementFragment::class.simpleName
    }
}
