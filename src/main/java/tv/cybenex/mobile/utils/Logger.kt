/*
 * Keeps logging calls compiling while discarding every message; instance hands Java callers the
 * same object.
 */
package tv.cybenex.mobile.utils

// Logging is disabled: these methods produce no output.
object Logger {

    val instance: Logger get() = this

    fun logVerbose(tag: String, msg: String) {
    }

    fun logDebug(tag: String, msg: String) {
    }

    fun logInfo(tag: String, msg: String) {
    }

    fun logError(tag: String, msg: String) {
    }
}
