/*
 * Holds one schedule entry whose dates and times arrive as separate strings; startTime and endTime
 * join each pair and parse it into a Date on every read.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Program(
    @SerializedName("4gtvid") var assetId: String = "",
    var sdate: String = "",
    var stime: String = "",
    var edate: String = "",
    var etime: String = "",
    var title: String = "",
    var type: String = ""
) {
    /**
     * Builds a new formatter on each read, so no formatter instance is shared between threads.
     */
    val endTime: Date
        get() {
            return try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).parse("$edate $etime")
            } catch (e: Exception) {
                // Any parse failure returns the current time instead of throwing; for example,
                // empty edate and etime join to " ", which fails to parse.
                Date()
            }
        }

    /**
     * Works like endTime but uses sdate and stime, with the same current-time fallback.
     */
    val startTime: Date
        get() {
            return try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).parse("$sdate $stime")
            } catch (e: Exception) {
                Date()
            }
        }
}
