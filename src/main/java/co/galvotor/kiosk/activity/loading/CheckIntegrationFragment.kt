/*
 * Runs its check in onResume. The first stored terminal preferences give the provider, and the
 * user held by the activity's LoadingViewModel gives the integrations. The host listener is then
 * told either to complete or to show the screen, whose only button logs out.
 */
package co.galvotor.kiosk.activity.loading

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.databinding.LoadingCheckIntegrationBinding
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.terminal.TerminalSettings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The chosen terminal provider must still be among the organisation's payment integrations.
 * When it has been removed, the user is offered to log out and choose again.
 */
@AndroidEntryPoint
class CheckIntegrationFragment : Hilt_CheckIntegrationFragment() {
    @Inject
    lateinit var terminalSettings: TerminalSettings

    @Inject
    lateinit var accountService: AccountService

    private lateinit var binding: LoadingCheckIntegrationBinding
    private lateinit var listener: FragmentLifecycleListener
    /**
     * Scoped to the activity, so it shares the user loaded elsewhere in the loading sequence.
     */
    private val viewModel: LoadingViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        listener = try {
            context as FragmentLifecycleListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement FragmentLifecycleListener")
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingCheckIntegrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ctaButton.setOnClickListener {
            lifecycleScope.launch { accountService.logout() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats on every resume and runs in the view's scope, so it stops if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            // first() takes the current preferences and stops collecting.
            val provider = terminalSettings.terminalPreferencesFlow.first().terminalProvider
            val integrations = viewModel.user.value?.data?.merchant?.integrations
            // A missing provider or an unloaded user both count as passing. With a provider set,
            // an empty integrations list fails because any is false on empty, while one matching
            // entry among many passes.
            if (provider == null || integrations == null || integrations.any { it.provider == provider }) {
                listener.onFragmentComplete()
            } else {
                // The missing provider's value is formatted into the message.
                binding.message.text = getString(R.string.check_integration_missing, provider)
                listener.onFragmentReady()
            }
        }
    }
}
