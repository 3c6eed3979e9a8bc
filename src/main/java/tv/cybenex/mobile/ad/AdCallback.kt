package tv.cybenex.mobile.ad

import tv.cybenex.mobile.utils.Logger

/**
 * The default methods only log, so implementers override just the events they need.
 */
interface AdCallback {

    fun onAdLoaded2(tag: String) {
        Logger.instance.logVerbose(tag, "onAdLoaded()")
    }

    fun onAdFailLoad2(tag: String, message: String?) {
        Logger.instance.logVerbose(tag, "onAdFailLoad() : " + message)
    }
}
