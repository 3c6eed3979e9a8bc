/*
 * Supplies the site's web addresses as static values: three come from Koin properties with
 * built-in fallbacks, and the page links are built by appending paths to baseUrl once, when the
 * companion initialises.
 */
package tv.cybenex.mobile.links

import org.koin.core.context.GlobalContext

/** The site's addresses: settings of assets/koin.properties (SITE_HOME, SITE_BASE_URL, PURCHASE_URL), read once. */
class SiteUrls {
    companion object {
        @JvmStatic
        var siteHome = setting("SITE_HOME", "https://www.streaming-site.example")
            private set

        @JvmStatic
        var baseUrl = setting("SITE_BASE_URL", "https://m.streaming-site.example/")
            private set

        @JvmStatic
        var purchaseUrl = setting("PURCHASE_URL", "https://m.streaming-site.example/purchase.html?id=CHANNEL4G_FULL")
            private set

        // utm_source 直接寫死在完整連結裡
        @JvmStatic
        val planIntroUrl = "${baseUrl}plan-Intro.html?id=1&utm_source=mobileapp"

        /**
         * Initialisers run in declaration order, so these links must stay below baseUrl, or they
         * would read it before it is set.
         */
        @JvmStatic
        val purchaseUtmUrl = "${baseUrl}purchase.html?id=CHANNEL4G_FULL&utm_source=mobileapp"

        @JvmStatic
        val legalAgreementUrl = "${baseUrl}app/legal-agreement.html"

        @JvmStatic
        val privacyPolicyUrl  = "${baseUrl}app/privacy-policy.html"

        @JvmStatic
        val aboutUrl           = "${baseUrl}app/about.html"

        /** The Koin property [key] (MainApplication starts Koin before anything reads these), else [default]. */
        private fun setting(key: String, default: String): String = GlobalContext.getOrNull()?.getProperty<String>(key) ?: default

        /**
         * Unlike the URLs above, this path is not read from Koin properties.
         */
        @JvmStatic
        var AD_UNIT_PATH = "/00000000/AD_UNIT_PLACEHOLDER"
            private set
    }
}
