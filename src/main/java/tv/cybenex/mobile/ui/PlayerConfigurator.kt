/*
 * Applies per-episode setup to an AdPlayer: content info and title, the location and token saved
 * in the view model, the top bar's time views, ad timing from the view model and midroll points
 * from the url result.
 */
package tv.cybenex.mobile.ui

import tv.cybenex.mobile.data.model.UrlResult
import tv.cybenex.mobile.data.model.VodDetailData
import tv.cybenex.mobile.data.model.VodEpisodeData
import tv.cybenex.player.AdPlayer

class PlayerConfigurator(private val result: UrlResult, data: VodDetailData, private val episode: VodEpisodeData, private val activity: VodInnerActivity, s: String) : (AdPlayer) -> Unit {
    override fun invoke(receiver: AdPlayer) {
        receiver.setContentInfo("Android", "4gTV", "vod")
        receiver.setTitle(episode.title)
        // Missing saved values are passed as empty strings rather than null.
        receiver.setLocation(activity.viewModel.getSavedString() ?: "", activity.viewModel.getSavedToken() ?: "")
        receiver.setLogEnabled(false)
        // The player layout shows position and duration apart; it has no combined time view.
        receiver.setTvTime(null)
        receiver.setTimeBar(activity.binding.topBar.timeBar)
        receiver.setTvPosition(activity.binding.topBar.timeCurrentText)
        receiver.setTvDuration(activity.binding.topBar.timeTotalText)
        receiver.setAdIntervalMinutes(activity.viewModel.preferredQuality)
        receiver.setLastAdTime(activity.viewModel.getLastAdTime())
        // Autoplay is set on here whatever the activity's autoPlay flag is.
        receiver.setAutoPlay(true)
        receiver.setMidrollTimes(result.timeCodes)
    }
}
