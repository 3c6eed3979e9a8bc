/*
 * Holds a single fnFavID value, which defaults to -1 when not supplied.
 */
package tv.cybenex.mobile.data.room.entity

class FavChannelEntity(
    open var fnFavID: Int = -1
)
