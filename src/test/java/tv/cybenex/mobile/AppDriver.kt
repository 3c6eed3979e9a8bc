/*
 * StandInBackend is a JUnit rule that starts BackendServer from a data file and points the app's
 * URL properties in Koin at it, then stops Koin and the server after each test. AppDriver plays a
 * user with its own stack of Robolectric activity controllers. Every settle() runs the main looper
 * in 50 ms steps and then follow(), which turns recorded activity starts into new controllers and
 * finished activities into results handed to the screen below. Views are found across every window
 * root by id name or text, so taps, typing and pictures also reach dialogs over the screen.
 */
package tv.cybenex.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.BackendServer
import java.io.File
import java.time.Duration

/**
 * The stand-in backend (stubs/server, from [data]) for each test of the started app: up on a free port with
 * the app's server settings pointed at it before the test; Koin and the backend stopped after it.
 */
class StandInBackend(private val data: File = File("stubs/server/data.json")) : ExternalResource() {
    /**
     * lateinit, so url and after() need before() to have run first.
     */
    lateinit var server: BackendServer
    /**
     * Read from the running server each time, so it carries whatever port BackendServer bound.
     */
    val url get() = "http://127.0.0.1:${server.port()}/"

    override fun before() {
        server = BackendServer(data, File("src/main/assets/cybenex.properties"), 0).start()
        // Every service URL the app reads from Koin points at this one server, and the push
        // endpoint is a path under it.
        mapOf("SERVER_URL" to url, "SERVICE_SERVER_URL" to url, "WEB_URL" to url, "PUSH_DEVICE_URL" to "${url}app/Data/PushDevice.ashx")
            .forEach { (key, value) -> GlobalContext.get().setProperty(key, value) }
    }

    override fun after() {
        // stopKoin clears Koin's global context, so the next test's application can start Koin
        // again.
        stopKoin()
        server.stop()
    }
}

/**
 * A user at the app under Robolectric: starts the launcher the manifest declares, follows the screens
 * the app opens (a back stack of activities, results handed back), taps visible views by id name or by
 * their text, and takes pictures of the screen (native graphics: the test class needs @GraphicsMode NATIVE).
 */
class AppDriver {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each entry pairs a controller with the request code it was started for, or -1 when no result
     * is expected; the last entry is the screen on top.
     */
    private val stack = mutableListOf<Pair<ActivityController<out Activity>, Int>>()
    /** Intents for other apps (browser, share sheet) that the app started. */
    val outside = mutableListOf<Intent>()
    val top: Activity get() = stack.last().first.get()

    init {
        // A fixed ANDROID_ID gives code that reads the device id the same value on every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // a device grants this install-time permission of the manifest (the ad SDKs check it); Robolectric does not
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE)
    }

    /** Starts the launcher (its intent given extras or data by [configure], as a link would bring them) and settles. */
    fun launch(configure: Intent.() -> Unit = {}): AppDriver {
        // !! fails the test at once if the manifest declares no launcher; configure runs on the
        // intent before the first activity is built.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(configure)
        push(intent, -1)
        return settle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun push(intent: Intent, requestCode: Int) {
        // The current top is paused and stopped first, as the system does before a new screen
        // covers it.
        stack.lastOrNull()?.first?.pause()?.stop()
        val c = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, resume and visible, so the new screen
        // is live before the next settle.
        stack += Robolectric.buildActivity(c, intent).setup() to requestCode
    }

    /** Runs the main looper for [ms] of the app's clock (at least one pass), opening and closing screens as the app asks. */
    fun settle(ms: Long = 500): AppDriver {
        val looper = shadowOf(Looper.getMainLooper())
        var left = ms
        // do-while gives at least one 50 ms pass: ms = 500 runs 10 passes, and ms = 0 or 50 runs
        // one.
        do {
            looper.idleFor(Duration.ofMillis(50)); left -= 50
            // A short real sleep lets worker threads post their answers before follow() and the
            // next pass.
            Thread.sleep(5)
            follow()
        } while (left > 0)
        return this
    }

    /** Settles until [done] holds (answers from the stand-ins come on other threads; up to about 30 s of real time). */
    fun until(what: String = "condition", done: AppDriver.() -> Boolean): AppDriver {
        // 1500 passes of settle(50), plus 15 ms of sleep and the real time each pass takes, come
        // to about 30 s.
        repeat(1500) {
            settle(50)
            if (done()) return this
            Thread.sleep(15)
        }
        // The message names the top screen and its visible texts, showing where the app stopped.
        throw AssertionError("timed out waiting for $what on ${top.javaClass.simpleName}: ${texts()}")
    }

    private fun follow() {
        while (true) {
            // Peeked from the top activity before the application's queue is drained, so a started
            // intent can be matched to its request code.
            val forResult = stack.lastOrNull()?.let { shadowOf(it.first.get()).peekNextStartedActivityForResult() }
            val intent = shadowOf(app).nextStartedActivity ?: break
            // The same Intent object in both queues means it was started for a result, so its
            // entry is consumed from the activity's queue and its code kept; otherwise the code is
            // -1.
            val code = if (forResult != null && forResult.intent === intent) { shadowOf(top).nextStartedActivityForResult; forResult.requestCode } else -1
            // Screens of the app's package, or under the app's or the ad SDK's class prefixes,
            // join the stack; any other intent, such as a browser or share sheet, is only recorded
            // in outside.
            if (intent.component?.packageName == app.packageName || intent.component?.className?.startsWith("tv.cybenex") == true ||
                intent.component?.className?.startsWith("com.sdk") == true) push(intent, code) else outside += intent
        }
        // The bottom screen is never popped, even when finishing, so top always exists.
        while (stack.size > 1 && top.isFinishing) {
            val (gone, code) = stack.removeAt(stack.size - 1)
            // The result is read before destroy. The screen below is then restarted and resumed,
            // and it gets onActivityResult only if it asked for one.
            val result = shadowOf(gone.get()).let { it.resultCode to it.resultIntent }
            gone.pause().stop().destroy()
            stack.last().first.restart().resume()
            if (code >= 0) shadowOf(top).callOnActivityResult(code, result.first, result.second)
        }
    }

    /** The system back key on the top screen. */
    fun back(): AppDriver { top.onBackPressed(); return settle() }

    /** Window roots, topmost last: the screen and any dialog or sheet over it. */
    @Suppress("UNCHECKED_CAST")
    fun roots(): List<View> {
        // WindowManagerGlobal is a hidden framework class reached by reflection; its mViews field
        // holds every window root view the app has added.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        // Activities below the top keep their windows registered, so their decor views are
        // dropped, leaving only the top screen and what covers it.
        val under = stack.dropLast(1).map { it.first.get().window.decorView }
        return views.filter { it.isShown && under.none { u -> u === it } }
    }

    /**
     * Depth-first, with each parent before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Texts a user can see: shown TextViews of every window, topmost last. */
    fun texts(): List<String> = roots().flatMap { all(it) }.filter { it is TextView && it.isShown && it.width > 0 && it.height > 0 }
        .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    /** The shown view for [target]: an id name (`R.id`) or, failing that, the text it (or a child) shows. */
    fun find(target: String): View? {
        // getIdentifier gives 0 for an unknown name, and a 0 id turns off the id match.
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        // Reversed roots put the topmost window's views first, so a dialog's view wins over a
        // screen view with the same id or text.
        val views = roots().reversed().flatMap { all(it) }.filter { it.isShown && it.width > 0 && it.height > 0 }
        // The id match comes first, then exact text, then text that contains target.
        return views.firstOrNull { id != 0 && it.id == id }
            ?: views.firstOrNull { it is TextView && it.text.toString() == target }
            ?: views.firstOrNull { it is TextView && it.text.toString().contains(target) }
    }

    /** Taps [target] as a user does: a second after the last tap (the screens ignore faster ones), on a view that shows. */
    fun tap(target: String): AppDriver {
        // 1100 ms of app clock pass first, just over a second after whatever came before.
        settle(1100)
        var v = find(target) ?: throw AssertionError("no shown view \"$target\" on ${top.javaClass.simpleName}: ${texts()}")
        // Climbs to the nearest clickable ancestor, so tapping a label clicks its row; if none is
        // clickable, the click lands on the window root.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        return settle()
    }

    /** Types [text] into the shown field [target]. */
    fun type(target: String, text: String): AppDriver {
        (find(target) as? TextView ?: throw AssertionError("no shown field \"$target\"")).text = text
        // Typing does not settle; the caller's next tap or settle runs the looper.
        return this
    }

    /** Draws every window of the screen into target/[name].png. */
    fun picture(name: String): File {
        val screen = top.window.decorView
        // Sized to the top screen's decor view, at least 1 × 1 so createBitmap gets positive sizes
        // even before layout.
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots().forEach { root ->
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            // Other roots are centered on the screen, and the screen itself is drawn at its
            // on-screen location.
            if (root !== screen) canvas.translate(((screen.width - root.width) / 2).toFloat(), ((screen.height - root.height) / 2).toFloat())
            else canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the working directory.
        return File("target/$name.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
