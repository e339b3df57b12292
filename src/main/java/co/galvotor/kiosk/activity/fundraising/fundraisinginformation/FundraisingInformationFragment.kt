/*
 * Shows the merchant's fundraising information as a full-screen QR code dialog that closes itself
 * after DEFAULT_TIMEOUT with no input. onStart makes the window edge-to-edge and transparent,
 * onResume hides the system bars and restarts the timer, and onPause cancels it. The back button
 * posts timeoutResultPositive to the parent fragment manager, which lets a listening
 * TimeoutFragment restart its own countdown, and then dismisses.
 */
package co.galvotor.kiosk.activity.fundraising.fundraisinginformation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment

import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.fundraising.TimeoutFragment
import co.galvotor.kiosk.databinding.FragmentFundraisingInformationBinding
import co.galvotor.kiosk.util.FundraisingInformationDataStore
import co.galvotor.kiosk.util.QRUtil

class FundraisingInformationFragment : DialogFragment() {

    private lateinit var binding: FragmentFundraisingInformationBinding

    /**
     * Replaced on every resume and cancelled on pause, so no countdown runs while the dialog is
     * paused.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.let {
                // Letting content draw behind the system bars, together with short-edge cutout
                // mode, makes the dialog fill the whole display.
                WindowCompat.setDecorFitsSystemWindows(it, false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.attributes.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                it.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                )
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.decorView.setPadding(0, 0, 0, 0)
                // A zero dim amount keeps the screen behind the dialog from being darkened.
                it.attributes.dimAmount = 0.0f
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.let {
            it.window?.let {
                val controllerCompat = WindowCompat.getInsetsController(it, it.decorView)
                controllerCompat.hide(WindowInsetsCompat.Type.systemBars())
                // Hidden bars come back only briefly after a swipe, so the kiosk stays full
                // screen.
                controllerCompat.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                // Runs only when a window exists, after onViewCreated has set binding.
                resetCountdown()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentFundraisingInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The QR content is built from the merchant id held in FundraisingInformationDataStore and
        // drawn in the app's darker primary color.
        binding.qrImage.setImageBitmap(
            QRUtil.generateCode(
                "https://fundraiser.example/c/fundraising-information/${FundraisingInformationDataStore.getMerchantId()}?c=app",
                ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarker)
            )
        )

        binding.backToDonationButton.setOnClickListener {
            // The empty bundle only signals the key, because onFragmentResult acts on the request
            // key alone.
            parentFragmentManager.setFragmentResult("timeoutResultPositive", Bundle())
            dismiss()
        }
    }

    fun resetCountdown() {
        countDownTimer?.cancel()
        val progressBar = binding.timeoutIndicator.progressIndicator
        val textView = binding.timeoutIndicator.textView
        // Warning is off here, so this timer never opens a TimeoutDialog and only dismisses this
        // dialog when it finishes.
        countDownTimer = TimeoutFragment.TimeoutCountDownTimer(parentFragmentManager, progressBar, textView, TimeoutFragment.DEFAULT_TIMEOUT, false) {
            dismiss()
        }
        countDownTimer?.start()
    }

    companion object {
        private val TAG = FundraisingInformationFragment::class.simpleName
    }
}
