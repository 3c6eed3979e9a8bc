/*
 * Keeps one app-open ad ready and shows it whenever the whole app returns to the foreground.
 * Activity lifecycle callbacks track the activity to show over, and the process ON_START event
 * calls showAdIfAvailable. Showing needs a held ad and no ad on screen; otherwise it starts a
 * load, so the first foreground event loads and a later one shows. After an ad is dismissed or
 * fails to show, the reference is cleared and the next ad is loaded at once.
 */
package tv.cybenex.mobile.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import tv.cybenex.mobile.MainApplication
import java.util.Date

class AppOpenManager : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private var mAppResumeAdId = "/6499/example/app_open_new"

    private val TAG = "AppOpenManager"

    /**
     * Must be set before the first load, since it is the context passed to AppOpenAd.load.
     */
    var application: MainApplication? = null
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null

    /**
     * True only between the ad's shown and dismissed callbacks, and it blocks a second show while
     * one is on screen.
     */
    private var isShowingAd = false

    private var loadTime: Long = 0


    private fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Skips loading while an ad is held; a failed load leaves appOpenAd null, so the next
     * foreground start tries again.
     */
    fun loadAd() {
        if (isAdAvailable()) {
            return
        }

        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {

            override fun onAdLoaded(p0: AppOpenAd) {
                appOpenAd = p0
                loadTime = Date().time
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {

            }
        }
        val request = createAdRequest()
        AppOpenAd.load(application, mAppResumeAdId, request, 1, loadCallback)
    }


    fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    fun showAdIfAvailable() {

        if (!isShowingAd && isAdAvailable()) {
            Log.d(TAG, "Will show ad.")

            val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false

                    loadAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    loadAd()

                }

                override fun onAdShowedFullScreenContent() {
                    isShowingAd = true
                }
            }

            appOpenAd?.setFullScreenContentCallback(fullScreenContentCallback)
            appOpenAd?.show(currentActivity)

        } else {
            Log.d(TAG, "Can not show ad.")
            loadAd()
        }

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAdIfAvailable()
        Log.d(TAG, "onStart")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Started and resumed activities both become the target, so the ad appears over the most
     * recently visible activity.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Dropping the reference here keeps the manager from holding a destroyed activity.
        currentActivity = null
    }

}
