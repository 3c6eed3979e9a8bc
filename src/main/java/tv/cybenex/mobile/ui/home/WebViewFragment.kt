/*
 * Hosts a WebView that loads the page URL passed in its arguments and forwards page events to a
 * listener, which is either the host activity or the parent fragment depending on an argument
 * flag. newInstance packs the category, URL and flag into arguments. onAttach picks the listener,
 * onCreateView inflates the layout and wires pull-to-refresh, and onActivityCreated configures the
 * WebView and loads the URL on a fresh start. PageWebViewClient decides which navigations leave
 * the WebView and records the current page in pageUrl, which JavascriptBridge checks before giving
 * page script the device id or token. Visibility changes pause or resume the WebView and report
 * the category screen to analytics.
 */
package tv.cybenex.mobile.ui.home

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import java.net.URISyntaxException
import org.koin.android.ext.android.get
import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.databinding.WebPageBinding3
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.utils.PushUtils
import tv.cybenex.mobile.utils.UriParser

class WebViewFragment : BaseFragment() {
    /**
     * Resolved through Koin when the fragment is constructed; only the bridge's getToken reads it.
     */
    private val tokenRepository: UserPrefs = get()
    private val deviceRepository: PreferenceStore = get()

    /**
     * Assigned in onCreateView; chromeClient reads it, so a progress callback before the view
     * exists would throw.
     */
    private lateinit var binding: WebPageBinding3
    private var listener: OnWebEventListener? = null
    /**
     * Same object as binding.webView, kept nullable so lifecycle methods that run before the view
     * exists skip their work through safe calls.
     */
    private var webView: WebView? = null
    /**
     * When true, the next finished page clears the back history once and resets the flag.
     */
    private var clearHistoryPending = false
    /**
     * Set when a Facebook close_popup.php page finishes; while it stays set, every finished page
     * steps back once in history.
     */
    private var popupClosed = false
    // the page now shown; the bridge answers only pages of the origin the fragment was opened on
    @Volatile private var pageUrl: String? = null

    /**
     * Forwards progress and fullscreen custom-view events to the listener, drives the loading
     * indicator, and replaces JavaScript alert and confirm with native dialogs.
     */
    private val chromeClient = object : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, progress: Int) {
            listener?.onProgressChanged(view, progress)

            // Any value below 100 shows loading again, so each new navigation re-shows the
            // indicator until it completes.
            if (progress == 100) {
                binding.setLoading(false)

                // hide swipe refresh view after loading completed
                binding.swipeRefresh.isRefreshing = false
            } else {
                binding.setLoading(true)
            }
        }

        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // activity!! throws if the page raises an alert after the fragment has detached.
            val builder = AlertDialog.Builder(activity!!)
            builder.setMessage(message)
                .setPositiveButton(2131886229) { _, _ -> result.confirm() }
                .setCancelable(false)
                .show()

            // Returning true means the dialog is handled here, so the page's script waits until
            // result.confirm() runs. The dialog is not cancelable so that a back press cannot
            // dismiss it and leave the JsResult unanswered.
            return true
        }

        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            val builder = AlertDialog.Builder(activity!!)
            builder.setMessage(message)
                .setPositiveButton(2131886229) { _, _ -> result.confirm() }
                .setNegativeButton(2131886210) { _, _ -> result.cancel() }
                .setCancelable(false)
                .show()

            // Each button resolves the JsResult, so the page's confirm() returns true or false to
            // match.
            return true
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // With no listener attached (before onAttach or after onDetach), the fullscreen
            // request is dropped.
            listener?.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            listener?.onHideCustomView()
        }
    }

    companion object Factory {
        /**
         * The keys are read back elsewhere: the category in onHiddenChanged and onResume, the URL
         * in onActivityCreated and JavascriptBridge, and the flag in onAttach.
         */
        fun newInstance(category: String, url: String, isParentActivity: Boolean): WebViewFragment =
            WebViewFragment().apply {
                arguments = (Bundle().apply {
                    putString("EXTRA_KEY_CATEGORY", category)
                    putString("EXTRA_KEY_PAGE_URL", url)
                    putBoolean("EXTRA_KEY_IS_PARENT_ACTIVITY", isParentActivity)
                })
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onCreateView runs before onActivityCreated and sets webView, so the !! holds in the
        // normal lifecycle.
        webView!!.configureWebView()

        Logger.logInfo("", webView!!.settings.userAgentString)

        // The argument URL loads only on first creation. When the fragment is recreated with saved
        // state, it is not loaded again here.
        if (savedInstanceState == null) {
            arguments?.getString("EXTRA_KEY_PAGE_URL")?.let {
                webView?.loadUrl(it)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // keep a reference to the listener
        listener = if (requireArguments().getBoolean("EXTRA_KEY_IS_PARENT_ACTIVITY")) {
            if (activity is OnWebEventListener) {
                activity as OnWebEventListener
            } else {
                // Failing at attach time surfaces a missing listener at once, rather than leaving
                // every page event silently dropped.
                throw ClassCastException("context must implements OnWebEventListener!")
            }
        } else {
            if (parentFragment is OnWebEventListener) {
                parentFragment as OnWebEventListener
            } else {
                // requireParentFragment throws on its own when there is no parent fragment, before
                // this message is built.
                throw ClassCastException("${requireParentFragment()} must implement OnWebEventListener")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, 2131558546, container, false)
        webView = binding.webView
        // Reloads the current URL. The spinner clears when onProgressChanged reaches 100.
        binding.swipeRefresh.setOnRefreshListener {
            val url = webView?.url
            if (url != null) {
                webView?.loadUrl(url)
            }
        }

        return binding.root
    }

    override fun onDetach() {
        // Cleared so that WebView callbacks arriving after detach do not reach the old host.
        listener = null
        super.onDetach()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Analytics fires only when the fragment becomes shown, not when it is hidden.
        if (!hidden) arguments?.getString("EXTRA_KEY_CATEGORY")?.let { category ->
            // track on current page
            AnalyticsTracker.trackScreen(activity as Activity, category)
        }

        // Resume the web view while shown, pause it while hidden
        webView?.let { webView ->
            if (!hidden) {
                webView.onResume()
            } else {
                webView.onPause()
            }
        }
    }

    /**
     * Pager-style visibility takes the same pause and resume path as onHiddenChanged.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Resume the web view while visible to the user, pause it otherwise
        webView?.let { webView ->
            if (isVisibleToUser) {
                webView.onResume()
            } else {
                webView.onPause()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // When the parent is a VodHomeFragment, its featureType is set on every resume, and the
        // screen is tracked only if that parent is not hidden. With any other parent, the screen
        // is tracked unconditionally.
        arguments?.let {
            if (it.getString("EXTRA_KEY_CATEGORY") != null) {
                val category = it.getString("EXTRA_KEY_CATEGORY")!!
                if (parentFragment is VodHomeFragment) (parentFragment as VodHomeFragment).featureType = category

                // track on current page
                if (parentFragment is VodHomeFragment) {
                    if (!(parentFragment as VodHomeFragment).isHidden) {
                        AnalyticsTracker.trackScreen(activity as Activity, category)
                    }
                } else {
                    AnalyticsTracker.trackScreen(activity as Activity, category)
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected fun WebView.configureWebView() {
        // apply web view client and chrome client
        webViewClient = PageWebViewClient()
        webChromeClient = chromeClient

        // set html5 api related configuration
        isVerticalScrollBarEnabled = true
        isHorizontalScrollBarEnabled = true
        // A new bridge is created on each configureWebView call, and it captures the argument URL
        // as its home origin at construction.
        addJavascriptInterface(JavascriptBridge(activity), "")
        settings.apply {
            domStorageEnabled = true
            databaseEnabled = true
            javaScriptEnabled = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        // Enable cross domain cookies
        CookieManager.getInstance().setAcceptCookie(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Requires API 21. Blocks plain-http subresources on https pages.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

            // Third-party cookie acceptance is set per WebView and exists only from API 21, which
            // is why it sits inside the version check.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        }
    }

    /**
     * Returns false when the WebView consumed the back press by going back in its history, and
     * true when the host should handle it. For example, with one earlier page in history it
     * returns false and navigates back; on the first page it returns true.
     */
    fun handleBackPress(): Boolean {
        webView?.let {
            if (it.canGoBack()) {
                it.goBack()
                return false
            }
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class PageWebViewClient : WebViewClient() {

        /**
         * Routing order: intent links whose inner scheme is line, then external browsing, the
         * Facebook share sheet, and _sub.html? links. Anything else returns false and loads in the
         * WebView. The deprecated overload below repeats this routing, so any change must be made
         * in both.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()
            Logger.logInfo("", "shouldOverrideUrlLoading:$url")
            if (url != null) {
                val uri = Uri.parse(url)
                Logger.logInfo("", "uri.scheme=${uri.scheme}")
                try {
                    if (uri.scheme == "intent") {
                        val i = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        Logger.logInfo("", "i.scheme=${i.scheme}")
                        if (i.scheme == "line") {
                            startIntentUrl(url)
                            return true
                        }
                    }
                } catch (e: URISyntaxException) {
                    // A malformed intent URI only logs and falls through to the remaining checks.
                    e.printStackTrace()
                }
                if (!url.contains("") || url.contains("utm_source=dable")) {
                    (activity as Activity).browse(url)

                    // Returning true after handing the URL off stops the WebView from also loading
                    // it.
                    return true
                } else if (url.contains("facebook.com") && url.contains("share.php")) {
                    // The share text goes into ACTION_SEND restricted to the com.facebook.katana
                    // package. A failure, such as no matching activity, is logged, and the
                    // navigation is still swallowed.
                    try {
                        val share = UriParser.getQueryParameter(url, "")
                        val sendIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, share)
                            `package` = "com.facebook.katana"
                        }

                        startActivity(Intent.createChooser(sendIntent, "Share"))
                    }
                    catch (ex: Exception) {
                        Logger.logInfo("", ex.toString())
                    }
                    return true
                } else if (url.contains("_sub.html?")) {
                    // URLs containing _sub.html? are passed to PushUtils instead of loading here.
                    PushUtils.openUrl(activity as Activity, url)
                    return true
                }
            }

            // False lets the WebView load the URL itself.
            return false
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Logger.logInfo("", "shouldOverrideUrlLoading2:$url")
            if (url != null) {
                val uri = Uri.parse(url)
                Logger.logInfo("", "uri.scheme=${uri.scheme}")
                try {
                    if (uri.scheme == "intent") {
                        val i = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        Logger.logInfo("", "i.scheme=${i.scheme}")
                        if (i.scheme == "line") {
                            startIntentUrl(url)
                            return true
                        }
                    }
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
                if (!url.contains("") || url.contains("utm_source=dable")) {
                    (activity as Activity).browse(url)

                    return true
                } else if (url.contains("facebook.com") && url.contains("share.php")) {
                    try {
                        val share = UriParser.getQueryParameter(url, "")
                        val sendIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, share)
                            `package` = "com.facebook.katana"
                        }

                        startActivity(Intent.createChooser(sendIntent, "Share"))
                    }
                    catch (ex: Exception) {
                        Logger.logInfo("", ex.toString())
                    }
                    return true
                } else if (url.contains("_sub.html?")) {
                    PushUtils.openUrl(activity as Activity, url)
                    return true
                }
            }

            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Updated when each page starts, so the bridge's origin check follows the page being
            // loaded, including redirects reported here.
            pageUrl = url
            listener?.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            listener?.onPageFinished(view, url)
            // Clearing after the page finishes makes the current page the first history entry.
            if (clearHistoryPending) {
                clearHistoryPending = false
                view?.clearHistory()
            }
            if (url != null) {
                if (url.contains("facebook.com") && url.contains("close_popup.php")) {
                    popupClosed = true
                }
                if (popupClosed) {
                    if (url.contains("") && !url.contains("facebook.com")) {
                        popupClosed = false
                    }
                    if (popupClosed) {
                        // Steps back on every finished page while the flag stays set, so pages
                        // loaded after the Facebook popup closed are unwound.
                        view?.goBack()
                    }
                }
            }
        }

        @Suppress("OverridingDeprecatedMember")
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            listener?.onReceivedError(view, errorCode, description, failingUrl)
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            listener?.onReceivedError(view, error?.errorCode, error?.description?.toString(), request?.url?.toString())
        }
    }

    /**
     * Implemented by the host activity or parent fragment that onAttach selects; it receives page,
     * progress, error and fullscreen events.
     */
    interface OnWebEventListener {
        fun onPageFinished(view: WebView?, url: String?)
        fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
        fun onProgressChanged(view: WebView?, progress: Int)
        fun onReceivedError(view: WebView?, errorCode: Int?, description: String?, failingUrl: String?)
        fun onHideCustomView()
        fun onShowCustomView(view: View?, callback: CustomViewCallback?)
    }

    /**
     * Its methods are exposed to page script and return null unless the current page shares
     * scheme, host and port with the fragment's start URL.
     */
    inner class JavascriptBridge(context: Context?) {
        /**
         * Parsed once when the bridge is created, from the same argument URL that
         * onActivityCreated loads.
         */
        private val home = Uri.parse(arguments?.getString("EXTRA_KEY_PAGE_URL") ?: "")

        /**
         * Compares scheme, host and port exactly. A page URL that spells out :443 while the home
         * URL omits the port compares 443 with -1 and is refused.
         */
        private fun fromHome() = Uri.parse(pageUrl ?: "").let { it.scheme == home.scheme && it.host == home.host && it.port == home.port }

        @JavascriptInterface
        fun getDeviceId() = if (fromHome()) deviceRepository.uuid else null

        @JavascriptInterface
        fun getToken() = if (fromHome()) tokenRepository.token else null
    }

    /**
     * Launches an intent: link outside the WebView. The BROWSABLE category and the cleared
     * component and selector mean it resolves only through action, data and categories. Parse
     * errors and a missing target activity are logged and ignored.
     */
    private fun startIntentUrl(url: String) {
        try {
            val intent = Intent.parseUri(url, 0)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            startActivity(intent)
        }
        catch (e: Exception) {
            Logger.logInfo("", e.toString())
        }
    }
}
