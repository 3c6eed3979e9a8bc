/*
 * Dialog callback that plays the url chosen by SelectM3u8Coroutine and shows the sponsor from its
 * result. It then turns autoPlay off, so later PlayM3u8Runnable runs will not play.
 */
package tv.cybenex.mobile.ui

import com.afollestad.materialdialogs.MaterialDialog

class PositiveClickHandler(private val runnable: PlayM3u8Runnable) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val selector = runnable.selector
        val activity = selector.activity
        activity.playVideo(runnable.url.element)
        activity.showSponsor(selector.result.crown)
        activity.autoPlay = false
    }
}
