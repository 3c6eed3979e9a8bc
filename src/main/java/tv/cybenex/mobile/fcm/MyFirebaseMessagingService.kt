/*
 * Receives Firebase Cloud Messaging callbacks. An incoming notification message becomes an
 * in-process CloudMessage broadcast with title, content and uri extras for any registered
 * receiver. A refreshed token is stored in PreferenceStore along with a device ID. It is then
 * registered by a GET to the push URL taken from Koin properties, with the account added when the
 * user is logged in.
 */
package tv.cybenex.mobile.fcm

import android.content.Intent
import org.koin.android.ext.android.getKoin
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.utils.Logger

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val tag = MyFirebaseMessagingService::class.java.simpleName
    private val broadcastManager by lazy { LocalBroadcastManager.getInstance(this) }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // Only messages with a notification part are forwarded; a data-only message sends
            // nothing.
            remoteMessage.notification?.let {
                val intent = Intent("CloudMessage")
                it.title?.let { title ->
                    intent.putExtra("title", title)
                }
                it.body?.let { body ->
                    intent.putExtra("content", body)
                }
                // The uri comes from the data map, not the notification, and is added only if
                // present.
                remoteMessage.data["uri"]?.let { uri ->
                    intent.putExtra("uri", uri)
                }
                // LocalBroadcastManager delivers only to receivers registered in this process.
                broadcastManager.sendBroadcast(intent)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        Logger.logVerbose(tag, "Refreshed token: $token")
        // Register the token with the push server
        GlobalScope.launch {
            try {
            val store = get<PreferenceStore>()
            val userPrefs = get<UserPrefs>()
            // A device ID is created only when none is stored; later refreshes reuse the stored
            // value.
            if(store.uuid.isEmpty()) {
                store.uuid = UUID.randomUUID().toString()
            }
            store.fcmToken = token
            // Both branches send the same token; the logged-in branch also adds the account.
            val url = if(userPrefs.isLoggedIn) {
                "${getKoin().getProperty<String>("PUSH_DEVICE_URL")}?DeviceID=${store.uuid}&Token=${store.fcmToken}&Platform=Android&Account=${userPrefs.account}&Desc=2.3.11"
            }
            else {
                "${getKoin().getProperty<String>("PUSH_DEVICE_URL")}?DeviceID=${store.uuid}&Token=${token}&Platform=Android&Desc=2.3.11"
            }
            Logger.logInfo(tag, url)
            val resultUrl = URL(url)
            // readBytes performs the GET and reads the whole reply, which is only logged; any
            // failure is printed, and the token stays stored locally.
            val ret = resultUrl.readBytes().toString(Charsets.UTF_8)
            Logger.logInfo(tag, ret)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
