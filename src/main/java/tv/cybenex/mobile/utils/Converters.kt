/*
 * Room type converters that store string lists and VodCategory lists as Gson JSON text and Date
 * values as epoch milliseconds.
 */
package tv.cybenex.mobile.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tv.cybenex.mobile.data.model.VodCategory
import java.lang.reflect.Type
import java.util.Date

class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromStringList(list: ArrayList<String>): String = Gson().toJson(list)

    @TypeConverter
    fun toStringList(value: String): ArrayList<String> {
        val listType: Type = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        // A null Date stays null; any other Date is stored as its millisecond time.
        return date?.time
    }

    @TypeConverter
    fun categoryListToJson(value: List<VodCategory>?): String {
        // A null list becomes an empty string rather than the JSON text null.
        return value?.let { gson.toJson(it) }?: run { "" }
    }
}
