/*
 * Counts the favorite rows for the channel's id, then stores whether any exist in adShown and in
 * the binding's favorite flag.
 */
package tv.cybenex.mobile.ui

import org.koin.android.ext.android.get
import tv.cybenex.mobile.data.room.dao.FavChannelDao
import tv.cybenex.mobile.data.room.entity.ChannelEntity

internal fun favStatusCoroutine(channel: ChannelEntity, activity: LiveNewActivity) {
    val dao = activity.get<FavChannelDao>()
    activity.adShown = dao.getCountChannelIsFav(channel.channelId) > 0
    activity.binding.setFavorite(activity.adShown)
}
