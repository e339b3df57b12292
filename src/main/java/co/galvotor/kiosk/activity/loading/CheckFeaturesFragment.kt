/*
 * Inflates the check-features layout and gives its button a coroutine that logs the account out
 * through AccountService.
 */
package co.galvotor.kiosk.activity.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.databinding.LoadingCheckFeaturesFragmentBinding
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.terminal.TerminalSettings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Offers to log out when the account lacks a feature the kiosk needs; its generated injector sets
 * the same services as CheckIntegrationFragment's.
 */
@AndroidEntryPoint
class CheckFeaturesFragment : Hilt_CheckFeaturesFragment() {
    @Inject
    lateinit var terminalSettings: TerminalSettings

    @Inject
    lateinit var accountService: AccountService

    private lateinit var binding: LoadingCheckFeaturesFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingCheckFeaturesFragmentBinding.inflate(inflater, container, false)
        // The click launches in the fragment's lifecycleScope, not the view's, so a logout started
        // here is cancelled only when the fragment itself is destroyed. Each new view gets its own
        // listener because the binding is rebuilt here.
        binding.logoutButton.setOnClickListener {
            lifecycleScope.launch { accountService.logout() }
        }
        return binding.root
    }
}
