/*
 * Declares an AdCallback implementation with no members or state of its own.
 */
package tv.cybenex.mobile.ui

import tv.cybenex.mobile.ad.AdCallback

class InnerTagLogger : AdCallback
