/*
 * Immutably pairs an fsTYPE string with its integer fnTOTAL_COUNT, equal by value.
 */
package tv.cybenex.mobile.data.model

data class SearchCount(
    val fsTYPE: String,
    val fnTOTAL_COUNT: Int
)
