/*
 * Flips the current channel's favorite state, treating activity.adShown as that state. When it is
 * true, the FavChannelEntity for activity.channel's channelId is deleted; when false, it is
 * inserted. The flag is then inverted and pushed to the binding. activity.channel must be
 * non-null, or the !! throws before the flag changes.
 */
package tv.cybenex.mobile.ui

import org.koin.android.ext.android.get
import tv.cybenex.mobile.data.room.dao.FavChannelDao
import tv.cybenex.mobile.data.room.entity.ChannelEntity
import tv.cybenex.mobile.data.room.entity.FavChannelEntity
import tv.cybenex.mobile.utils.AnalyticsTracker

internal fun toggleFavorite(channel: ChannelEntity, activity: LiveNewActivity) {
    val favDao = activity.get<FavChannelDao>()
    if (activity.adShown) {
        // The analytics label uses the channel argument's name, while the database row is keyed by
        // activity.channel.
        AnalyticsTracker.trackChannelFavClick("unlike", channel.name)
        favDao.delete(FavChannelEntity(activity.channel!!.channelId))
        activity.adShown = false
    } else {
        AnalyticsTracker.trackChannelFavClick("like", channel.name)
        favDao.insert(FavChannelEntity(activity.channel!!.channelId))
        activity.adShown = true
    }
    activity.binding.setFavorite(activity.adShown)
}
