/*
 * Pairs a name with a mutable selected flag, both required at construction.
 */
package tv.cybenex.mobile.data.model

data class RatioItem(
        var name: String,
        var selected: Boolean
)
