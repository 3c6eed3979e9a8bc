/*
 * Gson maps the JSON keys "Id" and "Text" into one article category.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class ArticleCategory(
    @SerializedName("Id")
    var id: Int,
    @SerializedName("Text")
    var text: String
)
