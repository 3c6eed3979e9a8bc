/*
 * Persists app-wide settings in SharedPreferences as typed properties. Every getter reads prefs
 * with a fixed key and a fallback default, and every setter writes through the shared editor and
 * calls apply(). apply() updates the in-memory preferences at once and writes to disk in the
 * background, so a read straight after a write sees the new value only if editor came from prefs.
 * Values are stored under the literal key strings, so changing a key leaves the old value behind,
 * unread.
 */
package tv.cybenex.mobile.network

import android.content.SharedPreferences

/**
 * Precondition: editor must come from prefs.edit(), and the class never checks this. Each setter
 * applies at once, so no change stays pending on the shared editor between calls.
 */
class PreferenceStore(private val prefs: SharedPreferences, private val editor: SharedPreferences.Editor) {
    /**
     * Each key must always be read and written with one type. For example, reading a key stored by
     * putLong through getInt throws ClassCastException.
     */
    private val consentKey = "PREF_KEY_CONSENT"

    private val channelUpdateTimeKey = "PREF_KEY_CHANNEL_UPDATE_TIME"

    private val programUpdateTimeKey = "PREF_KEY_PROGRAM_UPDATE_TIME"

    private val passcodeTimeKey = "PREF_KEY_PASSCODE_TIME"

    private val adDelayKey = "AD_DELAY"

    private val headerKeyPrefKey = "PREF_KEY_HEADER_KEY"

    private val promoChannelKey = "PREF_KEY_PROMO_CHANNEL"

    private val promoTimeKey = "PREF_KEY_PROMO_TIME"

    private val chatLevelKey = "PREF_KEY_CHAT_LEVEL"

    private val newsImageKey = "PREF_KEY_NEWS_IMAGE"

    private val newsLinkKey = "PREF_KEY_NEWS_LINK"

    private val launchScreenKey = "PREF_KEY_LAUNCH_SCRENN"

    private val vodMenuKey = "PREF_KEY_VOD_MENU"

    private val vodClassicMenuKey = "PREF_KEY_VOD_CLASSIC_MENU"

    private val errorCodeKey = "PREF_KEY_ERROR_CODE"

    private val adPriorityKey = "PREF_KEY_AD_PRIORITY"

    private val allowVideoFromKey = "PREF_KEY_ALLOW_VIDEO_FROM"

    private val hubUrlKey = "PREF_KEY_HUB_URL"

    private val apiChatDomainKey = "PREF_KEY_API_CHAT_DOMAIN"

    private val articlePathKey = "PREF_KEY_ARTICLE_PATH"

   private val programActiveKey = "PREF_KEY_PROGRAM_ACTIVE"

    private val typeCodeKey = "PREF_KEY_TYPE_CODE"

    private val tabletKey = "PREF_KEY_IS_TABLET"

    private val uuidKey = "PREF_KEY_UUID"

    private val fcmTokenKey = "PREF_KEY_FCM_TOKEN"

    private val allowTimeKey = "PREF_KEY_ALLOW_TIME"

    private val bitrateKey = "PREF_KEY_BITRATE"

    private val chatDisplayKey = "PREF_KEY_CHAT_DISPLAY"

    private val lastAdTimeKey = "PREF_KEY_LAST_AD_TIME"

    private val locationLatKey = "PREF_KEY_LOCATION_LAT"

    private val locationLonKey = "PREF_KEY_LOCATION_LON"

    private val debugModeKey = "PREF_KEY_DEBUG_MODE"

    var isConsent: Boolean
    get() = prefs.getBoolean(consentKey, false)
    set(value){
        editor.putBoolean(consentKey, value).apply()
    }

    var channelUpdateTime: Long
        get() = prefs.getLong(channelUpdateTimeKey, 0)
        set(value) {
            editor.putLong(channelUpdateTimeKey, value).apply()
        }

    var programUpdateTime: Long
        get() = prefs.getLong(programUpdateTimeKey, 0)
        set(value) {
            editor.putLong(programUpdateTimeKey,value).apply()
        }

    var passcodeTime: Long
        get() = prefs.getLong(passcodeTimeKey, 0)
        set(value) {
            editor.putLong(passcodeTimeKey,value).apply()
        }

    /**
     * When nothing is stored, this falls back to 1, not 0.
     */
    var adDelay: Int
        get() = prefs.getInt(adDelayKey,1)
        set(value) {
            editor.putInt(adDelayKey,value).apply()
        }

    /**
     * The !! holds because getString with a non-null default returns that default for a missing
     * key, and these setters accept only non-null strings. A non-string value under the key throws
     * ClassCastException instead.
     */
    var headerKey: String
        get() = prefs.getString(headerKeyPrefKey, "")!!
        set(value) {
            editor.putString(headerKeyPrefKey,value).apply()
        }

    var promoChannel: String
        get() = prefs.getString(promoChannelKey, "")!!
        set(value) {
            editor.putString(promoChannelKey, value).apply()
        }

    var promoTime: Int
       get() = prefs.getInt(promoTimeKey, 0)
       set(value) {
           editor.putInt(promoTimeKey,value).apply()
       }

    var chatLevel: String
        get() = prefs.getString(chatLevelKey, "")!!
        set(value) {
            editor.putString(chatLevelKey,value).apply()
        }

    var newsImage: String
        get() = prefs.getString(newsImageKey,"")!!
        set(value) {
            editor.putString(newsImageKey,value).apply()
        }

    var newsLink: String
        get() = prefs.getString(newsLinkKey, "")!!
        set(value) {
            editor.putString(newsLinkKey,value).apply()
        }

    var launchScreen: String
    get() = prefs.getString(launchScreenKey, "")!!
    set(value) {
        editor.putString(launchScreenKey, value).apply()
    }

    var vodMenu: String
    get() = prefs.getString(vodMenuKey, "")!!
    set(value) {
        editor.putString(vodMenuKey, value).apply()
    }

    var vodClassicMenu: String
    get() = prefs.getString(vodClassicMenuKey, "")!!
    set(value) {
        editor.putString(vodClassicMenuKey, value).apply()
    }

    var errorCode: String
    get() = prefs.getString(errorCodeKey, "")!!
    set(value) {
        editor.putString(errorCodeKey, value).apply()
    }

    /**
     * This property is read-only here. The class never writes this key, so it stays "" unless
     * something else stores a string under it.
     */
    val adPriority: String
    get() = prefs.getString(adPriorityKey, "")!!

    var allowVideoFrom: String
    get() = prefs.getString(allowVideoFromKey, "")!!
    set(value) {
        editor.putString(allowVideoFromKey, value).apply()
    }

    var hubUrl: String
    get() = prefs.getString(hubUrlKey, "")!!
    set(value) {
        editor.putString(hubUrlKey, value).apply()
    }

    var apiChatDomain: String
    get() = prefs.getString(apiChatDomainKey, "")!!
    set(value) {
        editor.putString(apiChatDomainKey, value).apply()
    }

    var articlePath: String
    get() = prefs.getString(articlePathKey, "")!!
    set(value) {
        editor.putString(articlePathKey, value).apply()
    }



    /**
     * Unlike most flags here, this one defaults to true, so it reads true until false is written.
     */
    var isProgramActive: Boolean
    get() = prefs.getBoolean(programActiveKey,true)
    set(value) {
        editor.putBoolean(programActiveKey, value).apply()
    }


    var typeCode: String
    get() = prefs.getString(typeCodeKey, "")!!
    set(value) {
        editor.putString(typeCodeKey, value).apply()
    }

    var isTablet: Boolean
    get() = prefs.getBoolean(tabletKey, false)
    set(value) {
        editor.putBoolean(tabletKey, value).apply()
    }

    var uuid: String
    get() = prefs.getString(uuidKey,"")!!
    set(value) {
        editor.putString(uuidKey, value).apply()
    }

    var fcmToken: String
    get() = prefs.getString(fcmTokenKey ,"")!!
    set(value) {
        editor.putString(fcmTokenKey,value).apply()
    }

    var allowTime: Long
       get() = prefs.getLong(allowTimeKey, 0)
       set(value) = editor.putLong(allowTimeKey, value).apply()

    /**
     * Defaults to 0 when nothing is stored. If passed to setBitrateIndex in the player classes, 0
     * takes the else branch and shows "自動".
     */
    var bitrate: Int
    get() = prefs.getInt(bitrateKey, 0)
    set(value) {
        editor.putInt(bitrateKey,value).apply()
    }

    /**
     * Defaults to true, like isProgramActive.
     */
    var chatDisplay: Boolean
    get() = prefs.getBoolean(chatDisplayKey, true)
    set(value) {
        editor.putBoolean(chatDisplayKey,value).apply()
    }

    var lastAdTime: Long
        get() = prefs.getLong(lastAdTimeKey, 0)
        set(value) = editor.putLong(lastAdTimeKey, value).apply()

    /**
     * Coordinates are kept as plain strings, and no numeric check is made on write.
     */
    var locationLat: String
    get() = prefs.getString(locationLatKey, "")!!
    set(value) {
        editor.putString(locationLatKey, value).apply()
    }

    var locationLon: String
    get() = prefs.getString(locationLonKey, "")!!
    set(value) {
        editor.putString(locationLonKey, value).apply()
    }

    var isDebugMode: Boolean
    get() = prefs.getBoolean(debugModeKey, false)
    set(value) {
        editor.putBoolean(debugModeKey, value).apply()
    }


}
