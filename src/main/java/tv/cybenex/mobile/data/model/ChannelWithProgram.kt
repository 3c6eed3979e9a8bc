package tv.cybenex.mobile.data.model

/**
 * 回傳電視頻道(channels with program)資訊功能
 */
data class ChannelWithProgram(
    var channelId: Int=-1,
    var name:String="",
    var no:Int=-1,
    var assetId:String="",
    var logoMobile:String="",
    var isOverSeas: Boolean,
    var lstExceptCountry: ArrayList<String> = arrayListOf(),//排除國家名單
    var isFree:Boolean=false,
    var quality:String="",
    var chatId:Int=-1,
    var hasProgList: Boolean=false,
    var isRistrict: Boolean=false,
    var setId:Int=-1,
    var fsChannelID:String?="",
    var fsProgramName:String?=""
)
