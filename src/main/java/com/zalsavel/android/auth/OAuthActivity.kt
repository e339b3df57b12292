/*
 * Runs one browser authorization round trip for a calling task. onResume opens the auth URI from
 * the intent extras through AuthWebLauncher. The redirect arrives as intent data in onCreate or
 * onNewIntent, where handleCallback reads state and code and passes them to AuthManager2. Two
 * flags, returnedFromCustomTab and didLaunchInCustomTab, are kept across recreation in the saved
 * instance state. They let onResume tell a first launch from a return without a callback, which is
 * treated as a cancel. The flow finishes through finishAuthFlow, which removes this task and
 * brings the task named by INTENT_KEY_CALLING_TASK_ID back to the front.
 */
package com.zalsavel.android.auth

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import co.galvotor.kiosk.R
import com.zalsavel.android.auth.tasks.OAuthState
import com.zalsavel.android.core.data.result.Failure
import com.zalsavel.android.core.data.result.Success
import k3.AuthCallbackRequest
import s4.JsonDeserializer
import z2.AuthManager2
import z2.AuthWebLauncher
import z2.ServiceDelegate
import z2.UrlDecoder
import kotlin.text.trimIndent

/**
 * Launches the auth uri from the intent in a web view, handles the callback uri
 * and then returns to the calling task.
 */
class OAuthActivity : Activity() {
    companion object {
        private const val STATE_RETURNED_FROM_CUSTOM_TAB = "STATE_RETURNED_FROM_CUSTOM_TAB"
        private const val STATE_DID_LAUNCH_IN_CUSTOM_TAB = "STATE_DID_LAUNCH_IN_CUSTOM_TAB"
    }

    private val authManager by ServiceDelegate(AuthManager2::class.java)
    private val authWebLauncher by ServiceDelegate(AuthWebLauncher::class.java)
    /**
     * Set by onActivityResult; onResume reads it to know that the launched page has come back.
     */
    private var returnedFromCustomTab: Boolean = false
    /**
     * Null means nothing has been launched for the current extras; otherwise it holds the
     * launcher's Success value, and false makes the next onResume end the flow.
     */
    private var didLaunchInCustomTab: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            returnedFromCustomTab = savedInstanceState.getBoolean(STATE_RETURNED_FROM_CUSTOM_TAB, false)
            didLaunchInCustomTab = savedInstanceState.getBoolean(STATE_DID_LAUNCH_IN_CUSTOM_TAB, false)
        }

        // Hides the calling task from recents while this flow is open; finishAuthFlow and
        // handleCallback show it again.
        findAuthTask()?.setExcludeFromRecents(true)

        // A redirect URI in the data is handled at once; with no data and without both auth extras
        // there is nothing to do, so the flow ends.
        intent?.data?.let(::handleCallback)
            ?: run {
                if (!hasAuthExtras()) {
                    finishAuthFlow()
                }
            }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Copying the URI into the current intent makes the later onResume see intent.data, so it
        // does not treat this return as a cancel.
        intent?.data?.let { uri ->
            getIntent().setData(uri)
            handleCallback(uri)
        } ?: run {
            if (hasAuthExtras()) {
                // Set this back to null because there is a new intent with instructions to open up
                // the chrome custom tab again
                didLaunchInCustomTab = null
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The launch branch runs only when nothing has been launched yet and both extras are
        // present. Example: after Success(true), a resume does nothing until onActivityResult sets
        // returnedFromCustomTab; then, with no data, the flow is cancelled.
        if (didLaunchInCustomTab != null || !hasAuthExtras()) {
            if (returnedFromCustomTab || didLaunchInCustomTab == false) {

                if (intent.data == null) {
                    // If the CustomChromeTab has been closed and there has been no callback,
                    // then it must have been cancelled
                    intent.getStringExtra("INTENT_KEY_AUTH_TASK_ID")?.let {
                        // Only a task id from the extras is cancelled; without one the flow just
                        // finishes.
                        authManager.cancel(it)
                    }
                    finishAuthFlow()
                }
            }
        } else {
            // Throws when the extra is missing or is not a Uri.
            val authUri = intent.getParcelableExtra<Uri?>("INTENT_KEY_AUTH_URI")
                ?: throw IllegalArgumentException(
                    """
                    Unexpected type for intent extra INTENT_KEY_AUTH_URI, expected ${Uri::class.java.name}"
                    """.trimIndent()
                )
            // Black is used when no toolbar color is given.
            val toolbarColor = getIntent().getIntExtra("INTENT_KEY_TOOLBAR_COLOR", Color.BLACK)

            // Try to open the CustomChromeTab
            when (val result = authWebLauncher.launch(this, authUri, toolbarColor)) {
                is Success -> {
                    // This stored value decides the branch taken on the next resume.
                    didLaunchInCustomTab = result.value
                }
                is Failure -> {
                    result.error
                    finishAuthFlow()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result, whatever its codes, counts as the launched page having closed.
        returnedFromCustomTab = true
    }

    override fun onBackPressed() {
        // Back ends the flow directly, without calling authManager.cancel.
        finishAuthFlow()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_RETURNED_FROM_CUSTOM_TAB, returnedFromCustomTab)
        // Written only once set, so a null flag leaves the key out of the bundle.
        didLaunchInCustomTab?.let {
            outState.putBoolean(STATE_DID_LAUNCH_IN_CUSTOM_TAB, it)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Both extras are required; either one alone counts as absent.
     */
    private fun hasAuthExtras(): Boolean = intent.hasExtra("INTENT_KEY_AUTH_URI") &&
            intent.hasExtra("INTENT_KEY_TOOLBAR_COLOR")

    private fun finishAuthFlow() {
        // This activity's own task is removed first, and then the calling task is shown in recents
        // again and raised.
        finishAndRemoveTask()
        // Bring the calling task back to the front
        findAuthTask()?.apply {
            setExcludeFromRecents(false)
            moveToFront()
        }
    }

    private fun findAuthTask(): ActivityManager.AppTask? {
        // Returns null when the service is unavailable or no task matches. A missing
        // INTENT_KEY_CALLING_TASK_ID defaults to Int.MIN_VALUE for the comparison.
        return (getSystemService(ACTIVITY_SERVICE) as? ActivityManager)?.appTasks?.firstOrNull {
            // The task id is read through the field available at the running API level.
            val taskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                it.taskInfo.taskId
            } else {
                @Suppress("DEPRECATION")
                it.taskInfo.id
            }

            taskId == intent?.getIntExtra("INTENT_KEY_CALLING_TASK_ID", Int.MIN_VALUE)
        }
    }

    private fun handleCallback(uri: Uri) {
        // Bring the calling task back to the front
        findAuthTask()?.apply {
            setExcludeFromRecents(false)
            moveToFront()
        }

        // The spinner stays visible while AuthManager2 handles the callback.
        setContentView(R.layout.activity_oauth)
        findViewById<View>(R.id.spinner).visibility = View.VISIBLE

        // Both a decodable state (Base64, then JSON into OAuthState) and a code are needed.
        // Example: a URI with only code=abc gives null, and the flow finishes without calling
        // authManager.
        val result = uri.getQueryParameter("state")
            ?.let {
                // A state that cannot be decoded is treated as missing
                try {
                    JsonDeserializer().deserialize(UrlDecoder.decodeBase64(it), OAuthState::class)
                } catch (e: Exception) {
                    null
                }
            }
            ?.let { oAuthState ->
                uri.getQueryParameter("code")?.let { authorizationCode ->
                    AuthCallbackRequest(authorizationCode, oAuthState)
                }
            }

        if (result != null) {
            // Finishes once the returned job completes, whether it succeeded, failed or was
            // cancelled.
            authManager.handleAuthCallback(result).invokeOnCompletion {
                finishAuthFlow()
            }
        } else {
            finishAuthFlow()
        }
    }
}
