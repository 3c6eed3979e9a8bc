package tv.cybenex.mobile

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.BackendServer
import java.io.File

/**
 * The start command (README "Start the app"), not a test: runs the stand-in backend on the port
 * assets/koin.properties names, launches the launcher activity the manifest declares, follows the
 * screens it opens, prints what the first staying screen shows and saves target/first-screen.png.
 * With -Dtaps=a,b,... it then taps each in turn as a user does (an id name or a shown text; `field=text`
 * types into a field, `back` is the back key) and prints and pictures each screen (target/screen-N.png).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private fun AppDriver.show(name: String) {
        repeat(30) { settle(100); Thread.sleep(100) }
        println("Screen: ${top.javaClass.simpleName}")
        texts().forEach { println("  $it") }
        println("Picture: ${picture(name)}")
    }

    @Test
    fun start() {
        val server = BackendServer(File("stubs/server/data.json"), File("src/main/assets/cybenex.properties"), 18480).start()
        val user = AppDriver().launch()
        user.show("first-screen")
        System.getProperty("taps").orEmpty().split(',').filter { it.isNotBlank() }.forEachIndexed { i, step ->
            println("Tap: $step")
            when {
                step == "back" -> user.back()
                '=' in step -> step.split('=', limit = 2).let { (field, text) -> user.type(field, text) }
                else -> user.tap(step)
            }
            user.show("screen-${i + 1}")
        }
        server.stop()
    }
}
