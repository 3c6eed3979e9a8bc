/*
 * Holds a title with three Boolean flags, all false by default.
 */
package tv.cybenex.mobile.data.model

data class FeaturesItem(
    var title: String = "",
    var isSecond: Boolean = false,
    var hasExpand: Boolean = false,
    var expand: Boolean = false
)
