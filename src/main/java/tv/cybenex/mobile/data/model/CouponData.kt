/*
 * Pairs a purchase name with its expiry time, both kept as strings from JSON.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class CouponData(
        @SerializedName("PurchaseName") var purchaseName: String,
        @SerializedName("ExpireTime") var expireTime: String)
