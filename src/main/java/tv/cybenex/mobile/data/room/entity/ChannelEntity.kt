/*
 * Flattens a Channel model, plus the id of the set it belongs to, into a mutable record of plain
 * fields. The secondary constructor first runs the all-defaults primary constructor. It then
 * overwrites each field from the Channel, renaming a few and deriving note from the channel
 * number.
 */
package tv.cybenex.mobile.data.room.entity

import tv.cybenex.mobile.data.model.Channel

/**
 * Every parameter has a default, so a no-argument instance exists, and fields a caller leaves
 * unset keep sentinels such as -1 or an empty string.
 */
class ChannelEntity(
    var channelId: Int = -1,
    var setId: Int = -1,
    var name: String = "",
    var no: Int = -1,
    var assetId: String = "",
    var logo: String = "",
    var quality: String = "",
    var isFree: Boolean = false,
    var hasProgList: Boolean = false,
    var isRistrict: Boolean = false,
    var overseas: Boolean = false,
    var lstExceptCountry: ArrayList<String> = arrayListOf(),
    var chatId: Int = 0,
    var type: String = "",
    var note: String = "",
    var expireDate: String = "",
    var vendor: String = ""
) {
    /**
     * setId is passed separately because it is not read from the Channel.
     */
    constructor(channel: Channel, setId: Int) : this() {
        this.channelId = channel.channelId
        this.setId = setId
        this.name = channel.name
        this.no = channel.no
        this.assetId = channel.assetId
        // Only the mobile logo is kept: logo receives channel.logoMobile.
        this.logo = channel.logoMobile
        this.quality = channel.quality
        this.isFree = channel.isFree
        this.hasProgList = channel.hasProgList
        this.isRistrict = channel.isRistrict
        this.overseas = channel.isOverSeas
        this.lstExceptCountry = channel.lstExceptCountry
        this.chatId = channel.chatId
        this.type = channel.typeName
        // Null and empty expiry dates both become an empty string; the elvis only satisfies the
        // nullable type, since the check already handles null.
        this.expireDate = if (channel.expireDate.isNullOrEmpty()) "" else channel.expireDate ?: ""
        this.vendor = channel.vendor
        // note always receives a JSON object with an alias array chosen by channel number; for
        // example, number 6 yields two alias names, while an unlisted number such as 7 falls to
        // else and yields an empty array.
        this.note = when (channel.no) {
            4 -> "{\"alias\":[\"第一台\"]}"
            5 -> "{\"alias\":[\"台灣台\"]}"
            6 -> "{\"alias\":[\"民視\",\"民視頻道\"]}"
            10 -> "{\"alias\":[\"中視\",\"中視頻道\"]}"
            12 -> "{\"alias\":[\"華視\",\"華視頻道\"]}"
            13 -> "{\"alias\":[\"三立\",\"三立綜合\"]}"
            14 -> "{\"alias\":[\"客家台\",\"客家頻道\"]}"
            15 -> "{\"alias\":[\"八大綜藝\"]}"
            17 -> "{\"alias\":[\"TVBS\"]}"
            18 -> "{\"alias\":[\"愛爾達\"]}"
            19 -> "{\"alias\":[\"靖天\",\"靖天綜合\"]}"
            20 -> "{\"alias\":[\"靖天日本\"]}"
            21 -> "{\"alias\":[\"新唐人\"]}"
            22 -> "{\"alias\":[\"中天\"]}"
            30 -> "{\"alias\":[\"空中英語\"]}"
            31 -> "{\"alias\":[\"達文西\"]}"
            32 -> "{\"alias\":[\"ELTV\",\"生活英語\"]}"
            33 -> "{\"alias\":[\"兒童頻道\"]}"
            35 -> "{\"alias\":[\"龍華卡通\"]}"
            36 -> "{\"alias\":[\"靖天卡通\"]}"
            37 -> "{\"alias\":[\"靖洋卡通\"]}"
            38 -> "{\"alias\":[\"i-Fun動漫\"]}"
            39 -> "{\"alias\":[\"i-Fun二台\"]}"
            40 -> "{\"alias\":[\"i-Fun三台\"]}"
            42 -> "{\"alias\":[\"MOMO\"]}"
            49 -> "{\"alias\":[\"東森購物\"]}"
            51 -> "{\"alias\":[\"東森新聞\"]}"
            52 -> "{\"alias\":[\"中天新聞\"]}"
            53 -> "{\"alias\":[\"民視新聞\"]}"
            54 -> "{\"alias\":[\"三立財經\",\"三立新聞\"]}"
            55 -> "{\"alias\":[\"TVBS新聞\"]}"
            56 -> "{\"alias\":[\"東森財經\"]}"
            57 -> "{\"alias\":[\"中視新聞\"]}"
            58 -> "{\"alias\":[\"華視新聞\"]}"
            60 -> "{\"alias\":[\"寰宇新聞\"]}"
            61 -> "{\"alias\":[\"寰宇台灣台\"]}"
            62 -> "{\"alias\":[\"中華財經\"]}"
            69 -> "{\"alias\":[\"購物二台\"]}"
            70 -> "{\"alias\":[\"民視綜藝\"]}"
            71 -> "{\"alias\":[\"豬哥亮\"]}"
            126 -> "{\"alias\":[\"民視影劇\",\"民視戲劇\"]}"
            130 -> "{\"alias\":[\"八大\"]}"
            else -> "{\"alias\":[]}"
        }
    }
}
