/*
 * Runs the app end to end under Robolectric instead of asserting anything. The local servers start
 * first, AppDriver launches the app, and every screen reached is printed and saved as a picture.
 * The server ports come from settings that the already started Koin holds, so GlobalContext must
 * be live before start() runs. The servers are stopped only after the last tap.
 */
package tv.cybenex.mobile

import com.google.gson.JsonParser
import com.sdk.standin.AdServer
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.BackendServer
import stub.videoad.VideoAdServer
import stubs.valriria.ValririaAdServer
import tv.cybenex.mobile.utils.GtmAdPriority
import java.io.File
import java.net.URI

/**
 * The start command (README "Start the app"), not a test: runs the stand-ins on the ports their settings
 * name (backend with hub and site: SERVER_URL, com.sdk ads: AD_SERVER_URL, video ads: VIDEO_AD_SERVER_URL in
 * assets/koin.properties; valriria ads: the string valriria_server_url), does Tag Manager's part once (its
 * custom tag GtmAdPriority gets the priority lists of data.json's "tagManager"), launches the launcher
 * activity the manifest declares, follows the screens it opens, prints what the first staying screen shows
 * and saves target/first-screen.png.
 * With -Dtaps=a,b,... it then taps each in turn as a user does (an id name or a shown text; `field=text`
 * types into a field, `back` is the back key) and prints and pictures each screen (target/screen-N.png).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private fun AppDriver.show(name: String) {
        // Thirty rounds of settle(100) followed by a 100 ms sleep give each screen at least 3 s of
        // wall time before anything is read.
        repeat(30) { settle(100); Thread.sleep(100) }
        println("Screen: ${top.javaClass.simpleName}")
        texts().forEach { println("  $it") }
        println("Picture: ${picture(name)}")
    }

    @Test
    fun start() {
        // Turns a Koin property holding a URL into the port part of that URL, so each server
        // listens where the app will connect.
        val port = { setting: String -> URI(GlobalContext.get().getProperty<String>(setting)).port }
        // The same data.json that feeds BackendServer also supplies the ad priority lists, so the
        // app and the servers agree on the tags.
        val lists = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject.getAsJsonObject("tagManager").getAsJsonObject("GtmAdPriority")
        // Each list reaches GtmAdPriority as its JSON text, keyed by the list name, for example
        // "banner300x250" mapped to "[{...},{...}]".
        GtmAdPriority().execute(lists.entrySet().associate { it.key to it.value.toString() })
        // Collects the tag of every entry whose schema is "medialink", across all lists. For
        // example, [{"schema":"dfp"},{"schema":"medialink","tag":"rect_vod"}] yields ["rect_vod"],
        // and those tags go to AdServer.
        val medialink = lists.entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }.filter { it["schema"].asString == "medialink" }.map { it["tag"].asString }
        val server = BackendServer(File("stubs/server/data.json"), File("src/main/assets/cybenex.properties"), port("SERVER_URL")).start()
        val ads = AdServer(port("AD_SERVER_URL"), *medialink.toTypedArray())
        val valriria = ValririaAdServer(URI(RuntimeEnvironment.getApplication().getString(R.string.valriria_server_url)).port)
        val videoAds = VideoAdServer(port("VIDEO_AD_SERVER_URL"))
        // All four servers are already listening here, so the app's first requests find them.
        val user = AppDriver().launch()
        user.show("first-screen")
        // With no taps property, orEmpty gives "", the split gives [""], and the blank filter
        // drops it, so no steps run.
        System.getProperty("taps").orEmpty().split(',').filter { it.isNotBlank() }.forEachIndexed { i, step ->
            println("Tap: $step")
            // Each step picks one action. "back" presses the back key. A step containing '=' is
            // split once, so "q=a=b" types "a=b" into field q. Anything else is tapped.
            when {
                step == "back" -> user.back()
                '=' in step -> step.split('=', limit = 2).let { (field, text) -> user.type(field, text) }
                else -> user.tap(step)
            }
            // The step index starts at 0, so the first tap saves screen-1.
            user.show("screen-${i + 1}")
        }
        // Reached only when every step succeeds, because an exception thrown earlier skips these
        // stops.
        listOf(server::stop, ads::stop, valriria::stop, videoAds::stop).forEach { it() }
    }
}
