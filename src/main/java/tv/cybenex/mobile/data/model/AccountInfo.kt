/*
 * Holds one account's profile, with each field mapped from the JSON key in its SerializedName
 * annotation. Two helpers read the sex field.
 */
package tv.cybenex.mobile.data.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * loginType has no default, so every Kotlin construction must pass a list. The other fields fall
 * back to an empty string, zero, false or 1900.
 */
data class AccountInfo(
        @SerializedName("fsACCOUNT_ID") var accountId: String = "",
        @SerializedName("fsUSER_ID") var userId: String = "",
        @SerializedName("fnREGISTER_TYPE") var registerType: Int = 0,
        @SerializedName("fsREALNAME") var realName: String = "",
        @SerializedName("fnBIRTHYEAR") var birthYear: Int = 1900,
        @SerializedName("fsSEX") var sex: String = "",
        @SerializedName("fsPHONE") var phone: String = "",
        @SerializedName("fsADDRESS") var address: String = "",
        @SerializedName("fsEMAIL") var email: String = "",
        @SerializedName("fcVALIDATE") var validate: Boolean = false,
        @SerializedName("fnLEFT_PROMO_DAYS") var leftPromoDays: Int = 0,
        @SerializedName("fsPICTURE") var image: String = "",
        @SerializedName("lstLOGIN_TYPE") var loginType: ArrayList<String>
) {
    /**
     * True only for the exact lowercase string male, because TextUtils.equals is case-sensitive,
     * so "Male" gives false.
     */
    fun isMale(): Boolean {
        return TextUtils.equals("male", sex)
    }

    /**
     * Uses the same exact match against female. A value that is neither, such as an empty string,
     * makes both checks false.
     */
    fun isFemale(): Boolean {
        return TextUtils.equals("female", sex)
    }

}
