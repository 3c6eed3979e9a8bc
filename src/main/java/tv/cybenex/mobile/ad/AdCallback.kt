package tv.cybenex.mobile.ad

import tv.cybenex.mobile.utils.Logger2

/**
 * The default methods only log, so implementers override just the events they need.
 */
interface AdCallback {

    fun onAdLoaded2(tag: String) {
        Logger2.instance.logVerbose(tag, "onAdLoaded()")
    }

    fun onAdFailLoad2(tag: String, message: String?) {
        Logger2.instance.logVerbose(tag, "onAdFailLoad() : " + message)
    }
}
