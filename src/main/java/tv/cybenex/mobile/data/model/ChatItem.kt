/*
 * Carries one chat message that Gson decodes from the JSON keys named in SerializedName.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent keys keep them, with userType falling back to 1.
 */
data class ChatItem(
        @SerializedName("fnID") var id: Int = 0,
        @SerializedName("fsUSER") var user: String = "",
        @SerializedName("fsNAME") var name: String = "",
        @SerializedName("fsMESSAGE") var message: String = "",
        @SerializedName("fdDATE") var date: String = "",
        @SerializedName("fsIMAGE") var image: String = "",
        @SerializedName("fnUSER_TYPE") var userType: Int = 1,
        var userTypeDisplay: String = ""
)
