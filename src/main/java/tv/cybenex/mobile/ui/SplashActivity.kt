/*
 * Startup is one chain of LiveData observers on this activity. Once the config result leaves
 * LOADING, it is saved if handleResource accepts it, and the channel sync starts. The sync waits
 * for the channel sets and then the channels, writes both to Room on the IO dispatcher, and then
 * checks the login, which picks the next screen and finishes. A failed config or channel request
 * only skips its own write, and the chain goes on. The view model supplies both the preference
 * manager and the user data manager that these steps write and clear.
 */
package tv.cybenex.mobile.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.BaseActivity
import tv.cybenex.mobile.data.model.AppConfig
import tv.cybenex.mobile.data.room.dao.ChannelDao
import tv.cybenex.mobile.data.room.dao.ChannelSetDao
import tv.cybenex.mobile.data.room.entity.ChannelEntity
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.PushUtils
import tv.cybenex.mobile.viewmodel.SplashViewModel

/**
 * The launcher: stores GetAPPConfig in PreferenceStore, syncs channels and channel sets into Room,
 * checks the stored login, then opens ConsentActivity on a first run, routes a cybenex:// link
 * (intent data) or the "uri" extra through PushUtils, or opens MainActivity (EXTRA_KEY_PAGE).
 */
class SplashActivity : BaseActivity() {

    private val viewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        viewModel.fetchAppConfig().observe(this) { config ->
            if (config.status == Status.LOADING) return@observe
            // Without a config the stored one stays and startup goes on.
            if (handleResource(config)) config.data?.let { saveConfig(it) }
            syncChannels()
        }
    }

    /**
     * The menus, the promo channel and allowVideoFrom are stored as Gson JSON text, while the
     * other values are copied as they are, so readers of those four preferences get strings to
     * parse.
     */
    private fun saveConfig(config: AppConfig) = viewModel.getSharedPreferenceManager().run {
        val gson = Gson()
        vodMenu = gson.toJson(config.vodMenu)
        vodClassicMenu = gson.toJson(config.vodClassicMenu)
        headerKey = config.headerKey
        articlePath = config.articlePath
        newsImage = config.newsImage
        newsLink = config.newsLink
        errorCode = config.errorCode
        chatLevel = config.chatLevel
        hubUrl = config.hubUrl
        apiChatDomain = config.apiChatDomain
        promoChannel = gson.toJson(config.promoChannel)
        promoTime = config.promoTime
        adDelay = config.adDelay
        typeCode = config.typeCode
        launchScreen = config.launchScreen
        isProgramActive = config.progActive
        allowVideoFrom = gson.toJson(config.allowVideoFrom)
    }

    private fun syncChannels() {
        viewModel.getChannelSets().observe(this) { sets ->
            if (sets.status == Status.LOADING) return@observe
            // Channels are observed only after the sets have settled, so both Room writes below
            // happen in one coroutine once both results are in.
            viewModel.getChannels().observe(this) { channels ->
                if (channels.status == Status.LOADING) return@observe
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        sets.data?.let { get<ChannelSetDao>().updateData(it) }
                        channels.data?.let { list ->
                            get<ChannelDao>().updateData(list.flatMap { c -> c.lstSets.orEmpty().map { ChannelEntity(c, it) } })
                            // The update time is stamped only when channel data arrived, not when
                            // only the sets did.
                            viewModel.getSharedPreferenceManager().channelUpdateTime = System.currentTimeMillis()
                        }
                    }
                    // withContext has returned by now, so checkLogin and openNext run on the
                    // lifecycle scope's main dispatcher again.
                    checkLogin()
                }
            }
        }
    }

    /**
     * A stored login the server no longer knows is cleared. A check that got no answer (code 500,
     * as ApiResult reports a failed connection) keeps it.
     */
    private fun checkLogin() {
        if (!viewModel.isLoggedIn()) return openNext()
        viewModel.getAccountIsLoginResult().observe(this) { result ->
            if (result.status == Status.LOADING) return@observe
            if (result.status == Status.ERROR && result.code != 500) viewModel.getUserDataManager().clear()
            openNext()
        }
    }

    private fun openNext() {
        // Stops a second screen from being started once this activity is already finishing.
        if (isFinishing) return
        // Intent data counts only when its scheme is cybenex; otherwise the "uri" extra is used,
        // and with neither the result has no content, which leads to MainActivity unless consent
        // is still needed.
        val uri = intent.data?.takeIf { it.scheme == "cybenex" }?.toString()
            ?: intent.getStringExtra("uri").orEmpty()
        when {
            // Consent is checked first, so on a first run even a link opens ConsentActivity, which
            // gets the uri as its extra.
            !viewModel.getSharedPreferenceManager().isConsent ->
                startActivity(Intent(this, ConsentActivity::class.java).putExtra("uri", uri))
            uri.isNotEmpty() -> PushUtils.routeUrl(this, uri, true)
            else -> startActivity(Intent(this, MainActivity::class.java)
                .putExtra("EXTRA_KEY_PAGE", intent.getIntExtra("EXTRA_KEY_PAGE", -1)))
        }
        // Every branch ends by finishing the splash, so Back from the next screen does not return
        // to it.
        finish()
    }
}
