/*
 * Plain holder pairing a vodNo and seq with one category code and name.
 */
package tv.cybenex.mobile.data.room.entity

class EpisodeTypesEntity(
    open var vodNo: String = "",
    open var seq: Int = 0,
    open var code: String = "",
    open var name: String = ""
) {
}
