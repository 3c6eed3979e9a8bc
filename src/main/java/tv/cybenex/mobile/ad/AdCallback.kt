/*
 * Ad-load listener whose default methods only log success or failure under the caller-supplied
 * tag, so implementers override just what they need.
 */
package tv.cybenex.mobile.ad

import tv.cybenex.mobile.utils.Logger

interface AdCallback {

    fun onAdLoaded(tag: String) {
        Logger.instance.logVerbose(tag, "onAdLoaded()")
    }

    fun onAdFailLoad(tag: String, message: String?) {
        Logger.instance.logVerbose(tag, "onAdFailLoad() : " + message)
    }
}
