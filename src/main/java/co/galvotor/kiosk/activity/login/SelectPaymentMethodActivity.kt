/*
 * Runs the login step of the kiosk flow by showing one fragment at a time in a shared container,
 * chosen from the state in LoginViewModel. The view model's state, completion and notification
 * streams drive fragment changes, the move to LoadingActivity and error banners. Back presses go
 * to the view model's startOver. A layout listener on the root view detects the on-screen keyboard
 * and animates the logo to half size while it is open. The logo's full size is stored in two
 * fields shared by the listener and animateLogo.
 */
package co.galvotor.kiosk.activity.login

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.loading.LoadingActivity
import co.galvotor.kiosk.databinding.ActivitySelectPaymentMethodBinding
import co.galvotor.kiosk.notification.Notification
import co.galvotor.kiosk.util.remoteLog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectPaymentMethodActivity: Hilt_SelectPaymentMethodActivity(), LoginFlowHost {

  companion object {
    /**
     * Read in onLoggedIn; when the extra is absent, false is used.
     */
    const val EXTRA_TAP_ON_PHONE_ONLY = "tapOnPhoneOnly"
    private val TAG = SelectPaymentMethodActivity::class.java.simpleName
  }

  private lateinit var viewModel: LoginViewModel
  lateinit var binding: ActivitySelectPaymentMethodBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view model is scoped to this activity, so it and its state survive recreation.
    viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    binding = ActivitySelectPaymentMethodBinding.inflate(layoutInflater).apply {
      this.viewModel = this@SelectPaymentMethodActivity.viewModel
    }

    setContentView(binding.root)

    // Setup keyboard visibility detection
    setupKeyboardListener()

    // Back never finishes the activity directly; it asks the view model to start the flow over.
    onBackPressedDispatcher.addCallback(this) {
      viewModel.startOver()
    }

    // LOADING and LOGIN_WITH_GAL are shown with canStartOver false, which hides the back button
    // and uses the right-push animations.
    viewModel.state.observe(this) {
      remoteLog(TAG, "Login state: $it")
      when (it) {
        LoginViewState.LOADING -> showFragment(LoadingFragment(), false)
        LoginViewState.LOGIN_WITH_GAL -> showFragment(LoginWithGalvoTorFragment(), false)
        LoginViewState.SELECT_PAYMENT_METHOD -> showFragment(SelectPaymentMethodFragment())
        LoginViewState.NO_PAYMENT_INTEGRATION -> showFragment(NoPaymentIntegrationFragment())
        LoginViewState.TAP_ON_PHONE_UNSUPPORTED -> showFragment(TapOnPhoneUnsupportedFragment())
      }
    }

    viewModel.setupComplete.observe(this) {
      remoteLog(TAG, "Login complete, loading account")
      startActivity(Intent(this, LoadingActivity::class.java))
    }

    viewModel.notification.observe(this) {
      Notification.make(this, getString(it), false)
        .setType(Notification.Type.ERROR)
        .show()
    }

    // This runs only on first creation, because after recreation the retained state re-emits to
    // the observer. postValue delivers the value on a later main-thread pass.
    if (savedInstanceState == null) {
      viewModel.state.postValue(LoginViewState.LOGIN_WITH_GAL)
    }
  }

  override fun onLoggedIn() {
    viewModel.selectPaymentMethod(
      tapOnPhoneOnly = intent.getBooleanExtra(EXTRA_TAP_ON_PHONE_ONLY, false)
    )
  }

  /**
   * This goes through the dispatcher so that the same startOver callback runs as for a system back
   * press.
   */
  fun backPressed(view: View? = null) {

    onBackPressedDispatcher.onBackPressed()
  }

  // Track logo size for animations
  var originalLogoWidth = 0
  /**
   * Zero means the logo's full size has not been captured yet.
   */
  var originalLogoHeight = 0

  private fun setupKeyboardListener() {
    val rootView = binding.root
    rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      private var wasKeyboardShowing = false

      override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.height
        // For example, with a root height of 1920 and a visible bottom of 1200, the keypad height
        // is 720, which is above 288 (15%), so the keyboard counts as showing.
        val keypadHeight = screenHeight - rect.bottom

        val isKeyboardShowing = keypadHeight > screenHeight * 0.15

        // The logo animates only when the keyboard changes state, not on every layout pass.
        if (isKeyboardShowing != wasKeyboardShowing) {
          wasKeyboardShowing = isKeyboardShowing

          // Store original logo size on first keyboard toggle
          if (originalLogoWidth == 0) {
            originalLogoWidth = binding.logoImageView.width
            originalLogoHeight = binding.logoImageView.height
          }

          // Animate logo size
          animateLogo(isKeyboardShowing)
        }
      }
    })
  }

  fun animateLogo(showKeyboard: Boolean) {


    val logoImageView = binding.logoImageView

    // Store original size if not already stored
    if (originalLogoWidth == 0) {
      // If the measured size was still zero, the layout params are used instead.
      originalLogoWidth = logoImageView.layoutParams.width
      originalLogoHeight = logoImageView.layoutParams.height
    }

    // Calculate ending sizes based on what state we're in
    // When the keyboard is showing, shrink the logo
    val endWidth =
      if (showKeyboard) originalLogoWidth / 2
      else originalLogoWidth
    val endHeight =
      if (showKeyboard) originalLogoHeight / 2
      else originalLogoHeight

    // Get current starting dimensions (from layout params)
    val startWidth = logoImageView.layoutParams.width
    // The animation starts from the current params, so a toggle during an animation continues from
    // the logo's current size.
    val startHeight = logoImageView.layoutParams.height
    // Use property animation for smooth scaling
    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
      duration = 300
      interpolator = DecelerateInterpolator()
      addUpdateListener { valueAnimator ->
        val fraction = valueAnimator.animatedValue as Float
        val layoutParams = logoImageView.layoutParams

        // Animate width
        layoutParams.width = startWidth + ((endWidth - startWidth) * fraction).toInt()
        // Animate height
        layoutParams.height = startHeight + ((endHeight - startHeight) * fraction).toInt()

        logoImageView.layoutParams = layoutParams
        logoImageView.requestLayout()
      }
    }
    animator.start()
  }

  /**
   * canStartOver sets both the slide direction and whether the back button is shown.
   */
  private fun showFragment(fragment: Fragment, canStartOver: Boolean = true) {
    val fragmentManager = supportFragmentManager
    val transaction = fragmentManager.beginTransaction()

    if (canStartOver) {
      transaction.setCustomAnimations(
        R.animator.push_left_in,
        R.animator.push_left_out,
        0, 0
      )
    } else {
      transaction.setCustomAnimations(
        R.animator.push_right_in,
        R.animator.push_right_out,
        0, 0
      )
    }
    // The fragment replaces the current one without being added to the back stack, so back always
    // goes to startOver and never pops a fragment.
    transaction.replace(R.id.fragment_container, fragment, null)
    transaction.commit()
    binding.backButton.visibility =
      if (canStartOver)
        View.VISIBLE
      else
        View.GONE
  }
}
