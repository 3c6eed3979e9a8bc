/*
 * Holds one ad tag's settings, built either field by field or from a JSON object. The JSON
 * constructor reads every field from the top level, except tag, which comes from the nested "data"
 * object. The fields are private, so explicit getters expose them, though mediaType and remark
 * have none.
 */
package tv.cybenex.player

import org.json.JSONObject

data class AdTagData(
    private var mediaType: String?,
    private var schema: String?,
    private var project: String?,
    private var vendor: String?,
    private var tagId: String?,
    private var tag: String?,
    private var remark: String?,
    private var reuse: Boolean
) {

    /**
     * Keys are snake_case, such as "media_type" and "tag_id".
     */
    constructor(jsonObject: JSONObject) : this(
        mediaType = JsonHelper.optString(jsonObject, "media_type"),
        schema = JsonHelper.optString(jsonObject, "schema"),
        project = JsonHelper.optString(jsonObject, "project"),
        vendor = JsonHelper.optString(jsonObject, "vendor"),
        tagId = JsonHelper.optString(jsonObject, "tag_id"),
        tag = JsonHelper.optString(JsonHelper.optJSONObject(jsonObject, "data"), "tag"),
        remark = JsonHelper.optString(jsonObject, "remark"),
        reuse = JsonHelper.optBoolean(jsonObject, "reuse")
    )


    fun getProject(): String? {
        return project
    }

    fun getReuse(): Boolean {
        return reuse
    }


    fun getSchema(): String? {
        return schema
    }


    fun getTag(): String? {
        return tag
    }


    fun getTagId(): String? {
        return tagId
    }


    fun getVendor(): String? {
        return vendor
    }


}
