/*
 * Runs the app-update step of a kiosk flow inside a Hilt fragment whose host hears progress
 * through listener callbacks. Each resume hides all panels and then either completes at once (MDM
 * available or offline), shows the install-permission panel, or asks the activity-scoped view
 * model to check for a release. The release arrives through appRelease into setAppRelease, which
 * compares version codes and either installs, offers update or skip, or completes. Install
 * progress arrives through updateSuccessful into setUpdateSuccessful, which shows a status panel
 * whose continue button completes the step.
 */
package co.galvotor.kiosk.activity.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.viewModels
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.loading.PreloadingActivity
import co.galvotor.kiosk.databinding.LoadingUpdateCheckBinding
import co.galvotor.kiosk.databinding.TimeoutIndicatorBinding
import co.galvotor.kiosk.domain.AppRelease
import co.galvotor.kiosk.service.mdm.MdmManager
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class CheckUpdateFragment : Hilt_CheckUpdateFragment() {

    companion object {
        val TAG = CheckUpdateFragment::class.simpleName
        /**
         * Argument key; when true, the countdown is reset once a newer release has been shown.
         */
        const val TIMEOUT = "TIMEOUT"
    }

    @Inject lateinit var mdmManager: MdmManager
    @Inject lateinit var connectivityMonitor: ConnectivityMonitor
    @Inject lateinit var prefs: Prefs

    /**
     * Scoped to the activity, so the LiveData state lives as long as the activity rather than this
     * fragment's view.
     */
    private val viewModel: UpdateAppViewModel by viewModels({ requireActivity() })
    private lateinit var binding: LoadingUpdateCheckBinding
    /**
     * Set only when a SUCCESS result carries data; doUpdate reads it, so calling it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var appRelease: AppRelease

    override fun getTimeoutIndicator(): TimeoutIndicatorBinding = binding.timeoutIndicator


    /**
     * Registered at field initialisation because activity-result launchers must be registered
     * before the fragment is started.
     */
    private val unknownAppSourceDialog =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        if(result.resultCode ==  Activity.RESULT_OK) {
            Log.d(TAG, "Permission granted to install unknown packages")
        }

        // Runs whatever the result code is, so the flow restarts from PreloadingActivity whether
        // or not permission was granted.
        startActivity(Intent(requireContext(), PreloadingActivity::class.java))
    }


    /**
     * The countdown is paused before the install starts; its outcome comes back through
     * updateSuccessful into setUpdateSuccessful.
     */
    private fun doUpdate() {
        pauseCountdown()
        viewModel.doUpdate(requireActivity(), appRelease)
    }


    private fun setAppRelease(resource: Resource<AppRelease>) {
        when(resource.status) {
            Status.LOADING -> {
                binding.updateContainer.visibility = View.GONE
                binding.permissionsContainer.visibility = View.GONE
                binding.statusContainer.visibility = View.GONE
                listener?.onFragmentLoading(resources.getString(R.string.update_check_checking))
            }
            Status.SUCCESS -> {
                prefs.lastUpdateCheck = Date()
                resource.data?.let { appRelease ->
                    this.appRelease = appRelease
                    // Compared against the version code of the running build
                    val installedVersion = PackageInfoCompat.getLongVersionCode(
                            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0))
                    // For example, release code 42 against installed 41 is newer; 41 against 41 is
                    // not, so requireUpdate is cleared and the step completes.
                    val newer = appRelease.versionCode > installedVersion
                    if(newer) {
                        // Either the stored flag or the release's own flag starts the install
                        // without waiting for the user; otherwise the message is shown and the
                        // buttons decide.
                        if (prefs.requireUpdate || appRelease.required) {
                            doUpdate()
                        } else {
                            binding.message.text =
                                    resources.getString(R.string.update_check_message_auto)
                        }

                        // updateContainer is made visible on both branches above, even when an
                        // install has just been started.
                        if (arguments?.getBoolean(TIMEOUT, false) == true) {
                            resetCountdown()
                        }
                        binding.updateContainer.visibility = View.VISIBLE
                        listener?.onFragmentReady()
                    } else {
                        prefs.requireUpdate = false
                        listener?.onFragmentComplete()
                    }
                } ?: listener?.onFragmentComplete()
            }
            Status.ERROR -> {
                // The activity may be null if the fragment is detached when the error arrives, so
                // the toast is skipped then.
                activity?.let {
                    Toast.makeText(it, R.string.error_doing_app_update, Toast.LENGTH_LONG).show()
                }
                listener?.onFragmentComplete()
            }
        }
    }

    private fun setInstallPermissions() {
        val intent = Intent()
                .setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                .setData(Uri.parse(String.format("package:%s", requireContext().applicationInfo.packageName)))
        unknownAppSourceDialog.launch(intent)
    }

    private fun setUpdateSuccessful(resource: Resource<Boolean>) {
        when(resource.status) {
            Status.LOADING -> {
                listener?.onFragmentLoading(resources.getString(R.string.update_check_installing))
                binding.updateContainer.visibility = View.GONE
                binding.permissionsContainer.visibility = View.GONE
                binding.statusContainer.visibility = View.GONE
            }
            Status.SUCCESS -> {
                resetCountdown()
                binding.statusHeading.text = resources.getString(R.string.update_check_update_complete)
                binding.statusContainer.visibility = View.VISIBLE
                binding.updateContainer.visibility = View.GONE
                binding.permissionsContainer.visibility = View.GONE
                listener?.onFragmentReady()
            }
            Status.ERROR -> {
                resetCountdown()
                // Assumes every ERROR resource carries a message; a null message throws here.
                binding.statusHeading.text = resource.message!!
                binding.statusContainer.visibility = View.VISIBLE
                binding.updateContainer.visibility = View.GONE
                binding.permissionsContainer.visibility = View.GONE
                listener?.onFragmentReady()
            }
        }
    }

    private fun skipUpdate() {
        listener?.onFragmentComplete()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // LiveData delivers only once viewLifecycleOwner is at least STARTED, so binding is
        // already inflated when these callbacks run.
        viewModel.appRelease.observe(viewLifecycleOwner) { resource ->
            setAppRelease(resource)
        }
        viewModel.updateSuccessful.observe(viewLifecycleOwner) { resource ->
            setUpdateSuccessful(resource)
        }

        binding = LoadingUpdateCheckBinding.inflate(inflater, container, false)
        binding.apply {
            doUpdateButton.setOnClickListener { doUpdate() }
            skipUpdateButton.setOnClickListener { skipUpdate() }
            setPermissionsButton.setOnClickListener { setInstallPermissions() }
            statusContinueButton.setOnClickListener { listener?.onFragmentComplete() }

        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Every panel is hidden on each resume so that only the branch below decides what is
        // visible.
        pauseCountdown()
        binding.updateContainer.visibility = View.GONE
        binding.permissionsContainer.visibility = View.GONE
        binding.statusContainer.visibility = View.GONE

        // An available MDM manager bypasses this check entirely.
        if (mdmManager.isAvailable()) {
            listener?.onFragmentComplete()
        } else if(!connectivityMonitor.isConnectedNow()) {
            Log.d(TAG,"Skipping update check, no connectivity")
            listener?.onFragmentComplete()
        } else {

            // Without install permission no check is started; the user must grant it via
            // setPermissionsButton, which relaunches the flow.
            if (!requireActivity().packageManager.canRequestPackageInstalls()) {
                binding.permissionsContainer.visibility = View.VISIBLE
                listener?.onFragmentReady()
            } else {
                // A check is not started while an install is still LOADING, such as when the
                // fragment resumes mid-install.
                if(viewModel.updateSuccessful.value?.status != Status.LOADING) {
                    viewModel.checkForUpdate()
                }
            }
        }
    }

}
