/*
 * Keeps one SignalR connection to the "onlineHub" proxy, passes what the server pushes on to a
 * Listener, and sends group, hello and chat calls to the server. Construction runs initHub, which
 * registers every hub handler and the error and state callbacks, then starts the transport. The
 * state callback keeps `connected` current, and each outgoing call checks it first, calling
 * restartConnection instead when it is false. groupName is the shared state: joinGroup records it,
 * exitGroup resets it to "", and after each successful transport start a non-empty groupName is
 * joined again. Outgoing calls run in GlobalScope coroutines and wait on the returned future, so a
 * failure is only logged.
 */
package tv.cybenex.mobile.network

import android.app.Activity
import android.content.Context
import android.os.Build
import com.ftv.signalr.client.Action
import com.ftv.signalr.client.ConnectionState
import com.ftv.signalr.client.ErrorCallback
import com.ftv.signalr.client.LogLevel
import com.ftv.signalr.client.Logger as SignalrLogger
import com.ftv.signalr.client.StateChangedCallback
import com.ftv.signalr.client.hubs.HubProxy
import com.ftv.signalr.client.hubs.SubscriptionHandler
import com.ftv.signalr.client.hubs.SubscriptionHandler1
import com.ftv.signalr.client.hubs.SubscriptionHandler7
import com.ftv.signalr.client.transport.ServerSentEventsTransport
import com.ftv.signalr.client.transport.WebsocketTransport
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import tv.cybenex.mobile.utils.Logger

/**
 * Constructing the manager opens a connection at once through init, and mContext must be an
 * Activity because getHubUrl casts it.
 */
class SignalrManager(
    private val mContext: Context,
    private val event: Listener
) {
    private val tag: String = "SignalrManager"

    private var connection: com.ftv.signalr.client.hubs.HubConnection? = null
    private var hubProxy: HubProxy? = null
    /**
     * Written through setConnected, which the state-changed callback calls on every transition, so
     * it is true only while the latest state is Connected.
     */
    private var connected = false
    /**
     * The group to join again after each transport start; "" or null means none, and it starts as
     * "", so nothing is joined until joinGroup is called.
     */
    private var groupName: String? = ""

    /**
     * Receives what the hub handlers forward; five of the seven handlers also report a short text
     * to onEvent.
     */
    interface Listener {
        fun onMidrollRequest(sec: Int)
        fun onMidrollCancel()
        fun onEvent(text: String)
        fun onMessage(
            vip: Int,
            userName: String,
            userId: String,
            token: String,
            userImg: String,
            groupName: String,
            text: String
        )

        fun onStop()
        fun onClose()
        fun onOpen()
    }

    // The hub address comes from the preference store injected through Koin.
    private fun getHubUrl(): String {
        // A Context that is not an Activity makes this cast throw ClassCastException.
        val pref = (mContext as Activity).get<PreferenceStore>()
        Logger.instance.logInfo("Mira", "HubUrl:${pref.hubUrl}")
        return pref.hubUrl
    }

    init {
        initHub()
    }

    /**
     * Builds a new connection and proxy on each call, so resumeConnection, which calls it again
     * after disconnect, gets the handlers registered on the new connection.
     */
    private fun initHub() {
        connection = com.ftv.signalr.client.hubs.HubConnection(getHubUrl())
        hubProxy = connection?.createHubProxy("onlineHub")

        hubProxy?.on("gotServerHelloRequest", object : SubscriptionHandler {
            override fun run() {
                Logger.instance.logInfo(tag, "gotServerHelloRequest")
                // Only null skips the hello; with groupName "" the call clientSendHello("") is
                // still made.
                if (groupName != null) {
                    clientSendHello(groupName!!)
                }
            }
        })

        // The Int class argument tells the client to convert the single payload value to Int
        // before run is called.
        hubProxy?.on("gotMidrollRequest", object : SubscriptionHandler1<Int>{
            override fun run(sec: Int) {
                Logger.instance.logInfo(tag, "gotMidrollRequest")
                event.onMidrollRequest(sec)
                event.onEvent("gotMidrollRequest:$sec")
            }
        }, Int::class.java)

        hubProxy?.on("gotMidrollCancel", object : SubscriptionHandler{
            override fun run() {
                Logger.instance.logInfo(tag, "gotMidrollCancel")
                event.onMidrollCancel()
                event.onEvent("gotMidrollCancel")
            }
        })

        hubProxy?.on("gotError", object : SubscriptionHandler{
            override fun run() {
                Logger.instance.logInfo(tag, "gotError")
                // A server error leads to disconnect, stop and a new start, whose done callback
                // joins groupName again if it is not empty.
                restartConnection()
                event.onEvent("gotError")
            }
        })

        hubProxy?.on("gotStop", object : SubscriptionHandler{
            override fun run() {
                Logger.instance.logInfo(tag, "gotStop")
                event.onStop()
                event.onEvent("gotStop")
            }
        })

        hubProxy?.on("gotOpen", object : SubscriptionHandler{
            override fun run() {
                Logger.instance.logInfo(tag, "gotOpen")
                event.onOpen()
                event.onEvent("gotOpen")
            }
        })

        hubProxy?.on("gotClose", object : SubscriptionHandler{
            override fun run() {
                Logger.instance.logInfo(tag, "gotClose")
                event.onClose()
                event.onEvent("gotClose")
            }
        })

        // The seven class arguments below must match the seven parameters in type and order.
        hubProxy?.on("gotMessage", object : SubscriptionHandler7<Int, String, String, String, String, String, String> {
            override fun run(vip: Int, userName: String, userId: String, token: String, userImg: String, groupName: String, text: String) {
                Logger.instance.logInfo(tag, "gotMessage:$vip,$userName,$userId,$token,$userImg,$groupName,$text")
                event.onMessage(vip, userName, userId, token, userImg, groupName, text)
            }
        }, Int::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java)

        connection?.error(object : ErrorCallback {
            override fun onError(t: Throwable) {
                Logger.instance.logInfo(tag, "mHubConnection onError:${t.message}")
            }
        })

        connection?.stateChanged(object : StateChangedCallback {
            override fun stateChanged(connectionState: ConnectionState, connectionState1: ConnectionState) {
                // Only the new state, the second argument, is used; a change from Connected to
                // Disconnected, for example, sets connected to false.
                setConnected(connectionState1 == ConnectionState.Connected)
                Logger.instance.logInfo(tag, "prevState:${connectionState.name} nowState:${connectionState1.name}")
            }
        })

        Logger.instance.logInfo(tag, "init")
        // Starting last means all handlers are registered before any server message can arrive.
        startTransport()
    }

    /**
     * Does nothing once disconnect has set connection to null; nothing restarts until initHub runs
     * again through resumeConnection.
     */
    private fun restartConnection() {
        connection?.let {
            it.disconnect()
            it.stop()
            startTransport()
        }
    }


    private fun startTransport() {
        // Uses WebSockets on API 21 and above and server-sent events below; the two branches
        // differ only in the transport.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            connection?.let {
                val future = it.start(WebsocketTransport(object : SignalrLogger {
                    override fun log(text: String, level: LogLevel) {
                        Logger.instance.logInfo(tag, text)
                    }
                }))
                // done runs only when the start succeeds, and joining groupName here restores
                // group membership after every restart.
                future?.done(object : Action<Void> {
                    override fun run(obj: Void?) {
                        if (groupName != null && groupName!!.isNotEmpty()) {
                            joinGroup(groupName!!)
                        }
                    }
                })
            }
        } else {
            connection?.let {
                val future = it.start(ServerSentEventsTransport(object : SignalrLogger {
                    override fun log(text: String, level: LogLevel) {
                        Logger.instance.logInfo(tag, text)
                    }
                }))
                future?.done(object : Action<Void> {
                    override fun run(obj: Void?) {
                        if (groupName != null && groupName!!.isNotEmpty()) {
                            joinGroup(groupName!!)
                        }
                    }
                })
            }
        }
    }

    /**
     * When not connected, the old connection is dropped and a new one is built, and the join
     * happens after its start; when connected, groupName is joined directly, which does nothing if
     * it is null.
     */
    fun resumeConnection() {
        if (!connected) {
            disconnect()
            initHub()
        } else {
            groupName?.let { joinGroup(it) }
        }
    }

    /**
     * When offline, the hello is not stored for later; it is only sent again when the server's
     * hello request arrives after reconnecting.
     */
    fun clientSendHello(groupName: String) {
        if (connected) {
            GlobalScope.launch {
                try {
                    Logger.instance.logInfo(tag, "clientSendHello")
                    // get() blocks the coroutine until the server answers, so an exception from
                    // either invoke or get ends up in the catch below.
                    hubProxy?.invoke("clientSendHello", groupName)?.get()
                    event.onEvent("clientSendHello:$groupName")
                } catch (e: Exception) {
                    Logger.instance.logInfo(tag,"clientSendHello catch: ${e.message}")
                }
            }
        } else {
            restartConnection()
        }
    }

    fun exitGroup() {
        if (connected) {
            GlobalScope.launch {
                try {
                    Logger.instance.logError(tag, "exitGroup:$groupName")
                    hubProxy?.invoke("exitGroup", groupName)?.get()
                    event.onEvent("exitGroup:$groupName")

                    // Cleared only after the server confirms; if the call fails, groupName is kept
                    // and joined again on the next start.
                    groupName = ""
                } catch (e: Exception) {
                    Logger.instance.logError(tag, "exitGroup catch:${e.message}")
                }
            }
        } else {
            restartConnection()
        }
    }

    /**
     * When offline, the group is stored before restarting: joinGroup("42") sets groupName to "42",
     * restarts, and once the start is done the callback calls joinGroup("42") again.
     */
    fun joinGroup(assetId: String) {
        if (connected) {
            GlobalScope.launch {
                try {
                    Logger.instance.logError(tag, "joinGroup:$assetId")
                    hubProxy?.invoke("joinGroup", assetId)?.get()
                    event.onEvent("joinGroup:$assetId")

                    // Set only after the server confirms the join.
                    groupName = assetId
                } catch (e: Exception) {
                    Logger.instance.logError(tag, "joinGroup catch:${e.message}")
                }
            }
        } else {
            groupName = assetId
            restartConnection()
        }
    }

    /**
     * Leaves hubProxy and the connected flag unchanged; afterwards restartConnection does nothing
     * until initHub runs again.
     */
    fun disconnect() {
        connection?.let {
            it.disconnect()
            it.stop()
        }
        connection = null
    }

    fun sendChat(text: String, token: String, deviceId: String) {
        if (connected) {
            GlobalScope.launch {
                try {
                    Logger.instance.logInfo(tag,"gotAppClientMessage")
                    // The current groupName is sent with the message as it is, even when it is ""
                    // or null.
                    hubProxy?.invoke("gotAppClientMessage", groupName, token, deviceId, text)?.get()
                    event.onEvent("gotAppClientMessage:$text")
                } catch (e: Exception) {
                    Logger.instance.logInfo(tag,"gotAppClientMessage catch: ${e.message}")
                }
            }
        } else {
            restartConnection()
        }
    }

    /**
     * Public, so a caller can set the flag, but the state callback overwrites it on the next
     * transition.
     */
    fun setConnected(connected: Boolean) {
        this.connected = connected
    }
}
