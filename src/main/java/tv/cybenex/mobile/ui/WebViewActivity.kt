/*
 * Shows one web page, given by URL and title extras, in a WebView under the app toolbar, and sends
 * some links elsewhere. configureWebView installs two clients: chromeClient turns page alerts and
 * confirms into native dialogs, drives the loading flag and toolbar title, and moves full-screen
 * video into a container, while PageClient decides per navigation whether the WebView loads a URL
 * or it goes to another app, browse, a share chooser or PushUtils. The WebView's history is saved
 * and restored with the activity state, so the start URL is loaded only on a fresh create.
 * popupClosed carries state from one finished page to the next.
 */
package tv.cybenex.mobile.ui

import android.annotation.SuppressLint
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
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.databinding.FragmentWebBinding
import tv.cybenex.mobile.extras.bindActivityExtra
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.utils.PushUtils
import tv.cybenex.mobile.utils.UriParser

class WebViewActivity : ToolbarBaseActivity() {
    /**
     * Set when a finished page is Facebook's close_popup.php, and kept across later onPageFinished
     * calls until the check there clears it.
     */
    private var popupClosed = false
    private val mUrl by bindActivityExtra<String>("EXTRA_KEY_PAGE_URL")
    private val mTitle by bindActivityExtra<String>("EXTRA_KEY_TITLE")
    private val isFromBackground by bindActivityExtra<Boolean>("EXTRA_KEY_FROM_BACKGROUND")
    /**
     * Window UI flags from before full screen, written by setFullscreen(true) and put back by
     * setFullscreen(false).
     */
    private var savedSystemUiVisibility = 0
    /**
     * Assigned in onCreate before configureWebView, so every client callback can use it.
     */
    private lateinit var binding: FragmentWebBinding
    private val chromeClient = object : WebChromeClient() {

        // Reverses onShowCustomView: leaves full screen, then hides and empties the container.
        override fun onHideCustomView() {
            setFullscreen(false)
            binding.container.visibility = View.GONE
            binding.container.removeAllViews()
        }

        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // Returning true tells the WebView the app shows the alert itself; page script waits
            // until the JsResult is resolved, so the dialog cannot be cancelled and its only
            // button confirms.
            val dialog = AlertDialog.Builder(this@WebViewActivity)
            dialog.setMessage(message)
            dialog.setPositiveButton(R.string.ok, JsAlertOkListener(result))
            dialog.setCancelable(false)
            dialog.show()
            return true
        }

        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // OK confirms and Cancel cancels, so window.confirm returns true or false; the dialog
            // cannot be dismissed without a choice.
            val dialog = AlertDialog.Builder(this@WebViewActivity)
            dialog.setMessage(message)
            dialog.setPositiveButton(R.string.ok, JsConfirmOkListener(result))
                .setNegativeButton(R.string.cancel, JsConfirmCancelListener(result))
            dialog.setCancelable(false)
            dialog.show()
            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Loading stays on until progress reaches 100: 40 or 99 show it, 100 hides it.
            binding.setLoading(newProgress != 100)
        }


        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            val url = view?.url ?: return
            if (url.contains("article") || url.contains("entertainment")) {
                if (title != null && !title.contains("https://")) {
                    binding.logo.visibility = View.GONE
                    setToolbarTitle(title)
                }
            }
        }

        override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
            binding.container.visibility = View.VISIBLE
            binding.container.addView(view)
            setFullscreen(true)
        }
    }

    /**
     * Starts the parsed intent as browsable with component and selector cleared, so it resolves by
     * action and data rather than a named target; parse or launch failures are only logged.
     */
    private fun launchIntentUri(uri: String) {
        try {
            val intent = Intent.parseUri(uri, 0)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            startActivity(intent)
        } catch (e: Exception) {
            Logger.instance.logInfo("", e.toString())
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView) {
        // Both clients are set before onCreate calls loadUrl, so the first page already goes
        // through them.
        webView.webChromeClient = chromeClient
        webView.webViewClient = PageClient()
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true
        webView.settings.apply {
            domStorageEnabled = true
            databaseEnabled = true
            javaScriptEnabled = true
            setSupportZoom(false)
            allowFileAccess = true
            builtInZoomControls = true
            // With a wide viewport, pages lay out at their viewport meta width and open zoomed out
            // to fit.
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        // CookieManager is process-wide, so this applies to every WebView in the app.
        CookieManager.getInstance().setAcceptCookie(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, HTTPS pages may not load HTTP subresources, and third-party cookies,
            // off by default there, are allowed for this WebView.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        }
    }

    override fun onBackPressed() {
        // The WebView is destroyed before the activity finishes, so nothing after this point may
        // use it.
        binding.webView.destroy()
        super.onBackPressed()
        //opened from background: go back to the main screen
        if (isFromBackground) {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<FragmentWebBinding>(this, R.layout.activity_webview)
        navigateBack()
        binding.setUrl(mTitle)
        configureWebView(binding.webView)
        // On re-creation the URL is not reloaded; onRestoreInstanceState, which runs after
        // onStart, restores the WebView's history instead.
        if (savedInstanceState == null) {
            binding.webView.loadUrl(mUrl)
            Logger.instance.logInfo("", "Url : $mUrl")
            Logger.instance.logInfo("Push", "Url : $mUrl")
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the WebView's back/forward list in the activity bundle for
        // onRestoreInstanceState.
        binding.webView.saveState(outState)
    }

    /**
     * Calls must alternate: two true calls in a row would save the full-screen flags as
     * savedSystemUiVisibility, and false would then restore those.
     */
    fun setFullscreen(fullscreen: Boolean) {
        if (fullscreen) {
            binding.appBar.visibility = View.GONE
            savedSystemUiVisibility = window.decorView.systemUiVisibility
            var uiFlags =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // From API 19, sticky immersive mode lets the bars show briefly on a swipe and
                // hide again.
                uiFlags = uiFlags or View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
            window.decorView.systemUiVisibility = uiFlags
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            binding.appBar.visibility = View.VISIBLE
            window.decorView.systemUiVisibility = savedSystemUiVisibility
            window.clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }


    /**
     * Returning true from either shouldOverrideUrlLoading keeps the WebView from loading the URL;
     * false lets it load.
     */
    inner class PageClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            val urlText = url ?: return
            if (urlText.contains("facebook.com")
                && urlText.contains("close_popup.php")
            ) {
                popupClosed = true
            }
            // If the check below leaves the flag set, the WebView steps back one entry, and the
            // next finished page is tested again.
            if (popupClosed) {
                if (urlText.contains("") && !urlText.contains("facebook.com")) {
                    popupClosed = false
                }

                //facebook popup 關閉後返回上一頁
                if (popupClosed && view != null) {
                    view.goBack()
                }

            }
            if (urlText.contains("article") || urlText.contains("entertainment")) {
                val title = view?.title
                if (title != null && !urlText.contains("https://")) {
                    binding.logo.visibility = View.GONE
                    setToolbarTitle(title)
                }
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Clears the old title when a load starts, until onReceivedTitle or onPageFinished
            // sets a new one.
            setToolbarTitle("")
        }

        /**
         * Used from API 24; the String overload below runs the same checks in the same order, so a
         * change to one belongs in both.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url?.toString()
            Logger.instance.logInfo("", "shouldOverrideUrlLoading:$url")
            if (url != null) {
                val uri = Uri.parse(url)
                Logger.instance.logInfo("", "uri.scheme=${uri.scheme}")
                // Only intent URIs whose target has the line scheme launch outside; a malformed
                // one is printed and falls through to the checks below.
                if (uri.scheme == "intent") {
                    try {
                        val i = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        Logger.instance.logInfo("", "i.scheme=${i.scheme}")
                        if (i.scheme == "line") {
                            launchIntentUri(url)
                            return true
                        }
                    } catch (e: java.net.URISyntaxException) {
                        e.printStackTrace()
                    }
                }

                // Any URL with utm_source=dable goes to browse instead of loading here.
                if (!url.contains("") || url.contains("utm_source=dable")) {
                    this@WebViewActivity.browse(url)
                    return true
                }
                //facebook 分享
                if (url.contains("facebook.com")
                    && url.contains("share.php")
                ) {
                    try {
                        // The share link is read from the share.php query and sent as plain text
                        // through a chooser limited to the Facebook app; on failure the error is
                        // logged and true is still returned, so share.php never loads here.
                        val shareUrl =
                            UriParser.getQueryParameter(
                                url,
                                ""
                            )
                        //set sharing content
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.type = "text/plain"
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)

                        //open share dialog only specified app
                        val fbAppPackage = "com.facebook.katana"
                        sharingIntent.setPackage(fbAppPackage)
                        startActivity(Intent.createChooser(sharingIntent, "Share"))
                    } catch (ex: Exception) {
                        Logger.instance.logInfo("", ex.toString())
                    }
                    return true
                }

                // URLs containing _sub.html? are routed by PushUtils as not user-initiated.
                if (url.contains("_sub.html?")) {
                    PushUtils.instance.routeUrl(this@WebViewActivity, url, isUserInitiated = false)
                    return true
                }
            }
            // Null or unmatched URLs load in the WebView.
            return false
        }

        /**
         * Older-API form of the method above, repeating its checks on the raw URL string.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Logger.instance.logInfo("", "shouldOverrideUrlLoading2:$url")
            if (url != null) {
                val uri = Uri.parse(url)
                Logger.instance.logInfo("", "uri.scheme=${uri.scheme}")
                if (uri.scheme == "intent") {
                    try {
                        val i = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        Logger.instance.logInfo("", "i.scheme=${i.scheme}")
                        if (i.scheme == "line") {
                            launchIntentUri(url)
                            return true
                        }
                    } catch (e: java.net.URISyntaxException) {
                        e.printStackTrace()
                    }
                }

                if (!url.contains("") || url.contains("utm_source=dable")) {
                    this@WebViewActivity.browse(url)
                    return true
                }
                //facebook 分享
                if (url.contains("facebook.com")
                    && url.contains("share.php")
                ) {
                    try {
                        val shareUrl =
                            UriParser.getQueryParameter(
                                url,
                                ""
                            )
                        //set sharing content
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.type = "text/plain"
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)

                        //open share dialog only specified app
                        val fbAppPackage = "com.facebook.katana"
                        sharingIntent.setPackage(fbAppPackage)
                        startActivity(Intent.createChooser(sharingIntent, "Share"))
                    } catch (ex: Exception) {
                        Logger.instance.logInfo("", ex.toString())
                    }
                    return true
                }

                if (url.contains("_sub.html?")) {
                    PushUtils.instance.routeUrl(this@WebViewActivity, url, isUserInitiated = false)
                    return true
                }
            }
            return false
        }
    }
}
