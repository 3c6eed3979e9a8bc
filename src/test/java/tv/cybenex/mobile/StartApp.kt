package tv.cybenex.mobile

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.BackendServer
import java.io.File

/**
 * The start command (README "Start the app"), not a test: runs the stand-in backend on the port
 * assets/koin.properties names, launches the launcher activity the manifest declares, follows the
 * screens it opens, prints what the first staying screen shows and saves target/first-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun start() {
        val server = BackendServer(File("stubs/server/data.json"), File("src/main/assets/cybenex.properties"), 18480).start()
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity? = null
        repeat(1000) {
            if (activity == null || activity!!.isFinishing) {
                activity?.let { a -> shadowOf(a).nextStartedActivity?.let { intent = it } }
                if (activity == null || intent.component!!.className != activity!!.javaClass.name) {
                    activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
                }
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val screen = activity!!
        val root = screen.window.decorView
        println("First screen: ${screen.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        val picture = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/first-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/first-screen.png")
        server.stop()
    }
}
