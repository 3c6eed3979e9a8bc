/*
 * Starts the app's process-wide services when the process launches and gives other code a static
 * application Context. The constructor records the instance, attachBaseContext installs MultiDex,
 * and onCreate runs a fixed sequence: crash reporting, the security provider update with a TLS
 * fallback, Koin dependency injection, analytics, then the ad SDKs. The ad server URLs come from
 * Koin properties, so Koin has to be started before them. Last, an app-open ad manager is hooked
 * to both the activity and the process lifecycles.
 */
package tv.cybenex.mobile

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sdk.api.SdkManager
import com.sdk.imp.internal.loader.PrefsStore
import com.sdk.imp.internal.loader.RequestBuilder
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import tv.cybenex.mobile.ad.AppOpenManager
import tv.cybenex.mobile.di.AppModules
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.utils.TlsSocketFactory
import tv.cybenex.player.AdManager
import javax.net.ssl.HttpsURLConnection

class MainApplication : Application() {

    companion object {

        /**
         * Set once in init, and `context` dereferences it with !!, so reading `context` before the
         * Application object exists throws a NullPointerException.
         */
        private var instance: MainApplication? = null
        val context: Context
            get() = instance!!.applicationContext
    }


    init {
        instance = this
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Loading the secondary dex files here, before onCreate, makes their classes available to
        // everything onCreate starts.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        try {
            // If the provider cannot be updated, the exception is recorded and startup continues,
            // with HTTPS connections using the custom socket factory instead.
            ProviderInstaller.installIfNeeded(applicationContext)
        } catch (e: Exception) {
            // Security provider could not be updated, fall back to a custom TLS socket factory
            HttpsURLConnection.setDefaultSSLSocketFactory(TlsSocketFactory());
            FirebaseCrashlytics.getInstance().recordException(e)

        }
        // Must run before the getKoin() property reads below, which need a started Koin context.
        startKoin {
            androidContext(this@MainApplication)
            modules(AppModules.modules)
            androidFileProperties()
        }

        AnalyticsTracker.instance.init(this)

        // Initialize SDK
        val publisherConfig = PublisherConfiguration.Builder()
                .publisherId("YOUR_PUBLISHER_ID")
                .build()
        Analytics.getConfiguration().addClient(publisherConfig)
        Analytics.getConfiguration().setApplicationId("ExampleApp-Android")
        Analytics.start(applicationContext)

        AudienceNetworkAds.initialize(this)
        SdkManager.initWithDefaults(this, false, true)
        SdkManager.setDebugEnabled(false)
        // The ad servers are settings of assets/koin.properties, like the backend's SERVER_URL
        getKoin().getProperty<String>("AD_SERVER_URL")?.let { PrefsStore.putString(RequestBuilder.KEY_AD_SERVER_URL, it) }
        // The second argument is the default, so a missing property keeps AdManager's current
        // server.
        AdManager.adServer = getKoin().getProperty("VIDEO_AD_SERVER_URL", AdManager.adServer)

        MobileAds.initialize(this) {
            val statusMap = it.adapterStatusMap
            for (adapterClass in statusMap.keys) {
                val status = statusMap[adapterClass]
                val message = String.format(
                        "Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass,
                        status!!.getDescription(),
                        status!!.getLatency())
                Logger.instance.logVerbose("MyApp", message)
            }
        }

        // The application field is set before registration because loadAd passes it to
        // AppOpenAd.load as the context.
        AppOpenManager().let {
            it.application = this
            registerActivityLifecycleCallbacks(it)
            ProcessLifecycleOwner.get().lifecycle.addObserver(it)
        }
    }
}
