/*
 * A loading-screen fragment that checks for and requests the Bluetooth runtime permissions needed
 * to reach a card reader. On every resume it reads the terminal preferences once. It then tells
 * the host activity, through FragmentLifecycleListener, either that it is ready (card reader
 * selected and permissions missing) or that it is complete. Tapping the button runs
 * setPermissions, which drives EasyPermissions' PermissionHelper against the current activity. If
 * everything is already granted, it reflectively invokes the host's @AfterPermissionGranted method
 * for request code 253; otherwise it shows a rationale dialog or asks the system directly. The
 * host must implement FragmentLifecycleListener, which onAttach enforces.
 */
package co.galvotor.kiosk.activity.loading

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import co.galvotor.kiosk.activity.CurrentActivity
import co.galvotor.kiosk.activity.FragmentLifecycleListener
import co.galvotor.kiosk.databinding.LoadingBluetoothPermissionsBinding
import co.galvotor.kiosk.terminal.PaymentMethod
import co.galvotor.kiosk.terminal.TerminalSettings

import dagger.hilt.android.AndroidEntryPoint

import java.lang.reflect.InvocationTargetException

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.helper.PermissionHelper

@AndroidEntryPoint
class RequestBluetoothPermissionsFragment : Hilt_RequestBluetoothPermissionsFragment() {
  private lateinit var binding: LoadingBluetoothPermissionsBinding
  private lateinit var listener: FragmentLifecycleListener
  @Inject lateinit var terminalSettings: TerminalSettings

  /**
   * SDK_INT above R means API 31 and later, where Bluetooth access is split into the
   * BLUETOOTH_CONNECT and BLUETOOTH_SCAN runtime permissions; older versions use the legacy
   * BLUETOOTH and BLUETOOTH_ADMIN pair.
   */
  private fun getPermissions(): Array<String> = when {
    Build.VERSION.SDK_INT > Build.VERSION_CODES.R -> {
      arrayOf(
          Manifest.permission.BLUETOOTH_CONNECT,
          Manifest.permission.BLUETOOTH_SCAN
      )
    }
    else -> {
      arrayOf(
          Manifest.permission.BLUETOOTH,
          Manifest.permission.BLUETOOTH_ADMIN
      )
    }
  }

  @Suppress("RestrictedApi")
  private fun setPermissions() {
    // The helper is built on the activity returned by CurrentActivity.get() rather than on this
    // fragment, and the !! throws if that returns null.
    val activity = CurrentActivity.get()!!
    val permissionsToRequest = getPermissions()
    val helper: PermissionHelper<*> = PermissionHelper.newInstance(activity)
    val positiveButtonText = helper.context.getString(android.R.string.ok)
    val negativeButtonText = helper.context.getString(android.R.string.cancel)
    with(permissionsToRequest) {
      // Check if all permissions have been accepted
      // If they were then we can continue and don't show a dialog
      if (EasyPermissions.hasPermissions(
              helper.context,
              *permissionsToRequest.clone()
          )
      ) {
        // Every permission is already granted, so treat them all as granted results
        val grantResults = IntArray(permissionsToRequest.size) { PackageManager.PERMISSION_GRANTED }
        // Because every entry in grantResults is PERMISSION_GRANTED, all requested permissions
        // land in grantedPermissions and deniedPermissions stays empty, so the block below runs
        // for the two-element array.
        val grantedPermissions = mutableListOf<String>()
        val deniedPermissions = mutableListOf<String>()
        for (i in permissionsToRequest.indices) {
          val permission = permissionsToRequest[i]
          if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
            grantedPermissions.add(permission)
          } else {
            deniedPermissions.add(permission)
          }
        }
        val host = helper.host!!
        if (grantedPermissions.isNotEmpty() && deniedPermissions.isEmpty()) {
          var clazz: Class<*>? = host.javaClass
          // A host whose class name ends in "_" and implements AndroidAnnotations' HasViews is a
          // generated subclass, so the method search starts at its superclass instead.
          if (host.javaClass.simpleName.endsWith("_")) {
            var usesAndroidAnnotations: Boolean
            try {
              // The class is looked up by name so the library need not be present;
              // ClassNotFoundException simply means the host does not use it.
              val hasViewsClass = Class.forName("org.androidannotations.api.view.HasViews")
              usesAndroidAnnotations = hasViewsClass.isInstance(host)
            } catch (e: ClassNotFoundException) {
              usesAndroidAnnotations = false
            }
            if (usesAndroidAnnotations) clazz = host.javaClass.superclass
          }
          // Walks up the whole class hierarchy and invokes every matching annotated method at
          // every level, not just the first one found.
          while (clazz != null) {
            val declaredMethods = clazz.declaredMethods
            for (method in declaredMethods) {
              val annotation = method.getAnnotation(
                  AfterPermissionGranted::class.java
              )
              // Check for annotation presence
              if (annotation == null) continue

              // Make sure it's the right request
              if (annotation.value != REQUEST_CODE_BLUETOOTH_PERMISSIONS) continue

              // Verify that the method has no arguments
              val parameterTypes = method.parameterTypes
              // An annotated method with parameters for this request code aborts the whole search
              // with a RuntimeException.
              if (parameterTypes.isNotEmpty()) throw RuntimeException(
                  "Cannot execute method " + method.name +
                      " because it is non-void method and/or has input parameters."
              )

              try {
                // Making the method accessible lets private annotated methods be invoked;
                // exceptions thrown inside it are logged, not rethrown.
                if (!method.isAccessible) {
                  method.isAccessible = true
                }
                method.invoke(host)
              } catch (e: IllegalAccessException) {
                Log.e("EasyPermissions", "runDefaultMethod:IllegalAccessException", e)
              } catch (e: InvocationTargetException) {
                Log.e("EasyPermissions", "runDefaultMethod:InvocationTargetException", e)
              }
            }
            clazz = clazz.superclass
          }
        }
        // With permissions already held, nothing is requested and no dialog appears.
        return
      }
      // If any single permission needs a rationale, the dialog is shown for the whole set under
      // request code 253.
      for (permission in permissionsToRequest) {
        if (helper.shouldShowRequestPermissionRationale(permission)) {
          // Explain why Bluetooth access is needed before asking again
          helper.showRequestPermissionRationale(
              "Bluetooth permissions are required in order to conect to your card reader.",
              positiveButtonText,
              negativeButtonText,
              -1,
              REQUEST_CODE_BLUETOOTH_PERMISSIONS,
              *permissionsToRequest
          )
          // Returning here ensures at most one rationale dialog and no direct request alongside
          // it.
          return
        }
      }

      // No rationale is needed, so the system prompt is shown straight away; because the helper
      // wraps the activity, the result is delivered to the activity, not to this fragment.
      helper.directRequestPermissions(
          REQUEST_CODE_BLUETOOTH_PERMISSIONS,
          *permissionsToRequest
      )
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    listener = try {
      // A host that is not a FragmentLifecycleListener fails immediately with a clearer message
      // instead of failing later in onResume.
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
    binding = LoadingBluetoothPermissionsBinding.inflate( inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()

    lifecycleScope.launch {
      // first() takes a single snapshot of the preferences, so later preference changes do not
      // re-run this check until the next resume.
      val preferences = terminalSettings.terminalPreferencesFlow.first()

      val hasPermissions =
          EasyPermissions.hasPermissions(requireContext(), * getPermissions())

      // The fragment stays on screen only when the card reader is selected and a permission is
      // missing; any other payment method completes it regardless of permissions.
      if (preferences.selectedPaymentMethod == PaymentMethod.CARD_READER && !hasPermissions)
        listener.onFragmentReady()
      else
        listener.onFragmentComplete()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // After the user answers the prompt, the next onResume re-evaluates the permissions and either
    // keeps this screen or completes it.
    binding.setPermissionsButton.setOnClickListener {
      setPermissions()
    }
  }

  companion object {
    val TAG: String? = RequestBluetoothPermissionsFragment::class.simpleName
    const val REQUEST_CODE_BLUETOOTH_PERMISSIONS = 253
  }
}
