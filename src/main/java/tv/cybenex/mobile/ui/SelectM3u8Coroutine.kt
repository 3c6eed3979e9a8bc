/*
 * Checks candidate stream urls in order and posts a PlayM3u8Runnable to the UI thread with the
 * chosen one.
 */
package tv.cybenex.mobile.ui

import kotlin.jvm.internal.Ref
import tv.cybenex.mobile.data.model.UrlResult
import tv.cybenex.mobile.utils.AppUtils

class SelectM3u8Coroutine(
    val count: Int,
    private val urls: List<String>,
    val activity: VodInnerActivity,
    val result: UrlResult
) {
    fun selectM3u8() {
        // The shared Ref lets the runnable and its dialog handlers read the same selected url.
        val objectRef = Ref.ObjectRef<String>()
        objectRef.element = ""

        // The first url that passes the check is used
        for (i in 0 until count) {
            if (AppUtils.isUrlReachable(urls[i])) {
                objectRef.element = urls[i]
                break
            }
        }
        // If no url passes, the element stays empty and the runnable is still posted.
        activity.runOnUiThread(PlayM3u8Runnable(this, objectRef))
    }
}
