/*
 * Maps one VOD title's detail record from JSON, with each key bound to a mutable property through
 * Gson's @SerializedName. After the object is built, setStringArray can be called to trim subTitle
 * and to build lstTypeString from the subTypes names. lstTypeString is the only property without a
 * JSON key.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var so setStringArray can rewrite subTitle and lstTypeString in place.
 */
data class VodDetailData(
    @SerializedName("Title")
    var title: String, //標題
    @SerializedName("Episode")
    var episode: Int, //第幾集
    @SerializedName("Year")
    var year: Int, //出品年份
    @SerializedName("VODType")
    var subType: String, //類別
    @SerializedName("Classic")
    var isClassic: Boolean, //經典
    @SerializedName("Director")
    var director: String,
    @SerializedName("Actor")
    var actor: String,
    @SerializedName("Host")
    var host: String, //主持人
    @SerializedName("Guest")
    var guest: String, //來賓
    @SerializedName("VoiceActor")
    var voiceActor: String, //配音員
    @SerializedName("Producer")
    var producer: String,
    @SerializedName("Writer")
    var writer: String, //編劇
    @SerializedName("SubTypes")
    var subTypes: ArrayList<VodSubType>,
    @SerializedName("CDNID")
    var cdnId: String,
    @SerializedName("Country")
    var country: String, //國別
    @SerializedName("Description")
    var description: String, //詳細集數的簡介
    @SerializedName("SubTitle")
    var subTitle: String,
    @SerializedName("PlayDate")
    var playDate: String,
    @SerializedName("EndDate")
    var endDate: String,
    @SerializedName("HeadFrame")
    var headFrame: String,
    @SerializedName("Thumbnail")
    var thumbnail: String,
    @SerializedName("GradedName")
    var gradedName: String,
    @SerializedName("GradedID")
    var gradedId: Int,
    @SerializedName("Vendor")
    var vendor: String,
    @SerializedName("VendorImage")
    var vendorImage: String,
    @SerializedName("Duration")
    var duration: Int,
    @SerializedName("CreateDate")
    var createDate: String,
    @SerializedName("UpdateDate")
    var updateDate: String,
    @SerializedName("VideoFrom")
    var videoFrom: String,

    @SerializedName("M3u8_360P")
    var m3u8Low: String,

    var lstTypeString: String = ""
) {
    // Trims the subtitle and joins the sub-type names with "、" into lstTypeString
    fun setStringArray() {
        this.subTitle = this.subTitle.trim()
        // With an empty subTypes list, lstTypeString keeps whatever value it already holds.
        if (this.subTypes.isNotEmpty()) {
            // Clearing first stops a repeated call from appending onto the previous result.
            this.lstTypeString = ""
            for (i in this.subTypes.indices) {
                this.lstTypeString += this.subTypes[i].name
                // The separator is added after every name, including the last one.
                this.lstTypeString += "、"
            }
            // Cuts off the trailing "、". For example, names A and B build "A、B、", which becomes
            // "A、B". The list is non-empty here, so the string always ends with that one-character
            // separator.
            this.lstTypeString = this.lstTypeString.subSequence(0, this.lstTypeString.length - 1).toString()
        }
    }
}
