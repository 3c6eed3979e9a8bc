/*
 * Holds a code and a name together with a vodNo, all empty by default.
 */
package tv.cybenex.mobile.data.room.entity

class DramaCategoryEntity(
    var vodNo: String = "",
    var code: String = "",
    var name: String = ""
)
