package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * gson內的名稱需和api回傳的名稱一致
 *
 * [upgrade] 0:無需更新 1:強制更新 2:建議更新
 * [upgradeLink] 更新連結
 * [launchScreen] 影片網址(mp4)
 * [newsImage] 公告照片
 * [newsLink] 公告跳轉內部webview
 * [progActive] 是否顯示立即收看跳轉異常回報連結。預設顯示=true 不顯示=false
 * [adDelay] 是否開啟跳過廣告功能。預設開啟=1 不顯示=0
 * [promoTime] 推版時間
 * [promoChannel] 要插入推版的頻道
 * [chatLevel] 聊天室啟動等級
 * [headerKey] sso key，包含英文和數字
 * [allowVideoFrom] 影片來源控制 ["IPHONE"]
 * [hubUrl] browser
 * [apiChatDomain] 留言api網址
 * [typeCode] 聊天室啟動類別 app=n/a h5=0
 */
data class AppConfig(
    @SerializedName("upgrade")
    var upgrade: Int = 0,
    @SerializedName("upgrade_link")
    var upgradeLink: String = "",
    @SerializedName("launch_screen")
    var launchScreen: String = "",
    @SerializedName("news_image")
    var newsImage: String = "",
    @SerializedName("news_link")
    var newsLink: String = "",
    @SerializedName("prog_active")
    var progActive: Boolean = true,
    @SerializedName("ad_delay")
    var adDelay: Int = 1,
    @SerializedName("promo_time")
    var promoTime: Int = 5,
    @SerializedName("promo_channel")
    var promoChannel: List<String> = ArrayList(),
    @SerializedName("chat_level")
    var chatLevel: String,
    @SerializedName("error_code")
    var errorCode: String,
    @SerializedName("vod_menu")
    var vodMenu: ArrayList<VodMenuItem>,
    @SerializedName("classic_menu")
    var vodClassicMenu: ArrayList<VodMenuItem>,
    @SerializedName("header_key")
    var headerKey: String,
    @SerializedName("allowVideoFrom")
    var allowVideoFrom: List<String> = ArrayList(),
    @SerializedName("hub_url")
    var hubUrl: String = "",
    @SerializedName("api_chat_domain")
    var apiChatDomain: String = "",
    @SerializedName("article_path")
    var articlePath: String = "",
    @SerializedName("type_code")
    var typeCode: String
)
