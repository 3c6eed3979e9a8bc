/*
 * Stores the signed-in user's token, account, name, photo and account id as strings in
 * SharedPreferences, reading through pref and writing through the separate editor. Each getter
 * returns "" for a missing key, and each setter calls apply. clear blanks all five values and
 * resets the Crashlytics user id and the AccountId and Token keys to "".
 */
package tv.cybenex.mobile.network

import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * editor should come from pref; if it comes from another file, setters write to a different store
 * than the getters read.
 */
class UserPrefs(private val pref: SharedPreferences, private val editor: SharedPreferences.Editor) {
    private val tokenKey = "key_pref_user_token"
    private val accountKey = "key_pref_user_account"
    private val nameKey = "key_pref_user_name"
    private val photoKey = "key_pref_user_photo"
    private val accountIdKey = "key_pref_user_account_id"

    /**
     * apply updates the in-memory values at once and writes to disk later, so a read right after a
     * set returns the new value.
     */
    var token: String
        get() = pref.getString(tokenKey, "")!!
        set(value) {
            editor.putString(tokenKey, value).apply()
        }

    var accountId: String
        get() = pref.getString(accountIdKey, "")!!
        set(value) {
            editor.putString(accountIdKey, value).apply()
        }

    /**
     * Being logged in means only that the stored token is not empty, so clear makes this false.
     */
    val isLoggedIn: Boolean
        get() = token!!.isNotEmpty()

    /**
     * Each assignment below commits its own apply.
     */
    fun clear() {
        token = ""
        account = ""
        name = ""
        photo = ""
        accountId = ""

        FirebaseCrashlytics.getInstance().setUserId("")
        FirebaseCrashlytics.getInstance().setCustomKey("AccountId", "")
        FirebaseCrashlytics.getInstance().setCustomKey("Token", "")
    }

    var account: String
        get() = pref.getString(accountKey, "")!!
        set(value) {
            editor.putString(accountKey, value).apply()
        }

    var name: String
        get() = pref.getString(nameKey, "")!!
        set(value) {
            editor.putString(nameKey, value).apply()
        }

    var photo: String
        get() = pref.getString(photoKey, "")!!
        set(value) {
            editor.putString(photoKey, value).apply()
        }


}
