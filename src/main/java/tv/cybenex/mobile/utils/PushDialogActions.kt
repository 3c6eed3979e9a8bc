/*
 * Callback pair the push dialog's buttons invoke on its host.
 */
package tv.cybenex.mobile.utils

/** What the push dialog's two buttons report (DismissClickListener, OpenUriClickListener). */
interface PushDialogActions {
    fun onPushDismissed()
    fun onPushOpened()
}
