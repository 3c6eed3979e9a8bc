/*
 * Property names equal the JSON keys, so Gson binds them without annotations; every field is
 * nullable.
 */
package tv.cybenex.mobile.data.model

data class SearchVod(
        var fbIS_FINAL: Boolean? = false,
        var fdDATE: String? = "",
        var fnSEQ: Int? = 0,
        var fnTOTAL_EPISODE: Int? = 0,
        var fsIMAGE: String? = "",
        var fsTITLE: String? = "",
        var fsVOD_NO: String? = ""
)
