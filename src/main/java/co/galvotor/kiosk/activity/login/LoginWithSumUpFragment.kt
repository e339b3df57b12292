/*
 * Shows the SumUp login layout and, on each resume, reads the saved user preferences once. If the
 * chosen authentication provider is "sumup", it asks the host activity to start the SumUp login;
 * otherwise it only logs the provider it found.
 */
package co.galvotor.kiosk.activity.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.databinding.FragmentLoginWithSumupBinding
import co.galvotor.kiosk.util.remoteLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginWithSumUpFragment : Hilt_LoginWithSumUpFragment() {

  private lateinit var binding: FragmentLoginWithSumupBinding

  @Inject
  lateinit var prefs: Prefs

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentLoginWithSumupBinding.inflate(
      inflater, container, false
    )
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    lifecycleScope.launch {
      // first() takes one snapshot and stops collecting, so a later preference change only takes
      // effect on the next resume.
      val selectedAuthProvider = prefs.userPreferencesFlow.first().selectedAuthenticationProvider
      remoteLog(TAG, "LoginWithSumUpFragment - selectedAuthenticationProvider: $selectedAuthProvider")
      // Exact, case-sensitive match; a null or any other value goes to the else branch.
      if (selectedAuthProvider == "sumup") {
        remoteLog(TAG, "LoginWithSumUpFragment - Auto-logging in with SumUp")
        // Requires the host activity to be SelectPaymentMethodActivity; any other host makes this
        // cast throw.
        val frag = requireActivity() as SelectPaymentMethodActivity
        frag.loginWithSumUp()
      } else {
        remoteLog(TAG, "LoginWithSumUpFragment - Not auto-logging in, auth provider is: $selectedAuthProvider")
      }
    }
  }

  companion object {
    private val TAG = LoginWithSumUpFragment::class.java.simpleName
  }
}
