/*
 * Inflates the login layout. On every resume it reads the first stored user preferences in a
 * coroutine tied to the fragment's lifecycle, and when the selected provider matches it hands
 * control to the host activity's loginWithTorlatro.
 */
package co.galvotor.kiosk.activity.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.databinding.FragmentLoginWithTorlatroBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginWithTorlatroFragment : Hilt_LoginWithTorlatroFragment() {

    @Inject
    lateinit var prefs: Prefs
    private lateinit var binding: FragmentLoginWithTorlatroBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginWithTorlatroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The stored provider is read once per resume; login starts only when it equals "torlatro".
        lifecycleScope.launch {
            // first() suspends until the flow emits, and lifecycleScope cancels that wait if the
            // fragment is destroyed; a host that is not SelectPaymentMethodActivity makes the cast
            // below throw ClassCastException.
            if (prefs.userPreferencesFlow.first().selectedAuthenticationProvider == "torlatro") {
                (requireActivity() as SelectPaymentMethodActivity).loginWithTorlatro()
            }
        }
    }
}
