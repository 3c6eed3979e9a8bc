/*
 * Runs on the UI thread after SelectM3u8Coroutine has picked a stream url, and starts playback
 * only when autoPlay is on and the detail is loaded. When gradedId is 5 it first shows a dialog
 * that cannot be cancelled, whose buttons pass this runnable to PositiveClickHandler or
 * NegativeClickHandler; otherwise it plays at once and shows the sponsor.
 */
package tv.cybenex.mobile.ui

import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.Ref
import tv.cybenex.mobile.data.model.VodDetailData
import tv.cybenex.mobile.utils.Logger

class PlayM3u8Runnable(
    val selector: SelectM3u8Coroutine,
    val url: Ref.ObjectRef<String>
) : Runnable {
    override fun run() {
        Logger.logInfo(VodInnerActivity.TAG, "m3u8: " + url.element)
        val activity = selector.activity
        if (activity.autoPlay) {
            val value = activity.viewModel.vodDetailLiveData.value
            // With no loaded detail nothing plays, even when autoPlay is set.
            if (value != null) {
                if (value.gradedId == 5) {
                    MaterialDialog(activity).apply {
                        cancelable(false)
                        title(2131886315)
                        message(2131886282)
                        positiveButton(2131886243, null, PositiveClickHandler(this@PlayM3u8Runnable))
                        negativeButton(2131886227, null, NegativeClickHandler(this@PlayM3u8Runnable))
                    }.show()
                } else {
                    activity.mVodManager.youTubeMode = false
                    activity.playVideo(url.element)
                    activity.showSponsor(selector.result.crown)
                }
            }
        }
    }
}
