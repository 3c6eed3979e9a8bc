/*
 * Carries registration and validation flags plus a register type read from JSON, defaulting to
 * false and zero.
 */
package tv.cybenex.mobile.data.model

import com.google.gson.annotations.SerializedName

data class AccountStatus(
        @SerializedName("Registered") var registered: Boolean = false,
        @SerializedName("Validated") var validated: Boolean = false,
        @SerializedName("Register_type") var register_type: Int = 0
)
