/*
 * Holds one episode record whose fields Gson fills from JSON by the @SerializedName keys; fields
 * absent from the JSON keep their defaults of -1, 0, empty strings or empty lists. A second
 * constructor builds a partial record from an Episode model. After the record is filled,
 * setStringArray trims unitName and turns lstType into the single display string lstTypeString.
 */
package tv.cybenex.mobile.data.room.entity

import com.google.gson.annotations.SerializedName
import tv.cybenex.mobile.data.model.Episode
import tv.cybenex.mobile.data.model.VodCategory
import tv.cybenex.mobile.utils.Logger

class EpisodeEntity(
    @SerializedName("fnSEQ")
    open var seq : Int = -1,
    @SerializedName("fsVOD_NO")
    open var vodNo: String = "",
    @SerializedName("fnOrder")
    open var order : Int = -1,
    @SerializedName("fnYEAR")
    open var year: Int = -1,
    @SerializedName("fnEPISODE")
    open var episode: Int = -1,
    @SerializedName("fsUNIT_NAME")
    open var unitName: String = "",
    @SerializedName("fsPRODUCER")
    open var producer: String? = "",
    @SerializedName("fsVENDOR")
    open var vendor: String? = "",
    open var location: String = "",
    @SerializedName("fsDESCRIPTION")
    open var description: String = "",
    @SerializedName("fsGRADED")
    open var graded: String ="",
    @SerializedName("fnGRADED")
    open var gradedInt: Int = 0,
    @SerializedName("fsHEAD_FRAME")
    open var frame: String = "",
    @SerializedName("fsCOUNTRY")
    open var country: String? = "",
    @SerializedName("fsDIRECTOR")
    open var director: String? = "",
    @SerializedName("fsACTOR")
    open var actor: String? = "",
    @SerializedName("fsHOST")
    open var host: String? = "",
    @SerializedName("fsGUEST")
    open var guest: String? = "",
    @SerializedName("fsVoiceActor")
    open var voiceActor: String = "",
    open var keyword: String = "",
    @SerializedName("fsRIGHT")
    open var platform: ArrayList<String> = arrayListOf(),
    @SerializedName("fdPLAY_DATE")
    open var playDate: String = "",
    @SerializedName("")
    open var gener: String = "",
    @SerializedName("fsURL_ID")
    open var episodeId : String = "",
    open var part: ArrayList<String> = arrayListOf(),
    @SerializedName("lstTYPE")
    open var lstType : List<VodCategory>? = emptyList(),
    open var lstTypeString: String = ""
) {

    // Starts from every default, then copies only six fields from the Episode, with headFrame
    // going into frame, so all other fields stay at their defaults.
    constructor(episodeData: Episode) : this() {
        vodNo = episodeData.vodNo
        seq = episodeData.seq
        episode = episodeData.episode
        unitName = episodeData.unitName
        frame = episodeData.headFrame
        playDate = episodeData.playDate
    }

    // Trims the unit name and appends the category names, joined by "、", to lstTypeString.
    fun setStringArray() {
        Logger.instance.logInfo("Lin", "setStringArray:${lstType?.size}")
        unitName = unitName.trim()
        // A null lstType, which Gson can set when the JSON holds null, leaves lstTypeString
        // untouched.
        lstType?.apply {
            // This guard stops the trim below from running on an empty list, where substring(0,
            // -1) on an empty string would throw.
            if (isNotEmpty()) {
                for (i in indices) {
                    lstTypeString = lstTypeString + lstType!![i].name + "、"
                }
                // Drops the trailing separator, so names "A" and "B" build "A、B、" and end as
                // "A、B".
                lstTypeString = lstTypeString.substring(0, lstTypeString.length - 1)
                Logger.instance.logInfo("Lin", "lstTypeString = $lstTypeString")
            }
        }
    }

}
