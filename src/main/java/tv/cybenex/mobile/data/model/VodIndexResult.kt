/*
 * Pairs a type string with lists of new and hot strings, keyed by property name.
 */
package tv.cybenex.mobile.data.model

data class VodIndexResult(
    var fsTYPE: String = "",
    var fsNEW: ArrayList<String> = ArrayList(),
    var fsHOT: ArrayList<String> = ArrayList()
)
