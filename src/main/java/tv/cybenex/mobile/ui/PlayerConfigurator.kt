package tv.cybenex.mobile.ui

import tv.cybenex.mobile.data.model.UrlResult
import tv.cybenex.mobile.data.model.VodDetailData
import tv.cybenex.mobile.data.model.VodEpisodeData
import tv.cybenex.player.AdPlayer

/**
 * Setup block applied to an AdPlayer. It wires the fullscreen time views and the location token
 * from the view model, and takes midroll times from the url result.
 */
class PlayerConfigurator(private val result: UrlResult, data: VodDetailData, private val episode: VodEpisodeData, private val activity: VodInnerActivity, s: String) : (AdPlayer) -> Unit {
    override fun invoke(receiver: AdPlayer) {
        receiver.setPlatformInfo("Android", "4gTV", "vod")
        receiver.setTitle(episode.title)
        receiver.setLocation(activity.viewModel.savedString, activity.viewModel.savedToken)
        receiver.setLogEnabled(false)
        receiver.setTvTime(activity.binding.include.tvFullscreenTime)
        receiver.setTimeBar(activity.binding.include.fullscreenTimeBar)
        val v0 = activity.binding.include.tvFullscreenCurrentTime
        receiver.setTvPosition(v0)
        val w0 = activity.binding.include.tvFullscreenDuration
        receiver.setTvDuration(w0)
        receiver.setAdIntervalMinutes(activity.viewModel.getPreferredQuality())
        receiver.setLastAdTime(activity.viewModel.getLastAdTime())
        // Auto-play is forced on here regardless of the activity's isAutoPlay flag.
        receiver.setAutoPlay(true)
        receiver.setMidrollTimes(result.timeCodes)
    }
}
