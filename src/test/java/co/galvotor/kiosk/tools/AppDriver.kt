package co.galvotor.kiosk.tools

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.galvotor.kiosk.testing.TestBackend
import com.google.android.material.navigation.NavigationView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Runs the app under Robolectric the way a device would: starts the backend stand-in, puts the
 * device online with the permissions granted, launches the launcher activity and follows every
 * activity the app starts. Each time the screen changes it can print the view tree (ids and texts).
 */
class AppDriver(private val print: Boolean = true) {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val requests = mutableMapOf<ActivityController<out Activity>, Intent>()
    private var lastScreen = ""
    private val answers = mutableListOf<String>()
    private val answered = mutableSetOf<View>()

    val activity: Activity get() = stack.last().get()

    fun start(): AppDriver {
        TestBackend.start()
        // Frames come as the clock steps, as on a device: a binding that rebinds each frame would
        // otherwise keep the host's idle from ever ending.
        ShadowChoreographer.setPaused(true)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.POST_NOTIFICATIONS,
        )
        // A kiosk is set up to install its own updates.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        goOnline()
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return this
    }

    /**
     * Gives the default network internet access and tells the app's network callbacks.
     */
    fun goOnline() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(network, capabilities)
        shadowOf(cm).networkCallbacks.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
        }
    }

    private fun open(intent: Intent) {
        // An intent for another app goes to the activity the package manager resolves it to.
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: return
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            close(stack.toList())
        }
        val previous = stack.lastOrNull()
        previous?.pause()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        // The activity gets a copy: the one started stays as it was asked for, to route the result.
        val controller = Robolectric.buildActivity(cls, Intent(intent)).setup()
        previous?.stop()
        stack.add(controller)
        requests[controller] = intent
    }

    /**
     * Destroys the given activities: the one on top is resumed, the others are stopped already.
     */
    private fun close(controllers: List<ActivityController<out Activity>>) {
        val top = stack.lastOrNull()
        // An activity started for a result hands it to the one below it, as the system does.
        controllers.forEach { closing ->
            val caller = stack.getOrNull(stack.indexOf(closing) - 1)?.get() ?: return@forEach
            val result = shadowOf(closing.get())
            runCatching { shadowOf(caller).receiveResult(requests.getValue(closing), result.resultCode, result.resultIntent) }
        }
        controllers.forEach { if (it === top) it.pause().stop().destroy() else it.destroy() }
        stack.removeAll(controllers)
        requests.keys.removeAll(controllers)
        if (top != null && top in controllers) stack.lastOrNull()?.restart()?.resume()
    }

    /**
     * One step of the device: runs what is due on the main thread, lets background work go on,
     * opens the activities the app started and closes the finished ones.
     */
    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
        Thread.sleep(STEP_MS)
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            open(next)
        }
        close(stack.filter { it.get().isFinishing })
        if (print) show()
        answers.forEach { idName ->
            val view = find(idName)
            if (view != null && view.isShown && view.isEnabled && answered.add(view)) view.performClick()
        }
    }

    /**
     * Clicks each of these views once whenever one shows enabled, as a user would answer those screens.
     */
    fun answer(vararg idNames: String): AppDriver {
        answers.addAll(idNames)
        return this
    }

    /**
     * Steps until the condition holds; fails after timeoutMs.
     */
    fun runUntil(timeoutMs: Long = 30_000, what: String = "condition", condition: () -> Boolean): AppDriver {
        val end = System.currentTimeMillis() + timeoutMs
        while (stack.isEmpty() || !condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what; screen:\n${screen()}" }
            step()
        }
        return this
    }

    fun runUntilActivity(simpleName: String, timeoutMs: Long = 30_000) =
        runUntil(timeoutMs, simpleName) { activity.javaClass.simpleName == simpleName }

    fun runUntilShown(idName: String, timeoutMs: Long = 30_000) =
        runUntil(timeoutMs, idName) { find(idName)?.isShown == true }

    fun runFor(ms: Long): AppDriver {
        repeat((ms / STEP_MS).toInt()) { step() }
        return this
    }

    fun find(idName: String): View? {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        return if (id == 0) null else activity.window.decorView.findViewById(id)
    }

    fun type(idName: String, text: String): AppDriver {
        (find(idName) as EditText).setText(text)
        return this
    }

    fun click(idName: String): AppDriver {
        check(find(idName)!!.performClick()) { "$idName did not take the click" }
        return this
    }

    /**
     * Chooses an item of the activity's navigation drawer.
     */
    fun menu(idName: String): AppDriver {
        val navigation = views(activity.window.decorView).filterIsInstance<NavigationView>().first()
        navigation.menu.performIdentifierAction(app.resources.getIdentifier(idName, "id", app.packageName), 0)
        return this
    }

    fun texts(): List<String> = views(activity.window.decorView)
        .filter { it.isShown && it is TextView && it.text.isNotEmpty() }
        .map { (it as TextView).text.toString() }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun screen(): String = StringBuilder().also { tree(activity.window.decorView, 0, it) }.toString()

    private fun tree(view: View, depth: Int, out: StringBuilder) {
        if (!view.isShown) return
        val id = if (view.id > 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        val hint = (view as? EditText)?.hint?.takeIf { text == null && !it.isNullOrEmpty() }
        if (id != null || text != null || hint != null) {
            out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
            id?.let { out.append(" #").append(it) }
            text?.let { out.append(" \"").append(it).append('"') }
            hint?.let { out.append(" (").append(it).append(')') }
            out.append('\n')
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { tree(view.getChildAt(it), depth + 1, out) }
    }

    private fun show() {
        val now = "=== ${activity.javaClass.simpleName} ===\n" + screen()
        if (now != lastScreen) {
            println(now)
            lastScreen = now
        }
    }

    companion object {
        private const val STEP_MS = 100L
    }
}
