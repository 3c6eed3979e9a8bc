/*
 * Gson fills this from "Total" and "NewsInfoList", each list entry parsed as PromoDetailData.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class ArticleInfoList(
    @SerializedName("Total")
    var total: Int,
    @SerializedName("NewsInfoList")
    var newsInfoList: ArrayList<PromoDetailData>
)
