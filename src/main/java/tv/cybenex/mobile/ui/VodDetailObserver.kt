/*
 * Reacts to each VodDetailData update by toggling the loading state. When the activity accepts the
 * resource, it stores the detail in the view model, refreshes the selection, scrolls the episode
 * list to the selected index and observes related videos. It then titles the selected episode and
 * routes playback by videoFrom: "1" pauses any YouTube player and loads a stream url, and "2" logs
 * an episode screen, pauses the stream player and plays on YouTube.
 */
package tv.cybenex.mobile.ui

import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import java.util.Locale
import tv.cybenex.mobile.data.model.VodDetailData
import tv.cybenex.mobile.data.model.VodEpisodeData
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.AnalyticsTracker

class VodDetailObserver(val activity: VodInnerActivity) : Observer<Resource<VodDetailData>> {
    override fun onChanged(resource: Resource<VodDetailData>) {
        val binding = activity.binding
        // Loading shows only for LOADING, so success and error both clear it.
        binding.setLoading(resource.status == Status.LOADING)
        if (activity.checkResource(resource)) {
            // Inside this block, unqualified names such as episode, gradedId, cdnId, isClassic and
            // vendor are properties of the loaded detail.
            resource.data?.apply detail@{
                setStringArray()
                activity.viewModel.vodDetailLiveData.value = this
                activity.viewModel.applySelection()
                activity.viewModel.getEpisodeListAdapter()?.let { activity.binding.featureList.scrollToPosition(it.getSelectedIndex()) }
                activity.observeRelatedVods()
                val value = activity.viewModel.vodEpisodeLiveData.value
                if (value != null) {
                    // Type "05" keeps the bare title; other types add the episode number, so title
                    // "Drama" with episode 3 gives "Drama 第3集".
                    val title = if (value.vodType == "05") value.title else {
                        value.title + " 第" + episode + "集"
                    }
                    // cdnName always carries the episode suffix, even for type "05", and is passed
                    // as the analytics screen name below.
                    activity.cdnName = value.title + "_第" + episode + "集"
                    activity.mVodManager.title = title
                    // Other videoFrom values leave playback untouched.
                    when (value.videoFrom) {
                        "1" -> {
                            activity.youTubePlayer?.let { it.pause() }
                            activity.loadPlayUrl()
                        }
                        "2" -> {
                            AnalyticsTracker.trackEpisodeScreen(
                                activity, activity.cdnName,
                                activity.viewModel.getVodNo(),
                                episode.toString(),
                                activity.typeName.toLowerCase(Locale.getDefault()),
                                if(isClassic) "classic" else "", vendor, "adv=N;Msg=00")
                            activity.player?.let { it.pause() }
                            // This is the same gradedId 5 check as in PlayM3u8Runnable, but here
                            // confirming plays on YouTube and declining finishes the activity.
                            if (gradedId == 5) {
                                MaterialDialog(activity).apply {
                                    cancelable(false)
                                    title(2131886315)
                                    message(2131886282)
                                    positiveButton(2131886243, null, ConfirmPlayHandler(this@detail, this@VodDetailObserver))
                                    negativeButton(2131886227, null, CancelFinishHandler(this@detail, this@VodDetailObserver))
                                }.show()
                            } else activity.playYouTube(cdnId)
                        }
                    }
                }
            }
        }
    }
}
