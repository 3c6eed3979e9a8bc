/*
 * Gives WebViewFragment's event listener a second name by extending it without adding any member.
 */
package tv.cybenex.mobile.ui.home

/**
 * The web page events a WebViewFragment reports to its host (the activity or the parent fragment,
 * as EXTRA_KEY_IS_PARENT_ACTIVITY says); the VOD tabs implement it under this name.
 */
interface WebViewEvents {
    interface OnWebEventListener : WebViewFragment.OnWebEventListener
}
