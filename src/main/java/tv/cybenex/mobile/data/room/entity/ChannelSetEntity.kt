/*
 * Holds a channel set whose fields Gson fills from the JSON keys named in each SerializedName
 * annotation.
 */
package tv.cybenex.mobile.data.room.entity

import com.google.gson.annotations.SerializedName

/**
 * Unlike ChannelEntity, isFree defaults to true.
 */
class ChannelSetEntity(
    @SerializedName("fnID")
    var id: Int = -1,
    @SerializedName("fsNAME")
    var name: String = "",
    @SerializedName("fcFREE")
    var isFree: Boolean = true,
    @SerializedName("fnPRICE")
    var price: Int = 0,
    @SerializedName("fcOVERSEAS")
    var overseas: Boolean = false,
    @SerializedName("fnCOUNT")
    var count: Int = 0
)
