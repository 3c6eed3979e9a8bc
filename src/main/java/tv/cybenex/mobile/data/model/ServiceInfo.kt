/*
 * Holds one purchase record as mutable strings that all default to empty.
 */
package tv.cybenex.mobile.data.model

data class ServiceInfo(
        var fsPURCHASE_ID: String = "",
        var fsPURCHASE_NAME: String = "",
        var fdSTART_DATE: String = "",
        var fdEND_DATE: String = "",
        var fsMACHINE_ID: String = ""
)
