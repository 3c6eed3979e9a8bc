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
     * Every field is read from a top-level key except tag, which comes from the nested "data"
     * object.
     */
    constructor(jsonObject: JSONObject) : this(
        mediaType = JsonUtil.getString(jsonObject, "media_type"),
        schema = JsonUtil.getString(jsonObject, "schema"),
        project = JsonUtil.getString(jsonObject, "project"),
        vendor = JsonUtil.getString(jsonObject, "vendor"),
        tagId = JsonUtil.getString(jsonObject, "tag_id"),
        tag = JsonUtil.getString(JsonUtil.getJSONObject(jsonObject, "data"), "tag"),
        remark = JsonUtil.getString(jsonObject, "remark"),
        reuse = JsonUtil.getBoolean(jsonObject, "reuse")
    )


    /**
     * The properties are private, so these getters are the only way to read them. mediaType and
     * remark have no getter.
     */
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
