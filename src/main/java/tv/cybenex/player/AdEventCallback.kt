/*
 * Callback for named ad events, each with an optional untyped parameter.
 */
package tv.cybenex.player

interface AdEventCallback {
    fun onApolloEvent(id: String, param: Any? = null)
    fun onAdEvent(id: String, param: Any? = null)

}
