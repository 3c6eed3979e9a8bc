/*
 * Parses a URL string with Uri.parse and returns one part of it, giving an empty string when that
 * part is missing; a missing query parameter gives "-1" instead.
 */
package tv.cybenex.mobile.utils

import android.net.Uri

object UriParser {
    fun getHost(url: String) : String {
        val uri = Uri.parse(url)

        return uri.host ?: ""
    }

    fun getQueryParameter(url: String, query: String) : String {
        return try {
            val uri = Uri.parse(url)

            // The !! turns a missing parameter into an exception that the catch below handles.
            uri.getQueryParameter(query)!!
        }
        catch (e: RuntimeException) {
            Logger.instance.logInfo("UriParser", e.toString())
            "-1"
        }
    }

    fun getPath(url: String) : String {
        val uri = Uri.parse(url)

        return uri.path ?: ""
    }

    fun getScheme(url: String) : String {
        val uri = Uri.parse(url)

        return uri.scheme ?: ""
    }
}
