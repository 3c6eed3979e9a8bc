/*
 * Parses a Vod list from a JSON file named from AppConfig's base name; subclasses supply only the
 * raw file text.
 */
package tv.cybenex.mobile.data.local

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tv.cybenex.mobile.config.AppConfig
import tv.cybenex.mobile.data.model.Vod

abstract class BaseReader : JsonReader{
    private  val gson = Gson()
    private  val jsonFile = ".json"

    abstract fun  readJsonFile(path: String): String
    override val prePopulateVods: List<Vod>
        get() {
            val itemType = object : TypeToken<List<Vod>>() {

            }.type

            // The file is read and parsed afresh on every access; nothing is cached.
            return gson.fromJson(readJsonFile(AppConfig.instance.jsonBaseName() + jsonFile), itemType)
        }
}
