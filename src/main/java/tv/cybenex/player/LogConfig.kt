/*
 * Static logging wrapper that writes through android.util.Log only after setEnabled(true); it is
 * off by default.
 */
package tv.cybenex.player

import android.util.Log

class LogConfig {

    companion object logger {

        private var enabled = false
        /**
         * The level values match Log.DEBUG, Log.INFO and Log.ERROR.
         */
        private val DEBUG_LEVEL = 3
        private val ERROR_LEVEL = 6
        private val INFO_LEVEL = 4

        private fun print(level: Int, tag: String, message: String) {
            if (enabled) {
                Log.println(level, tag, message)
            }
        }


        fun debug(tag: String, msg: String) {
            print(DEBUG_LEVEL, tag, msg)
        }


        fun error(tag: String, msg: String) {
            print(ERROR_LEVEL, tag, msg)
        }


        fun info(tag: String, msg: String) {
            print(INFO_LEVEL, tag, msg)
        }


        /**
         * This applies globally to every later debug, error and info call.
         */
        fun setEnabled(enabled: Boolean) {
            LogConfig.enabled = enabled
        }
    }

}
