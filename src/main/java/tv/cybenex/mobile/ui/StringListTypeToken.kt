/*
 * Keeps the full type List<String> at runtime for Gson deserialization.
 */
package tv.cybenex.mobile.ui

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
