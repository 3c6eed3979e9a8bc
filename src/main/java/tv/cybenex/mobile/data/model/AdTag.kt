/*
 * Pairs a schema string with a tag string. Both must be given.
 */
package tv.cybenex.mobile.data.model

data class AdTag(var schema: String, var tag: String)
