/*
 * Holds the server's JSON envelope, mapping Success, ErrMessage and Data through Gson.
 */
package tv.cybenex.mobile.api

import com.google.gson.annotations.SerializedName

class ApiResponse<T>(
    @SerializedName("Success")
    val success: Boolean,
    @SerializedName("ErrMessage")
    val errMessage: String?,
    @SerializedName("Data")
    val data: T
)
