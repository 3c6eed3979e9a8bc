/*
 * Holds fifteen mutable purchase properties, fourteen strings plus the Int fnFEE, with value
 * equality and copy from the data class.
 */
package tv.cybenex.mobile.data.model

/**
 * All defaults let a no-argument call build a blank record.
 */
data class PurchaseInfo(
        var fsORDER_NO: String = "",
        var fdORDER_DATE: String = "",
        var fsSET_NAME: String = "",
        var fsSET_ITEM_NAME: String = "",
        var fsPAY_TYPE: String = "",
        var fsPAY_TYPE_NAME: String = "",
        var fnFEE: Int = 0,
        var fsPAY_STATUS: String = "",
        var fdEND_DATE: String = "",
        var fsEXPIRATIONDATE: String = "",
        var fsBANKCODE: String = "",
        var fsUID: String = "",
        var fsPROMO_CODE: String = "",
        var fsPACKAGE_ID: String = "",
        var fsMACHINE_ID: String = ""
)
