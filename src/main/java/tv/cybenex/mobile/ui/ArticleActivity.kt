/*
 * Shows one article in a WebView, shares its address and hands some links to other apps or
 * routines instead of loading them in place. onCreate sets up the WebView with a chrome client and
 * a view client, both inner classes working on the activity's binding and fields. The chrome
 * client drives the loading flag, the toolbar title, JavaScript dialogs and fullscreen video
 * through setFullscreen. The view client picks for each navigated URL whether the WebView loads
 * it, and keeps mArticleUrl current so the share action sends the last article page reached.
 */
package tv.cybenex.mobile.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import java.net.URISyntaxException
import org.koin.android.ext.android.get
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.databinding.WebPageBinding
import tv.cybenex.mobile.extras.bindActivityExtra
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.utils.PushUtils
import tv.cybenex.mobile.utils.UriParser

class ArticleActivity : ToolbarBaseActivity() {
    private val mArticleId by bindActivityExtra<String>("EXTRA_KEY_ARTICLE_ID")
    private val mUrl by bindActivityExtra<String>("EXTRA_KEY_PAGE_URL")
    private val isFromBackground by bindActivityExtra<Boolean>("EXTRA_KEY_FROM_BACKGROUND")

    private val chromeClient = ArticleChromeClient()

    private lateinit var binding: WebPageBinding

    private var inFullscreen = false

    /**
     * configureWebView must run before the first loadUrl so the clients and settings apply to the
     * starting page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article)

        navigateBack()
        configureWebView(binding.webView)

        // On recreation the page is not reloaded here; onRestoreInstanceState restores the
        // WebView's own saved state instead.
        if (savedInstanceState == null) {
            binding.webView.loadUrl(mUrl)
        }

        // Starting share text built from the article id; onPageFinished overwrites it as the user
        // moves between article pages.
        mArticleUrl = "https://m.streamhub.example/article/" + mArticleId

        // Shares mArticleUrl as plain text through the system chooser, reading the field at click
        // time so later page changes are included.
        setNavigationListener {
            val shareIntent = Intent().setAction(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, mArticleUrl)
                .setType("text/plain")
            val chooser = Intent.createChooser(shareIntent, null)
            startActivity(chooser)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the back and forward history written by saveState in onSaveInstanceState.
        binding.webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }

    /**
     * The WebView is destroyed before the activity finishes; when the activity was opened with
     * EXTRA_KEY_FROM_BACKGROUND set, MainActivity is then started.
     */
    override fun onBackPressed() {
        binding.webView.destroy()
        super.onBackPressed()

        if (isFromBackground) {
            val mainIntent = Intent(this, MainActivity::class.java)
            startActivity(mainIntent)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("DEPRECATION")
    private fun configureWebView(webView: WebView) {
        // The chrome client is one shared field, while the view client is created fresh here.
        webView.webChromeClient = chromeClient
        webView.webViewClient = ArticleWebViewClient()
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true

        val settings = webView.settings
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.javaScriptEnabled = true
        settings.setSupportZoom(false)
        settings.allowFileAccess = true
        settings.builtInZoomControls = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.javaScriptCanOpenWindowsAutomatically = true

        CookieManager.getInstance().setAcceptCookie(true)

        // Mixed content and third-party cookie settings exist only from API 21, so they are
        // skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        }
    }

    /**
     * Each JavaScript dialog is held open until the user taps a button, and every button resolves
     * the JsResult exactly once.
     */
    private inner class ArticleChromeClient : WebChromeClient() {
        private inner class JsAlertClickListener(private val result: JsResult) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                result.confirm()
            }
        }
        private inner class JsConfirmOkListener(private val result: JsResult) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                result.confirm()
            }
        }
        private inner class JsConfirmCancelListener(private val result: JsResult) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                result.cancel()
            }
        }

        /**
         * Reverses onShowCustomView: leaves fullscreen, hides the container and drops the video
         * view it held.
         */
        override fun onHideCustomView() {
            setFullscreen(false)

            binding.container.visibility = View.GONE

            binding.container.removeAllViews()
        }

        /**
         * Returning true tells the WebView this dialog is handled here; since the dialog cannot be
         * cancelled, the only way out is the button that confirms the result.
         */
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            val builder = AlertDialog.Builder(this@ArticleActivity)
                .setMessage(message)
                .setPositiveButton(2131886229, JsAlertClickListener(result))
                .setCancelable(false)
            builder.show()
            return true
        }

        /**
         * OK confirms and the other button cancels, so the page's confirm() gets true or false;
         * cancelling by back or outside touch is disabled.
         */
        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            val builder = AlertDialog.Builder(this@ArticleActivity)
                .setMessage(message)
                .setPositiveButton(2131886229, JsConfirmOkListener(result))
                .setNegativeButton(2131886210, JsConfirmCancelListener(result))
                .setCancelable(false)
            builder.show()
            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // The loading flag stays on for every progress value below 100, for example 40, and
            // turns off at exactly 100.
            binding.setLoading(newProgress != 100)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            val url = view?.url

            if (url != null && (url.contains("article") || url.contains("entertainment")) && title != null && !title.contains("https://")) {
                setToolbarTitle(title)

                AnalyticsTracker.trackScreen(this@ArticleActivity, "Article:" + title)
            }
        }

        /**
         * The WebView's fullscreen view, for example a playing video, is placed in the container
         * laid over the page before the system bars are hidden.
         */
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            binding.container.visibility = View.VISIBLE
            binding.container.addView(view)

            setFullscreen(true)
        }
    }

    /**
     * Hides the app bar and system bars when enabled and puts the saved visibility flags back when
     * disabled.
     */
    fun setFullscreen(enabled: Boolean) {
        if (enabled) {
            binding.appBar.visibility = View.GONE

            // Saved before being overwritten below so the disable branch can restore it; calling
            // enable twice in a row would save the fullscreen flags themselves.
            mSavedSystemUiVisibility = window.decorView.systemUiVisibility

            val uiOptions: Int
            // API 19 and up also gets low profile and sticky immersive mode, so the bars reappear
            // only briefly after a swipe.
            uiOptions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                @Suppress("DEPRECATION")
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            } else {
                @Suppress("DEPRECATION")
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
            }
            window.decorView.systemUiVisibility = uiOptions
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            binding.appBar.visibility = View.VISIBLE

            window.decorView.systemUiVisibility = mSavedSystemUiVisibility

            window.clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            @Suppress("DEPRECATION")
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            @Suppress("DEPRECATION")
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    /**
     * Parses the URL into an Intent and clears its component and selector so the system chooses a
     * browsable handler; any failure, including no app to handle it, is only logged.
     */
    private fun openIntentUrl(url: String) {
        try {
            val intent = Intent.parseUri(url, 0)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            startActivity(intent)
        } catch (e: Exception) {
            Logger.logInfo("", e.toString())
        }
    }

    inner class ArticleWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            setToolbarTitle("")
        }

        @Suppress("OVERRIDE_DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleUrl(url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()

            return handleUrl(url)
        }

        /**
         * Returns true when the URL is handled here and the WebView must not load it, false when
         * the WebView should load it itself; a null URL returns false.
         */
        private fun handleUrl(url: String?): Boolean {
            val logger = Logger
            logger.logInfo("", "shouldOverrideUrlLoading:" + url)
            if (url != null) {
                val uri = Uri.parse(url)
                logger.logInfo("", "uri.scheme=" + uri.scheme)
                // For an intent: URL whose inner scheme is line, the launch goes through
                // openIntentUrl; other intent: URLs, and ones that fail to parse, fall through to
                // the checks below.
                if (uri.scheme == "intent") {
                    try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        logger.logInfo("", "i.scheme=" + intent.scheme)
                        if (intent.scheme == "line") {
                            openIntentUrl(url)
                            return true
                        }
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    }
                }
                // Any URL containing utm_source=dable fails this check and is opened outside the
                // app through browse.
                if (url.contains("") && !url.contains("utm_source=dable")) {
                    // Facebook share links are replaced by a plain-text send aimed at the Facebook
                    // app; failures are logged and the link is still reported handled.
                    if (url.contains("facebook.com") && url.contains("share.php")) {
                        try {
                            val titleParam = UriParser.getQueryParameter(url, "")
                            val sendIntent = Intent(Intent.ACTION_SEND)
                            sendIntent.setType("text/plain")
                            sendIntent.putExtra(Intent.EXTRA_TEXT, titleParam)
                            sendIntent.setPackage("com.facebook.katana")
                            startActivity(Intent.createChooser(sendIntent, "Share"))
                        } catch (e: Exception) {
                            logger.logInfo("", e.toString())
                        }
                        return true
                    } else if (url.contains("_sub.html?")) {
                        PushUtils.routeUrl(this@ArticleActivity, url, false)
                        return true
                    } else if (url.startsWith("https://www.streamhub.example/article")) {
                        val articleId = url.removePrefix("https://www.streamhub.example/article/")
                        val preferences: PreferenceStore = get()
                        binding.webView.loadUrl(SiteUrls.baseUrl + preferences.articlePath + articleId)
                        return true
                    } else if (url.startsWith("")) {
                        PushUtils.routeUrl(this@ArticleActivity, url, false)
                        return true
                    }
                    return false
                }
                this@ArticleActivity.browse(url)
                return true
            }

            return false
        }

        /**
         * Also tracks back-stepping after Facebook's popup-close page and refreshes the title and
         * share address for article pages.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            if (url != null) {
                // Step back past the page Facebook loads to close its popup
                if (url.contains("facebook.com") && url.contains("close_popup.php")) {
                    // inFullscreen is reused here as a back-stepping flag, unrelated to
                    // setFullscreen.
                    inFullscreen = true
                }

                // While the flag stays set and a view exists, each finished page calls goBack; a
                // URL without facebook.com can clear it through the check below.
                if (inFullscreen) {
                    if (url.contains("") && !url.contains("facebook.com")) {
                        inFullscreen = false
                    }

                    if (inFullscreen && view != null) {
                        view.goBack()
                    }
                }

                // Same URL filter as onReceivedTitle, so title and analytics update for article
                // and entertainment pages only.
                if (url.contains("article") || url.contains("entertainment")) {
                    if (view != null) {
                        val title = view.title
                        if (title != null && !url.contains("https://")) {
                            setToolbarTitle(title)

                            AnalyticsTracker.trackScreen(
                                this@ArticleActivity,
                                "Article:" + this@ArticleActivity.title
                            )
                        }
                    }

                    mArticleUrl = url.replace("", "", true)
                }
            }
        }
    }

    companion object {
        private val TAG = ArticleActivity::class.java.simpleName
    }

    /**
     * System UI flags in force before fullscreen began, read back by setFullscreen(false); 0 until
     * fullscreen is first entered.
     */
    private var mSavedSystemUiVisibility = 0
    /**
     * Text sent by the share action, set in onCreate and replaced in onPageFinished.
     */
    private var mArticleUrl = ""
}
