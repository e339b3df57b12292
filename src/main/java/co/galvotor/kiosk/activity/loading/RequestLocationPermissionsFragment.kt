/*
 * A loading-screen fragment that asks for fine and coarse location through the Activity Result
 * API. The first button tap launches the request. If fine location is refused, the fragment sets
 * askingHasFailed, logs a warning remotely and relabels the button, so the next tap opens the
 * app's system settings page instead. On every resume it reports complete when fine location is
 * held and ready otherwise; the host must implement FragmentLifecycleListener.
 */
package co.galvotor.kiosk.activity.loading

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import co.galvotor.kiosk.R
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.databinding.LoadingLocationPermissionsBinding
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog

import dagger.hilt.android.AndroidEntryPoint

import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class RequestLocationPermissionsFragment : Hilt_RequestLocationPermissionsFragment() {
  private lateinit var binding: LoadingLocationPermissionsBinding
  private lateinit var listener: FragmentLifecycleListener
  /**
   * Once true, the button sends the user to app settings instead of asking again; it is never
   * reset for this fragment instance.
   */
  private var askingHasFailed = false

  /**
   * Registered as a field initializer because the Activity Result API requires registration before
   * the fragment is started.
   */
  private val requestPermissions =
      registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        onPermissionsResult(results)
      }

  private fun onViewCreatedAction() {
    if (askingHasFailed) openAppSettings()
    else setPermissions()
  }

  private fun openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
      // The package URI targets this app's own details page in system settings.
      data = Uri.fromParts("package", requireContext().packageName, null)
    }

    try {
      startActivity(intent)
    } catch (e: Exception) {
      remoteLog("preloading", "Unable to open app settings for location permission: ${e.message}", LogLevel.ERROR)
    }
  }

  private fun onPermissionsResult(results: Map<String, Boolean>) {
    // Only fine location decides success, and a missing key counts as refused; granting
    // approximate location alone still takes the failure path.
    if ((results[FINE_LOCATION] ?: false)) {
      listener.onFragmentComplete()
    } else {
      askingHasFailed = true
      remoteLog(
          "preloading",
          "Location permission not granted on request, offering app settings",
          LogLevel.WARN
      )
      showSettingsAction()
    }
  }

  private fun setPermissions() {
    requestPermissions.launch(
        arrayOf(FINE_LOCATION, COARSE_LOCATION)
    )
  }

  private fun showSettingsAction() {
    // The result callback can run before the binding is assigned, so the check avoids an
    // UninitializedPropertyAccessException.
    if (::binding.isInitialized)
      binding.setPermissionsButton.setText(R.string.location_permissions_settings_action)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    listener = try {
      context as FragmentLifecycleListener
    } catch (e: ClassCastException) {
      throw ClassCastException("$context must implement FragmentLifecycleListener")
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = LoadingLocationPermissionsBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * Runs after returning from the permission prompt or from settings, so a grant made there
   * completes the fragment.
   */
  override fun onResume() {
    val hasPermissions =
        EasyPermissions.hasPermissions(requireContext(), FINE_LOCATION)

    if (!hasPermissions) {
      // A recreated view starts with the layout's default button text, so the settings label is
      // applied again.
      if (askingHasFailed) showSettingsAction()
      listener.onFragmentReady()
    } else
      listener.onFragmentComplete()

    super.onResume()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.setPermissionsButton.setOnClickListener {
      onViewCreatedAction()
    }
  }

  companion object {
    val TAG: String? = RequestLocationPermissionsFragment::class.simpleName
    private const val COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
    private const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
  }
}
