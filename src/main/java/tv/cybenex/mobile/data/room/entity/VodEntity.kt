/*
 * Data class of listing fields keyed by vodNo, so equals, hashCode and copy() cover all twelve
 * constructor properties, and videoFrom defaults to "1".
 */
package tv.cybenex.mobile.data.room.entity

data class VodEntity(
    open var vodNo: String = "",
    open var title: String = "",
    open var channelType: String = "",
    open var isFinal: Boolean = false,
    open var episode: Int = -1,
    open var isFree: Boolean =false,
    open var frame: String = "",
    open var date: String? = "",
    open var newOrder: Int = -1,
    open var hotOrder: Int = -1,
    open var overseas: Boolean = false,
    open var videoFrom: String = "1"
) {

}
