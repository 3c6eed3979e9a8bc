/*
 * Immutable-style record of one ad analytics event with its sequence number, type, tag id, vendor
 * and project, exposed through explicit getters.
 */
package tv.cybenex.player

data class AnalyticData(
    private var event: String,
    private var seq: Int,
    private var type: String,
    private var tagId: String,
    private var vendor: String,
    private var project: String,
) {


    fun getEvent(): String {
        return event
    }


    fun getProject(): String {
        return project
    }


    fun getSeq(): Int {
        return seq
    }


    fun getTagId(): String {
        return tagId
    }


    fun getType(): String {
        return type
    }


    fun getVendor(): String {
        return vendor
    }
}
