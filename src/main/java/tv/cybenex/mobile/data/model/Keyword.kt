/*
 * Wraps a single keyword; with no annotation, Gson matches the JSON key fsKEYWORD exactly.
 */
package tv.cybenex.mobile.data.model

data class Keyword(
    val fsKEYWORD: String
)
