/*
 * Gson-mapped live item holding an ID and title, read from JSON keys ID and Title.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class HomeLiveData(
    @SerializedName("ID") var articleId: String,
    @SerializedName("Title") var articleTitle: String
)
