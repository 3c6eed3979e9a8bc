/*
 * Wraps org.json lookups in a companion object so that a null input, a missing key, a wrong value
 * type, an out-of-range index or unparseable text yields a fallback instead of an exception; any
 * caught exception is printed and swallowed. The fallbacks are null for objects and arrays, an
 * empty string for strings and true for booleans. Two unrelated utilities sit beside them: a
 * time-to-live expiry check and a pixel-to-dp conversion.
 */
package tv.cybenex.player

import android.content.Context
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

class JsonHelper {
    companion object helper {
        fun optBoolean(json: JSONObject?, key: String): Boolean {
            // A null object, an absent key or a non-boolean value all give true, so a caller
            // cannot tell a stored true from a missing one.
            json ?: return true
            return try {
                if (json.has(key)) json.getBoolean(key)
                else true
            } catch (e: JSONException) {
                e.printStackTrace()
                true
            } catch (e: Exception) {
                e.printStackTrace()
                true
            }

        }

        fun optJSONArray(json: JSONObject?, key: String): JSONArray? {
            json ?: return null
            return try {
                if (json.has(key)) json.getJSONArray(key)
                else null
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        }

        fun parseObject(data: String): JSONObject? {
            // An empty string returns null without trying to parse; malformed text also returns
            // null.
            return if (data.isEmpty()) null
            else try {
                JSONObject(data)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * A negative or too-large index, or an element that is not an object, returns null.
         */
        fun getObjectAt(array: JSONArray?, index: Int): JSONObject? {
            array ?: return null
            return try {
                array.getJSONObject(index)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        }

        fun optJSONObject(json: JSONObject?, key: String): JSONObject? {
            json ?: return null
            return try {
                if (json.has(key)) json.getJSONObject(key)
                else null
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        }

        fun optString(json: JSONObject?, key: String): String {
            json ?: return ""
            return try {
                if (json.has(key)) json.getString(key)
                else ""
            } catch (e: JSONException) {
                e.printStackTrace()
                ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Compares the current time against savedAtMs plus the TTL in milliseconds. For example,
         * ttlSeconds 60 and savedAtMs 1000 give expiry once now exceeds 61000.
         */
        fun isExpired(ttlSeconds: Int, savedAtMs: Long): Boolean {
            return Date().time > savedAtMs + ttlSeconds * 1000
        }

        // Converts a pixel value to dp using the screen density
        fun toDp(context: Context, px: Int?): Int {
            // Division truncates toward zero, so 301 px at density 2.0 gives 150; a null px gives
            // 0.
            return px?.let {
                (it / context.resources.displayMetrics.density).toInt()
            }
                ?: 0
        }
    }
}
