/*
 * Describes one TV channel as parsed from JSON by Gson, with each annotated field bound to its
 * upper-case wire key. The code also keeps extra fields that the app itself fills in.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except isOverSeas has a default, so code that builds a Channel directly must pass
 * isOverSeas. In those defaults, -1 marks unset numeric ids and an empty string marks unset text.
 * setId, fsChannelID and fsProgramName have no SerializedName, so Gson maps them by their Kotlin
 * field names.
 */
data class Channel(

    @SerializedName("fnID")
    var channelId: Int = -1,

    @SerializedName("fsTYPE")
    var type: String = "",

    @SerializedName("fsTYPE_NAME")
    var typeName: String = "",

    @SerializedName("fsNAME")
    var name: String = "",

    @SerializedName("fnCHANNEL_NO")
    // 頻道號
    var no: Int = -1,

    // 資產編號
    @SerializedName("fs4GTV_ID")
    var assetId: String = "",

    @SerializedName("fsHEAD_FRAME")
    var headFrame: String = "",

    // 頻道 logo pc版
    @SerializedName("fsLOGO_PC")
    var logoPc: String = "",

    // 頻道 logo mobile版
    @SerializedName("fsLOGO_MOBILE")
    var logoMobile: String = "",

    // 是否為海外頻道
    @SerializedName("fcOVERSEAS")
    var isOverSeas: Boolean,

    // 限制觀看國家
    @SerializedName("lstEXCEPT_COUNTRY")
    var lstExceptCountry: ArrayList<String> = ArrayList<String>(),

    @SerializedName("lstSETs")
    var lstSets: ArrayList<Int>? = ArrayList(),

    // 是否為免費頻道
    @SerializedName("fcFREE")
    var isFree: Boolean = false,

    // 清晰度
    @SerializedName("fsQUALITY")
    var quality: String = "",

    // 聊天室 id
    @SerializedName("fnCHAT_ID")
    var chatId: Int = -1,

    // 是否有節目表
    @SerializedName("fcHAS_PROGLIST")
    var hasProgList: Boolean = false,

    // 我的最愛
    @SerializedName("fcLIKE")
    var isLike: Boolean = false,

    @SerializedName("fcRISTRICT")
    var isRistrict: Boolean = false,

    // 到期日
    @SerializedName("fsEXPIRE_DATE")
    var expireDate: String? = "",

    // 來源
    @SerializedName("fsVENDOR")
    var vendor: String = "",

    var setId: Int = -1
    ,

    var fsChannelID: String = "",
    var fsProgramName: String = ""
)
