/*
 * Dialog button listener that cancels the held JavaScript confirm result on any click, so the
 * page's confirm call gets false.
 */
package tv.cybenex.mobile.ui

import android.content.DialogInterface
import android.webkit.JsResult

internal class JsConfirmCancelListener internal constructor(private val result: JsResult) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        result.cancel()
    }
}
