/*
 * Runs the same screens under several resource qualifiers, so each test inflates the layout folder
 * its @Config picks: a turned phone, an upright tablet and a turned tablet. Every test begins with
 * main(), which takes a fresh launch past the consent screen and the notice image to MainActivity.
 * From there it chains AppDriver calls, and each until waits for a screen or text before the next
 * tap.
 */
package tv.cybenex.mobile.ui

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.cybenex.mobile.StandInBackend
import tv.cybenex.mobile.AppDriver
import tv.cybenex.mobile.MainApplication
import java.io.File

/** The screens whose layouts have folder variants, from the launcher, on a turned phone and on a tablet upright and turned. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ConfigurationsTest {
    // the service announces a notice image, which opens over the main screen
    @get:Rule
    val backend = StandInBackend(File("target/configurations-data.json").apply {
        // The rule reads a copy of the shared stub data in which the empty news_image is swapped
        // for an image, so the notice opens. The replace needs the exact text with one space after
        // the colon; if it finds nothing, main() waits for a NoticeActivity that never comes.
        writeText(File("stubs/server/data.json").readText().replace("\"news_image\": \"\"", "\"news_image\": \"notice.png\""))
    })

    private fun main() = AppDriver().launch().until("consent") { top is ConsentActivity }.tap("button")
        .until("the notice") { top is NoticeActivity }.tap("cancelBtn").until("the shell") { top is MainActivity }

    /**
     * The joined words only name the wait, which ends once every word is among the screen's texts.
     */
    private fun AppDriver.shown(vararg words: String) = until(words.joinToString()) { texts().containsAll(words.toList()) }

    /** Search by a typed word (all five titles: four shown and "More results"), then the Member tab. */
    private fun AppDriver.searchThenMemberTab(): AppDriver {
        // Typing alone does not search, so the search action is sent straight to the field's
        // editor-action handler.
        tap("mActionSearch").until("the search screen") { top is SearchActivity }.type("search_src_text", "h")
        (find("search_src_text") as TextView).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shown("Harbour Lights", "More results").tap("More results").until("more results") { top is SearchDetailActivity }.shown("Harbour Lights")
        // Two backs leave the more-results screen and the search screen, returning to the shell
        // before the Member tab is tapped.
        return back().back().tap("action_member").shown("Not logged in", "Privacy policy")
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    fun phoneTurnedMemberTabLoginAndCreatorHome() {
        val user = main().tap("action_member").shown("Not logged in").tap("login_button")
        user.until("the login screen") { top is LoginActivity }.type("search_button_one", "viewer@example.com").type("search_button_two", "secret123")
        user.tap("loginButton").until("the account on the Member tab") { top is MainActivity && texts().contains("viewer@example.com") }
        user.tap("action_vod").shown("Creators").tap("Creators").shown("Mei by the Sea").tap("Mei by the Sea").until("the creator's home") { top is CelebrityActivity }.shown("Harbour walk 3")
    }

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp-port")
    fun tabletSearchAndMemberTab() {
        main().searchThenMemberTab()
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-land")
    fun tabletTurnedSearchMemberTabAndTitle() {
        main().searchThenMemberTab().tap("action_vod").shown("Night Market Detective").tap("Night Market Detective").until("the title") { top is VodInnerActivity }
            .tap("vod_inner_more").shown("About this title")
    }
}
