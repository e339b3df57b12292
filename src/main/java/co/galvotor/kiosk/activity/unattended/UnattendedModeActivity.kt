/*
 * Shows a confirmation screen and, when the user confirms, asks UnattendedModeViewModel to lock
 * the device, then reacts to the result it publishes. A success closes the activity. On an error
 * the exception goes to handleAuthenticationException. If that reports failure, the exception is
 * recorded in Crashlytics, a toast is shown and the request is retried through after(5000).
 * Otherwise it is retried at once. onCreate must assign viewModel and start observing before
 * confirm can be used.
 */
package co.galvotor.kiosk.activity.unattended

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import co.galvotor.kiosk.R
import co.galvotor.kiosk.databinding.ActivityUnattendedModeBinding
import co.galvotor.kiosk.service.account.AccountService
import co.galvotor.kiosk.util.after
import co.galvotor.kiosk.util.handleAuthenticationException
import co.galvotor.kiosk.viewmodel.Resource
import co.galvotor.kiosk.viewmodel.Status
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UnattendedModeActivity : Hilt_UnattendedModeActivity() {

  private val crashlytics by lazy {
    FirebaseCrashlytics.getInstance()
  }

  @Inject
  lateinit var accountService: AccountService

  private lateinit var binding: ActivityUnattendedModeBinding

  private lateinit var viewModel: UnattendedModeViewModel

  /**
   * Loading states are ignored here. Because each failed attempt schedules another request, which
   * posts a new result back to this method, retries go on until an attempt succeeds.
   */
  private fun setEnterUnattendedModeSuccess(resource: Resource<Boolean>) {
    when (resource.status) {
      Status.LOADING -> Unit // don't care here
      Status.SUCCESS -> {
        finish()
      }
      Status.ERROR -> {
        handleAuthenticationException(
          context = this,
          accountService = accountService,
          exception = resource.exception
        ) { success ->
          if (!success) {
            resource.exception?.let { crashlytics.recordException(it) }
            Toast.makeText(
              this,
              R.string.error_entering_unattended_mode,
              Toast.LENGTH_LONG
            )
              .show()
            // Retry after a short delay
            after(5000) {
              viewModel.enterUnattendedMode()
            }
          } else {
            viewModel.enterUnattendedMode()
          }
        }
      }
    }
  }

  /**
   * Takes a View only so it matches a click-handler signature. The view itself is never read.
   */
  fun confirm(
    @Suppress("UNUSED_PARAMETER")
    view: View
  ) {
    viewModel.enterUnattendedMode()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityUnattendedModeBinding.inflate(layoutInflater)

    setContentView(binding.root)
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // The provider is scoped to this activity, so the same view model and its pending result
    // survive configuration changes.
    viewModel = ViewModelProvider(this).get(UnattendedModeViewModel::class.java)

    viewModel.enterUnattendedModeSuccess.observe(
      this
    ) {
      setEnterUnattendedModeSuccess(
        it
      )
    }

    // Html.fromHtml turns the markup in the string resource into styled text. LinkMovementMethod
    // on the next line makes any links in it tappable.
    binding.message.text = Html.fromHtml(resources.getString(R.string.unattended_mode_message))
    binding.message.movementMethod = LinkMovementMethod.getInstance()

  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        // The up target is this same activity class.
        val upIntent = Intent(this, UnattendedModeActivity::class.java)
        navigateUpTo(upIntent)
        true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

}
